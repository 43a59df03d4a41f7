/*
 * Checks that tapping a picture in a note's photo grid opens the photo pager on that picture. A
 * four-picture note is posted, MainActivity's note list loads it, and the intent the tap starts is
 * used to build NotePhotoDetailFragmentActivity. Its title counter and caption are then read
 * before and after paging, and a second tap on a later cell is checked for its starting position.
 */
package cc.melvodor.androidapp.note;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotePhotoDetailFragmentActivityTest {
	@Test
	public void tappingANoteImageOpensThePagerAtItsPosition() throws Exception {
		TestBackend.start();
		String sid = TestBackend.loginWithNotebook("小宝");
		// Four comma-separated image addresses give the counter its denominator of 4.
		TestBackend.call("NewNote", "sid", sid, "noteType", 0, "noteText", "四张照片", "noteImage",
				"http://127.0.0.1:1/a.jpg,http://127.0.0.1:1/b.jpg,http://127.0.0.1:1/c.jpg,http://127.0.0.1:1/d.jpg");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_note_list)).getRefreshableView();
		// Waiting for one child view means the row and its photo grid are laid out before
		// getChildAt(0) reads them.
		TestBackend.waitFor(() -> list.getChildCount() == 1);
		GridView images = (GridView) list.getChildAt(0).findViewById(R.id.notelist_item_photogrid);
		images.getChildAt(0).findViewById(R.id.imageview).performClick();

		Intent intent = shadowOf(main).getNextStartedActivity();
		NotePhotoDetailFragmentActivity detail = Robolectric.buildActivity(NotePhotoDetailFragmentActivity.class, intent)
				.setup().get();
		TextView counter = (TextView) detail.findViewById(R.id.title_text);
		// The counter is the one-based position over the image count: tapping cell 0 gives 1/4.
		assertEquals("1/4", counter.getText().toString());
		assertEquals("四张照片", ((TextView) detail.findViewById(R.id.image_detail_content)).getText().toString());
		((ViewPager) detail.findViewById(R.id.image_pager)).setCurrentItem(1);
		// Idling lets the page-change callback run, so moving to item 1 shows 2/4.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/4", counter.getText().toString());
		// the grid pads four images as [a, b, ####, c, d, ####]: its fourth cell is the third photo
		images.getChildAt(3).findViewById(R.id.imageview).performClick();
		// A fresh pager built from the second tap's intent must open at 3/4.
		assertEquals("3/4", ((TextView) Robolectric.buildActivity(NotePhotoDetailFragmentActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.title_text)).getText().toString());
	}
}
