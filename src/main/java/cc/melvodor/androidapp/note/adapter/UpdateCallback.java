/*
 * Handles the server reply to a wake-up note published by NoteViewHolder, showing a toast when the
 * reply carries a positive note id.
 */
package cc.melvodor.androidapp.note.adapter;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.MelvoDor;
import cc.melvodor.androidapp.model.NoteData;
import cc.melvodor.androidapp.util.ToastUtils;

class UpdateCallback implements Callback<MelvoDor>
{
	private NoteData	data;
	final NoteViewHolder holder;

	public UpdateCallback(NoteViewHolder holder, NoteData data)
	{
		this.holder = holder;
		this.data = data;
	}

	@Override
	public void onSuccess(MelvoDor response)
	{
		// Ids of zero or below, and failures, produce no message.
		if (response.getNoteId() > 0)
		{
			ToastUtils.showToast("更新成功");
		}
	}

	@Override
	public void onFailure(Throwable throwable)
	{
	}
}
