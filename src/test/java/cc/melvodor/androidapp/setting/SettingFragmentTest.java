/*
 * Opens the main screen on the setting tab for a logged-in user with a notebook. The tests check
 * the tab's title and that an update check toasts only when its row is clicked. They also check
 * that the change-note row leads on to the create-note screen.
 */
package cc.melvodor.androidapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.note.CreateNewNoteFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The setting tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		TestBackend.loginWithNotebook("糖糖");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_tag_setting).performClick();
		// The tab's rows are added after the click, so setUp waits until the update row exists
		// before any test uses it.
		TestBackend.waitFor(() -> main.findViewById(R.id.setting_row_check_update) != null);
	}

	@Test
	public void automaticCheckIsSilentManualCheckToastsUpToDate() throws Exception {
		assertEquals(main.getString(R.string.setting_title),
				((TextView) main.findViewById(R.id.title_text)).getText().toString());
		// No toast yet shows that any update check run while the screen opened stayed silent.
		assertNull(ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.setting_row_check_update).performClick();
		TestBackend.waitFor(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void changeNoteOpensItsScreenWhoseHeaderOpensCreateNote() throws Exception {
		main.findViewById(R.id.setting_row_change_note).performClick();
		// getNextStartedActivity removes the intent it returns, so each started screen is read
		// once.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ChangeNoteFragmentActivity.class.getName(), intent.getComponent().getClassName());
		Activity change = Robolectric.buildActivity(ChangeNoteFragmentActivity.class, intent).setup().get();
		change.findViewById(R.id.header_create_note).performClick();
		assertEquals(CreateNewNoteFragmentActivity.class.getName(),
				shadowOf(change).getNextStartedActivity().getComponent().getClassName());
	}
}
