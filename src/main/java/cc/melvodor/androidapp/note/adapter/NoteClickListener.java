/*
 * Forwards a tap on a note row's wake button to the adapter's OnNoteClickListener, passing the
 * NoteData bound when the row was built.
 */
package cc.melvodor.androidapp.note.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cc.melvodor.androidapp.model.NoteData;

class NoteClickListener implements OnClickListener
{
	private final NoteData	data;
	final NoteListAdapter		adapter;

	NoteClickListener(NoteListAdapter adapter, NoteData data)
	{
		super();
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v)
	{
		// With no listener registered, the tap is ignored.
		if (adapter.listener != null)
		{
			adapter.listener.onNoteClick(data);
		}
	}
}
