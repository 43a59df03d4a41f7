/*
 * Base fragment for the app that keeps a reference to its host activity once attached and offers a
 * view lookup that never returns null. The onCreate and onActivityCreated overrides only delegate
 * to the superclass.
 */
package cc.melvodor.androidapp.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cc.melvodor.androidapp.MelvoDorApplication;

public abstract class BaseMelvoDorFragment extends Fragment {

	public Activity activity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be a FragmentActivity; attaching to any other Activity
		// throws ClassCastException.
		this.activity = (FragmentActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// Falls back to an empty view when the fragment has no view yet
	protected View findView(int id) {
		View view = getView();
		// The fallback is a fresh view on the application context, so callers can use the result
		// without a null check, though changes to it are never shown.
		return view != null ? view.findViewById(id) : new View(MelvoDorApplication.getInstance());
	}

}
