/*
 * Lets the user browse device images grouped into albums and returns the chosen file paths to the
 * caller as an activity result. onCreate reads any paths passed in, builds the views and the album
 * fragment, attaches the fragment and starts AlbumLoadTask. The task fills albumList through
 * buildAlbums off the UI thread, and onAlbumsLoaded then fills the folder list and the title.
 * Tapping the title toggles the folder list, and picking a folder shows its photos in the
 * fragment.
 */
package cc.melvodor.androidapp.publish;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.model.AlbumItem;
import cc.melvodor.androidapp.model.PhotoItem;
import cc.melvodor.androidapp.publish.adapter.AlbumAdapter;
import cc.melvodor.androidapp.publish.fragment.PublishAlbumFragment;
import cc.melvodor.androidapp.util.ImageUtils;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishAlbumFragmentActivity extends BaseMelvoDorFragmentActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView folderListView;
	private FrameLayout fragmentContainer;
	private TextView emptyView;
	private TextView titleView;
	private ImageView backView;
	private AlbumAdapter folderAdapter;
	/**
	 * Package-private so AlbumLoadTask can fill it through buildAlbums; the same list later backs
	 * the folder adapter.
	 */
	List<AlbumItem> albumList;
	private PublishAlbumFragment albumFragment ;
	private List<String> selectedPaths;

	private void initViews() {
		setContentView(R.layout.activity_publish_album);
		titleView = (TextView) findViewById(R.id.title_center);
		backView = (ImageView) findViewById(R.id.title_back);
		backView.setVisibility(View.VISIBLE);
		folderListView = (ListView) findViewById(R.id.fragment_folder_list);
		folderListView.setAdapter(folderAdapter);
		folderListView.setOnItemClickListener(this);
		fragmentContainer = (FrameLayout) findViewById(R.id.album_fragment_container);
		emptyView = (TextView) findViewById(R.id.empty_view);
		// The fragment gets "1" when no paths were passed in and an empty string otherwise; both
		// strings are handed over unchanged.
		if(NetworkUtils.isCollectionEmpty(selectedPaths)){
			albumFragment = PublishAlbumFragment.newInstance("1");
		}else{
			albumFragment = PublishAlbumFragment.newInstance("");
		}
	}

	public static void startPicker(Activity act, int requestCode) {
		Intent intent = new Intent(act, PublishAlbumFragmentActivity.class);
		act.startActivityForResult(intent, requestCode);
	}

	/**
	 * Uses the "list_data" key that returnResult also writes, so an earlier result can be passed
	 * back in and reach the fragment's updateSelection.
	 */
	public static void startPickerWithList(Activity act,
			ArrayList<String> paths, int requestCode) {
		Intent intent = new Intent(act, PublishAlbumFragmentActivity.class);
		intent.putStringArrayListExtra("list_data", paths);
		act.startActivityForResult(intent, requestCode);
	}

	/**
	 * Groups image rows into one AlbumItem per bucket id, counting images and appending a
	 * PhotoItem for each row in cursor order, then appends the albums to outAlbums. It runs on
	 * AlbumLoadTask's worker thread, which is why the fragment update below goes through
	 * runOnUiThread. A null cursor adds nothing; an exception is printed and the cursor is still
	 * closed.
	 */
	void buildAlbums(Cursor cursor, List<AlbumItem> outAlbums,
			boolean isImageOrVideo) {
		if (cursor != null) {
			Map<String, AlbumItem> albumMap = new HashMap<String, AlbumItem>();
			try {
				int idColumn = cursor
						.getColumnIndex(MediaStore.Images.Media._ID);
				int bucketIdColumn = cursor
						.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
				int albumTitleColumn = cursor
						.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
				int pathColumn = cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst()) {
					do {
						int id = cursor.getInt(idColumn);
						String path = "file://"
								+ cursor.getString(pathColumn);
						String bucketID = cursor.getString(bucketIdColumn);
						AlbumItem album;
						if (albumMap.containsKey(bucketID)) {
							album = albumMap.get(bucketID);
							album.setmImageCount(album.getmImageCount() + 1);
						} else {
							String title = cursor.getString(albumTitleColumn);
							// A bucket's first row creates its album with a count of 1; under the
							// date-added descending query, that row is the bucket's newest image.
							album = new AlbumItem(bucketID, title, path, 1);
							albumMap.put(bucketID, album);
						}
						album.getmPhotoList().add(new PhotoItem(id, path));// 这里已经完成photo的整理了，之后将其按顺序显示就行。
					} while (cursor.moveToNext());
				}
				for (Map.Entry<String, AlbumItem> entry : albumMap.entrySet()) {
					outAlbums.add(entry.getValue());
				}
				// Moves the first album whose path contains the camera directory to index 0 and
				// shows its photos right away; the break means at most one album moves. E.g. [A,
				// Camera, B] becomes [Camera, A, B].
				if (isImageOrVideo && !NetworkUtils.isCollectionEmpty(outAlbums)) {
					int max = outAlbums.size();
					for (int i = 0; i < max; i++) {
						if (outAlbums.get(i).getmPath()
								.contains(ImageUtils.getCameraDirectory())) {
							AlbumItem album = outAlbums.get(i);
							outAlbums.remove(i);// 移除从当前位置
							outAlbums.add(0, album);// 把当前的移动0的位置
							runOnUiThread(() -> albumFragment.updatePhotos(album.getmPhotoList()));
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}
	
	}

	private void initData() {
		albumList = new ArrayList<AlbumItem>();
		folderAdapter = new AlbumAdapter();
		selectedPaths = getIntent().getStringArrayListExtra("list_data");
	}

	/**
	 * Called on the UI thread by AlbumLoadTask. With no albums, only the empty text stays visible,
	 * and the title loses its arrow and stops taking clicks. Otherwise the adapter gets albumList,
	 * the title shows the first album's name, and the fragment receives the paths passed in at
	 * start.
	 */
	final void onAlbumsLoaded(List<AlbumItem> albumItems) {
		if (NetworkUtils.isCollectionEmpty(albumItems)) {
			emptyView.setVisibility(View.VISIBLE);
			this.folderListView.setVisibility(View.GONE);
			this.fragmentContainer.setVisibility(View.GONE);
			titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
			titleView.setClickable(false);
		} else {
			folderAdapter.setItems(albumList);
			titleView.setText(albumItems.get(0).getmFolderName());
			titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nz_publish_arrow_to_down, 0);
			albumFragment.updateSelection(selectedPaths);
		}
	}

	/**
	 * The task starts last, once albumFragment exists and is attached, because buildAlbums and
	 * onAlbumsLoaded both call into it.
	 */
	private void initListeners() {
		titleView.setOnClickListener(this);
		backView.setOnClickListener(this);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.album_fragment_container, albumFragment)
				.commitAllowingStateLoss();
		new AlbumLoadTask(this).execute();
	}

	/**
	 * isShown is read after the visibility change, so the down arrow is set when the list has just
	 * opened and the up arrow when it has just closed.
	 */
	private void toggleFolderList() {
		folderListView.setVisibility(folderListView.isShown() ? View.GONE
				: View.VISIBLE);
		titleView
				.setCompoundDrawablesWithIntrinsicBounds(
						0,
						0,
					    folderListView.isShown() ? R.drawable.nz_publish_arrow_to_down : R.drawable.nz_publish_arrow_to_up,
						0);

	}

	
	public void returnResult(List<String> selectedPaths) {
		Logger.log("ceshi", "R.id.title_center"+selectedPaths.size());
		Intent data = new Intent();
		data.putStringArrayListExtra("list_data", new ArrayList<String>(
				selectedPaths));
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 图像裁剪回调
		case 2:
			if (resultCode == RESULT_OK) {
				String imagePath = data.getExtras().getString(
						"baby_image_clip_result");
				if (!TextUtils.isEmpty(imagePath)) {
					Intent intent = new Intent();
					intent.putExtra("baby_image_clip_result", imagePath);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_center:
			Logger.log("ceshi", "R.id.title_center");
			// Title taps do nothing until albums have loaded, or when none exist.
			if (!NetworkUtils.isCollectionEmpty(albumList)) {
				Logger.log("ceshi", "R.id.title_center  ===");
				toggleFolderList();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData must run first: initViews reads selectedPaths and hands folderAdapter to the
		// list view, and initListeners needs what initViews creates.
		initData();
		initViews();
		initListeners();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AlbumItem item = (AlbumItem) parent.getAdapter()
				.getItem(position);
		titleView.setText(item.getmFolderName());
		albumFragment.updatePhotos(item.getmPhotoList());
		toggleFolderList();
	}

}
