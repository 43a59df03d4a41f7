/*
 * Base activity that exposes itself through the public activity field and reports every pause and
 * resume to MobclickAgent analytics, so subclasses get session tracking just by extending it.
 */
package cc.melvodor.androidapp.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseMelvoDorFragmentActivity extends FragmentActivity {
	public Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, so the field is null before that point.
		activity = this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
