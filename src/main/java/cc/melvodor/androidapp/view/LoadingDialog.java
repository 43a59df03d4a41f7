/*
 * Builds the dialog from a fixed style and layout and keeps the layout's message view for
 * setMessage; setDismissible switches both ways of closing together.
 */
package cc.melvodor.androidapp.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cc.melvodor.androidapp.R;

/**
 * A small dialog with a spinning progress bar and a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

	private final TextView messageView;

	public LoadingDialog(Context context) {
		super(context, R.style.loadingDialog);
		setContentView(R.layout.loading_dialog);
		// The layout must contain this id; otherwise messageView is null and setMessage fails.
		messageView = (TextView) findViewById(R.id.loading_dialog_message);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	/**
	 * Whether back or a touch outside closes the dialog.
	 */
	public void setDismissible(boolean dismissible) {
		setCancelable(dismissible);
		setCanceledOnTouchOutside(dismissible);
	}
}
