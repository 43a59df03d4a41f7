/*
 * Drives the publish tab of MainActivity. Its grid has twelve cells, and four of them are checked
 * to start PublishFragmentActivity with a given type extra. The bath cell instead posts a note
 * straight away. The test then checks the toast, the server's newest note, the restart of
 * MainActivity and the note tab's reload.
 */
package cc.melvodor.androidapp.publish.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.publish.PublishFragmentActivity;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishFragmentTest {
	@Test
	public void bathItemPostsAtOnceAndOthersOpenTheirForm() throws Exception {
		TestBackend.start();
		String sid = TestBackend.loginWithNotebook("豆豆");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		PullToRefreshListView noteList = (PullToRefreshListView) main.findViewById(R.id.lv_note_list);
		ListView notes = noteList.getRefreshableView();
		main.findViewById(R.id.btn_tag_publish).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) main.findViewById(R.id.gv_publish);
		assertEquals(12, grid.getAdapter().getCount());
		// Each pair is {grid position, expected type extra}; position and type differ for every
		// pair, so the grid maps cells to types itself.
		int[][] forms = { { 3, 2 }, { 4, 3 }, { 9, 7 }, { 6, 9 } };
		for (int[] f : forms) {
			// Each tap must start the form at once; the started intent is taken before the next
			// tap so each assertion reads its own intent.
			grid.performItemClick(null, f[0], f[0]);
			Intent form = shadowOf(main).getNextStartedActivity();
			assertEquals(PublishFragmentActivity.class.getName(), form.getComponent().getClassName());
			assertEquals(f[1], form.getIntExtra("type", -1));
		}

		// the note tab's first load is back (its header label hidden again) before the bath cell is tapped
		TestBackend.waitFor(() -> noteList.getChildAt(0).getVisibility() == View.GONE);
		// Position 7 is the bath cell; it starts no form and posts a note built from the baby
		// name, 豆豆洗澡澡了.
		grid.performItemClick(null, 7, 7);
		TestBackend.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("豆豆洗澡澡了", TestBackend.call("GetNoteList", "sid", sid).getJSONArray("notes")
				.getJSONObject(0).getString("noteText"));
		// After posting, the screen restarts MainActivity.
		assertEquals(MainActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// the note tab's list reloads and now holds the new note
		TestBackend.waitFor(() -> notes.getAdapter().getCount() == 1);
	}
}
