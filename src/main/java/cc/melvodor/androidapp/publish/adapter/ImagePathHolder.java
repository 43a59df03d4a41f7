/*
 * Holds the single image view of a cell built by ImagePathAdapter.
 */
package cc.melvodor.androidapp.publish.adapter;

import android.widget.ImageView;

public class ImagePathHolder {

	public ImageView image;
}
