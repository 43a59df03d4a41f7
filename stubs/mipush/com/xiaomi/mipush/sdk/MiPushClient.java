/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushClient). No push server is
 * reached: registerPush gives this install a random registration id, kept in its own preferences
 * file, which getRegId reads back.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {

	private static final String PREFS_NAME = "mipush_stand_in";
	private static final String KEY_REG_ID = "reg_id";

	/** Registers this install once; later calls keep the id it already has. */
	public static void registerPush(Context context, String appId, String appKey) {
		// appId and appKey are ignored here, whereas the real SDK uses them to register with its
		// push service.
		SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (preferences.getString(KEY_REG_ID, null) == null) {
			preferences.edit().putString(KEY_REG_ID, UUID.randomUUID().toString()).commit();
		}
	}

	/** The registration id, or null before registerPush has run. */
	public static String getRegId(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
	}
}
