/*
 * Calendar listener that turns a tapped day into a note query. It stores the day on the fragment
 * as a yyyy-MM-dd string and passes the Date to the application and to the calendar's shared
 * current date. It then hides the calendar. A new list request goes out only when the day differs
 * from the one last queried.
 */
package cc.melvodor.androidapp.note.fragment;

import android.text.TextUtils;
import android.view.View;

import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.util.DateUtils;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.UserPrefs;
import cc.melvodor.androidapp.view.calendar.CaldroidFragment;
import cc.melvodor.androidapp.view.calendar.CaldroidListener;

import java.util.Date;

class DateSelectListener extends CaldroidListener {
    final NoteListFragment fragment;

    DateSelectListener(NoteListFragment noteListFragment) {
        fragment = noteListFragment;
    }

    @Override
    public void onMonthChanged(int month, int year) {
        super.onMonthChanged(month, year);
    }

    @Override
    public void onDateSelected(Date date, View view) {
        fragment.selectedDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        Logger.log("NoteListFragment", "NoteListFragment===" + fragment.selectedDate);
        fragment.app.setStartTime(date);
        CaldroidFragment.currentDate = date;
        // The comparison works at day precision, so tapping the already-queried day again only
        // closes the calendar and sends no second request.
        if (!TextUtils.equals(fragment.selectedDate, fragment.queryDate)) {
            fragment.queryDate = fragment.selectedDate;
            fragment.hideCalendar();
            Logger.log("NoteListFragment", "NoteListFragment==111=" + fragment.queryDate);
            // isUp true makes NoteListCallback replace the shown list with the result instead of
            // appending it.
            NoteApi.getNoteList(UserPrefs.getSid(), fragment.queryDate, new NoteListCallback(fragment, true), true);
        } else {
            fragment.hideCalendar();
        }
    }
}
