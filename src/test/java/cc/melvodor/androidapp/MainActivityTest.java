/*
 * Exercises the main screen for a user already bound to a notebook. The tab buttons switch the tab
 * host and mark only their own icon and label. The back key asks before leaving. Startup stores
 * the parent relations and sends the push registration id to the server. setUp creates a fresh
 * user through TestBackend before building the activity, so every test starts logged in.
 */
package cc.melvodor.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TabHost;

import cc.melvodor.androidapp.util.PrefsUtils;

import com.xiaomi.mipush.sdk.MiPushClient;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Sid of the user made in setUp, used to ask the stub server which device token it holds.
	 */
	private String sid;
	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		sid = TestBackend.loginWithNotebook("小宝");
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void tabsMarkTheirOwnIconAndLabelAndBackAsksBeforeExit() {
		int[] buttons = { R.id.btn_tag_note, R.id.btn_tag_album, R.id.btn_tag_publish, R.id.btn_tag_family, R.id.btn_tag_setting };
		int[] icons = { R.id.tag_icon_note, R.id.tag_icon_album, R.id.tag_icon_publish, R.id.tag_icon_family, R.id.tag_icon_setting };
		int[] labels = { R.id.tag_label_note, R.id.tag_label_album, R.id.tag_label_publish, R.id.tag_label_family, R.id.tag_label_setting };
		String[] tags = { "note_tag", "album_tag", "publish_tag", "family_tag", "setting_tag" };
		// Tab 0 comes last, so both leaving the first tab and returning to it are checked.
		for (int tab : new int[] { 1, 2, 3, 4, 0 }) {
			activity.findViewById(buttons[tab]).performClick();
			// Idling lets the tab's fragment transaction run before the fragment's view is
			// checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(tags[tab], ((TabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTabTag());
			assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(tags[tab]).getView());
			// All five icons and labels are checked on every pass, so a tab that leaves another
			// one selected fails.
			for (int i = 0; i < 5; i++) {
				assertEquals(i == tab, activity.findViewById(icons[i]).isSelected());
				assertEquals(i == tab, activity.findViewById(labels[i]).isSelected());
			}
		}

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Cancel must close the dialog and keep the activity; the second back press below confirms
		// and finishes it.
		dialog.findViewById(R.id.delete_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.delete_btn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startStoresTheRelationsAndSendsTheDeviceToken() throws Exception {
		// The user is bound by loginWithNotebook with relationship 0, and father is expected to
		// read 1 and mother 0. waitFor polls until the background replies are stored and the
		// server's device token equals the client's registration id.
		TestBackend.waitFor(() -> PrefsUtils.getInt("user_bind_father", -1) == 1
				&& PrefsUtils.getInt("user_bind_mother", -1) == 0 && MiPushClient.getRegId(activity).equals(TestBackend.server.getDeviceToken(sid)));
	}

}
