/*
 * Opens the full-screen photo view for a tapped grid cell, passing the note's images without
 * padding entries along with the note's text and creation date.
 */
package cc.melvodor.androidapp.note.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cc.melvodor.androidapp.note.NotePhotoDetailFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens the photo detail screen at the tapped image and passes the note's images, without the
 * "####" padding entries.
 */
class GridItemClickListener implements OnClickListener
{
	/**
	 * Position in the grid adapter's items, which still counts the "####" padding cells.
	 */
	private final int	position;
	final NoteGridAdapter	adapter;

	GridItemClickListener(NoteGridAdapter adapter, int position)
	{
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		List<String> images = new ArrayList<String>(adapter.items);
		images.removeAll(Collections.singleton("####"));
		// Padding cells before the tapped one are subtracted. For items [a, b, ####, c, d, ####],
		// a tap at 3 counts one ####, giving index 2, which is c in [a, b, c, d].
		NotePhotoDetailFragmentActivity.start(adapter.activity, images, position - Collections.frequency(adapter.items.subList(0, position), "####"), adapter.noteData.getNoteText(), adapter.noteData.getCreateDate());
	}
}
