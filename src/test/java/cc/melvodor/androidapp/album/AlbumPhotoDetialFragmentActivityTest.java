/*
 * Follows a photo from the album grid into the detail pager and back. The tapped photo opens at
 * its index, paging to the end of the loaded set fetches the next batch, and on back the grid
 * shows the added day.
 */
package cc.melvodor.androidapp.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.album.fragment.AlbumFragmentTest;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.view.gridview.StickyGridHeadersGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumPhotoDetialFragmentActivityTest {

	@Test
	public void lastPageLoadsTheNextBatchAndBackHandsItToTheGrid() throws Exception {
		AlbumFragmentTest.postThreeDays();
		MainActivity main = AlbumFragmentTest.openAlbum();
		StickyGridHeadersGridView grid = AlbumFragmentTest.grid(main);
		TestBackend.waitFor(() -> AlbumFragmentTest.cells(grid).equals(AlbumFragmentTest.FIRST_PAGE));
		// Position 7 is the fifth photo because the first header row fills cells 0 to 2, so the
		// pager opens at index 4.
		grid.performItemClick(null, 7, 7);
		AlbumPhotoDetialFragmentActivity detail = Robolectric.buildActivity(AlbumPhotoDetialFragmentActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.image_container);
		assertEquals(4, pager.getCurrentItem());
		// Stepping one page at a time up to 29 reaches the last of the 30 loaded photos (20 + 10).
		// That fetches the oldest day's 5, making 35.
		for (int page = 5; page < 30; page++) {
			pager.setCurrentItem(page);
			shadowOf(Looper.getMainLooper()).idle();
		}
		TestBackend.waitFor(() -> pager.getAdapter().getCount() == 35);
		assertEquals(29, pager.getCurrentItem());

		detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(true, detail.isFinishing());
		// The grid gains the oldest day's header with its 5 photos, so the batch the pager fetched
		// was handed back.
		assertEquals(AlbumFragmentTest.FIRST_PAGE + " 2026-03-01:5", AlbumFragmentTest.cells(grid));
	}
}
