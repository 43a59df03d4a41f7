/*
 * Pull-to-refresh layout whose child is a StickyGridHeadersGridView. If that grid is an
 * AbsListView, the base class checks its edges by adapter position; otherwise it uses
 * canScrollVertically.
 */
package cc.melvodor.androidapp.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import cc.melvodor.androidapp.view.gridview.StickyGridHeadersGridView;

/**
 * Pull to refresh around a StickyGridHeadersGridView; the grid takes the layout's attributes
 * (numColumns, spacing).
 */
public class PullTorefreshStickyGridView extends PullToRefreshBase<StickyGridHeadersGridView> {

	public PullTorefreshStickyGridView(Context context) {
		super(context);
	}

	public PullTorefreshStickyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected StickyGridHeadersGridView createRefreshableView(Context context, AttributeSet attrs) {
		// Built during the base constructor from the outer tag's attributes.
		return new StickyGridHeadersGridView(context, attrs);
	}
}
