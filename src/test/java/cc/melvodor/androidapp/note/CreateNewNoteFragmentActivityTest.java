/*
 * Exercises the create-notebook screen against the test backend. setUp registers a fresh phone
 * account and stores its sid in preferences. One test reaches the form through the create-or-join
 * start screen, picks a tab, name and date, submits, then logs in again to read what the server
 * stored. The other checks that a blank name or a missing birthday each raise their own toast and
 * leave the account unbound.
 */
package cc.melvodor.androidapp.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.user.CreateOrJionNoteFragmentActvity;
import cc.melvodor.androidapp.util.PrefsUtils;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateNewNoteFragmentActivityTest {
	private String phone;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		phone = TestBackend.newPhone();
		// commit persists the sid put just before; every screen is built only after this, so each
		// one sees the new login.
		PrefsUtils.putValue("user_sid", TestBackend.register(phone, "secret"));
		PrefsUtils.commit();
	}

	@Test
	public void createsNotebookWithNameBirthdayAndTab() throws Exception {
		Activity start = Robolectric.buildActivity(CreateOrJionNoteFragmentActvity.class).setup().get();
		start.findViewById(R.id.create_join_note_create).performClick();
		Intent intent = shadowOf(start).getNextStartedActivity();
		CreateNewNoteFragmentActivity a = Robolectric.buildActivity(CreateNewNoteFragmentActivity.class, intent).setup().get();
		// orange_tab is the choice the final assertion reads back as relationship 3.
		a.findViewById(R.id.orange_tab).performClick();
		((EditText) a.findViewById(R.id.et_baby_name)).setText(" 小宝 ");
		// Clicking the birthdate field opens a DatePickerDialog, fetched below as the latest
		// dialog.
		a.findViewById(R.id.et_birthdate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month 2 here appears as 3月 in the field text.
		picker.updateDate(2025, 2, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work posted by the positive button, so the field is
		// updated before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2025年3月5日", ((EditText) a.findViewById(R.id.et_birthdate)).getText().toString());
		a.findViewById(R.id.submit_button).performClick();
		// Submission completes asynchronously; the next started activity appears only after the
		// server replies, and it must be MainActivity.
		TestBackend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// A fresh UserLogin reads back what the server stored for this account.
		JSONObject user = TestBackend.call("UserLogin", "mobile", phone, "password", "secret");
		assertEquals(1, user.getIntValue("isBindNotebook"));
		// The name was typed with spaces around it, and the stored babyName has none. The birthday
		// comes back in zero-padded year-month-day form.
		assertEquals("小宝", user.getString("babyName"));
		assertEquals("2025-03-05", user.getString("babyBirthday"));
		assertEquals(3, user.getIntValue("relationship"));
	}

	@Test
	public void refusesEmptyNameOrMissingBirthday() throws Exception {
		CreateNewNoteFragmentActivity a = Robolectric.buildActivity(CreateNewNoteFragmentActivity.class).setup().get();
		((EditText) a.findViewById(R.id.et_baby_name)).setText("  ");
		// onDateSet is called directly so this first screen has a birthday and can fail only on
		// the whitespace-only name.
		a.onDateSet(null, 2025, 0, 1);
		a.findViewById(R.id.submit_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a.getString(R.string.create_note_name_null), ShadowToast.getTextOfLatestToast());

		// The second screen gets a name but never a date, so its toast must be the
		// birthday-missing message.
		CreateNewNoteFragmentActivity b = Robolectric.buildActivity(CreateNewNoteFragmentActivity.class).setup().get();
		((EditText) b.findViewById(R.id.et_baby_name)).setText("小宝");
		b.findViewById(R.id.submit_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a.getString(R.string.create_note_birthday_null), ShadowToast.getTextOfLatestToast());
		// The sleep and second idle give delayed work time to run, so the null check shows no
		// navigation happened, not just that it had not happened yet.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(b).getNextStartedActivity());
		// isBindNotebook still 0 shows that neither refused submit reached the server.
		assertEquals(0, TestBackend.call("UserLogin", "mobile", phone, "password", "secret").getIntValue("isBindNotebook"));
	}
}
