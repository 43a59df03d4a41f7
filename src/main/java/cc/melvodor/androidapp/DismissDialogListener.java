/*
 * Click handler that closes the dialog it was built with; MainActivity attaches it to the cancel
 * button of its exit dialog.
 */
package cc.melvodor.androidapp;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final MainActivity activity;
    private final Dialog dialog;

    DismissDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
