/*
 * Shows a form for a new note with a name, a date chosen from a picker dialog and one of six tabs,
 * and sends them through NoteApi.createNote, with NewNoteCallback handling the reply. onCreate
 * calls initViews before bindListeners, because listeners can only attach to views that exist.
 * onClick routes each click by view id: tab clicks update selectedTab, and the date field opens
 * the picker. onDateSet fills in the birthday string that createNote requires before it submits.
 */
package cc.melvodor.androidapp.note;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;
import cc.melvodor.androidapp.util.UserPrefs;

import java.util.Calendar;

public class CreateNewNoteFragmentActivity extends BaseMelvoDorFragmentActivity implements
		DatePickerDialog.OnDateSetListener, View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	private EditText nameEdit;
	private EditText dateEdit;
	private Button submitButton;

	/**
	 * Array index equals the value stored in selectedTab and sent to the server, so the order in
	 * initViews must match the ids in onClick.
	 */
	private TextView[] tabViews = new TextView[6];
	/**
	 * Starts at 0, which matches tab 0 being marked selected in initViews.
	 */
	private int selectedTab;
	/**
	 * Stays null until a date is picked, and createNote refuses to submit while it is empty.
	 */
	private String birthday;
	/**
	 * Package-visible because NewNoteCallback reads it after a successful create to store the
	 * name.
	 */
	String noteName;

	private void initViews() {
		
		setContentView(R.layout.fragment_create_new_note);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(ResourceHelper.getString(R.string.create_note_title));
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		nameEdit = (EditText) findViewById(R.id.et_baby_name);
		dateEdit = (EditText) findViewById(R.id.et_birthdate);
		submitButton = (Button) findViewById(R.id.submit_button);

		tabViews[0] = (TextView) findViewById(R.id.common_tab);
		tabViews[1] = (TextView) findViewById(R.id.strawberry_tab);
		tabViews[2] = (TextView) findViewById(R.id.blueberry_tab);
		tabViews[3] = (TextView) findViewById(R.id.orange_tab);
		tabViews[4] = (TextView) findViewById(R.id.cookie_tab);
		tabViews[5] = (TextView) findViewById(R.id.milk_tab);

		tabViews[0].setSelected(true);
	}

	/**
	 * start the CreateNewNoteFragmentActivity
	 */
	public static void start(Context context) {

		Intent starter = new Intent(context, CreateNewNoteFragmentActivity.class);
		context.startActivity(starter);
	}

	/**
	 * Each tab is selected only when its index equals selectedTab, so exactly one tab is
	 * highlighted after any tab click.
	 */
	private void updateTabs() {

		dateEdit.setOnClickListener(this);
		for (int i = 0; i < tabViews.length; i++) {

			tabViews[i].setSelected((i == selectedTab));
		}

	}

	private void bindListeners() {

		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setOnClickListener(this);
		}
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		dateEdit.setOnClickListener(this);
	}

	/**
	 *  create new note
	 */
	private void createNote() {

		// Trimmed first, so a name of only spaces counts as empty and is rejected.
		noteName = nameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(noteName)) {
			ToastUtils.showToastMessage(ResourceHelper.getString(R.string.create_note_name_null));
			return;
		}
		if (TextUtils.isEmpty(birthday)) {
			ToastUtils.showToastMessage(ResourceHelper.getString(R.string.create_note_birthday_null));
			return;
		}
		// selectedTab goes to the server as an int from 0 to 5.
		NoteApi.createNote(UserPrefs.getSid(), noteName, birthday, selectedTab,
				new NewNoteCallback(this));

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.common_tab:
			selectedTab = 0;
			updateTabs();
			break;
		case R.id.strawberry_tab:
			selectedTab = 1;
			updateTabs();
			break;
		case R.id.blueberry_tab:
			selectedTab = 2;
			updateTabs();
			break;
		case R.id.orange_tab:
			selectedTab = 3;
			updateTabs();
			break;
		case R.id.cookie_tab:
			selectedTab = 4;
			updateTabs();
			break;
		case R.id.milk_tab:
			selectedTab = 5;
			updateTabs();
			break;

		case R.id.back_button:
			finish();
			break;

		case R.id.submit_button:
			createNote();
			break;
		case R.id.et_birthdate:

			// The picker opens on the current date, using Calendar's zero-based month as
			// DatePickerDialog expects.
			Calendar c = Calendar.getInstance();

			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			new DatePickerDialog(activity, this, year, month, day).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

		Calendar c = Calendar.getInstance();
		c.set(year, monthOfYear, dayOfMonth);
		// monthOfYear is zero-based, so 1 is added: a picked month 0 and day 5 displays as 1月5日.
		dateEdit.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
		StringBuffer sb = new StringBuffer();
		try {
			// Month and day are padded to two digits, so month 0 and day 5 become "-01-05" in
			// birthday.
			birthday = sb.append(
					String.format("%d-%02d-%02d", year, (monthOfYear + 1), dayOfMonth)).toString()
					.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
