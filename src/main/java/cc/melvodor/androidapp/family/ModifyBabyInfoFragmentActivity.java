/*
 * Shows and edits the baby profile: head picture, name and birthday. The head row opens a two-item
 * dialog. Album goes to the picker under request 2; camera writes a JPEG into UriUtils.PHOTO_DIR
 * under request 1, and that capture is then sent to BabyHeadClipActivity under request 3. Results
 * for requests 2 and 3 carry a path under "baby_image_clip_result", which is uploaded;
 * BabyInfoSaveCallback then re-fetches the head URL, and HeadImageUpdateCallback stores and shows
 * it. The name is edited on its own screen and reread in onResume, while the date picker writes
 * the birthday straight to prefs.
 */
package cc.melvodor.androidapp.family;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.network.ImageUploader;
import cc.melvodor.androidapp.network.ProfileApi;
import cc.melvodor.androidapp.util.DateUtils;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.PrefsUtils;
import cc.melvodor.androidapp.util.UriUtils;
import cc.melvodor.androidapp.view.CircleImageView;

import java.io.File;
import java.util.Calendar;

public class ModifyBabyInfoFragmentActivity extends BaseMelvoDorFragmentActivity
		implements DatePickerDialog.OnDateSetListener, View.OnClickListener {

	/**
	 * Set by launchCamera and read when the request-1 result arrives; both this and photoUri are
	 * cleared after every such result.
	 */
	private String photoFileName;
	private Uri photoUri;
	private RelativeLayout headRow;
	private RelativeLayout nameRow;
	private RelativeLayout birthdayRow;
	/**
	 * Package-private so HeadImageUpdateCallback can load the fetched URL into it.
	 */
	CircleImageView headImageView;
	private TextView babyNameView;
	private TextView birthdayView;
	private ImageView backButton;
	private TextView titleView;
	private String birthday;
	
	/**
	 * The name extra is used only as the title text.
	 */
	public static void start(Context context,String babyName) {
		Intent intent = new Intent(context, ModifyBabyInfoFragmentActivity.class);
		intent.putExtra("babyname", babyName);
		context.startActivity(intent);
	}
	
	private void uploadHeadImage(String imagePath){
		ImageUploader.submitImage(imagePath, new BabyInfoSaveCallback(ModifyBabyInfoFragmentActivity.this));
	}
	
	private void initViews(){
		setContentView(R.layout.activity_modify_baby_info_layout);
		titleView = (TextView) findViewById(R.id.baby_page_title);
		titleView.setText(getIntent().getStringExtra("babyname"));
		backButton = (ImageView) findViewById(R.id.baby_page_back_img);
		backButton.setVisibility(View.VISIBLE);
		headRow = (RelativeLayout) findViewById(R.id.baby_head_row);
		nameRow = (RelativeLayout) findViewById(R.id.baby_name_row);
		birthdayRow = (RelativeLayout) findViewById(R.id.baby_birthday_row);
		headImageView = (CircleImageView) findViewById(R.id.baby_head_img_view);
		babyNameView = (TextView) findViewById(R.id.baby_name);
		birthdayView = (TextView) findViewById(R.id.baby_birthday);
		birthdayView.setText(DateUtils.formatDateOnly(PrefsUtils.getString("user_babybrithday")));
		// The cached URL below shows at once, while this request refreshes it. Through
		// HeadImageUpdateCallback it overwrites the pref and the image when a non-empty URL comes
		// back.
		ProfileApi.getUserHeadImage(new HeadImageUpdateCallback(ModifyBabyInfoFragmentActivity.this));
		if(!TextUtils.isEmpty(PrefsUtils.getStringOrDefault("user_baby_head", ""))){
			ImageLoaderHelper.getInstance().displayImage(PrefsUtils.getString("user_baby_head"), headImageView);
		}
	}
	
	private void bindListeners(){
		headRow.setOnClickListener(this);
		nameRow.setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	/**
	 * Entry point for ImageSourceListener's camera choice; it is package-visible while
	 * launchCamera stays private.
	 */
	final void takePhoto(){
		launchCamera();
	}
	
	private void launchCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The file name is a millisecond count plus .jpg, so each capture goes to a new file.
		photoFileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        String dir = UriUtils.PHOTO_DIR;
        File fileDir = new File(dir);
        // mkdirs also creates any missing parent folders, so the camera app has a folder to write
        // into.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        photoUri = Uri.fromFile(new File(dir, photoFileName));
        // With EXTRA_OUTPUT the camera writes the image to photoUri, so the result is found
        // through the saved field rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1);
	}
	
	
	public AlertDialog createPhotoDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("选择操作类型");

		// Each item's index is the value ImageSourceListener switches on: 0 for album, 1 for
		// camera.
		String[] items = { "相册", "拍照" };
		builder.setItems(items, new ImageSourceListener(ModifyBabyInfoFragmentActivity.this));
		return builder.create();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// Only a confirmed capture with a known path moves on to clipping, under request 3.
			if (resultCode == Activity.RESULT_OK && photoUri != null && !TextUtils.isEmpty(photoUri.getPath())) {
				Logger.log("eee", photoFileName + "  ddddd"+photoUri.getPath());
				BabyHeadClipActivity.start(activity, photoUri.getPath(), 3);
			}
			// Cleared whether or not the capture succeeded, so a later result cannot reuse an old
			// file name.
			photoUri = null;
			photoFileName = null;
			break;
		// Album picks and clip results share this branch: both must return the file path under the
		// clip-result key, and that path is uploaded unchanged.
		case 2:
		case 3:
			if (resultCode == Activity.RESULT_OK) {
				String path = data.getExtras().getString("baby_image_clip_result");
				uploadHeadImage(path);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baby_head_row:
			createPhotoDialog().show();
			break;
		case R.id.baby_name_row:
			// The name comes from prefs rather than from the title extra, so the edit box starts
			// with the last saved name.
			ModifyBabyNameFragmentActivity.start(activity,PrefsUtils.getString("user_babyname"));
			break;
		case R.id.baby_birthday_row:
			// The picker opens on today's date, not on the stored birthday, and reports back to
			// onDateSet on this activity.
			Calendar ca = Calendar.getInstance();
			int mYear = ca.get(Calendar.YEAR);
			int mMonth = ca.get(Calendar.MONTH);
			int mDay = ca.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog dialog = new DatePickerDialog(activity,
				ModifyBabyInfoFragmentActivity.this, mYear, mMonth, mDay);
			dialog.show();
			break;
		case R.id.baby_page_back_img:
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}

	/**
	 * The name row reads prefs here, so a name kept on the name screen shows on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		babyNameView.setText(PrefsUtils.getString("user_babyname"));
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.set(year, monthOfYear, dayOfMonth);
		// DatePicker months are zero-based, so one is added for display. The label is not padded:
		// month 0 and day 7 show as 1月7日.
		birthdayView.setText(new StringBuilder().append(year).append("年")
				.append((monthOfYear + 1)).append("月").append((dayOfMonth)).append("日"));
		
		StringBuffer sbBirthday = new StringBuffer();
		try{
			// The stored form pads month and day to two digits, so 1 and 7 become 01 and 07.
			// initViews passes this string to DateUtils.formatDateOnly on the next launch; this
			// method makes no request, so the birthday is kept only in prefs.
			birthday = sbBirthday.append(
					String.format("%d-%02d-%02d", year,
							(monthOfYear + 1),
							(dayOfMonth))).toString().trim();
			PrefsUtils.putValue("user_babybrithday", birthday);
			PrefsUtils.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
