/*
 * Stand-in for the Umeng update agent (com.umeng.update.c): only the static calls the app makes.
 * No server is asked; every check, automatic (b(Context)) or manual (a(Context)), answers status
 * 1 (no update) to the listener set with a(l), delivered later on the main thread, so a listener
 * set right after starting a check still receives it.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c {

	/** Status for "no update available". */
	private static final int STATUS_NO_UPDATE = 1;

	private static l listener;

	/** Starts an automatic update check. */
	public static void b(Context context) {
		check();
	}

	/** Starts an update check that the user asked for. */
	public static void a(Context context) {
		check();
	}

	/** Sets the listener that receives check results; null drops it. */
	public static void a(l updateListener) {
		listener = updateListener;
	}

	/** An option of the real agent; with no update ever found it changes nothing here. */
	public static void b(boolean value) {
	}

	/** An option of the real agent; with no update ever found it changes nothing here. */
	public static void c(boolean value) {
	}

	/** Offers a found update to the user. */
	public static void a(Context context, UpdateResponse response) {
		// The response is ignored: this dialog always says online update is not offered, whereas
		// the real agent shows the new version's details and offers its download.
		new AlertDialog.Builder(context).setTitle("发现新版本")
				.setMessage("本版本不提供在线更新。").setPositiveButton("确定", null).show();
	}

	private static void check() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l current = listener;
				if (current != null) {
					current.a(STATUS_NO_UPDATE, null);
				}
			}
		});
	}
}
