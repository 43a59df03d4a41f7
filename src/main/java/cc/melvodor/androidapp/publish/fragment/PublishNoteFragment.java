/*
 * Form for publishing a diary note whose numeric "type" argument picks the icon, title and hint,
 * and decides whether height and weight fields replace the free-text box. Chosen images live in
 * imagePaths, which ends with the "gridview" sentinel while fewer than nine images are held; the
 * grid shows that entry as an add cell. Tapping it opens the image-source dialog, leading to the
 * album picker (request 2) or the camera (request 1), and tapping an image opens the detail screen
 * (request 3); onActivityResult folds each result back into imagePaths. submit builds a
 * NotePublish, drops the sentinel and sends it with or without image upload, and
 * NotePublishCallback reports the outcome.
 */
package cc.melvodor.androidapp.publish.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.network.ImageUploader;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.base.BaseMelvoDorFragment;
import cc.melvodor.androidapp.publish.adapter.ImagePathAdapter;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.PrefsUtils;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;
import cc.melvodor.androidapp.util.UriUtils;
import cc.melvodor.androidapp.model.NotePublish;
import cc.melvodor.androidapp.publish.PublishFragmentActivity;
import cc.melvodor.androidapp.publish.PublishPhotoDetailFragmentActivity;
import cc.melvodor.androidapp.view.LoadingDialog;
import cc.melvodor.androidapp.view.NoteGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class PublishNoteFragment extends BaseMelvoDorFragment implements DatePickerDialog.OnDateSetListener,
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Type code from the arguments: 7 switches the form to height and weight, 9 prefixes the text
	 * as a solid-food entry, and the code is sent as the note's relationship string.
	 */
	private int noteType;

	/**
	 * 类型图标
	 */
	private ImageView typeIcon;

	/**
	 * 类型标题
	 */
	private TextView typeTitle;

	private TextView subtitleText;

	/**
	 * 宝宝日记的图片展示
	 */
	private NoteGridView imageGrid;

	/**
	 * 照相机按钮，点击进入照相机
	 */
	private ImageView cameraButton;
	private ImagePathAdapter imageAdapter;
	/**
	 * Package-private so ImageSourceDialogListener can pass it to the album picker;
	 * onActivityResult may replace the whole list, so an old reference can go stale.
	 */
	ArrayList<String> imagePaths;

	private String photoFileName;

	private RelativeLayout dateLayout;

	private EditText contentEdit;

	private LinearLayout contentLayout;

	private LinearLayout heightWeightLayout;
	private EditText heightEdit;
	private EditText weightEdit;

	private TextView dateText;
	/**
	 * Zero-padded year-month-day text filled in by onDateSet.
	 */
	private String dateString;

	/**
	 * Shared with NotePublishCallback, which dismisses it when the request ends.
	 */
	LoadingDialog loadingDialog;

	public static PublishNoteFragment newInstance(int type) {
		PublishNoteFragment fragment = new PublishNoteFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void initViews() {
		typeIcon = (ImageView) findView(R.id.publish_note_type_image);
		typeTitle = (TextView) findView(R.id.publish_note_type_name);
		subtitleText = (TextView) findView(R.id.publish_note_type_desc);
		cameraButton = (ImageView) findView(R.id.publish_note_camera_btn);
		imageGrid = (NoteGridView) findView(R.id.grid);
		contentEdit = (EditText) findView(R.id.editText);
		imageAdapter = new ImagePathAdapter(activity);
		imageGrid.setAdapter(imageAdapter);
		// Relies on initData having created imagePaths holding only the sentinel, so the grid
		// starts with a single add cell.
		imageAdapter.setItems(imagePaths);
		contentLayout = (LinearLayout) findView(R.id.ll_content);
		heightWeightLayout = (LinearLayout) findView(R.id.publish_height_weight);
		dateText = (TextView) findView(R.id.note_date);
		weightEdit = (EditText) findView(R.id.edit_weight);
		heightEdit = (EditText) findView(R.id.edit_height);
		dateLayout = (RelativeLayout) findView(R.id.rl_date);
		dateLayout.setVisibility(View.GONE);
		// Type 7 shows only the height and weight inputs; every other type shows the content box
		// with a type-specific hint, and submit reads whichever inputs match.
		if (noteType == 7) {
			heightWeightLayout.setVisibility(View.VISIBLE);
		} else {
			if (noteType == 11)
				contentEdit.setHint("请写入需要补充的日记");
			else if (noteType == 0)
				contentEdit.setHint("写点什么吧");
			else if (noteType == 1)
				contentEdit.setHint("宝宝第一次干什么了？");
			else
				contentEdit.setHint(ResourceHelper.getString(R.string.note_receive_content_default_hint));
			contentLayout.setVisibility(View.VISIBLE);
		}
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.setMessage("正在提交");
	}

	private void initData() {
		imagePaths = new ArrayList<String>();
		noteType = getArguments().getInt("type");
		// Sentinel the grid draws as the add-image cell; onItemClick, addImage, refreshImageGrid
		// and submit all key on this exact string.
		imagePaths.add("gridview");
	}

	private void bindListeners() {
		cameraButton.setOnClickListener(this);
		imageGrid.setOnItemClickListener(this);
		dateLayout.setOnClickListener(this);
		setTypeIconAndTitle();
	}

	private void setTypeIconAndTitle() {
		switch (noteType) {
		case 0:
			typeIcon.setImageResource(R.drawable.note_publish_camera);
			typeTitle.setText(ResourceHelper.getString(R.string.note_type_photo));
			break;
		case 1:
			typeIcon.setImageResource(R.drawable.note_type_first);
			typeTitle.setText(ResourceHelper.getString(R.string.note_type_first));
			break;
		case 3:
			typeIcon.setImageResource(R.drawable.note_type_water);
			typeTitle.setText(ResourceHelper.getString(R.string.note_type_water));
			break;
		case 4:
			typeIcon.setImageResource(R.drawable.note_type_sleep);
			typeTitle.setText(ResourceHelper.getString(R.string.note_type_sleep));
			break;
		case 6:
			typeIcon.setImageResource(R.drawable.note_type_bath);
			typeTitle.setText(ResourceHelper.getString(R.string.note_type_bath));
			break;
		case 7:
			typeIcon.setImageResource(R.drawable.note_type_weight);
			typeTitle.setText(ResourceHelper.getString(R.string.note_type_weight));
			break;
		case 8:
			typeIcon.setImageResource(R.drawable.note_type_diaper);
			typeTitle.setText(ResourceHelper.getString(R.string.note_type_diaper));
			break;
		case 9:
			typeIcon.setImageResource(R.drawable.note_type_food);
			typeTitle.setText(ResourceHelper.getString(R.string.note_type_food));
			break;
		case 10:
			typeIcon.setImageResource(R.drawable.note_type_photo);
			typeTitle.setText(ResourceHelper.getString(R.string.note_type_other));
			break;
		case 11:
			typeIcon.setImageResource(R.drawable.note_type_makeup);
			typeTitle.setText(ResourceHelper.getString(R.string.note_type_makeup));
			break;

		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData must run first because initViews reads noteType and hands imagePaths to the
		// adapter; bindListeners comes last because it needs the views found.
		initData();
		initViews();
		bindListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.note_receive_fragment, container, false);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.publish_note_camera_btn:
			openCamera();
			break;
		case R.id.rl_date:
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Opens on today's date and reports back through onDateSet on this fragment.
			new DatePickerDialog(activity, PublishNoteFragment.this, year, month, day).show();
			break;
		case R.id.note_submit:
			submit();
			break;
		}
	}

	/**
	 * 打开系统相机，拍照
	 */
	final void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The millisecond timestamp gives each shot its own file name in the photo directory.
		photoFileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
		String saveDir = UriUtils.PHOTO_DIR;
		File dir = new File(saveDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// The target URI is kept in a static field on PublishFragmentActivity so onActivityResult
		// can read it back, since EXTRA_OUTPUT makes the camera write to that file instead of
		// returning the image in the result.
		PublishFragmentActivity.imageUri = Uri.fromFile(new File(saveDir, photoFileName));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, PublishFragmentActivity.imageUri);
		// Request code 1 is matched in onActivityResult.
		startActivityForResult(intent, 1);
	}

	/**
	 * 刷新 GridView，加入一个图片，同时在图片数目小于 9 张时，在其后面显示一个默认的 '添加图片' 按钮
	 * 
	 * @param imagePath
	 *            在本机中的图片路径
	 */
	private void addImage(String imagePath) {
		// The sentinel is dropped first so the nine-image limit counts real images only. Example:
		// eight images plus sentinel become eight, the new one makes nine, and refreshImageGrid
		// then leaves the sentinel off; with nine already held, the new path is discarded.
		imagePaths.remove("gridview");
		if (imagePaths.size() < 9) {
			imagePaths.add(imagePath);
		}
		refreshImageGrid();
	}

	/**
	 * Appends the sentinel again only while fewer than nine images remain, so three images give
	 * four grid cells, then hands the list to the adapter.
	 */
	private void refreshImageGrid() {
		imagePaths.remove("gridview");
		if (imagePaths.size() < 9) {
			imagePaths.add("gridview");
		} else {
			imagePaths.remove("gridview");
		}
		imageAdapter.setItems(imagePaths);
	}

	public void submit() {
		String height = heightEdit.getText().toString().trim();
		String weight = weightEdit.getText().toString().trim();
		NotePublish notePublish = new NotePublish();
		// Type 7 needs both fields, height checked first; each failure shows a toast and sends
		// nothing. The text reads like <baby name>测量身高170cm,体重60kg.
		if (noteType == 7) {

			if (TextUtils.isEmpty(height)) {
				ToastUtils.showToast(R.string.height);
				return;
			} else if (TextUtils.isEmpty(weight)) {
				ToastUtils.showToast(R.string.weight);
				return;
			}
			// If reading the baby name or setting the text throws, the exception is dropped and
			// the note is still sent without content.
			try {
				notePublish.setmContent
				(PrefsUtils.getString("user_babyname") 
				+ "测量身高"
				+ height
				+ "cm" + ",体重" + weight + "kg");
			} catch (Exception e) {
			}

		} else if (noteType == 9) {
			// The emptiness check uses the untrimmed text, so input of only spaces passes.
			if (TextUtils.isEmpty(contentEdit.getText().toString())) {
				ToastUtils.showToast(R.string.note_publish_content_hint);
				return;
			}
			notePublish.setmContent(PrefsUtils.getString("user_babyname") + "吃了辅食" + contentEdit.getText().toString());
		} else {
			if (TextUtils.isEmpty(contentEdit.getText().toString())) {
				ToastUtils.showToast(R.string.note_publish_content_hint);
				return;
			}
			notePublish.setmContent(contentEdit.getText().toString());
		}
		// The loading dialog stays up until NotePublishCallback dismisses it.
		CommonUtils.showDialog(activity, loadingDialog);
		// Removes the add-cell sentinel so it is never sent as an image path; this same list
		// object is then set on the note.
		imagePaths.remove("gridview");
		notePublish.setImageList(imagePaths);
		// The type goes out as a string, so 9 becomes "9".
		notePublish.setmNoteRelationShip(noteType+"");
		notePublish.setmState(1);
		// With no real images the note is published directly; otherwise ImageUploader takes the
		// note and its paths. Both paths report to a new NotePublishCallback.
		if (NetworkUtils.isCollectionEmpty(imagePaths)) {
			NoteApi.publishNote(notePublish, new NotePublishCallback(this));
		} else {
			ImageUploader.publishNoteWithImages(notePublish, new NotePublishCallback(this));
		}

	}

	public AlertDialog createImageSourceDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("选择操作类型");
		// Item order fixes the indices in ImageSourceDialogListener: 0 is album, 1 is camera.
		builder.setItems(new String[] { "相册", "拍照" }, new ImageSourceDialogListener(this));
		return builder.create();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.log("ceshi", "onActivityResult");
		// Camera result: the URI saved by openCamera is added as its URI string, in file: form
		// rather than a bare path. Then it is cleared together with the file name, so a later
		// result cannot reuse it.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

			if (PublishFragmentActivity.imageUri != null && !TextUtils.isEmpty(PublishFragmentActivity.imageUri.getPath())) {
				Logger.log("ceshi","ddd "+PublishFragmentActivity.imageUri.toString());
				addImage(PublishFragmentActivity.imageUri.toString());
			}
			PublishFragmentActivity.imageUri = null;
			photoFileName = null;

		} else if (requestCode == 2 || requestCode == 3) {
			if (data != null) {
				imagePaths = data.getStringArrayListExtra("list_data");
				refreshImageGrid();
			}
		}
		PublishFragmentActivity.imageUri = null;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, monthOfYear, dayOfMonth);
		// DatePicker months start at 0, so one is added for both the label and the stored string;
		// month index 0 and day 5 end in "-01-05".
		dateText.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
		StringBuffer sbuffer = new StringBuffer();
		try {
			sbuffer.append(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
			dateString = sbuffer.toString().trim();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		String imagePath = (String) adapter.getItem(position);
		// The sentinel cell opens the image-source dialog only when the SD card is mounted;
		// otherwise a toast is shown.
		if (TextUtils.equals("gridview", imagePath)) {
			if (!CommonUtils.isSdCardMounted()) {
				ToastUtils.showToast(R.string.sdcard_not_mounted);
			} else {
				createImageSourceDialog().show();
			}
		} else {
			// A real image opens the detail screen at its position with request 3, and the list it
			// returns replaces imagePaths.
			PublishPhotoDetailFragmentActivity.start(activity, imagePaths, position, 3);
		}
	}

}
