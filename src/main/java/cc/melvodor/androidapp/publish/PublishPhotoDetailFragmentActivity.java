/*
 * Shows a list of image paths full-screen in a ViewPager with a "current/total" counter, lets the
 * user delete the current image, and returns the remaining paths to the caller. start passes the
 * paths and the starting position as extras, and onCreate reads them, builds the pager and wires
 * the listeners. Every finish, whether from back or from deleting the last image, reports the
 * remaining list with RESULT_OK.
 */
package cc.melvodor.androidapp.publish;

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
import cc.melvodor.androidapp.publish.adapter.PublishImageDetialAapter;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class PublishPhotoDetailFragmentActivity
			extends BaseMelvoDorFragmentActivity implements View.OnClickListener{
	private ImageView backView ;
	private TextView indexView,deleteView ;
	private RelativeLayout bottomBar ;
	private ViewPager viewPager ;
	private List<String>imagePaths ;
	private PublishImageDetialAapter imageAdapter ;
	/**
	 * Set to the starting position in initData; deleteCurrent reads it to choose which page to
	 * show after a removal.
	 */
	int currentPosition ;
	private void initViews(){
		setContentView(R.layout.activity_publish_photo_gallery_detail);
		indexView = (TextView)findViewById(R.id.title_center);
		backView = (ImageView)findViewById(R.id.title_back);
		deleteView = (TextView)findViewById(R.id.title_right);
		bottomBar = (RelativeLayout)findViewById(R.id.gallery_bottom_bar);
		viewPager = (ViewPager)findViewById(R.id.gallery_detail_view_pager);
		deleteView.setText("删除");
		indexView.setTextColor(ResourceHelper.getColor(R.color.publish_delete_text_red));
		bottomBar.setBackgroundColor(ResourceHelper.getColor(R.color.full_alpha));
		updateIndex(position);
		backView.setVisibility(View.VISIBLE);
		deleteView.setVisibility(View.VISIBLE);
		
		imageAdapter = new PublishImageDetialAapter(imagePaths);
		viewPager.setAdapter(imageAdapter);
		viewPager.setCurrentItem(position);
	}
	
	/**
	 * Shows a 1-based counter; for example, index 1 of 4 images reads "2/4".
	 */
	final void updateIndex(int index){
		int size = imagePaths.size();
		indexView.setText(new StringBuilder().
				append(index + 1).
				append("/").append(size).toString());
	}
	
	public static void start(Activity act ,List<String>paths ,int position ,int requestCode ){
		Intent intent = new Intent(act ,PublishPhotoDetailFragmentActivity.class);
		// Copied into an ArrayList because putStringArrayListExtra needs one; initData reads it
		// back as a serializable list.
		ArrayList<String>list = new ArrayList<String>(paths);
		intent.putStringArrayListExtra("list_data", list);
		intent.putExtra("position", position);
		act.startActivityForResult(intent, requestCode);
	}
	private int position;
	private void initData(){
		imagePaths = (List<String>)getIntent().
				getSerializableExtra("list_data");
		// Drops the first entry equal to the literal "gridview", so it is neither shown nor
		// counted.
		if(imagePaths.contains("gridview")){
			int position = imagePaths.indexOf("gridview");
			imagePaths.remove(position);
		}
		
		// Sets the field that initViews reads as well as currentPosition; the local variable above
		// leaves the field untouched.
		currentPosition = position = getIntent().getIntExtra("position", 0);
		
	}
	
	
	private void initListeners(){
		backView.setOnClickListener(this);
		deleteView.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	/**
	 * Removes the page the pager is showing and refreshes the adapter. If the list is now empty
	 * the screen closes, and finish returns that empty list.
	 */
	private void deleteCurrent(){
		
		 int currentItem = viewPager.getCurrentItem();
		 imagePaths.remove(currentItem);
		 imageAdapter.setImagePaths(imagePaths);
		if(NetworkUtils.isCollectionEmpty(imagePaths)){
			finish();
		}else{
			// Steps back one when currentPosition is past the new last index. E.g. with 3
			// images on page 2, after deleting, size is 2 and 2 <= 1 fails, so page 1 is shown.
			updateIndex(currentPosition <=(imagePaths.size() - 1) ? 
			currentPosition : (currentPosition - 1));
			viewPager.setCurrentItem(currentPosition <=(imagePaths.size() - 1) ? 
					currentPosition : (currentPosition - 1));
		}
	}
	/**
	 * Overridden so every close reports the remaining paths under "list_data" with RESULT_OK,
	 * including the close that deleteCurrent triggers after removing the last image.
	 */
	@Override
	public void finish() {
		Intent data = new Intent();
		data.putStringArrayListExtra("list_data", 
				new ArrayList<String>(this.imagePaths));
		setResult(RESULT_OK,data);
		super.finish();
	}

	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_right:
			deleteCurrent();
			
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData runs first because initViews needs imagePaths and position.
		initData();
		initViews();
		initListeners();
	}
}
