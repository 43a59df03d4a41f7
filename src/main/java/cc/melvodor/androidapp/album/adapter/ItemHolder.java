/*
 * Caches a grid cell's image view, kept as that view's tag.
 */
package cc.melvodor.androidapp.album.adapter;

import android.widget.ImageView;

public class ItemHolder {

    public ImageView imageView;
}
