/*
 * Date text helpers. Server date strings are parsed with Locale.US patterns and shown either as a
 * bare day or as a Chinese month-day-time label.
 */
package cc.melvodor.androidapp.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server dates look like "2026-12-15 10:20:30".
 */
public class DateUtils {

	/**
	 * The yyyy-MM-dd day of a server date; "" for a null, empty or unreadable date.
	 */
	public static String formatDateOnly(String date) {
		if (TextUtils.isEmpty(date)) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		try {
			// The parse reads only the leading year-month-day part and ignores the time after it,
			// so the result is the day alone.
			return format.format(format.parse(date));
		} catch (ParseException e) {
			return "";
		}
	}

	public static String formatDate(Date date, String pattern) {
		// Locale.CHINA fixes the month and weekday names that text patterns produce.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/**
	 * A server date as month, day and time, e.g. "12月15日 10:20". An unreadable date is returned
	 * as it is, and null as "".
	 */
	public static String formatChineseDateTime(String date) {
		if (TextUtils.isEmpty(date)) {
			return "";
		}
		try {
			// Seconds after the minutes are ignored, because the parse stops at the end of the
			// pattern.
			Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(date);
			return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(parsed);
		} catch (ParseException e) {
			return date;
		}
	}
}
