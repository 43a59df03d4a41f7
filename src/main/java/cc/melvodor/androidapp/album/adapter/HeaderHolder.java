/*
 * Caches a grid header's date label, kept as that view's tag.
 */
package cc.melvodor.androidapp.album.adapter;

import android.widget.TextView;

public class HeaderHolder {

    public TextView dateText;
}
