/*
 * Lets the user crop a baby head picture and hands the cropped file back to the caller. A caller
 * launches it for a result through one of the two start methods, passing either a PhotoItem or a
 * plain file path. onCreate resolves that into imagePath, sets up the title bar and shows the
 * decoded bitmap in the clip layout. Done goes to BabyHeadConfirmListener, which runs ClipSaveTask
 * on a new thread to crop, save and finish with RESULT_OK; Cancel finishes with no result.
 */
package cc.melvodor.androidapp.family;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.model.PhotoItem;
import cc.melvodor.androidapp.util.BitmapUtils;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.UriUtils;
import cc.melvodor.androidapp.view.ClipImageLayout;

import java.io.File;

public class BabyHeadClipActivity extends BaseMelvoDorFragmentActivity {

	private ImageLoaderHelper imageLoader;
	
	private RelativeLayout titleBar;
	private TextView cancelButton;
	private TextView confirmButton;
	private TextView titleView;
	
	/**
	 * Package-private, like clipImageLayout, so BabyHeadConfirmListener and ClipSaveTask can read
	 * it; it stays null or empty when neither extra gives a path.
	 */
	String imagePath;
	
	ClipImageLayout clipImageLayout;
	private TextView hintView;
	
	private void loadIntentData(){
		PhotoItem model = (PhotoItem)getIntent().getSerializableExtra("baby_iamge_model");
		String path = getIntent().getStringExtra("baby_image_path");
		Logger.log("eee", "ggggg"+path);
		imagePath = path;
		// When both extras are present the PhotoItem wins over the plain path; its stored path is
		// parsed as a Uri and turned back into a file path.
		if (model != null) {
			imagePath = UriUtils.getPathFromUri(Uri.parse(model.getmPath()));
		}
		
	}
	public static void start(Activity activity,PhotoItem item,int rquestCode){
		Intent intent = new Intent(activity, BabyHeadClipActivity.class);
		intent.putExtra("baby_iamge_model", item);
		activity.startActivityForResult(intent, rquestCode);
	}
	
	public static void start(Activity activity,String path,int requestCode) {
		Intent intent = new Intent(activity, BabyHeadClipActivity.class);
		intent.putExtra("baby_image_path", path);
		activity.startActivityForResult(intent, requestCode);
	}
	
	private void initViews(){
		imageLoader = ImageLoaderHelper.getInstance();
		titleBar = (RelativeLayout) findViewById(R.id.baby_page_title_bar);
		titleBar.setBackgroundColor(ResourceHelper.getColor(R.color.style_color_1));
		cancelButton = (TextView) findViewById(R.id.baby_page_back);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setText("取消");
		cancelButton.setTextColor(ResourceHelper.getColor(R.color.style_color_6));
		confirmButton = (TextView) findViewById(R.id.baby_page_save);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setText("完成");
		confirmButton.setTextColor(ResourceHelper.getColor(R.color.style_color_6));
		titleView = (TextView) findViewById(R.id.baby_page_title);
		titleView.setVisibility(View.GONE);
		clipImageLayout = (ClipImageLayout) findViewById(R.id.clipImageLayout);
		hintView = (TextView) findViewById(R.id.image_clip_hint_view);
		
		// Both listeners take this activity in their constructor rather than being inner classes,
		// and reach its state through the package-private fields.
		confirmButton.setOnClickListener(new BabyHeadConfirmListener(BabyHeadClipActivity.this));
		cancelButton.setOnClickListener(new CancelClickListener(BabyHeadClipActivity.this));
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before any content is added, so this call comes
		// ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baby_head_layout);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		loadIntentData();
		initViews();
		// Views are set up before this check, so when the file is missing the screen still shows,
		// with a working Cancel button and an empty clip area.
		if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
			Toast.makeText(BabyHeadClipActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imagePath, 600, 600);
		// A failed decode gets the same toast as a missing file, and the clip layout is left
		// without a bitmap.
		if (bitmap == null) {
			Toast.makeText(BabyHeadClipActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
		} else {
			clipImageLayout.setBitmap(bitmap);
		}
	}
}
