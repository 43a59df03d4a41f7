/*
 * Checks the album tab of the main screen. Photos are grouped under one header per day, newest
 * first, and the first page holds two days. A tap opens the detail pager with the whole loaded
 * list, a later start shows a cached copy, and a pull-up at the bottom fetches the older day.
 * postThreeDays seeds the server, openAlbum builds the screen, and cells reduces the grid to text
 * that tests compare.
 */
package cc.melvodor.androidapp.album.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.album.AlbumPhotoDetialFragmentActivity;
import cc.melvodor.androidapp.model.ImageBean;
import cc.melvodor.androidapp.pulltorefresh.library.PullTorefreshStickyGridView;
import cc.melvodor.androidapp.view.gridview.StickyGridHeadersGridView;

import java.sql.Timestamp;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumFragmentTest {
	/**
	 * The two newest days with 20 and 10 photos; the day with five is left for the next page.
	 */
	public static final String FIRST_PAGE = "2026-03-03:20 2026-03-02:10";

	@Before
	public void setUp() throws Exception {
		postThreeDays();
	}

	/** A new notebook whose notes hold 5, 10 and 20 images on three days. */
	public static void postThreeDays() throws Exception {
		TestBackend.start();
		String sid = TestBackend.loginWithNotebook("小米");
		int[] counts = {5, 10, 20};
		for (int d = 1; d <= 3; d++) {
			// Moving the server clock gives each note its own day, so the grid draws three
			// headers.
			TestBackend.server.setClock(Timestamp.valueOf("2026-03-0" + d + " 10:00:00").getTime());
			// The image URLs only need to be distinct: d_i names the day and index, so 3_4 is the
			// fifth photo of the newest day.
			StringBuilder urls = new StringBuilder("http://127.0.0.1:1/" + d + "_0.jpg");
			for (int i = 1; i < counts[d - 1]; i++) {
				urls.append(",http://127.0.0.1:1/" + d + "_" + i + ".jpg");
			}
			TestBackend.call("NewNote", "sid", sid, "noteType", 0, "noteText", "t", "noteImage", urls.toString());
		}
		// Restores the clock so later notes get the present time.
		TestBackend.server.setClock(System.currentTimeMillis());
	}

	public static MainActivity openAlbum() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_tag_album).performClick();
		// Runs the tab's fragment transaction now, so the grid exists when grid() looks it up.
		main.getSupportFragmentManager().executePendingTransactions();
		return main;
	}

	public static StickyGridHeadersGridView grid(MainActivity main) {
		return ((PullTorefreshStickyGridView) main.findViewById(R.id.single_sticky_grid)).getRefreshableView();
	}

	/** The grid as a user reads it: each header's date and the count of photos under it. */
	public static String cells(StickyGridHeadersGridView grid) {
		ListAdapter adapter = grid.getAdapter();
		StringBuilder text = new StringBuilder();
		int photos = 0;
		// A header cell appends the count of photos since the last header, then its own date.
		// Filler cells have neither view and are skipped. For example, header, 20 photos, header,
		// 10 photos reads "first:20 second:10", with the last count appended after the loop.
		for (int i = 0; i < adapter.getCount(); i++) {
			View cell = adapter.getView(i, null, grid);
			TextView date = (TextView) cell.findViewById(R.id.item_date);
			if (date != null) {
				text.append(photos > 0 ? photos + " " : "").append(date.getText()).append(':');
				photos = 0;
			} else if (cell.findViewById(R.id.item_image) != null) {
				photos++;
			}
		}
		return text.append(photos).toString();
	}

	@Test
	public void gridGroupsNewestPhotosByDayAndOpensTheTappedOne() throws Exception {
		MainActivity main = openAlbum();
		StickyGridHeadersGridView grid = grid(main);
		TestBackend.waitFor(() -> cells(grid).equals(FIRST_PAGE));
		// Cell 7 is the 5th photo: the header row takes cells 0 to 2.
		grid.performItemClick(null, 7, 7);
		Intent pager = shadowOf(main).getNextStartedActivity();
		assertEquals(AlbumPhotoDetialFragmentActivity.class.getName(), pager.getComponent().getClassName());
		assertEquals(4, pager.getIntExtra("position", -1));
		List<ImageBean> photos = pager.getParcelableArrayListExtra("list_data");
		// 30 is the 20 + 10 photos loaded so far; the oldest day is not in the list yet.
		assertEquals(30, photos.size());
		assertEquals("http://127.0.0.1:1/3_4.jpg", photos.get(4).getUrl());

		// A later start shows the cached copy before any reply is handled.
		assertEquals(FIRST_PAGE, cells(grid(openAlbum())));
	}

	@Test
	public void pullUpAtTheBottomAddsOlderPhotos() throws Exception {
		StickyGridHeadersGridView grid = grid(openAlbum());
		TestBackend.waitFor(() -> cells(grid).equals(FIRST_PAGE));
		// Selecting the last cell scrolls the grid to its bottom, where a pull-up is taken as a
		// load-more.
		grid.setSelection(grid.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		View pull = (View) grid.getParent();
		long t = SystemClock.uptimeMillis();
		// The gesture starts 20 px above the bottom and moves up 25 px per step, 250 px over 200
		// ms, then lifts.
		float y = pull.getHeight() - 20;
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		for (int i = 1; i <= 10; i++) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y - i * 25, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, y - 250, 0));
		TestBackend.waitFor(() -> cells(grid).equals(FIRST_PAGE + " 2026-03-01:5"));
	}
}
