/*
 * Shows a swipeable pager of images from a list of paths, with an "n/total" counter in the title
 * bar and content and publish text beneath. start copies the paths into an ArrayList extra, and
 * readExtras reads them back. readExtras must run before initViews, because the counter and
 * adapter both need imagePaths. bindListeners then attaches a PhotoPageChangeListener built with
 * this activity.
 */
package cc.melvodor.androidapp.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.note.adapter.NoteImageDetialAapter;

import java.util.ArrayList;
import java.util.List;

public class NotePhotoDetailFragmentActivity extends BaseMelvoDorFragmentActivity implements
		View.OnClickListener {

	private TextView counterView;
	private ImageView backButton;
	private TextView rightText;
	private RelativeLayout titleBar;
	private TextView contentView;
	private TextView publishView;

	/**
	 * Zero-based page index; defaults to 0 when the extra is missing.
	 */
	private int startPosition;
	private List<String> imagePaths;
	private ViewPager imagePager;
	private NoteImageDetialAapter imageAdapter;
	
	int currentPage;

	private void initViews() {

		setContentView(R.layout.activity_note_publish);
		counterView = (TextView) findViewById(R.id.title_text);
		backButton = (ImageView) findViewById(R.id.back_button);
		rightText = (TextView) findViewById(R.id.right_text);
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		imagePager = (ViewPager) findViewById(R.id.image_pager);
		counterView.setTextColor(ResourceHelper.getColor(R.color.photo_detail_title_text));
		titleBar.setBackgroundColor(ResourceHelper.getColor(R.color.photo_detail_title_bg));
		// Needs imagePaths to be set already for the total, which is why readExtras runs first.
		updateCounter(startPosition);
		backButton.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.GONE);

		contentView = (TextView) findViewById(R.id.image_detail_content);
		publishView = (TextView) findViewById(R.id.image_detail_publish);

		contentView.setText(getIntent().getStringExtra("content"));
		publishView.setText(getIntent().getStringExtra("publish"));

		imageAdapter = new NoteImageDetialAapter(imagePaths, imagePager);
		imagePager.setAdapter(imageAdapter);
		// Called after setAdapter, since the pager can only move to a page once it has an adapter.
		imagePager.setCurrentItem(startPosition);
	}

	/**
	 * update current frame count
	 * @param position
	 * :the picture postion
	 */
	final void updateCounter(int position) {
		// int addition happens before string joining, so position 2 with 5 paths shows "3/5", not
		// "21/5".
		counterView.setText(position + 1 + "/" + imagePaths.size());
	}

	/**
	 * start Activity
	 */
	public static void start(Activity context, List<String> urls, int startPostion, String content,
			String publish) {

		Intent starter = new Intent(context, NotePhotoDetailFragmentActivity.class);
		// Copied into an ArrayList because putStringArrayListExtra takes only an ArrayList.
		ArrayList<String> arrayUrl = new ArrayList<String>(urls);
		starter.putStringArrayListExtra("list_data", arrayUrl);
		starter.putExtra("position", startPostion);
		starter.putExtra("publish", publish);
		starter.putExtra("content", content);
		context.startActivity(starter);
	}

	private void readExtras() {
		// Reading it as Serializable works because the extra was stored as an ArrayList; the cast
		// to List is unchecked.
		imagePaths = (List<String>) getIntent().getSerializableExtra("list_data");
		startPosition = getIntent().getIntExtra("position", 0);
	}

	private void bindListeners() {

		backButton.setOnClickListener(this);
		// rightText is hidden in initViews and onClick has no case for it, so clicks on it do
		// nothing.
		rightText.setOnClickListener(this);
		imagePager.setOnPageChangeListener(new PhotoPageChangeListener(this));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readExtras();
		initViews();
		bindListeners();
	}
}
