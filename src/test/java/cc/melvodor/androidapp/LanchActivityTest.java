/*
 * Checks where the launcher sends the user for three stored states: no sid, a sid without a
 * notebook, and a user bound to a notebook. Each test seeds prefs or the stub server first, builds
 * the launcher, and reads the next started activity from its shadow.
 */
package cc.melvodor.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cc.melvodor.androidapp.user.CreateOrJionNoteFragmentActvity;
import cc.melvodor.androidapp.user.RegisterFragmentActivity;
import cc.melvodor.androidapp.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launcher's route for each stored state. */
@RunWith(RobolectricTestRunner.class)
public class LanchActivityTest {

	@Before
	public void setUp() throws Exception {
		// Points the address properties at this sandbox's server before any activity reads them.
		TestBackend.start();
	}

	/**
	 * Throws a NullPointerException when nothing was started, so it is only used where a start is
	 * expected.
	 */
	private static String next(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void noSidOpensRegister() {
		Activity a = Robolectric.buildActivity(LanchActivity.class).setup().get();
		assertEquals(RegisterFragmentActivity.class.getName(), next(a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void sidWithoutNotebookOpensCreateOrJoin() throws Exception {
		// The sid comes from a real registration on the stub server, so the launcher finds a known
		// user who has no notebook yet.
		PrefsUtils.putValue("user_sid", TestBackend.register(TestBackend.newPhone(), "pw"));
		PrefsUtils.commit();
		Activity a = Robolectric.buildActivity(LanchActivity.class).setup().get();
		assertEquals(CreateOrJionNoteFragmentActvity.class.getName(), next(a));
	}

	@Test
	public void boundUserOpensMainAfterThreeSeconds() throws Exception {
		TestBackend.loginWithNotebook("小米");
		Activity a = Robolectric.buildActivity(LanchActivity.class).setup().get();
		// 2900 ms of looper time stays just under the 3000 ms delay, so nothing has started yet;
		// the next 200 ms crosses it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(a).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(MainActivity.class.getName(), next(a));
		assertTrue(a.isFinishing());
	}
}
