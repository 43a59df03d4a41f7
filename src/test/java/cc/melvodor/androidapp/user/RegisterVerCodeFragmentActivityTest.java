/*
 * Starts the verify-code screen with a phone and password in its intent, after a code was
 * requested for that phone. A three-digit code toasts the code error and starts nothing. The
 * server's real code registers the user and opens the main screen.
 */
package cc.melvodor.androidapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The code screen registers the phone and password it was given. */
@RunWith(RobolectricTestRunner.class)
public class RegisterVerCodeFragmentActivityTest {

	@Test
	public void shortCodeToastsRightCodeRegistersAndOpensMain() throws Exception {
		TestBackend.start();
		String phone = TestBackend.newPhone();
		TestBackend.call("GetRegisterVerifyCode", "mobile", phone);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterVerCodeFragmentActivity.class)
				.putExtra("user_mobile", phone).putExtra("user_pass_word", "pw3");
		RegisterVerCodeFragmentActivity screen = Robolectric.buildActivity(RegisterVerCodeFragmentActivity.class,
				intent).setup().get();
		EditText code = (EditText) screen.findViewById(R.id.register_ver_code);
		// Three digits are refused on the screen itself, so the toast is shown after a single
		// looper run with no waiting.
		code.setText("123");
		screen.findViewById(R.id.register_ver_code_send).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(screen.getString(R.string.create_join_check_code_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		code.setText(TestBackend.server.getVerifyCode(phone));
		screen.findViewById(R.id.register_ver_code_send).performClick();
		TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// Logging in with pw3 proves the password came from the intent. The notebook call proves
		// the stored sid is live.
		assertEquals(0, TestBackend.call("UserLogin", "mobile", phone, "password", "pw3").getIntValue("retCode"));
		assertEquals(0, TestBackend.call("NewNotebook", "sid", PrefsUtils.getString("user_sid"), "babyName", "b",
				"babyBirthday", "2026-01-02", "relationship", 0).getIntValue("retCode"));
	}
}
