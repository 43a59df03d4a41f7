/*
 * Receives the NoteData of a row whose wake button was tapped.
 */
package cc.melvodor.androidapp.note.adapter;

import cc.melvodor.androidapp.model.NoteData;

public interface OnNoteClickListener
{
	void onNoteClick(NoteData note);
}
