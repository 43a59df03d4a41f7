/*
 * Generic base adapter holding a replaceable item list, treating a null or empty list as zero
 * rows; subclasses supply getView and read rows through getItem.
 */
package cc.melvodor.androidapp.base;

import android.content.Context;
import android.widget.BaseAdapter;

import cc.melvodor.androidapp.util.NetworkUtils;

import java.util.List;

public abstract class ListAdapter<T> extends BaseAdapter {

	public Context context;

	public List<T> items;

	public ListAdapter() {
	}

	public ListAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<T> items) {
		this.items = items;
		// Tells observers to redraw with the new items; the list reference itself is kept, not
		// copied.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return NetworkUtils.isCollectionEmpty(items) ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return NetworkUtils.isCollectionEmpty(items) ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id changes whenever setItems reorders the list.
		return position;
	}

}
