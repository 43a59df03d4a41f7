/*
 * Crops the current clip area and saves it as baby_head_clip.jpg in UriUtils.PHOTO_DIR. It then
 * finishes the clip screen with RESULT_OK and that path under "baby_image_clip_result".
 */
package cc.melvodor.androidapp.family;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import cc.melvodor.androidapp.util.BitmapUtils;
import cc.melvodor.androidapp.util.ToastUtils;
import cc.melvodor.androidapp.util.UriUtils;

import java.io.File;

class ClipSaveTask implements Runnable{
	
	final BabyHeadConfirmListener clickListener;
	
	ClipSaveTask(BabyHeadConfirmListener listener){
		this.clickListener = listener;
	}

	@Override
	public void run() {
		Bitmap bitmap = clickListener.activity.clipImageLayout.clip();
		if (bitmap != null) {
			// This path is built separately from the saveBitmap arguments, so the directory and
			// name in both places must stay in step; the fixed name means each crop replaces the
			// last one.
			String filePath = UriUtils.PHOTO_DIR + File.separator
					+ "baby_head_clip.jpg";
			BitmapUtils.saveBitmap(bitmap, UriUtils.PHOTO_DIR,
					"baby_head_clip.jpg");
			Intent intent = new Intent();
			intent.putExtra("baby_image_clip_result", filePath);
			clickListener.activity.setResult(Activity.RESULT_OK, intent);
			clickListener.activity.finish();
		} else {
			ToastUtils.showToast("图片加载失败");
		}
	}
}
