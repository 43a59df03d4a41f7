/*
 * Caches the photo and check-mark views of one grid cell; PublishAlbumFragment also reads check to
 * toggle it on tap.
 */
package cc.melvodor.androidapp.publish.adapter;

import android.widget.ImageView;

public class PhotoHolder {

	public ImageView photo;
	public ImageView check;

}
