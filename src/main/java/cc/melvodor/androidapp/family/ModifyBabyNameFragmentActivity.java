/*
 * Edits the baby name kept in prefs. start passes the current name under "baby_name"; onCreate
 * must read it in loadIntentData before initViews copies it into the input. Saving writes through
 * UserPrefs.setBabyName to "user_babyname", the key ModifyBabyInfoFragmentActivity rereads in
 * onResume.
 */
package cc.melvodor.androidapp.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;
import cc.melvodor.androidapp.util.UserPrefs;

/**
 * Edits the baby name. The back button closes the screen, the clear button empties the input and
 * the save button keeps a non-blank name in prefs (no request renames the baby) and closes the screen.
 */
public class ModifyBabyNameFragmentActivity extends BaseMelvoDorFragmentActivity implements View.OnClickListener {

	private EditText nameInput;
	private ImageView clearButton;
	private TextView closeButton;
	private TextView titleView;
	private TextView saveButton;
	/**
	 * Holds the start extra. It is null when none was passed, which leaves the input empty.
	 */
	private String babyName;

	private void initViews(){
		setContentView(R.layout.activity_modify_baby_name_layout);
		titleView = (TextView) findViewById(R.id.baby_page_title);
		titleView.setText(ResourceHelper.getString(R.string.baby_name));
		closeButton = (TextView) findViewById(R.id.baby_page_back);
		closeButton.setVisibility(View.VISIBLE);
		saveButton = (TextView) findViewById(R.id.baby_page_save);
		saveButton.setText(ResourceHelper.getString(R.string.baby_name_confirm_text));
		saveButton.setVisibility(View.VISIBLE);
		nameInput = (EditText) findViewById(R.id.baby_name_edit);
		clearButton = (ImageView) findViewById(R.id.baby_name_clear);
		nameInput.setText(babyName);
	}
	
	public static void start(Context context,String babyName){
		Intent intent = new Intent(context, ModifyBabyNameFragmentActivity.class);
		intent.putExtra("baby_name", babyName);
		context.startActivity(intent);
	}
	
	private void loadIntentData(){
		babyName = getIntent().getStringExtra("baby_name");
	}
	
	private void bindListeners(){
		closeButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baby_page_back:
			finish();
			break;
		case R.id.baby_name_clear:
			 nameInput.setText("");
			break;
		case R.id.baby_page_save:
			// Trimming means a name made only of spaces counts as empty: it shows the null-name
			// toast and the screen stays open.
			String name = nameInput.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				ToastUtils.showToastMessage(ResourceHelper.getString(R.string.create_note_name_null));
				break;
			}
			// The trimmed name is committed before finish, so the previous screen's onResume reads
			// the new value.
			UserPrefs.setBabyName(name);
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: loadIntentData must fill babyName before initViews puts it in the input,
		// and bindListeners needs the views that initViews looks up.
		loadIntentData();
		initViews();
		bindListeners();
	}

	
}
