/*
 * Runs the registration form. One button requests a verification code for the entered number,
 * another submits the number, password and code to UserApi.register, and a link opens login with
 * from set to 1. Each request is checked locally first, and the first failed check is shown as a
 * toast. onCreate stores this activity in the static instance so LoginCallback can close it after
 * a login started from here.
 */
package cc.melvodor.androidapp.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.network.UserApi;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;

public class RegisterFragmentActivity extends BaseMelvoDorFragmentActivity implements View.OnClickListener {

    private EditText mobileEdit;
    private EditText passwordEdit;
    private EditText codeEdit;

    private Button registerButton;
    private Button getCodeButton;
    private TextView loginLink;

    private String mobile;
    private String password;
    private String verifyCode;
    private String	signKey = "YOUR_SIGN_KEY";

    /**
     * Assigned in onCreate and not cleared in this class, so it refers to the most recently
     * created register screen.
     */
    public static RegisterFragmentActivity instance ;

    private void initViews() {
        setContentView(R.layout.layout_register);
        mobileEdit = (EditText) findViewById(R.id.register_mobile);
        passwordEdit = (EditText) findViewById(R.id.register_password);
        codeEdit = (EditText) findViewById(R.id.register_ver_code);
        registerButton = (Button) findViewById(R.id.register_button);
        loginLink = (TextView) findViewById(R.id.register_login_link);
        getCodeButton = (Button) findViewById(R.id.register_get_code);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterFragmentActivity.class);

        context.startActivity(intent);
    }

    private void setListeners() {
        registerButton.setOnClickListener(this);
        loginLink.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
    }

    private void submitRegister() {
        mobile = mobileEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        verifyCode = codeEdit.getText().toString().trim();

        // Checks run in the order mobile, password, code, so only the first problem is reported;
        // e.g. an empty number and an empty password show only the mobile-format message. Because
        // || short-circuits, isValidPhone is called only for non-empty input.
        if (TextUtils.isEmpty(mobile) || !CommonUtils.isValidPhone(mobile)) {
            ToastUtils.showToastMessage(ResourceHelper.getString(R.string.mobile_format_error));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastMessage(ResourceHelper.getString(R.string.create_join_password_null));
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToastMessage(ResourceHelper.getString(R.string.create_join_check_code_error));
        } else {
            UserApi.register(mobile, password, verifyCode, new RegisterCallback(this));
        }
        
    }

    /**
     * Reads only the mobile field and applies the same format check as submitRegister, so a code
     * can be requested before the password is typed.
     */
    private void requestVerifyCode() {
        mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || !CommonUtils.isValidPhone(mobile)) {
            ToastUtils.showToastMessage(ResourceHelper.getString(R.string.mobile_format_error));
        } else {
            UserApi.getVerifyCode(mobile, new VerifyCodeCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_button:
                submitRegister();
                break;
            case R.id.register_get_code:
                requestVerifyCode();
                break;
            case R.id.register_login_link:
                // Passing 1 marks this as a login opened from registration, which LoginCallback
                // uses to finish this screen on success.
                LoginFragmentActivity.start(activity, 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the views are built, so the reference exists by the time the screen can
        // receive clicks.
        instance = this ;
        initViews();
        setListeners();
    }
}
