/*
 * Pages through a list of image paths, one zoomable PhotoView per page. instantiateItem inflates a
 * page, starts the image load, adds the page to the container and returns the page view itself as
 * the key. isViewFromObject compares by identity, and destroyItem removes that same view.
 * Replacing the list through setImagePaths, together with getItemPosition, makes the pager rebuild
 * every page.
 */
package cc.melvodor.androidapp.publish.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.ResourceHelper;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PublishImageDetialAapter extends PagerAdapter{

	private List<String> imagePaths;
	public PublishImageDetialAapter(List<String> imagePaths){
		this.imagePaths=imagePaths;
	}
	
	/**
	 * 更新图片资源
	 * 
	 * @param imagePaths
	 */
	public void setImagePaths(List<String> imagePaths) {
		this.imagePaths = imagePaths;
		notifyDataSetChanged();
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return imagePaths == null ? 0 : imagePaths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = ResourceHelper.getLayoutInflater();
		// Inflated against the container for its layout params but not attached, so the view is
		// attached only once, by addView below.
		View  imageLayout= inflater.inflate(R.layout.image_detial_item,container, false);
		
		PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image_detial);
		// An empty list yields an empty path instead of an index lookup.
		String imagePath = NetworkUtils.isCollectionEmpty(imagePaths) ? "": imagePaths.get(position);
		ImageLoaderHelper.getInstance().displayImage(imagePath, imageView);
		container.addView(imageLayout,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		return imageLayout;
	}

	@Override
	public int getItemPosition(Object object) {
		// After a delete every page is built again, so no page keeps a removed image.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view== object;
	}

	

}
