package cc.melvodor.androidapp.album.fragment;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.AlumModel;
import cc.melvodor.androidapp.util.NetworkUtils;

/**
 * Handles grid requests, and the refresh flag picks replace or append. The grid view's onRefreshComplete() call
 * runs on both outcomes.
 */
class PhotoCallback implements Callback<AlumModel> {
    final AlbumFragment fragment;
    private boolean refresh;

    public PhotoCallback(AlbumFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(AlumModel model) {
        fragment.pullRefreshGrid.onRefreshComplete();
        // An empty result leaves the grid unchanged, so a refresh that returns nothing keeps the
        // old photos.
        if (!NetworkUtils.isCollectionEmpty(model.getPhotos())) {
            fragment.handleResult(model.getPhotos(), refresh);
        }
    }

    @Override
    public void onFailure(Throwable cause) {
        fragment.pullRefreshGrid.onRefreshComplete();
    }
}
