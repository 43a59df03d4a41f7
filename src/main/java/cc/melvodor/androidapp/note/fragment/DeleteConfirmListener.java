/*
 * Handler for the delete dialog's confirm button. It stores the note id on the fragment before
 * sending the request, because DeleteCallback finds the row to remove through that field. It then
 * closes the dialog.
 */
package cc.melvodor.androidapp.note.fragment;

import android.app.Dialog;
import android.view.View;

import cc.melvodor.androidapp.network.NoteApi;

class DeleteConfirmListener implements View.OnClickListener {
    final NoteListFragment fragment;
    private final String noteId;
    private final Dialog dialog;

    DeleteConfirmListener(NoteListFragment noteListFragment, String noteId, Dialog dialog) {
        this.fragment = noteListFragment;
        this.noteId = noteId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.deleteNoteId = noteId;
        NoteApi.deleteNote(noteId, new DeleteCallback(fragment));
        dialog.dismiss();
    }
}
