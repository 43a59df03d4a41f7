/*
 * Static helpers for login state, dialog show and dismiss guarded against finishing activities,
 * stream reading, phone checks and storage state.
 */
package cc.melvodor.androidapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class CommonUtils {

	/** An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
	private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * A user is logged in once a sid is stored.
	 */
	public static boolean isLoggedIn() {
		// Checks the sid string stored under the key user_sid; null or empty means logged out.
		return !TextUtils.isEmpty(PrefsUtils.getString("user_sid"));
	}

	/**
	 * True when the stored user has a notebook ("user_login_and_create_note" is 1).
	 */
	public static boolean isUserFlagSet() {
		return UserPrefs.getLoginAndCreateNote() == 1;
	}

	/**
	 * Shows the dialog unless its activity is finishing or it is already showing.
	 */
	public static void showDialog(Activity activity, Dialog dialog) {
		// Showing a dialog on a finishing activity would fail to add its window, so the call is
		// skipped.
		if (activity == null || dialog == null || activity.isFinishing()) {
			return;
		}
		// This check keeps repeated calls from showing the dialog twice.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * Dismisses the dialog when it is showing and its activity is not finishing.
	 */
	public static void dismissDialog(Activity activity, Dialog dialog) {
		// The same finishing check keeps dismiss away from a window that is being torn down.
		if (activity == null || dialog == null || activity.isFinishing()) {
			return;
		}
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Reads the whole stream as UTF-8 text. The stream is left open.
	 */
	public static String readStream(InputStream inputStream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reads at most 4 KB at a time until read returns -1; a 10000-byte stream takes at least
		// three reads, e.g. 4096, 4096 and 1808 bytes.
		byte[] buffer = new byte[4096];
		int count;
		while ((count = inputStream.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		// Decoding once at the end keeps multi-byte UTF-8 characters intact when they are split
		// across buffer edges.
		return new String(out.toByteArray(), "UTF-8");
	}

	public static boolean isValidPhone(String mobile) {
		// An 11-digit number starting 15 matches; one starting 12, or one with 10 digits, does
		// not.
		return mobile != null && PHONE_PATTERN.matcher(mobile).matches();
	}

	public static boolean isSdCardMounted() {
		// Only the fully mounted read-write state counts; read-only media gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
