/*
 * Handles the createNote reply. It always clears TextCache first. When retCode is 0 and the
 * notebook id is positive, it saves the flag, id and name, taken from activity.noteName, launches
 * MainActivity and posts FlagHolder(true) on the default EventBus. Otherwise it toasts the
 * server's message.
 */
package cc.melvodor.androidapp.note;

import android.widget.Toast;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.event.FlagHolder;
import cc.melvodor.androidapp.util.TextCache;
import cc.melvodor.androidapp.util.UserPrefs;
import cc.melvodor.androidapp.note.model.NoteNew;

import de.greenrobot.event.EventBus;

class NewNoteCallback implements Callback<NoteNew> {
	final CreateNewNoteFragmentActivity activity;

	NewNoteCallback(CreateNewNoteFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable e) {

	}

	@Override
	public void onSuccess(NoteNew noteNew) {
		TextCache.clearCache();
		// Both conditions must hold; a zero retCode with a non-positive id is still treated as
		// failure.
		if (noteNew.getRetCode() == 0 && noteNew.getNotebookId() > 0) {
			UserPrefs.setLoginAndCreateNote(1);
			UserPrefs.setNoteId(noteNew.getNotebookId());
			UserPrefs.setBabyName(activity.noteName);
			MainActivity.launch(activity.activity);
			EventBus.getDefault().post(new FlagHolder(true));

		} else {
			Toast.makeText(activity.activity, noteNew.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
