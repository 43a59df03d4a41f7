/*
 * Small static helpers: an emptiness test that accepts null, a connectivity check through the
 * application's connectivity service, and the push client's registration id for the application.
 */
package cc.melvodor.androidapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cc.melvodor.androidapp.MelvoDorApplication;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Collection;

public class NetworkUtils {

	public static boolean isCollectionEmpty(Collection<?> collection) {
		// null counts as empty, so callers need no separate null check.
		return collection == null || collection.isEmpty();
	}

	public static boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) MelvoDorApplication.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		// With no active network this is null, which reads as not connected.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The push registration id, or null before registerPush has run.
	 */
	public static String getDeviceToken() {
		return MiPushClient.getRegId(MelvoDorApplication.getInstance());
	}
}
