/*
 * Adds nothing to the support library's FragmentTabHost; both constructors pass their arguments
 * straight to it, so its setup and tabs work as the library's do.
 */
package cc.melvodor.androidapp.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * The tab host of the main screen: the support library's FragmentTabHost.
 */
public class FragmentActivityTabHost extends FragmentTabHost {

	public FragmentActivityTabHost(Context context) {
		super(context);
	}

	public FragmentActivityTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
