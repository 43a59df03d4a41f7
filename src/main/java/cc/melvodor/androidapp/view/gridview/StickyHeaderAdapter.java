/*
 * Declares what a sticky-header grid needs from its adapter: an id per item position that groups
 * consecutive items into runs, and a view that serves as the header for each run.
 */
package cc.melvodor.androidapp.view.gridview;

import android.view.View;
import android.view.ViewGroup;

/**
 * An adapter whose items fall into runs under headers: consecutive items with the same header id
 * share one header, shown by StickyGridHeadersGridView above the run.
 */
public interface StickyHeaderAdapter {

	long getHeaderId(int position);

	/**
	 * The header of the run that starts at position.
	 */
	View getHeaderView(int position, View convertView, ViewGroup parent);
}
