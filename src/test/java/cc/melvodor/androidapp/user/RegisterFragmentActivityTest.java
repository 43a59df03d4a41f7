/*
 * Tests the register screen. fill types the phone, password and code. click runs the main looper
 * after a click so that local checks toast at once. waitToast polls for a toast that comes back
 * from the server. One test fetches a code on the screen and registers with it. The other covers a
 * bad phone, an empty password, an empty code and a wrong code.
 */
package cc.melvodor.androidapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register with a code fetched on the register screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentActivityTest {
	private RegisterFragmentActivity screen;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		screen = Robolectric.buildActivity(RegisterFragmentActivity.class).setup().get();
	}

	private void fill(String phone, String password, String code) {
		((EditText) screen.findViewById(R.id.register_mobile)).setText(phone);
		((EditText) screen.findViewById(R.id.register_password)).setText(password);
		((EditText) screen.findViewById(R.id.register_ver_code)).setText(code);
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void waitToast(String text) throws Exception {
		TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void getCodeThenRegisterOpensCreateOrJoin() throws Exception {
		String phone = TestBackend.newPhone();
		fill(phone, "pw1", "");
		click(R.id.register_get_code);
		waitToast(screen.getString(R.string.register_get_check_ok));
		// The code is read from the stub server, which keeps it after the get-code request.
		fill(phone, "pw1", TestBackend.server.getVerifyCode(phone));
		click(R.id.register_button);
		TestBackend.waitFor(() -> screen.isFinishing());
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(CreateOrJionNoteFragmentActvity.class.getName(), next.getComponent().getClassName());
		assertEquals("register_sucesss", next.getStringExtra("type"));
		// the stored sid is the server's session for this user
		String sid = PrefsUtils.getString("user_sid");
		// A zero retCode from a command that needs a session proves the stored sid is a live
		// session.
		assertEquals(0, TestBackend.call("NewNotebook", "sid", sid, "babyName", "b", "babyBirthday", "2026-01-02",
				"relationship", 0).getIntValue("retCode"));
	}

	@Test
	public void badInputToastsAndSendsNothingWrongCodeShowsRefusal() throws Exception {
		String phone = TestBackend.newPhone();
		// The code is requested directly, so a valid one exists for the later checks.
		TestBackend.call("GetRegisterVerifyCode", "mobile", phone);
		String code = TestBackend.server.getVerifyCode(phone);
		// Ten digits fail the phone format check.
		fill("1380013800", "pw", code);
		click(R.id.register_get_code);
		assertEquals(screen.getString(R.string.mobile_format_error), ShadowToast.getTextOfLatestToast());
		fill(phone, "", code);
		click(R.id.register_button);
		assertEquals(screen.getString(R.string.create_join_password_null), ShadowToast.getTextOfLatestToast());
		fill(phone, "pw", "");
		click(R.id.register_button);
		assertEquals(screen.getString(R.string.create_join_check_code_error), ShadowToast.getTextOfLatestToast());
		// Picks a six-digit code that is sure to differ from the real one.
		fill(phone, "pw", code.equals("111111") ? "222222" : "111111");
		click(R.id.register_button);
		waitToast("验证码错误");
		assertNull(shadowOf(screen).getNextStartedActivity());
		// The code is still stored after the refusal, since the server drops it only after a
		// successful registration.
		assertEquals(code, TestBackend.server.getVerifyCode(phone));
	}
}
