/*
 * Handles the clip screen's Done tap. With a non-empty imagePath it starts ClipSaveTask on a new
 * thread; otherwise it shows the load-failure toast. It checks only the path, not whether a bitmap
 * was loaded.
 */
package cc.melvodor.androidapp.family;

import android.text.TextUtils;
import android.view.View;

import cc.melvodor.androidapp.util.ToastUtils;

class BabyHeadConfirmListener implements View.OnClickListener{
	
	final BabyHeadClipActivity activity;
	
	BabyHeadConfirmListener(BabyHeadClipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(activity.imagePath)) {
			new Thread(new ClipSaveTask(BabyHeadConfirmListener.this)).start();
		} else {
			ToastUtils.showToast("图片加载失败");
		}
	}
}
