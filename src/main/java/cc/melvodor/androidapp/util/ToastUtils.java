/*
 * A call made off the main thread is wrapped in a ToastRunnable, which calls showToast again once
 * it runs on the main thread.
 */
package cc.melvodor.androidapp.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cc.melvodor.androidapp.MelvoDorApplication;

/**
 * Short toasts over the application context. Safe from any thread: off the main thread the toast
 * is posted to the main looper.
 */
public class ToastUtils {

	public static void showToast(String message) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(MelvoDorApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
		} else {
			// A new handler is made on each call; when the runnable runs it finds the main looper
			// and shows the toast directly.
			new Handler(Looper.getMainLooper()).post(new ToastRunnable(message));
		}
	}

	public static void showToast(int resId) {
		showToast(ResourceHelper.getString(resId));
	}

	public static void showToastMessage(String message) {
		showToast(message);
	}

	private static class ToastRunnable implements Runnable {
		private final String message;

		ToastRunnable(String message) {
			this.message = message;
		}

		@Override
		public void run() {
			showToast(message);
		}
	}
}
