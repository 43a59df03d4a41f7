/*
 * Checks how DateUtils formats server date strings and Date values, including the empty string it
 * returns for null, empty or non-date input.
 */
package cc.melvodor.androidapp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

	@Test
	public void dayOfAServerDateAndOfAnAbsentOne() {
		assertEquals("2026-12-15", DateUtils.formatDateOnly("2026-12-15 10:20:30"));
		assertEquals("2026-01-02", DateUtils.formatDateOnly("2026-01-02"));
		assertEquals("", DateUtils.formatDateOnly(null));
		assertEquals("", DateUtils.formatDateOnly(""));
		assertEquals("", DateUtils.formatDateOnly("生日"));
	}

	@Test
	public void patternAndChineseFormats() {
		// GregorianCalendar months start at 0, so month 2 is March.
		assertEquals("2026-03-04",
				DateUtils.formatDate(new GregorianCalendar(2026, 2, 4, 8, 5).getTime(), "yyyy-MM-dd"));
		// The Chinese form keeps month, day, hour and minute, and drops the year and the seconds.
		assertEquals("12月15日 09:05", DateUtils.formatChineseDateTime("2026-12-15 09:05:30"));
		assertEquals("", DateUtils.formatChineseDateTime(null));
	}
}
