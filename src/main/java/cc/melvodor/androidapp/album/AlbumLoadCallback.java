/*
 * Handles the result of a photo load started by the detail pager. On success and on failure it
 * dismisses the loading dialog and allows loading again, and on success it also appends the
 * returned photos to the pager.
 */
package cc.melvodor.androidapp.album;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.AlumModel;
import cc.melvodor.androidapp.util.CommonUtils;

class AlbumLoadCallback implements Callback<AlumModel> {
    final AlbumPhotoDetialFragmentActivity activity;

    AlbumLoadCallback(AlbumPhotoDetialFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AlumModel model) {
        CommonUtils.dismissDialog(activity.activity, activity.loadingDialog);
        activity.canLoadMore = true;
        // The flag is already set again here, so a batch that comes back empty still allows a
        // retry when the last page is selected again.
        activity.appendPhotos(model.getPhotos());
    }

    @Override
    public void onFailure(Throwable cause) {
        CommonUtils.dismissDialog(activity.activity, activity.loadingDialog);
        activity.canLoadMore = true;
    }
}
