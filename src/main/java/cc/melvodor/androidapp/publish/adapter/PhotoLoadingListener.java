/*
 * Retries a failed image load for one grid cell, using the photo's full path in place of the
 * thumbnail path that failed.
 */
package cc.melvodor.androidapp.publish.adapter;

import android.view.View;

import cc.melvodor.androidapp.model.PhotoItem;
import cc.melvodor.androidapp.util.ImageLoaderHelper;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadingListener extends SimpleImageLoadingListener {
	 private final PhotoItem item;
	 private final PhotoHolder holder;
     PhotoLoadingListener(PhotoAlbumAdapter adapter, PhotoItem item, PhotoHolder holder) {
         this.item = item;
         this.holder = holder;
     }

     @Override
     public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
         super.onLoadingFailed(imageUri, view, failReason);
         // Uses the plain displayImage, so the retry carries no rotation and no listener, and a
         // second failure ends there.
         ImageLoaderHelper.getInstance().displayImage(item.getmPath(), holder.photo);
     }
}
