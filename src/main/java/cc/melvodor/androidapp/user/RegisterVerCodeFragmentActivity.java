/*
 * Asks for a verification code to complete a registration whose mobile number and password arrive
 * as the "user_mobile" and "user_pass_word" intent extras. Submitting sends those two values and
 * the trimmed code to UserApi.register with a RegisterVerCodeCallback, and the back arrow closes
 * the screen. onCreate reads the extras first, then builds the views and attaches the listeners.
 */
package cc.melvodor.androidapp.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.network.UserApi;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;

public class RegisterVerCodeFragmentActivity extends BaseMelvoDorFragmentActivity implements View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;

    private EditText codeEdit;
	private Button submitButton;

    private String mobile;
    private String password;

    private String inputCode;
	
	private void initViews() {
		setContentView(R.layout.layout_register_ver_code);

        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(ResourceHelper.getString(R.string.register_ver_code_header));
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);

        codeEdit = (EditText) findViewById(R.id.register_ver_code);
        submitButton = (Button) findViewById(R.id.register_ver_code_send);
    }

    /**
     * If an extra is absent, the field stays null and is passed to UserApi.register as it is.
     */
    private void readIntentExtras() {
        mobile = getIntent().getStringExtra("user_mobile");
        password = getIntent().getStringExtra("user_pass_word");
    }

	private void setListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void submitCode() {
        inputCode = codeEdit.getText().toString().trim();

        // Needs at least four characters after trimming; e.g. " 123 " becomes "123" and is
        // rejected, while "1234" is sent.
        if(!TextUtils.isEmpty(inputCode) && inputCode.length() >= 4){
            UserApi.register(mobile, password, inputCode, new RegisterVerCodeCallback(this));
        }else{
            ToastUtils.showToastMessage(ResourceHelper.getString(R.string.create_join_check_code_error));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_ver_code_send:
                submitCode();
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initViews();
        setListeners();
    }
}
