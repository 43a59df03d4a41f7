/*
 * Form for a feeding note: a drink of water when the "type" argument is "3", milk otherwise. Two
 * listeners write into it. AmountSeekBarListener sets amountValue and the label, and
 * BreastMilkCheckListener sets breastMilk. submit turns that state into text, sends it with the
 * type string as relationship, and leaves the loading dialog for NursePublishCallback to close.
 */
package cc.melvodor.androidapp.publish.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.base.BaseMelvoDorFragment;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.PrefsUtils;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.model.NotePublish;
import cc.melvodor.androidapp.view.LoadingDialog;
import cc.melvodor.androidapp.view.VerticalSeekBar;

public class PublishNurseFragment extends BaseMelvoDorFragment implements View.OnClickListener {

	private String logTag = "PublishNurseFragment";

	private LinearLayout amountLayout;

	private ImageView iconImage;

	private TextView titleText;

	private CheckBox breastCheckBox;

	/**
	 * Set by BreastMilkCheckListener; when true and the type is not "3", submit ignores the
	 * amount.
	 */
	boolean breastMilk;

	private VerticalSeekBar amountSeekBar;

	/**
	 * 奶量显示控件
	 */
	TextView amountText;

	/**
	 * 奶量值
	 */
	String amountValue = "0";

	/**
	 * 类型，以字符串表示："3" 代表喝水
	 */
	private String nurseType;

	/**
	 * Shown by submit and dismissed by NursePublishCallback.
	 */
	LoadingDialog loadingDialog;

	public static Fragment newInstance(String type) {
		PublishNurseFragment fragment = new PublishNurseFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void initViews() {
		amountSeekBar = (VerticalSeekBar) findView(R.id.publish_amount_vseekbar);
		amountText = (TextView) findView(R.id.publish_amount_text);
		amountLayout = (LinearLayout) findView(R.id.publish_amount_layout);
		titleText = (TextView) findView(R.id.publish_note_type_name);
		iconImage = (ImageView) findView(R.id.publish_note_type_image);
		breastCheckBox = (CheckBox) findView(R.id.publish_checkbox);
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.setMessage("正在提交");
		// Drink mode hides the amount layout and swaps in the drink title and icon; any other type
		// keeps the layout's own title and icon.
		if (TextUtils.equals("3", nurseType)) {
			amountLayout.setVisibility(View.GONE);
			titleText.setText(ResourceHelper.getString(R.string.note_type_drink));
			iconImage.setBackgroundResource(R.drawable.note_create_type_drink);
		}

	}

	private void readArguments() {
		nurseType = getArguments().getString("type");
	}

	private void bindListeners() {
		amountSeekBar.setOnSeekBarChangeListener(new AmountSeekBarListener(this));
		breastCheckBox.setOnCheckedChangeListener(new BreastMilkCheckListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// readArguments must come first because initViews checks nurseType.
		readArguments();
		initViews();
		bindListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.publish_nurse_fragment, container, false);
	}

	public void submit() {
		NotePublish notePublish = new NotePublish();
		// Branch order matters: "3" always gives a water text even when breastMilk is set. With
		// amountValue "150", water gives <name>喝水150ML and milk gives <name>喝奶150ML; an untouched
		// slider sends "0".
		if (TextUtils.equals("3", nurseType)) {
			notePublish.setmContent(PrefsUtils.getString("user_babyname") + "喝水" + amountValue + "ML");
		} else if (breastMilk) {
			notePublish.setmContent(PrefsUtils.getString("user_babyname") + "吃了"
					+ "母乳");
		} else {
			notePublish.setmContent(PrefsUtils.getString("user_babyname") + "喝奶" + amountValue + "ML");
		}
		// The type string goes out unchanged as the note's relationship.
		notePublish.setmNoteRelationShip(nurseType);
		CommonUtils.showDialog(activity, loadingDialog);
		// This form has no images, so it always publishes directly without an upload step.
		NoteApi.publishNote(notePublish, new NursePublishCallback(this));
	}

	@Override
	public void onClick(View view) {

	}
}
