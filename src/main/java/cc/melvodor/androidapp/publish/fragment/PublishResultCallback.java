/*
 * Reports the server result of a publish started from PublishFragment. On both success and failure
 * it first closes that fragment's progress dialog, then reports by toast.
 */
package cc.melvodor.androidapp.publish.fragment;

import android.content.Intent;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.event.EnabledHolder;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.ToastUtils;
import cc.melvodor.androidapp.model.MelvoDor;

import de.greenrobot.event.EventBus;

class PublishResultCallback implements Callback<MelvoDor> {
    final PublishFragment fragment;

    PublishResultCallback(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MelvoDor note) {
        CommonUtils.dismissDialog(fragment.activity, fragment.progressDialog);
        // Success requires a positive note id; otherwise the dialog is gone but there is no toast
        // and no navigation. On success EnabledHolder(true) is posted and MainActivity is brought
        // to the front with the activities above it finished.
        if (note.getNoteId() > 0) {
            ToastUtils.showToast("发布成功");
            EventBus.getDefault().post(new EnabledHolder(true));
            Intent intent = new Intent(fragment.activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            fragment.activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        CommonUtils.dismissDialog(fragment.activity, fragment.progressDialog);
        ToastUtils.showToast("发布失败");
    }
}
