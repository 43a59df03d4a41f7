/*
 * Click handler for the delete dialog's cancel button: it dismisses the dialog it was given and
 * does nothing else, so no delete request is sent.
 */
package cc.melvodor.androidapp.note.fragment;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final NoteListFragment fragment;
    private final Dialog dialog;

    CancelDialogListener(NoteListFragment noteListFragment, Dialog dialog) {
        this.fragment = noteListFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
