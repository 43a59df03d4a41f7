/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): only the calls the
 * app makes. It sends nothing anywhere; the page calls are no-ops.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
