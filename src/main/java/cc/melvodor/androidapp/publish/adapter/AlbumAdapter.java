/*
 * Fills each row of an album list. A row view is inflated once, and its three child views are
 * cached in an AlbumHolder stored as the view's tag. Later calls reuse that holder to show the
 * folder's image count, name and cover image.
 */
package cc.melvodor.androidapp.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.ListAdapter;
import cc.melvodor.androidapp.model.AlbumItem;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.ResourceHelper;

public class AlbumAdapter extends ListAdapter<AlbumItem> {
		@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 AlbumHolder holder = null;
	        // A recycled view already carries its holder in the tag, so the child lookups happen
	        // only when a row is first inflated.
	        if (convertView == null) {
	        	convertView = ResourceHelper.getLayoutInflater().inflate(R.layout.album_item, null);
	            holder = new AlbumHolder(this);
	            holder.count = (TextView) convertView.findViewById(R.id.album_item_count);
	            holder.folderName = (TextView) convertView.findViewById(R.id.album_item_name);
	            holder.cover = (ImageView) convertView.findViewById(R.id.album_item_cover);
	            convertView.setTag(holder);
	        } else {
	            holder = (AlbumHolder) convertView.getTag();
	        }
	        AlbumItem item = getItem(position);
	        // A null item leaves the recycled row showing whatever it held before.
	        if (item != null) {
	            // Appending an empty string turns the count into text before it is set.
	            holder.count.setText(item.getmImageCount() + "");
	            holder.folderName.setText(item.getmFolderName());
	            ImageLoaderHelper.getInstance().displayImage(item.getmPath(), holder.cover);
	        }
	        return convertView;
	}
}
