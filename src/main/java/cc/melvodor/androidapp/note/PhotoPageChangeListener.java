/*
 * Pager listener for the note photo detail screen. On each page selection it writes the new index
 * into the activity's currentPage field and calls updateCounter on the activity; scroll callbacks
 * are ignored.
 */
package cc.melvodor.androidapp.note;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Keeps the detail screen's current page and its "n/N" counter in step with the pager.
 */
class PhotoPageChangeListener implements OnPageChangeListener {

	final NotePhotoDetailFragmentActivity activity;

	PhotoPageChangeListener(NotePhotoDetailFragmentActivity activity) {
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
		activity.currentPage = position;
		activity.updateCounter(position);
	}
}
