/*
 * Runs the home screen's note list against the test backend. setUp logs in with a notebook, post
 * adds notes on the server, open builds MainActivity and waits for the list count, and drag feeds
 * a synthetic vertical swipe to the pull-to-refresh wrapper. The tests cover row content,
 * pull-down reload, pull-up paging by day, the calendar day filter, long-press deletion and the
 * wake button on a sleep note. Each checks the list and, where it matters, the server's
 * GetNoteList. The activity fields are set by open, so every test must call it before touching
 * list or pullView.
 */
package cc.melvodor.androidapp.note.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.model.NoteData;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshListView;
import cc.melvodor.androidapp.view.calendar.CaldroidFragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoteListFragmentTest {
	/**
	 * Session id from setUp, used by post and serverNotes for every server call.
	 */
	private String sid;
	private MainActivity activity;
	/**
	 * pullView receives the drag gestures, while list, its inner ListView, holds the rows and the
	 * NoteData items.
	 */
	private PullToRefreshListView pullView;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		sid = TestBackend.loginWithNotebook("小宝");
	}

	/**
	 * type is the note type code; text and images go through unchanged, with images a
	 * comma-separated list or null for text-only notes.
	 */
	private void post(int type, String text, String images) throws Exception {
		TestBackend.call("NewNote", "sid", sid, "noteType", type, "noteText", text, "noteImage", images);
	}

	private void open(int count) throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		pullView = (PullToRefreshListView) activity.findViewById(R.id.lv_note_list);
		list = pullView.getRefreshableView();
		// count is the number of loaded notes: two posts give 2 in the first test, and the paging
		// test's first load gives 30.
		TestBackend.waitFor(() -> list.getCount() == count);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private NoteData note(int position) {
		return (NoteData) list.getItemAtPosition(position);
	}

	/**
	 * Sends a down, five evenly spaced moves and an up at x=100, 10 ms apart. For drag(100, 600)
	 * the moves land at y 200, 300, 400, 500 and 600. A downward drag reloads the list, and an
	 * upward one at the list's end loads the earlier day.
	 */
	private void drag(float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		pullView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 5; i++) {
			pullView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
		}
		pullView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	private JSONArray serverNotes() throws Exception {
		return TestBackend.call("GetNoteList", "sid", sid).getJSONArray("notes");
	}

	@Test
	public void showsNotesNewestFirstAndPullDownReloads() throws Exception {
		// Posted in this order, the photo note is newer and so appears at row 0.
		post(2, "喂奶120ML", null);
		post(0, "两张照片", "http://127.0.0.1:1/a.jpg,http://127.0.0.1:1/b.jpg");
		open(2);
		View photo = list.getChildAt(0);
		assertEquals("拍照", text(photo, R.id.typelabel));
		assertEquals("来自爸爸", text(photo, R.id.note_relationship));
		assertEquals("两张照片", text(photo, R.id.contenttext));
		// The date label must read month and day followed by a two-digit hour and minute.
		assertTrue(text(photo, R.id.datetext).matches("\\d+月\\d+日 \\d\\d:\\d\\d"));
		// Two image addresses give two grid children, while the text-only note's grid is hidden.
		assertEquals(2, ((GridView) photo.findViewById(R.id.notelist_item_photogrid)).getChildCount());
		assertEquals("喂奶", text(list.getChildAt(1), R.id.typelabel));
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.notelist_item_photogrid).getVisibility());

		post(3, "喝水50ML", null);
		// A note added after loading appears only once the downward drag reloads, and it comes
		// first as the newest.
		drag(100, 600);
		TestBackend.waitFor(() -> list.getCount() == 3 && "喝水50ML".equals(note(0).getNoteText()));
	}

	@Test
	public void pullUpAppendsTheEarlierDay() throws Exception {
		// Anchoring at noon keeps both timestamps away from midnight, so yesterday's note and
		// today's thirty always fall on two distinct days.
		Calendar noon = Calendar.getInstance();
		noon.set(Calendar.HOUR_OF_DAY, 12);
		try {
			// The server clock is shifted for the posts and restored in finally, so a failing post
			// cannot leave later tests with a moved clock.
			TestBackend.server.setClock(noon.getTimeInMillis() - 24 * 3600 * 1000L);
			post(2, "昨天", null);
			TestBackend.server.setClock(noon.getTimeInMillis());
			// The first load holds exactly these thirty (open waits for 30), leaving yesterday's
			// note for the next page.
			for (int i = 0; i < 30; i++) {
				post(2, "今天" + i, null);
			}
		} finally {
			TestBackend.server.setClock(System.currentTimeMillis());
		}
		open(30);
		// Selecting the last row and idling scrolls the list to its end, where the upward drag
		// asks for more.
		list.setSelection(29);
		shadowOf(Looper.getMainLooper()).idle();
		drag(600, 100);
		TestBackend.waitFor(() -> list.getCount() == 31);
		// The earlier day's note is appended after today's oldest, 今天0, at position 30.
		assertEquals("昨天", note(30).getNoteText());
		assertEquals("今天0", note(29).getNoteText());
	}

	@Test
	public void pickingADayListsTheNotesBeforeIt() throws Exception {
		Calendar today = Calendar.getInstance();
		try {
			TestBackend.server.setClock(today.getTimeInMillis() - 24 * 3600 * 1000L);
			post(2, "昨天", null);
		} finally {
			TestBackend.server.setClock(System.currentTimeMillis());
		}
		post(2, "今天", null);
		// The static currentDate is reset to null; the title assertion below then expects the
		// current year and month.
		CaldroidFragment.currentDate = null;
		open(2);
		activity.findViewById(R.id.iv_calendar_toggle).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The calendar is a child fragment of NoteListFragment, found under tag "tag" in its child
		// manager.
		NoteListFragment fragment = (NoteListFragment) activity.getSupportFragmentManager().findFragmentByTag("note_tag");
		View calendar = fragment.getChildFragmentManager().findFragmentByTag("tag").getView();
		assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", text(calendar, R.id.calendar_title));
		GridView days = (GridView) calendar.findViewById(R.id.calendar_grid);
		int position = 0;
		// Scans cells until one falls on today; isToday returns false for null cells and for other
		// dates.
		while (!isToday(days.getItemAtPosition(position))) {
			position++;
		}
		days.performItemClick(days.getChildAt(position), position, position);
		// Picking today lists only the notes before that day, so just yesterday's note remains.
		TestBackend.waitFor(() -> list.getCount() == 1 && "昨天".equals(note(0).getNoteText()));
		shadowOf(Looper.getMainLooper()).idle();
		// The calendar fragment is gone from the child manager once a day is picked.
		assertNull(fragment.getChildFragmentManager().findFragmentByTag("tag"));
	}

	/**
	 * Matches on year plus day of year, so a date at any hour of today counts.
	 */
	private static boolean isToday(Object day) {
		Calendar c = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		if (day == null) {
			return false;
		}
		c.setTime((Date) day);
		return c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
	}

	@Test
	public void longPressAndDeleteRemovesTheNote() throws Exception {
		post(2, "留下", null);
		// The later post sits at row 0, so the long press targets 删掉.
		post(3, "删掉", null);
		open(2);
		list.getChildAt(0).performLongClick();
		// The long press opens a dialog whose delete button removes the note from both the list
		// and the server.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
		TestBackend.waitFor(() -> list.getCount() == 1);
		assertEquals("留下", note(0).getNoteText());
		JSONArray left = serverNotes();
		assertEquals(1, left.size());
		assertEquals("留下", left.getJSONObject(0).getString("noteText"));
	}

	@Test
	public void wakeButtonPostsARelatedNoteAndMarksTheSleepNote() throws Exception {
		// A type 4 sleep note shows wake_button. After the tap, the server's newest note is 小宝睡醒了
		// and the sleep note's noteStatus becomes 1, which hides the button.
		post(4, "小宝开始睡觉觉了", null);
		open(1);
		View wake = list.getChildAt(0).findViewById(R.id.wake_button);
		assertEquals(View.VISIBLE, wake.getVisibility());
		wake.performClick();
		TestBackend.waitFor(() -> note(0).getNoteStatus() == 1);
		// Idling after the status change lets the row be redrawn before its button visibility is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.wake_button).getVisibility());
		JSONArray notes = serverNotes();
		assertEquals("小宝睡醒了", notes.getJSONObject(0).getString("noteText"));
		JSONObject sleep = notes.getJSONObject(1);
		assertEquals(4, sleep.getIntValue("noteType"));
		assertEquals(1, sleep.getIntValue("noteStatus"));
	}
}
