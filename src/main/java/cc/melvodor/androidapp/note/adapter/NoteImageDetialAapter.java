/*
 * Pages through a note's images full screen, one zoomable PhotoView per URL. instantiateItem
 * inflates a page, starts loading its URL through ImageLoaderHelper, adds the page to the
 * container and returns the page view itself as the pager's key. isViewFromObject then matches by
 * identity, and destroyItem removes that same view.
 */
package cc.melvodor.androidapp.note.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.cache.ImageCache;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.ResourceHelper;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class NoteImageDetialAapter extends PagerAdapter
{

	private List<String> imageUrls;

	private ImageCache imageCache;

	private ViewPager pager;

	public NoteImageDetialAapter(List<String> imageUrls, ViewPager pager)
	{
		this.imageUrls = imageUrls;
		imageCache = new ImageCache();
		this.pager = pager;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);

	}

	@Override
	public int getCount()
	{
		// A null list gives zero pages.
		if (imageUrls == null)
			return 0;
		return imageUrls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position)
	{
		View v = ResourceHelper.getLayoutInflater().inflate(R.layout.adapter_photodetial, view, false);
		PhotoView photoView = (PhotoView) v.findViewById(R.id.fullscreen);
		// The empty URL is used only when the list is empty, a case that getCount already reports
		// as zero pages.
		String url = "";
		if (!NetworkUtils.isCollectionEmpty(imageUrls))
			url = imageUrls.get(position);
		ImageLoaderHelper.getInstance().displayImage(url, photoView);
		view.addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		return v;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
}
