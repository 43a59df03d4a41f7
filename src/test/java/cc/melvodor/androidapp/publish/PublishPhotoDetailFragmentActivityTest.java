/*
 * Checks the photo detail screen opened from the note form. Three paths are fed to the form as an
 * album result, and tapping the third cell opens the detail screen for a result. Deleting there
 * removes the shown photo and renumbers the title. Going back returns the remaining paths, which
 * the form shows ahead of its add marker.
 */
package cc.melvodor.androidapp.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PublishPhotoDetailFragmentActivityTest {
	@Test
	public void deletesTheShownPhotoAndHandsBackTheRest() throws Exception {
		TestBackend.start();
		TestBackend.loginWithNotebook("豆豆");
		PublishFragmentActivity form = Robolectric.buildActivity(PublishFragmentActivity.class).setup().get();
		Intent picked = new Intent().putStringArrayListExtra("list_data",
				new ArrayList<>(Arrays.asList("file:///a.jpg", "file:///b.jpg", "file:///c.jpg")));
		// After this the form grid holds a.jpg, b.jpg and c.jpg, followed by its add cell.
		form.onActivityResult(2, Activity.RESULT_OK, picked); // the album picker's result
		GridView grid = (GridView) form.findViewById(R.id.grid);
		// Position 2 is c.jpg, so the detail title starts at 3/3.
		grid.performItemClick(null, 2, 2);
		ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();

		PublishPhotoDetailFragmentActivity detail = Robolectric.buildActivity(
				PublishPhotoDetailFragmentActivity.class, open.intent).setup().get();
		TextView index = (TextView) detail.findViewById(R.id.title_center);
		assertEquals("3/3", index.getText().toString());
		// title_right deletes the shown photo; with two left, the title moves to the new last
		// photo as 2/2.
		detail.findViewById(R.id.title_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/2", index.getText().toString());
		// title_back finishes the screen with the remaining list as its result.
		detail.findViewById(R.id.title_back).performClick();

		assertEquals(Arrays.asList("file:///a.jpg", "file:///b.jpg"),
				shadowOf(detail).getResultIntent().getStringArrayListExtra("list_data"));
		// The form replaces its photos with the returned list and keeps gridview as the last item.
		shadowOf(form).receiveResult(open.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		assertEquals(Arrays.asList("file:///a.jpg", "file:///b.jpg", "gridview"),
				Arrays.asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1), grid.getAdapter().getItem(2)));
	}
}
