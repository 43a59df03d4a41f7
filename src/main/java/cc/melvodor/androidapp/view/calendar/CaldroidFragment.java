/*
 * The shown month is held in one Calendar, and DayAdapter works out every grid cell from it, so
 * showing another month only moves that Calendar and refreshes the adapter. The picked date is the
 * static currentDate, read when the view is created and when cells are drawn; this class only
 * reads it. With no listener set, the arrows still change the month and taps only redraw.
 */
package cc.melvodor.androidapp.view.calendar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A month calendar: the month's title between previous and next arrows, over a 7-column grid of
 * the weekdays and the month's days. Tapping a day tells the listener's onDateSelected; an arrow
 * shows another month and tells onMonthChanged.
 */
public class CaldroidFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * The picked date: the calendar opens on its month and marks it.
	 */
	public static Date currentDate;

	private CaldroidListener caldroidListener;

	/** The first day of the shown month, at midnight. */
	private final Calendar shownMonth = Calendar.getInstance();

	private TextView titleView;

	private DayAdapter dayAdapter;

	public CaldroidFragment() {
	}

	public CaldroidFragment(Activity activity) {
		this();
	}

	public void setCaldroidListener(CaldroidListener listener) {
		caldroidListener = listener;
	}

	/**
	 * The calendar is shown in its target's own child fragment manager, where the support library
	 * refuses a target fragment from the parent's manager; the target is its parent fragment, so
	 * none is kept.
	 */
	@Override
	public void setTargetFragment(Fragment fragment, int requestCode) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.calendar_view, container, false);
		titleView = (TextView) view.findViewById(R.id.calendar_title);
		view.findViewById(R.id.calendar_prev).setOnClickListener(this);
		view.findViewById(R.id.calendar_next).setOnClickListener(this);
		GridView gridView = (GridView) view.findViewById(R.id.calendar_grid);
		dayAdapter = new DayAdapter(inflater);
		gridView.setAdapter(dayAdapter);
		gridView.setOnItemClickListener(this);

		// Moving to the 1st at midnight matters: firstDayCell reads this date's weekday, and
		// adding a month from the 1st never clamps to a shorter month.
		shownMonth.setTime(currentDate == null ? new Date() : currentDate);
		shownMonth.set(Calendar.DAY_OF_MONTH, 1);
		shownMonth.set(Calendar.HOUR_OF_DAY, 0);
		shownMonth.set(Calendar.MINUTE, 0);
		shownMonth.set(Calendar.SECOND, 0);
		shownMonth.set(Calendar.MILLISECOND, 0);
		showMonth();
		return view;
	}

	private void showMonth() {
		// Calendar counts months from 0, hence the + 1 in the title and in onMonthChanged.
		titleView.setText(getString(R.string.calendar_title, shownMonth.get(Calendar.YEAR),
				shownMonth.get(Calendar.MONTH) + 1));
		dayAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
		// Any clicked view other than the previous arrow counts as next.
		shownMonth.add(Calendar.MONTH, view.getId() == R.id.calendar_prev ? -1 : 1);
		showMonth();
		if (caldroidListener != null) {
			caldroidListener.onMonthChanged(shownMonth.get(Calendar.MONTH) + 1, shownMonth.get(Calendar.YEAR));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Weekday and blank cells give null and are also disabled, so only day cells reach the
		// listener.
		Date date = dayAdapter.getItem(position);
		if (date != null && caldroidListener != null) {
			caldroidListener.onDateSelected(date, view);
		}
		// Redraws the cells, so a currentDate changed by the listener shows its mark at once.
		dayAdapter.notifyDataSetChanged();
	}

	private static boolean sameDay(Calendar day, Date date) {
		if (date == null) {
			return false;
		}
		Calendar other = Calendar.getInstance();
		other.setTime(date);
		// Year and day of year together name the calendar day, ignoring the time of day.
		return day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
				&& day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Seven weekday labels (Sunday first), blank cells up to the month's first weekday, then one
	 * cell a day; only the days are enabled.
	 */
	private final class DayAdapter extends BaseAdapter {
		private final LayoutInflater inflater;

		DayAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
		}

		private int firstDayCell() {
			// Seven label cells come first, then one blank per weekday before the 1st: a month
			// starting on a Wednesday (4) gives 7 + 4 - 1 = 10, so cells 7 to 9 are blank and cell
			// 10 is day 1.
			return 7 + shownMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		}

		@Override
		public int getCount() {
			// Example: that Wednesday month with 31 days has 41 cells.
			return firstDayCell() + shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
		}

		@Override
		public Date getItem(int position) {
			// Cell 10 in that example gives day 1; the clone leaves shownMonth itself on the 1st.
			int day = position - firstDayCell() + 1;
			if (day < 1) {
				return null;
			}
			Calendar calendar = (Calendar) shownMonth.clone();
			calendar.set(Calendar.DAY_OF_MONTH, day);
			return calendar.getTime();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return position >= firstDayCell();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView cell = (TextView) (convertView != null ? convertView
					: inflater.inflate(R.layout.calendar_day_cell, parent, false));
			int textColor = R.color.calendar_day_text;
			int background = android.R.color.transparent;
			if (position < 7) {
				// The array needs at least seven entries, ordered from Sunday to match
				// firstDayCell.
				cell.setText(getResources().getStringArray(R.array.calendar_weekdays)[position]);
				textColor = R.color.calendar_weekday_text;
			} else if (position < firstDayCell()) {
				cell.setText("");
			} else {
				Calendar day = (Calendar) shownMonth.clone();
				day.set(Calendar.DAY_OF_MONTH, position - firstDayCell() + 1);
				cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
				// Today changes the text colour and the picked date the background, so one day can
				// show both.
				if (sameDay(day, new Date())) {
					textColor = R.color.calendar_today_text;
				}
				if (sameDay(day, currentDate)) {
					background = R.color.calendar_selected_bg;
				}
			}
			// Colour and background are set for every cell, so a recycled cell keeps nothing from
			// its previous position.
			cell.setTextColor(getResources().getColor(textColor));
			cell.setBackgroundResource(background);
			return cell;
		}
	}
}
