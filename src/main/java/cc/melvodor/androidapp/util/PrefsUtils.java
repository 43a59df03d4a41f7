/*
 * Static methods share two fields, the opened preferences and one pending editor. Callers stage
 * values with putValue and then call commit. Reads go straight to the file, so staged values are
 * not seen by getString or getInt until commit.
 */
package cc.melvodor.androidapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import cc.melvodor.androidapp.MelvoDorApplication;

/**
 * The app's one SharedPreferences file. putValue only stages a value; commit() writes everything
 * staged since the last commit in one go.
 */
public class PrefsUtils {

	private static final String PREFS_NAME = "melvodor_prefs";

	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;

	public static void init(Context context) {
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static SharedPreferences getPreferences() {
		// init need not be called first: the file is opened on first use from the application
		// instance.
		if (preferences == null) {
			init(MelvoDorApplication.getInstance());
		}
		return preferences;
	}

	private static SharedPreferences.Editor getEditor() {
		// Every putValue call writes into this one editor until commit.
		if (editor == null) {
			editor = getPreferences().edit();
		}
		return editor;
	}

	/**
	 * Integers are stored as ints, null removes the key, anything else is stored as its text.
	 */
	public static void putValue(String key, Object value) {
		if (value == null) {
			getEditor().remove(key);
		} else if (value instanceof Integer) {
			getEditor().putInt(key, (Integer) value);
		} else {
			// Longs, booleans and any other non-Integer values end up as text, so they are read
			// back with getString.
			getEditor().putString(key, value.toString());
		}
	}

	public static void commit() {
		if (editor != null) {
			editor.commit();
			// Dropping the editor makes the next putValue start a fresh one.
			editor = null;
		}
	}

	/**
	 * Returns "" when the key has no value.
	 */
	public static String getString(String key) {
		return getStringOrDefault(key, "");
	}

	public static String getStringOrDefault(String key, String defaultValue) {
		return getPreferences().getString(key, defaultValue);
	}

	public static int getInt(String key, int defaultValue) {
		return getPreferences().getInt(key, defaultValue);
	}
}
