/*
 * Closes the clip screen without setting a result, so the caller gets RESULT_CANCELED and uploads
 * nothing.
 */
package cc.melvodor.androidapp.family;

import android.view.View;

class CancelClickListener implements View.OnClickListener{

	final BabyHeadClipActivity activity;
	
	CancelClickListener(BabyHeadClipActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
