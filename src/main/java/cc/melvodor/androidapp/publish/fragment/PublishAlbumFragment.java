/*
 * Lets the user pick photos from a grid for publishing. The host activity pushes photos and the
 * current selection in through updatePhotos and updateSelection. The fragment and its
 * PhotoAlbumAdapter hold the same selected-path list, so taps that add or remove paths are seen by
 * the adapter on its next bind. The confirm button hands that list back to
 * PublishAlbumFragmentActivity. In mode "1" the bottom bar is hidden, and a tap opens
 * BabyHeadClipActivity for a single photo instead of toggling the selection.
 */
package cc.melvodor.androidapp.publish.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragment;
import cc.melvodor.androidapp.family.BabyHeadClipActivity;
import cc.melvodor.androidapp.model.PhotoItem;
import cc.melvodor.androidapp.publish.PublishAlbumFragmentActivity;
import cc.melvodor.androidapp.publish.adapter.PhotoAlbumAdapter;
import cc.melvodor.androidapp.publish.adapter.PhotoHolder;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishAlbumFragment extends BaseMelvoDorFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Read from the from_data argument; "1" switches to single-photo mode.
	 */
	private String mode;
	private GridView grid;
	private Button confirmButton;
	private PhotoAlbumAdapter adapter;
	private FrameLayout bottomBar;
	private List<String> selectedPaths;

	public static PublishAlbumFragment newInstance(String fromData) {
		PublishAlbumFragment fragment = new PublishAlbumFragment();
		Bundle bundle = new Bundle();
		bundle.putString("from_data", fromData);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void initViews() {
		grid = (GridView) findView(R.id.lv_photo_album_grid);
		grid.setFastScrollEnabled(false);
		confirmButton = (Button) findView(R.id.btn_photo_album_confirm);
		// mode and selectedPaths must already be set by initData, because the adapter keeps both
		// references.
		adapter = new PhotoAlbumAdapter(activity, selectedPaths, mode);
		grid.setAdapter(adapter);
		bottomBar = (FrameLayout) findView(R.id.ll_photo_album_bottom_bar);
		if (!TextUtils.equals("1", mode)) {
			bottomBar.setVisibility(View.VISIBLE);
		} else {
			bottomBar.setVisibility(View.GONE);
		}

	}

	private void initData() {
		selectedPaths = new ArrayList<String>();
		mode = getArguments().getString("from_data");

	}

	private void bindListeners() {
		grid.setOnItemClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	private void updateCount() {
		// Skipped while the fragment is not attached to its activity.
		if (isAdded()) {
			int count = selectedPaths.size();
			// A "gridview" entry is not a photo and is left out of the count; for example,
			// [gridview, a, b] shows 2/9.
			if (selectedPaths.contains("gridview")) {
				count -= 1;
			}
			confirmButton.setText(ResourceHelper
					.getString(R.string.finish_selected_picture)
					+ " "
					+ count
					+ "/" + "9");
		}
	}

	private void confirmSelection() {
		((PublishAlbumFragmentActivity) getActivity())
				.returnResult(selectedPaths);
	}

	public void updateSelection(List<String> selectedPaths) {
		// A null list becomes a new empty one, so later contains and add calls have a list to work
		// on. That same object is then given to the adapter and kept here.
		if (selectedPaths == null) {
			selectedPaths = new ArrayList<String>();
		}
		adapter.setSelectedPaths(selectedPaths);
		this.selectedPaths = selectedPaths;
		updateCount();
	}

	public void updatePhotos(List<PhotoItem> photos) {
		adapter.setItems(photos);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.log("cishi", "onActivityCreatedonActivityCreated");
		// initData runs first because initViews builds the adapter from mode and selectedPaths,
		// and bindListeners needs the views that initViews finds.
		initData();
		initViews();
		bindListeners();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_photo_album_confirm:
			confirmSelection();
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_photo_album, container, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PhotoItem photo = (PhotoItem) parent.getAdapter()
				.getItem(position);
		// In single-photo mode the tap goes straight to the clip screen and the selection list is
		// left untouched.
		if (TextUtils.equals("1", mode)) {
			BabyHeadClipActivity.start(activity, photo, 2);
		} else {
			if (photo != null) {
				// The tapped cell's holder is updated directly, so the check mark changes without
				// rebinding the grid.
				PhotoHolder holder = (PhotoHolder) view.getTag();
				if (selectedPaths.contains(photo.getmPath())) {
					selectedPaths.remove(photo.getmPath());
					holder.check.setSelected(false);
				} else {
					// Adding is refused once 9 photos are selected. The "gridview" placeholder the
					// list may include is not a photo.
					if (selectedPaths.size() - (selectedPaths.contains("gridview") ? 1 : 0) >= 9) {
						// Example: with the placeholder plus nine paths, size 10 minus 1 is 9, so
						// the toast shows and nothing is added.
						ToastUtils.showToast(ResourceHelper
								.getString(R.string.max_will_leach));
						return;
					}
					holder.check.setSelected(true);
					selectedPaths.add(photo.getmPath());
				}
				// Runs after both adding and removing, so the button text stays in step with the
				// list.
				updateCount();
			}
		}
	}
}
