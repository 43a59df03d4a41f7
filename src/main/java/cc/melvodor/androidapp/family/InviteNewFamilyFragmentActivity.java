/*
 * Shows the invite-new-family screen. onCreate calls initViews, which inflates the layout, sets
 * the title from a string resource and makes the back image visible.
 */
package cc.melvodor.androidapp.family;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.util.ResourceHelper;

public class InviteNewFamilyFragmentActivity extends BaseMelvoDorFragmentActivity {

	private TextView titleView;
	private ImageView backButton;
	
	private void initViews(){
		// The layout is set here, before the findViewById calls that depend on it.
		setContentView(R.layout.activity_invite_new_family_layout);
		titleView = (TextView) findViewById(R.id.baby_page_title);
		titleView.setText(ResourceHelper.getString(R.string.invite_new_family_button_text));
		backButton = (ImageView) findViewById(R.id.baby_page_back_img);
		backButton.setVisibility(View.VISIBLE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

}
