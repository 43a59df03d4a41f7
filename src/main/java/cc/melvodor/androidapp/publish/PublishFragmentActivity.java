/*
 * Hosts one publish form chosen by the integer type passed to start, and forwards the title bar's
 * confirm tap to that form. onCreate builds the title bar, then reads the type and swaps in a
 * PublishNoteFragment or a PublishNurseFragment. Results for request codes 2 and 3 are routed to
 * that fragment.
 */
package cc.melvodor.androidapp.publish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.publish.fragment.PublishNoteFragment;
import cc.melvodor.androidapp.publish.fragment.PublishNurseFragment;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.ResourceHelper;

public class PublishFragmentActivity extends BaseMelvoDorFragmentActivity
		implements View.OnClickListener {

	private ImageView backView;
	private TextView titleView, confirmView;
	public static Uri imageUri = null;
	private int type;
	private Fragment currentFragment ;
	private void initViews() {
		setContentView(R.layout.activity_publish);
		titleView = (TextView) findViewById(R.id.title_center);
		backView = (ImageView) findViewById(R.id.title_back);
		confirmView = (TextView) findViewById(R.id.title_right);
		titleView.setText(ResourceHelper.getString(R.string.text_publish));
		confirmView.setText(ResourceHelper.getString(R.string.text_cancel));
		backView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		// These second setText calls win, so the right button ends up reading confirm rather than
		// cancel.
		titleView.setText(ResourceHelper.getString(R.string.text_publish));
		confirmView.setText(ResourceHelper.getString(R.string.text_confirm));
		backView.setVisibility(View.VISIBLE);
		confirmView.setVisibility(View.VISIBLE);

	}

	/**
	 * 根据类型显示fragment
	 * 
	 * @param type
	 */
	private void showFragment(int type) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		switch (type) {

		// Types 0, 1 and 7 through 11 share the note form, which receives the type itself; types 2
		// and 3 get the nurse form with the type passed as a string.
		case 0:
		case 1:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			currentFragment = PublishNoteFragment.newInstance(type);
			break;
		case 2:
			currentFragment = PublishNurseFragment.newInstance("2");
			break;
		case 3:
			currentFragment = PublishNurseFragment.newInstance("3");
			break;
		default:
			break;
		}
		ft.replace(R.id.publish_fragment_container,currentFragment);
		ft.commitAllowingStateLoss();
	}

	/**
	 * The type travels as the "type" extra, and initData reads it back with 0, the note form, as
	 * the default when it is absent.
	 */
	public static void start(Context context, int type) {
		Intent intent = new Intent(context, PublishFragmentActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	private void initData() {
		backView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		// .初始化选择的模块（何模块何页）
		type = getIntent().getIntExtra("type", 0);

		showFragment(type);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.log("ceshi","onActivit                   yResult");
		// Results with codes 2 and 3 are passed on by hand so the current fragment sees them.
		if (requestCode == 2 || requestCode == 3) {
			currentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_right:
			// Confirm calls submit on whichever of the two fragment types is currently showing.
			if(currentFragment instanceof PublishNoteFragment)
			{
				((PublishNoteFragment)currentFragment).submit();
			}else 
				if(currentFragment instanceof PublishNurseFragment)
			{
				((PublishNurseFragment)currentFragment).submit();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run before initData, which registers listeners on the views that
		// initViews looks up.
		initViews();
		initData();
	}

}
