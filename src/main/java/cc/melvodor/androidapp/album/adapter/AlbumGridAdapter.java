/*
 * Feeds the sticky-header album grid. Each cell shows one photo loaded from its URL, and cells
 * whose photos carry the same header id are grouped under one header that shows the creation date.
 * setPhotos swaps in the list and refreshes the grid; until it is called the count is 0. Cell and
 * header views are reused through holder objects kept in their tags.
 */
package cc.melvodor.androidapp.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.model.ImageBean;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.view.gridview.StickyHeaderAdapter;

import java.util.List;

public class AlbumGridAdapter extends BaseAdapter implements StickyHeaderAdapter {

    private List<ImageBean> photos;

    private String tag = "AlbumAdapter";

    private LayoutInflater inflater;

    public AlbumGridAdapter(Context context, GridView gridview) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getHeaderId(int position) {
        // Header ids come from the photos themselves; the fragment assigns them before handing the
        // list over.
        return photos.get(position).getHeaderId();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        // A fresh header view is inflated only when there is none to reuse; a reused one brings
        // its holder in its tag.
        if (convertView == null) {
            holder = new HeaderHolder();
            convertView = inflater.inflate(R.layout.album_header_item, parent, false);
            holder.dateText = (TextView) convertView.findViewById(R.id.item_date);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        holder.dateText.setText(photos.get(position).getCreateDate());
        return convertView;
    }

    public void setPhotos(List<ImageBean> data) {
        // Keeps the caller's list reference, so the caller's later changes show at the next
        // notify.
        this.photos = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order, not photo identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;

        // Same reuse pattern as the headers: inflate and tag once, then fetch the holder from the
        // tag.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = inflater.inflate(R.layout.album_list_item, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        Logger.log(tag, photos.get(position).getUrl() + "");
        ImageLoaderHelper.getInstance().displayImage(photos.get(position).getUrl(), holder.imageView);
        return convertView;
    }

}
