/*
 * Completes the join-by-scan request started in CreateOrJionNoteFragmentActvity, and dismisses the
 * loading dialog on every outcome. On return code 0 it saves the note and opens the
 * join-confirmation screen with the note's details and the scanned code, then closes the scan
 * screen. A non-zero code shows the server message and leaves the scan screen open.
 */
package cc.melvodor.androidapp.user;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.note.EnterJionNoteFragmentActivity;
import cc.melvodor.androidapp.note.model.NoteWithCode;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.ToastUtils;
import cc.melvodor.androidapp.util.UserPrefs;

class NoteJoinCallback implements Callback<NoteWithCode> {

    final CreateOrJionNoteFragmentActvity activity;

    NoteJoinCallback(CreateOrJionNoteFragmentActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NoteWithCode noteWithCode) {
        CommonUtils.dismissDialog(activity.activity, activity.loadingDialog);

        if (noteWithCode.getRetCode() == 0) {
            ToastUtils.showToast("加入成功日记成功");

            UserPrefs.saveNoteInfo(noteWithCode);

            // Counts become strings by concatenation with "", e.g. a note count of 12 becomes
            // "12".
            EnterJionNoteFragmentActivity.start(activity.activity, noteWithCode.getBabyName(), noteWithCode.getBabyBirthday(), noteWithCode.getNoteCount() + "", noteWithCode.getParentCount() + "", activity.scannedCode);
            activity.finish();
        } else {
            ToastUtils.showToast(noteWithCode.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        CommonUtils.dismissDialog(activity.activity, activity.loadingDialog);
    }
}
