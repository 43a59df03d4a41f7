/*
 * Handles the reply to the join request. Both outcomes dismiss the activity's loading dialog, and
 * failure shows a toast. On success with a positive notebook id, it stores the id, baby name and
 * bind flag in preferences, commits them, opens MainActivity and closes the join screen.
 */
package cc.melvodor.androidapp.note;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.PrefsUtils;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;
import cc.melvodor.androidapp.note.model.NoteAttach;

class JoinNoteCallback implements Callback<NoteAttach> {
	final EnterJionNoteFragmentActivity activity;
	private String babyResult;
	
	public JoinNoteCallback(EnterJionNoteFragmentActivity activity, String babyResult) {
		this.activity = activity;
		this.babyResult = babyResult;
	}

	@Override
	public void onFailure(Throwable e) {
		CommonUtils.dismissDialog(activity.activity, activity.progressDialog);
		ToastUtils.showToast(ResourceHelper.getString(R.string.join_note_fail));
	}

	@Override
	public void onSuccess(NoteAttach noteAttach) {
		CommonUtils.dismissDialog(activity.activity, activity.progressDialog);
		// An id of zero or below only closes the dialog; the user stays on the screen with no
		// message.
		if (noteAttach.getNotebookId() > 0) {

			PrefsUtils.putValue("user_noteid", noteAttach.getNotebookId());
			PrefsUtils.putValue("user_babyname", noteAttach.getBabyName());
			PrefsUtils.putValue("user_login_and_create_note", noteAttach.getIsBindNotebook());
			// Commit follows the three puts, so the values are saved before MainActivity starts.
			PrefsUtils.commit();
			MainActivity.launchFirstTime(activity.activity, true);
			activity.finish();
		}
	}
}
