/*
 * Builds the invite screen and checks its title text and back image. It then hosts two fragments
 * from other screens in a bare FragmentActivity to show their layouts inflate.
 */
package cc.melvodor.androidapp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.publish.fragment.PublishWeightFragment;
import cc.melvodor.androidapp.setting.fragment.ChangeNoteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lone invite screen shows its title and back image; the lone fragments inflate. */
@RunWith(RobolectricTestRunner.class)
public class InviteNewFamilyFragmentActivityTest {

	@Test
	public void inviteScreenShowsTitleAndBackFragmentsInflate() {
		InviteNewFamilyFragmentActivity invite = Robolectric.buildActivity(InviteNewFamilyFragmentActivity.class)
				.setup().get();
		assertEquals(invite.getString(R.string.invite_new_family_button_text),
				((TextView) invite.findViewById(R.id.baby_page_title)).getText().toString());
		assertEquals(View.VISIBLE, invite.findViewById(R.id.baby_page_back_img).getVisibility());
		// A plain FragmentActivity hosts the fragments with no screen of their own, so only their
		// own view creation is exercised.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		Fragment change = new ChangeNoteFragment();
		Fragment weight = new PublishWeightFragment();
		// commitNow runs both adds at once, so getView() is already set when checked.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, change)
				.add(android.R.id.content, weight).commitNow();
		assertNotNull(change.getView());
		assertNotNull(weight.getView());
	}
}
