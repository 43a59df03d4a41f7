/*
 * Handles the server's reply to a note delete. On return code zero it shows a toast and removes
 * from noteList the note whose id DeleteConfirmListener stored in deleteNoteId, then refreshes the
 * adapter. Other codes and failures change nothing.
 */
package cc.melvodor.androidapp.note.fragment;

import android.text.TextUtils;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.NoteData;
import cc.melvodor.androidapp.model.NoteDelete;
import cc.melvodor.androidapp.util.ToastUtils;

class DeleteCallback implements Callback<NoteDelete> {
    final NoteListFragment fragment;

    DeleteCallback(NoteListFragment noteListFragment) {
        fragment = noteListFragment;
    }

    @Override
    public void onSuccess(NoteDelete delete) {
        if (delete.getRetCode() == 0) {
            ToastUtils.showToast(R.string.delete_tip);
            for (NoteData n : fragment.noteList) {
                if (TextUtils.equals(fragment.deleteNoteId, n.getId())) {
                    // The method returns right after the removal, so the for-each loop never
                    // advances over the changed list, which would otherwise throw
                    // ConcurrentModificationException.
                    fragment.noteList.remove(n);
                    fragment.adapter.setItems(fragment.noteList);
                    // Resets the pending id so a later reply cannot match this note again.
                    fragment.deleteNoteId = "0";
                    return;
                }
            }
            fragment.adapter.setItems(fragment.noteList);
        }
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
