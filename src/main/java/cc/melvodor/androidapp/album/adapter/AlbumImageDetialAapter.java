/*
 * Supplies the detail pager's pages. Each page is inflated on demand with a zoomable PhotoView
 * that loads that photo's URL, and it is removed from the container when the pager destroys it.
 * setImages replaces the backing list and tells the pager the count changed.
 */
package cc.melvodor.androidapp.album.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.model.ImageBean;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.ResourceHelper;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class AlbumImageDetialAapter extends PagerAdapter {

    private List<ImageBean> photos;

    public AlbumImageDetialAapter(List<ImageBean> photos, ViewPager pager) {
        this.photos = photos;
    }

    public void setImages(List<ImageBean> photos) {
        this.photos = photos;
        // PagerAdapter's default getItemPosition keeps existing pages where they are, so after an
        // append only the new count takes effect.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object returned by instantiateItem is the page's root view, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = ResourceHelper.getLayoutInflater().inflate(R.layout.image_detial_item,
                container, false);

        PhotoView imageView = (PhotoView) rootView.findViewById(R.id.image_detial);
        final String url = NetworkUtils.isCollectionEmpty(photos) ? "" : photos.get(position).getUrl();
        ImageLoaderHelper.getInstance().displayImage(url, imageView);
        // The page fills the pager in both directions.
        container.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key object is its own view, so identity comparison is enough.
        return view == object;
    }

}
