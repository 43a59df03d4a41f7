/*
 * Supplies the image cells of one note's photo grid. NoteListAdapter fills items with image URLs,
 * sometimes padded with "####" entries. getView turns each entry into a freshly inflated ImageView
 * that shows either a placeholder colour or the loaded image. Each cell gets a
 * GridItemClickListener that reads items, activity and noteData back from this adapter, so
 * setNoteData must be called before cells are tapped.
 */
package cc.melvodor.androidapp.note.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.ListAdapter;
import cc.melvodor.androidapp.cache.ImageCache;
import cc.melvodor.androidapp.model.NoteData;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.ResourceHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 笔记列表里的item
 * 
 */
public class NoteGridAdapter extends ListAdapter<String>
{
	// 显示图片的配置
	private DisplayImageOptions			displayOptions;
	private ImageCache					imageCache;
	Activity							activity;
	private GridView					gridView;
	/**
	 * Note whose text and date GridItemClickListener passes to the detail screen; it stays null
	 * until setNoteData is called.
	 */
	NoteData							noteData;

	public NoteGridAdapter(Activity activity, ImageCache imageCache, GridView gridView)
	{
		this.imageCache = imageCache;
		this.activity = activity;
		this.gridView = gridView;
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
		        .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(0))
		        .build(); // 创建配置过得DisplayImageOption对象);
	}

	public void setNoteData(NoteData data)
	{
		this.noteData = data;
	}

	@Override
	public int getCount()
	{
		// Shows at most nine cells: 12 URLs give 9 cells, and 4 URLs padded to 6 give 6.
		int count = 0;
		if (NetworkUtils.isCollectionEmpty(items))
		{
			count = 0;
		}
		else if (items.size() > 9)
		{
			count = 9;
		}
		else
		{
			count = items.size();
		}
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new cell is inflated on every call, so convertView is never reused and each cell's
		// listener carries its own position.
		convertView = ResourceHelper.getLayoutInflater().inflate(R.layout.adapter_note_image, null, false);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview);
		imageView.setOnClickListener(new GridItemClickListener(this, position));
		String url = items.get(position);
		Logger.log("note", "======" + url);
		if (TextUtils.equals("####", url))
		{
			imageView.setImageResource(R.color.note_grid_placeholder);
		}
		else
		{
			ImageLoaderHelper.getInstance().displayImage(items.get(position), imageView);
		}
		return convertView;
	}

}
