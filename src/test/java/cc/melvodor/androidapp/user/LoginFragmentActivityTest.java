/*
 * Exercises the login screen. login types a phone and password, clicks, and runs the main looper,
 * so checks made before any request toast at once. nextScreen waits for the screen to finish and
 * names the screen it started. One test goes from the register screen's link to the main screen
 * for a user with a notebook. The other walks through empty input, a wrong password, and a user
 * without a notebook.
 */
package cc.melvodor.androidapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login from the register screen's link. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentActivityTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	private static void login(LoginFragmentActivity screen, String phone, String password) {
		((EditText) screen.findViewById(R.id.login_mobile)).setText(phone);
		((EditText) screen.findViewById(R.id.login_password)).setText(password);
		screen.findViewById(R.id.login_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String nextScreen(LoginFragmentActivity screen) throws Exception {
		TestBackend.waitFor(() -> screen.isFinishing());
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void boundUserLogsInFromRegisterLinkToMain() throws Exception {
		String phone = TestBackend.newPhone();
		String sid = TestBackend.register(phone, "pw");
		int book = TestBackend.call("NewNotebook", "sid", sid, "babyName", "豆豆", "babyBirthday", "2026-01-02",
				"relationship", 1).getIntValue("notebookId");
		RegisterFragmentActivity register = Robolectric.buildActivity(RegisterFragmentActivity.class).setup().get();
		register.findViewById(R.id.register_login_link).performClick();
		Intent intent = shadowOf(register).getNextStartedActivity();
		// Clicking the login screen's own register link finishes it, taking the user back. The
		// test then rebuilds the login screen from the same intent to log in.
		LoginFragmentActivity back = Robolectric.buildActivity(LoginFragmentActivity.class, intent).setup().get();
		back.findViewById(R.id.login_register_link).performClick();
		assertTrue(back.isFinishing());
		LoginFragmentActivity screen = Robolectric.buildActivity(LoginFragmentActivity.class, intent).setup().get();
		login(screen, phone, "pw");
		assertEquals(MainActivity.class.getName(), nextScreen(screen));
		// A successful login also finishes the register screen that led to it.
		assertTrue(register.isFinishing());
		assertEquals("豆豆", PrefsUtils.getString("user_babyname"));
		assertEquals(book, PrefsUtils.getInt("user_noteid", 0));
		// The default differs from the expected 1, so the check fails unless login wrote the flag.
		// The second test does the same with an expected 0.
		assertEquals(1, PrefsUtils.getInt("user_login_and_create_note", 0));
	}

	@Test
	public void emptyFieldsWrongPasswordAndUnboundUser() throws Exception {
		String phone = TestBackend.newPhone();
		TestBackend.register(phone, "pw");
		LoginFragmentActivity screen = Robolectric.buildActivity(LoginFragmentActivity.class).setup().get();
		// A phone made of a single space counts as empty.
		login(screen, " ", "pw");
		assertEquals(screen.getString(R.string.create_join_mobile_null), ShadowToast.getTextOfLatestToast());
		login(screen, phone, "");
		assertEquals(screen.getString(R.string.create_join_password_null), ShadowToast.getTextOfLatestToast());
		login(screen, phone, "wrong");
		TestBackend.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
		login(screen, phone, "pw");
		// A user with no notebook is sent on to create or join one.
		assertEquals(CreateOrJionNoteFragmentActvity.class.getName(), nextScreen(screen));
		assertEquals(0, PrefsUtils.getInt("user_login_and_create_note", 1));
	}
}
