/*
 * Receives the server result of a note sent by the note fragment. Both outcomes close that
 * fragment's loading dialog first, then report by toast.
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

class NotePublishCallback implements Callback<MelvoDor> {
    final PublishNoteFragment fragment;

    NotePublishCallback(PublishNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MelvoDor melvoDor) {
        CommonUtils.dismissDialog(fragment.activity, fragment.loadingDialog);
        // Only a positive note id counts as success; otherwise the dialog closes with no toast and
        // the user stays on the form. On success an EnabledHolder(true) event is posted and
        // MainActivity comes back, CLEAR_TOP finishing the activities above it and SINGLE_TOP
        // reusing the existing instance.
        if (melvoDor.getNoteId() > 0) {
            ToastUtils.showToast("发布成功");
            EventBus.getDefault().post(new EnabledHolder(true));
            Intent intent = new Intent(fragment.activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            fragment.activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        CommonUtils.dismissDialog(fragment.activity, fragment.loadingDialog);
        ToastUtils.showToast("发布失败");
    }
}
