/*
 * onDateSelected must be implemented and also gets the tapped cell's view; onMonthChanged does
 * nothing unless overridden.
 */
package cc.melvodor.androidapp.view.calendar;

import android.view.View;

import java.util.Date;

/**
 * Told by CaldroidFragment when a day is tapped or the shown month changes.
 */
public abstract class CaldroidListener {

	public abstract void onDateSelected(Date date, View view);

	/**
	 * month is 1 to 12.
	 */
	public void onMonthChanged(int month, int year) {
	}
}
