/*
 * Gives static access to resources through the application instance, so callers need no Context.
 */
package cc.melvodor.androidapp.util;

import android.content.Context;
import android.view.LayoutInflater;

import cc.melvodor.androidapp.MelvoDorApplication;

public class ResourceHelper {

	public static LayoutInflater getLayoutInflater() {
		Context context = MelvoDorApplication.getInstance();
		// Returns null when the application instance is not yet set; getString and getColor make
		// no such check.
		if (context != null) {
			return (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		} else {
			return null;
		}
	}
	
	public static String getString(int id){
		return MelvoDorApplication.getInstance().getResources().getString(id);
	}
	
	public static int getColor(int id){
		return MelvoDorApplication.getInstance().getResources().getColor(id);
	}
}
