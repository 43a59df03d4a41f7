/*
 * Shows a three-column grid of twelve mood entries and turns a tap into a note. Positions 5, 7 and
 * 10 publish a note at once, with preset text built from the stored baby name. Every other
 * position opens PublishFragmentActivity with the relationship code for that position.
 * getRelationship maps grid positions to those codes, so the order of titles and icons must match
 * it.
 */
package cc.melvodor.androidapp.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragment;
import cc.melvodor.androidapp.model.NotePublish;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.publish.PublishFragmentActivity;
import cc.melvodor.androidapp.publish.adapter.PublishGridAdapter;
import cc.melvodor.androidapp.publish.model.PublishImageItem;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.PrefsUtils;
import cc.melvodor.androidapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PublishFragment extends BaseMelvoDorFragment implements
		AdapterView.OnItemClickListener {
	private GridView grid;
	private PublishGridAdapter adapter;
	private int[] titles;
	private int[] icons;
	private List<PublishImageItem> items;
	/**
	 * Shown by postNote while a note is being sent.
	 */
	LoadingDialog progressDialog;

	private void initViews() {
		progressDialog = new LoadingDialog(activity);
		progressDialog.setMessage("正在提交");
		grid = (GridView) findView(R.id.gv_publish);
		grid.setOnItemClickListener(this);
		grid.setNumColumns(3);
		adapter = new PublishGridAdapter(activity);
		grid.setAdapter(adapter);
		adapter.setItems(items);
	}

	private void initData() {

		// Indexed in step with icons and with getRelationship; entries 0 to 2 share the same title
		// and icon.
		titles = new int[] { R.string.publish_mood_happy,
				R.string.publish_mood_happy, R.string.publish_mood_happy,
				R.string.publish_mood_full, R.string.publish_mood_cry,
				R.string.publish_mood_go_out, R.string.publish_mood_sleep,
				R.string.publish_mood_eat, R.string.publish_mood_wash,
				R.string.publish_mood_game, R.string.publish_mood_nopee,
				R.string.publish_mood_caught_the_cold };
		icons = new int[] { R.drawable.icon_mood_happy_city,
				R.drawable.icon_mood_happy_city, R.drawable.icon_mood_happy_city,
				R.drawable.icon_mood_full_city, R.drawable.icon_mood_cry_city,
				R.drawable.icon_mood_go_out_city, R.drawable.icon_mood_sleep,
				R.drawable.icon_mood_eat, R.drawable.icon_mood_wash,
				R.drawable.icon_mood_game, R.drawable.icon_mood_nopee,
				R.drawable.icon_mood_caught_the_cold };

		items = new ArrayList<PublishImageItem>();
		int n = icons.length;
		for (int i = 0; i < n; i++) {
			PublishImageItem item = new PublishImageItem();
			// Items 0 and 2 get status 1, which hides their mask in PublishGridHolder; the others
			// keep whatever status a new item starts with.
			if (i == 0 || i == 2) {
				item.setmStatus(1);
			}
			item.setmDrawaleId(icons[i]);
			item.setmTitle(titles[i]);
			items.add(item);
		}
	}

	private void postNote(int position) {
		CommonUtils.showDialog(activity, progressDialog);
		NotePublish note = new NotePublish();
		// Example: position 7 gives relationship 6, and the content is the baby name followed by a
		// bath message.
		note.setmNoteRelationShip(getRelationship(position) + "");

		// Positions 10, 7 and 5 get diaper, bath and sleep texts; any other position leaves the
		// content unset.
		if (position == 10) {
			note.setmContent(PrefsUtils.getString("user_babyname")
					+ "换了个尿布");
		} else if (position == 7) {
			note.setmContent(PrefsUtils.getString("user_babyname")
					+ "洗澡澡了");
		} else if (position == 5) {
			note.setmContent(PrefsUtils.getString("user_babyname")
					+ "开始睡觉觉了");
		}
		NoteApi.publishNote(note, new PublishResultCallback(this));
	}

	private int getRelationship(int position) {

		// Positions 0 to 2 have no case and map to 0.
		int relationship = 0;
		switch (position) {
		case 3:
			relationship = 2;
			break;
		case 4:
			relationship = 3;
			break;
		case 5:
			// 睡觉
			relationship = 4;
			break;
		case 6:
			relationship = 9;
			break;
		case 7:
			// 洗澡
			relationship = 6;
			break;
		case 8:
			relationship = 11;
			break;
		case 9:
			relationship = 7;
			break;
		case 10:
			// 换尿布
			relationship = 8;
			break;
		case 11:
			relationship = 1;
			break;
		}
		return relationship;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		initViews();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_publish, container, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Computed on every tap but only passed on in the else branch; postNote computes it again
		// itself.
		int relationship = getRelationship(position);
		if (position == 5 || position == 7 || position == 10) {
			// 这几项直接发布，其余进入发布页面
			postNote(position);
		} else {
			// Example: tapping position 3 opens the page with relationship 2.
			PublishFragmentActivity.start(activity, relationship);
		}

	}

}
