/*
 * Builds note rows. getView makes a fresh NoteViewHolder per position, wires its wake button to a
 * NoteClickListener and lets the holder fill the row, calling back into setNoteTypeIcon,
 * setRelationText and bindNoteImages. gridAdapter is shared with the holder and refers to the grid
 * adapter of the row created last.
 */
package cc.melvodor.androidapp.note.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.ListAdapter;
import cc.melvodor.androidapp.cache.ImageCache;
import cc.melvodor.androidapp.model.NoteData;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.view.CircleImageView;
import cc.melvodor.androidapp.view.NoteGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 笔记列表里的item
 * 
 */
public class NoteListAdapter extends ListAdapter<NoteData> implements OnClickListener
{

	public NoteListAdapter()
	{
	};

	private String			tag	= "NoteListAdapter";

	Activity			activity;
	/**
	 * Receives wake button taps; it may be null, in which case NoteClickListener does nothing.
	 */
	OnNoteClickListener	listener;
	ImageCache			imageCache;
	NoteGridAdapter		gridAdapter;

	public NoteListAdapter(Activity activity, ImageCache imageCache, final ListView listView)
	{
		this.activity = activity;
		this.imageCache = imageCache;
	}
	
	/**
	 * Maps relationship codes 0 to 5 to a "from ..." label; any other code leaves the label's text
	 * unchanged.
	 */
	final void setRelationText(int relationship, TextView relationLabel)
	{
		if (relationship == 0)
		{
			relationLabel.setText("来自爸爸");
		}
		else if (relationship == 1)
		{
			relationLabel.setText("来自妈妈");
		}
		else if (relationship == 2)
		{
			relationLabel.setText("来自爷爷");
		}
		else if (relationship == 3)
		{
			relationLabel.setText("来自奶奶");
		}
		else if (relationship == 4)
		{
			relationLabel.setText("来自姥爷");
		}
		else if (relationship == 5)
		{
			relationLabel.setText("来自姥姥");
		}
	}

	/**
	 * Codes 4 and 5 share the sleep icon and label, and there is no branch for 10; unmatched codes
	 * leave the icon and label unchanged.
	 */
	void setNoteTypeIcon(int noteType, CircleImageView avatar, TextView typeLabel)
	{
		if (noteType == 0)
		{
			avatar.setImageResource(R.drawable.note_type_photo);
			typeLabel.setText("拍照");
		}
		else if (noteType == 1)
		{
			avatar.setImageResource(R.drawable.note_type_first);
			typeLabel.setText("第一次");
		}
		else if (noteType == 2)
		{
			avatar.setImageResource(R.drawable.note_type_feed);
			typeLabel.setText("喂奶");
		}
		else if (noteType == 3)
		{
			avatar.setImageResource(R.drawable.note_type_water);
			typeLabel.setText("喝水");
		}
		else if (noteType == 4 || noteType == 5)
		{
			avatar.setImageResource(R.drawable.note_type_sleep);
			typeLabel.setText("睡觉");
		}
		else if (noteType == 6)
		{
			avatar.setImageResource(R.drawable.note_type_bath);
			typeLabel.setText("洗澡");
		}
		else if (noteType == 7)
		{
			avatar.setImageResource(R.drawable.note_type_weight);
			typeLabel.setText("称体重");
		}
		else if (noteType == 8)
		{
			avatar.setImageResource(R.drawable.note_type_diaper);
			typeLabel.setText("换尿布");
		}
		else if (noteType == 9)
		{
			avatar.setImageResource(R.drawable.note_type_food);
			typeLabel.setText("辅食");
		}
		else if (noteType == 11)
		{
			avatar.setImageResource(R.drawable.note_type_makeup);
			typeLabel.setText("补登");
		}
	}

	private void bindImageList(List<String> list, NoteGridView gridView, NoteData noteData)
	{
		// 四张图时补两个占位，按两行两张显示
		if (list.size() == 4)
		{
			// Inserting at 2 and then appending turns [a, b, c, d] into [a, b, ####, c, d, ####].
			// The list must therefore be a private copy, and bindNoteImages passes a fresh one on
			// each call.
			list.add(2, "####");
			list.add("####");
		}

		// Fallback for when no row has created an adapter yet; createView normally sets it first,
		// so items go to the current row's grid.
		if (gridAdapter == null)
		{
			gridAdapter = new NoteGridAdapter(activity, imageCache, gridView);
			gridView.setAdapter(gridAdapter);
		}
		gridAdapter.setNoteData(noteData);
		gridAdapter.setItems(list);
	}

	public void setOnNoteClickListener(OnNoteClickListener listener)
	{
		this.listener = listener;
	}

	/**
	 * paths must be non-null. split drops trailing empty pieces, and list.remove removes only the
	 * first remaining empty string, so "a,,b" becomes [a, b] and "" leaves an empty list, which
	 * hides the grid.
	 */
	public void bindNoteImages(String paths, NoteGridView gridView, NoteData noteData, FrameLayout imageContainer)
	{
		List<String> allImageUrls = Arrays.asList(paths.split(","));
		// Copied because Arrays.asList is fixed-size and bindImageList inserts padding.
		List<String> list = new ArrayList<String>(allImageUrls);
		list.remove("");
		if (NetworkUtils.isCollectionEmpty(list))
		{
			gridView.setVisibility(View.GONE);
		}
		else
		{
			gridView.setVisibility(View.VISIBLE);
			bindImageList(list, gridView, noteData);
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is ignored: every call builds a new row and holder, which also replaces
		// gridAdapter.
		NoteViewHolder holder = new NoteViewHolder(this);
		convertView = holder.createView();
		convertView.setTag(holder);
		NoteData note = items.get(position);
		// Replaces the listener createView set on this button, so taps go to the
		// OnNoteClickListener.
		holder.wakeButton.setOnClickListener(new NoteClickListener(this, note));
		holder.bind(note, position);
		return convertView;
	}


	@Override
	public void onClick(View v)
	{
	}
}
