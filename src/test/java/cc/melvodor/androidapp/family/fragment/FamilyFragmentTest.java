/*
 * Drives the main screen's family tab against the test backend. A second account joins the
 * notebook through a relationship token. The tab's list rows are then read as relation=name text,
 * and the invite and baby-header taps are checked for the screens they start. openFamily is public
 * and static so other tests can share it: it builds MainActivity, waits on the stored bind
 * preference, clicks the family tab and flushes fragment transactions, so the family list exists
 * before anyone looks it up.
 */
package cc.melvodor.androidapp.family.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.family.ModifyBabyInfoFragmentActivity;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshListView;
import cc.melvodor.androidapp.qrcode.MelvoDorQrcodeActivity;
import cc.melvodor.androidapp.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FamilyFragmentTest {

	/** The main screen on the family tab, once the notebook's relations are stored. */
	public static MainActivity openFamily() throws Exception {
		// setup() takes the activity through create, start and resume, so its startup requests are
		// already under way when the wait begins.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The tab is switched only after user_bind_father reads 1, so the family list is built
		// after that preference is stored.
		TestBackend.waitFor(() -> PrefsUtils.getInt("user_bind_father", 0) == 1);
		main.findViewById(R.id.btn_tag_family).performClick();
		// Fragment transactions commit asynchronously; without this flush the family_list lookups
		// that follow could find no view.
		main.getSupportFragmentManager().executePendingTransactions();
		return main;
	}

	@Test
	public void listShowsWhoJoinedAndInvitesTheOthers() throws Exception {
		TestBackend.start();
		String sid = TestBackend.loginWithNotebook("小米");
		// The relationship 1 token is handed to a freshly registered account, so the notebook ends
		// up with two members: the logged-in account and the attached one.
		String token = TestBackend.call("GetNotebookQRCode", "sid", sid, "relationship", 1).getString("qrcode");
		TestBackend.call("AttachNotebook", "sid", TestBackend.register(TestBackend.newPhone(), "pw"), "token", token);
		MainActivity main = openFamily();
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.family_list)).getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		StringBuilder rows = new StringBuilder();
		// Starting at 1 skips adapter position 0; the expected string has six entries, so the
		// adapter count is seven.
		for (int i = 1; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.append(((TextView) row.findViewById(R.id.family_relationship)).getText()).append('=')
					.append(((TextView) row.findViewById(R.id.family_user_name)).getText())
					.append(row.findViewById(R.id.btn_join).getVisibility() == View.VISIBLE ? "+邀请 " : " ");
			// Position 3 is the first unfilled row (爷爷 in the expected text), and its invite
			// button must start the QR screen with relation "2", not with the row position.
			if (i == 3) {
				row.findViewById(R.id.btn_join).performClick();
				Intent qr = shadowOf(main).getNextStartedActivity();
				assertEquals(MelvoDorQrcodeActivity.class.getName(), qr.getComponent().getClassName());
				assertEquals("2", qr.getStringExtra("relation"));
			}
		}
		// Each row adds relation=name, then "+邀请 " when btn_join is visible or a single space
		// otherwise. The two filled rows therefore end in "= ", and the four empty ones show 未添加
		// with the invite suffix.
		assertEquals("爸爸= 妈妈= 爷爷=未添加+邀请 奶奶=未添加+邀请 姥爷=未添加+邀请 姥姥=未添加+邀请 ", rows.toString());

		assertEquals("小米", ((TextView) main.findViewById(R.id.baby_name)).getText().toString());
		// The baby header shows the notebook's name, and tapping it must start
		// ModifyBabyInfoFragmentActivity.
		main.findViewById(R.id.baby_container_rl).performClick();
		Intent info = shadowOf(main).getNextStartedActivity();
		assertEquals(ModifyBabyInfoFragmentActivity.class.getName(), info.getComponent().getClassName());
	}
}
