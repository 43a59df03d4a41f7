package cc.melvodor.androidapp.album;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import cc.melvodor.androidapp.util.Logger;

/**
 * Starts a page load when the pager reaches its last page.
 */
class AlbumPageListener implements OnPageChangeListener {

    final AlbumPhotoDetialFragmentActivity activity;

    AlbumPageListener(AlbumPhotoDetialFragmentActivity activity) {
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
        Logger.log("AlbumPhotoDetialFragmentActivity", "" + position + "   onPageSelected");
        // Reaching the last page loads the next batch of photos
        if (position + 1 == activity.totalCount && activity.canLoadMore) {
            // This is cleared before the request so repeated selections start only one load. A
            // load's callback sets it again, whether it succeeds or fails.
            activity.canLoadMore = false;
            activity.loadPhotos(activity.lastDate);
        }
    }
}
