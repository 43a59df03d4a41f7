/*
 * Click handler for the first image in the first-use tip dialog; tapping it dismisses the whole
 * dialog.
 */
package cc.melvodor.androidapp.note.fragment;

import android.app.Dialog;
import android.view.View;

class FirstTipListener implements View.OnClickListener {
    final NoteListFragment fragment;
    private final Dialog dialog;

    FirstTipListener(NoteListFragment noteListFragment, Dialog dialog) {
        this.fragment = noteListFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
