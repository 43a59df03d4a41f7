/*
 * Shows an existing note's name, birthday, note count and member count, all passed in as intent
 * extras, and lets the user join that note. Submitting shows a loading dialog and calls
 * NoteApi.getNoteAttach with the babyResult string, and JoinNoteCallback handles the reply.
 * onCreate must run readExtras before initViews, because initViews fills the labels from those
 * fields. bindListeners comes last because it needs the views.
 */
package cc.melvodor.androidapp.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.view.LoadingDialog;

public class EnterJionNoteFragmentActivity extends BaseMelvoDorFragmentActivity implements
		View.OnClickListener {
	private TextView titleView;
	private ImageView backButton;
	private TextView babyNameView;
	private TextView birthdayView;
	private TextView noteCountView;
	private TextView familyCountView;

	private String babyName;
	private String birthday;
	private String noteCount;
	private String familyCount;

	/**
	 * Package-visible because JoinNoteCallback dismisses it on both failure and success.
	 */
	LoadingDialog progressDialog;
	private Button submitButton;

	/**
	 * Passed unchanged from start to getNoteAttach and to the callback.
	 */
	private String babyResult;

	private void initViews() {

		setContentView(R.layout.activity_enter_note);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(ResourceHelper.getString(R.string.enter_note_title));
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		babyNameView = (TextView) findViewById(R.id.baby_name);
		birthdayView = (TextView) findViewById(R.id.baby_brithday);
		noteCountView = (TextView) findViewById(R.id.baby_note_count);
		familyCountView = (TextView) findViewById(R.id.baby_family_count);
		submitButton = (Button) findViewById(R.id.btn_enter_note);

		// Each label is set only when its extra is non-empty; otherwise the layout's own text
		// stays.
		if (!TextUtils.isEmpty(babyName)) {
			babyNameView.setText(babyName + "的日记");
		}
		if (!TextUtils.isEmpty(birthday)) {
			birthdayView.setText("生日：" + birthday);
		}
		if (!TextUtils.isEmpty(noteCount)) {
			noteCountView.setText("日记：" + noteCount);
		}
		if (!TextUtils.isEmpty(familyCount)) {
			familyCountView.setText("成员：" + familyCount);
		}
		progressDialog = new LoadingDialog(activity);
		progressDialog.setMessage("正在提交");
	}

	/**
	 * start EnterJionNoteFragmentActivity
	 */
	public static void start(Context context, String name, String birthday, String noteCount,
			String familyCount, String result) {

		// These keys must match the ones in readExtras exactly, including the spelling
		// "baby_brithday".
		Intent intent = new Intent(context, EnterJionNoteFragmentActivity.class);
		intent.putExtra("baby_name", name);
		intent.putExtra("baby_brithday", birthday);
		intent.putExtra("family_count", familyCount);
		intent.putExtra("note_count", noteCount);
		intent.putExtra("baby_result", result);
		context.startActivity(intent);
	}

	private void readExtras() {

		babyName = getIntent().getStringExtra("baby_name");
		birthday = getIntent().getStringExtra("baby_brithday");
		noteCount = getIntent().getStringExtra("note_count");
		familyCount = getIntent().getStringExtra("family_count");
		babyResult = getIntent().getStringExtra("baby_result");
	}

	private void bindListeners() {

		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_enter_note:
			// The dialog is shown before the request, and only JoinNoteCallback hides it again.
			CommonUtils.showDialog(activity, progressDialog);
			NoteApi.getNoteAttach(babyResult, new JoinNoteCallback(this, babyResult));
			break;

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
