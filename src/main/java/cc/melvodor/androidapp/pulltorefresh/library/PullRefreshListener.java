/*
 * Callback contract between PullToRefreshBase and a screen. Each method receives the layout back,
 * so the screen can call onRefreshComplete on it when loading ends.
 */
package cc.melvodor.androidapp.pulltorefresh.library;

import android.view.View;

/**
 * Told by a PullToRefreshBase when the user pulls down from the top (newest items) or up from the
 * bottom (older items).
 */
public interface PullRefreshListener<T extends View> {

	void onPullDownToRefresh(PullToRefreshBase<T> refreshView);

	void onPullUpToRefresh(PullToRefreshBase<T> refreshView);
}
