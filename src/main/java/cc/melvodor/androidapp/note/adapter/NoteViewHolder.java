/*
 * Holds one note row's views. createView inflates the row, caches its child views and gives the
 * adapter a new NoteGridAdapter bound to this row's grid; bind then fills those views from a
 * NoteData. createView must run before bind, because bind writes through those fields and relies
 * on the grid adapter for bindNoteImages. onClick handles the wake button by marking the note,
 * refreshing the list and publishing a wake-up note through NoteApi, with UpdateCallback handling
 * the reply.
 */
package cc.melvodor.androidapp.note.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.model.NoteData;
import cc.melvodor.androidapp.model.NotePublish;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.util.DateUtils;
import cc.melvodor.androidapp.util.PrefsUtils;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.view.CircleImageView;
import cc.melvodor.androidapp.view.NoteGridView;

class NoteViewHolder implements OnClickListener, OnItemClickListener
{
	final NoteListAdapter	adapter;
	private CircleImageView	avatar;

	private TextView		typeLabel;
	private TextView		relationLabel;

	private TextView		contentText;
	private TextView		dateText;
	private NoteGridView	imageGrid;
	TextView				wakeButton;
	private FrameLayout	imageContainer;

	NoteViewHolder(NoteListAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	public View createView()
	{
		View convertView = ResourceHelper.getLayoutInflater().inflate(R.layout.adapter_note_list, null);
		avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
		typeLabel = (TextView) convertView.findViewById(R.id.typelabel);
		relationLabel = (TextView) convertView.findViewById(R.id.note_relationship);
		contentText = (TextView) convertView.findViewById(R.id.contenttext);
		dateText = (TextView) convertView.findViewById(R.id.datetext);
		imageContainer = (FrameLayout) convertView.findViewById(R.id.image_container);
		wakeButton = (TextView) convertView.findViewById(R.id.wake_button);
		wakeButton.setOnClickListener(this);
		imageGrid = (NoteGridView) convertView.findViewById(R.id.notelist_item_photogrid);
		// Overwrites the adapter's shared gridAdapter so that bindImageList fills this row's grid
		// rather than an earlier one.
		adapter.gridAdapter = new NoteGridAdapter(adapter.activity, adapter.imageCache, imageGrid);
		imageGrid.setAdapter(adapter.gridAdapter);
		return convertView;
	}

	public void bind(NoteData note, int position)
	{
		if (note != null)
		{
			adapter.setNoteTypeIcon(note.getNoteType(), avatar, typeLabel);
			adapter.setRelationText(note.getRelationship(), relationLabel);
			contentText.setText(note.getNoteText());
			dateText.setText(DateUtils.formatChineseDateTime(note.getCreateDate()));
			imageGrid.setTag(note);
			// The wake button shows only for type 4 notes with status 0; all other notes hide it.
			if (note.getNoteType() == 4)
			{
				if (note.getNoteStatus() == 0)
				{
					wakeButton.setVisibility(View.VISIBLE);
					wakeButton.setText("睡醒");
				}
				else
				{
					wakeButton.setVisibility(View.GONE);
				}
			}
			else
			{
				wakeButton.setVisibility(View.GONE);
			}
			adapter.bindNoteImages(note.getNoteImage(), imageGrid, note, imageContainer);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.wake_button:
				// Expects the note in the view's tag. Relationship 5 is set locally and the list
				// is refreshed before the publish request is sent.
				final NoteData note = (NoteData) v.getTag();
				note.setRelationship(5);
				adapter.notifyDataSetChanged();
				NotePublish notePublish = new NotePublish();
				notePublish.setmNoteRelationShip("5");
				// The message is the stored baby name followed by a fixed suffix.
				notePublish.setmContent(PrefsUtils.getString("user_babyname") + "睡觉睡醒了");
				NoteApi.publishNote(notePublish, new UpdateCallback(this, note));
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}
}
