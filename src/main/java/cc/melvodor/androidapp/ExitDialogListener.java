/*
 * Click handler that dismisses the given dialog and then finishes the given activity, so one tap
 * both closes the dialog and leaves the screen.
 */
package cc.melvodor.androidapp;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog and finishes the activity.
 */
class ExitDialogListener implements View.OnClickListener {

    final MainActivity activity;
    private final Dialog dialog;

    ExitDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
