/*
 * Pager listener for the publish photo detail screen. On each page selection it writes the new
 * index into the activity's currentPosition field and calls updateIndex on the activity; scroll
 * callbacks are ignored.
 */
package cc.melvodor.androidapp.publish;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Keeps the detail screen's current position and "n/N" index in step with the pager.
 */
class PageChangeListener implements OnPageChangeListener {

	final PublishPhotoDetailFragmentActivity activity;

	PageChangeListener(PublishPhotoDetailFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
		activity.updateIndex(position);
	}
}
