/*
 * Holds the count, folder name and cover views of one album row, so AlbumAdapter finds them once
 * per inflated view.
 */
package cc.melvodor.androidapp.publish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumHolder {
	TextView count;
	TextView folderName;
	ImageView cover;

	final AlbumAdapter adapter;

	AlbumHolder(AlbumAdapter adapter) {
		this.adapter = adapter;
	}
}
