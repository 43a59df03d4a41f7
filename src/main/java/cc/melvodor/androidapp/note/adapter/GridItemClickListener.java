package cc.melvodor.androidapp.note.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cc.melvodor.androidapp.note.NotePhotoDetailFragmentActivity;

/**
 * Opens the photo detail screen at the tapped position and passes the full item list, "####"
 * entries included.
 */
class GridItemClickListener implements OnClickListener
{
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
		// Throws if setNoteData was never called on the adapter.
		NotePhotoDetailFragmentActivity.start(adapter.activity, adapter.items, position, adapter.noteData.getNoteText(), adapter.noteData.getCreateDate());
	}
}
