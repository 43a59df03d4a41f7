/*
 * Checks the note texts posted from the feeding and drinking publish screens. post taps the amount
 * bar at a share of its height from the top, may tick the checkbox, and submits. It then waits
 * until the note list grows and returns the newest note's text. The sid field must be set by
 * logging in before post runs.
 */
package cc.melvodor.androidapp.publish.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.publish.PublishFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublishNurseFragmentTest {
	private String sid;

	/** Drags the amount bar to the given share of its height from the top, then submits. */
	private String post(int type, float fromTop, boolean breastMilk) throws Exception {
		PublishFragmentActivity screen = PublishNoteFragmentTest.open(type);
		View bar = screen.findViewById(R.id.publish_amount_vseekbar);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// A down and an up at one point and one time make a tap at fromTop of the bar's
			// height.
			bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, bar.getHeight() * fromTop, 0));
		}
		if (breastMilk) {
			screen.findViewById(R.id.publish_checkbox).performClick();
		}
		int before = TestBackend.call("GetNoteList", "sid", sid).getJSONArray("notes").size();
		screen.findViewById(R.id.title_right).performClick();
		TestBackend.waitFor(() -> TestBackend.call("GetNoteList", "sid", sid).getJSONArray("notes").size() > before);
		// Element 0 is the new note, because the stub server's GetNoteList lists notes newest
		// first.
		return TestBackend.call("GetNoteList", "sid", sid).getJSONArray("notes").getJSONObject(0).getString("noteText");
	}

	@Test
	public void feedingAndDrinkTexts() throws Exception {
		TestBackend.start();
		sid = TestBackend.loginWithNotebook("豆豆");
		assertEquals("豆豆喝奶150ML", post(2, 0.5f, false));
		assertEquals("豆豆吃了母乳", post(2, 0.5f, true));
		PublishFragmentActivity drink = PublishNoteFragmentTest.open(3);
		assertFalse(drink.findViewById(R.id.publish_checkbox).isShown());
		assertEquals("豆豆喝水225ML", post(3, 0.25f, false));
	}
}
