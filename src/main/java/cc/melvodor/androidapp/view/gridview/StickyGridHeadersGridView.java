/*
 * HeaderWrapper turns a StickyHeaderAdapter's items into a flat array of grid cells. The array is
 * rebuilt whenever the adapter's data or the column count changes, and every GridView question
 * about positions is answered from it. Header cells measure as wide as the grid, and filler cells
 * copy their left neighbour's height, so each header and each run fill whole rows.
 */
package cc.melvodor.androidapp.view.gridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.Arrays;

/**
 * A GridView that, given a StickyHeaderAdapter, shows each run of items with one header id under
 * that run's header, across the full width. The adapter is wrapped: each run starts a new row with
 * a header cell, the rest of the header row and of the run's last row are empty filler cells.
 * Item clicks reach the listener with the adapter's own positions.
 */
public class StickyGridHeadersGridView extends GridView {

	/**
	 * Negative like header cells, but header cells start at -2, so the two never mix.
	 */
	private static final int FILLER = -1;

	private HeaderWrapper wrapper;

	// Set from GridView's constructor, before this class's fields would be initialized: no
	// initializer.
	private int requestedColumns;

	public StickyGridHeadersGridView(Context context) {
		super(context);
	}

	public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setNumColumns(int numColumns) {
		super.setNumColumns(numColumns);
		// A non-positive count such as AUTO_FIT is only recorded; onMeasure later gives the
		// wrapper the real count.
		requestedColumns = numColumns;
		if (wrapper != null && numColumns > 0) {
			wrapper.setColumns(numColumns);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (wrapper != null) {
			// Stops the old wrapper from following an adapter the grid no longer shows.
			wrapper.release();
		}
		if (adapter instanceof StickyHeaderAdapter) {
			// With AUTO_FIT or no count yet, the wrapper starts with one column until the first
			// measure.
			wrapper = new HeaderWrapper(adapter, Math.max(requestedColumns, 1));
			super.setAdapter(wrapper);
		} else {
			wrapper = null;
			super.setAdapter(adapter);
		}
	}

	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		if (listener == null) {
			super.setOnItemClickListener(null);
			return;
		}
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The wrapper is looked up at click time, so a listener set before setAdapter
				// still maps positions; header and filler cells are negative and are dropped.
				int adapterPosition = wrapper == null ? position : wrapper.cells[position];
				if (adapterPosition >= 0) {
					listener.onItemClick(parent, view, adapterPosition, id);
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With auto_fit the column count is known only now; another count moves the header cells.
		int columns = getNumColumns();
		if (wrapper != null && columns > 0 && columns != wrapper.columns) {
			wrapper.setColumns(columns);
			// Measured again because the cell array, and with it the rows, has just changed.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	private final class HeaderWrapper extends BaseAdapter {
		private final ListAdapter adapter;
		private final StickyHeaderAdapter headers;
		private final DataSetObserver observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				// The cells are rebuilt before the grid is told, so it never reads the old array
				// against the new data.
				rebuild();
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				rebuild();
				notifyDataSetInvalidated();
			}
		};
		int columns;
		/**
		 * Per grid cell: an item's adapter position, FILLER, or -(position + 2) for the header of
		 * the run starting at position.
		 */
		int[] cells;

		HeaderWrapper(ListAdapter adapter, int columns) {
			this.adapter = adapter;
			this.headers = (StickyHeaderAdapter) adapter;
			this.columns = columns;
			rebuild();
			adapter.registerDataSetObserver(observer);
		}

		void release() {
			adapter.unregisterDataSetObserver(observer);
		}

		void setColumns(int columns) {
			if (columns != this.columns) {
				this.columns = columns;
				rebuild();
				notifyDataSetChanged();
			}
		}

		private void rebuild() {
			int count = adapter.getCount();
			// Each item needs at most 2 * columns cells: up to columns - 1 fillers closing the
			// last row, a header row of columns cells, and the item itself.
			int[] built = new int[count * 2 * columns];
			int size = 0;
			long headerId = 0;
			for (int position = 0; position < count; position++) {
				long id = headers.getHeaderId(position);
				// Position 0 always opens a header, whatever its id; after that a header opens
				// only when the id differs from the previous item's.
				if (position == 0 || id != headerId) {
					while (size % columns != 0) {
						built[size++] = FILLER;
					}
					built[size++] = -(position + 2);
					for (int i = 1; i < columns; i++) {
						built[size++] = FILLER;
					}
					headerId = id;
				}
				// Example with 3 columns and ids A, A, A, A, B gives [-2, F, F, 0, 1, 2, 3, F, F,
				// -6, F, F, 4]; the last row is not padded.
				built[size++] = position;
			}
			cells = Arrays.copyOf(built, size);
		}

		@Override
		public int getCount() {
			return cells.length;
		}

		@Override
		public Object getItem(int position) {
			return cells[position] >= 0 ? adapter.getItem(cells[position]) : null;
		}

		@Override
		public long getItemId(int position) {
			return cells[position] >= 0 ? adapter.getItemId(cells[position]) : -1;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return cells[position] >= 0 && adapter.isEnabled(cells[position]);
		}

		@Override
		public int getViewTypeCount() {
			// Headers and fillers take the two types after the adapter's own, so a recycled view
			// only returns to a cell of its own kind, which keeps the HeaderCell cast below valid.
			return adapter.getViewTypeCount() + 2;
		}

		@Override
		public int getItemViewType(int position) {
			int cell = cells[position];
			if (cell >= 0) {
				return adapter.getItemViewType(cell);
			}
			return cell == FILLER ? adapter.getViewTypeCount() + 1 : adapter.getViewTypeCount();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int cell = cells[position];
			if (cell >= 0) {
				return adapter.getView(cell, convertView, parent);
			}
			if (cell == FILLER) {
				if (convertView == null) {
					return new FillerView(getContext());
				}
				// Measured again in its new row.
				convertView.forceLayout();
				return convertView;
			}
			HeaderCell headerCell = convertView == null ? new HeaderCell(getContext()) : (HeaderCell) convertView;
			View old = headerCell.getChildCount() > 0 ? headerCell.getChildAt(0) : null;
			// The header view already in the cell is offered for reuse; it is replaced only when
			// the adapter returns a different view.
			View header = headers.getHeaderView(-cell - 2, old, headerCell);
			if (header != old) {
				headerCell.removeAllViews();
				headerCell.addView(header);
			}
			return headerCell;
		}
	}

	/**
	 * Holds a header in the first column and measures it across the grid's full width.
	 */
	private final class HeaderCell extends FrameLayout {

		HeaderCell(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The cell sits in the first column but takes the grid's inner width, spreading over
			// the empty filler cells after it in its row; before the grid has a width, the offered
			// width is used.
			int width = StickyGridHeadersGridView.this.getWidth() - StickyGridHeadersGridView.this.getPaddingLeft()
					- StickyGridHeadersGridView.this.getPaddingRight();
			if (width <= 0) {
				width = MeasureSpec.getSize(widthMeasureSpec);
			}
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	/**
	 * An empty cell as tall as the cell before it in its row, so the row keeps that cell's height.
	 */
	private static final class FillerView extends View {

		FillerView(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			ViewGroup parent = (ViewGroup) getParent();
			// rebuild never places a filler at the start of a row, so the child before it is the
			// cell on its left, which must already be measured; with no earlier child the height
			// is 0.
			int index = parent == null ? -1 : parent.indexOfChild(this);
			View previous = index > 0 ? parent.getChildAt(index - 1) : null;
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), previous == null ? 0 : previous.getMeasuredHeight());
		}
	}
}
