/*
 * Routes the choice made in the head picture dialog. Index 0 starts the album picker with request
 * code 2, index 1 starts the camera through takePhoto, and any other index does nothing.
 */
package cc.melvodor.androidapp.family;

import android.content.DialogInterface;

import cc.melvodor.androidapp.publish.PublishAlbumFragmentActivity;

class ImageSourceListener implements DialogInterface.OnClickListener{

	final ModifyBabyInfoFragmentActivity activity;
	
	ImageSourceListener(ModifyBabyInfoFragmentActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			PublishAlbumFragmentActivity.startPicker(activity.activity, 2);
			break;
		case 1:
			activity.takePhoto();
			break;
		default:
			break;
		}
	}
}
