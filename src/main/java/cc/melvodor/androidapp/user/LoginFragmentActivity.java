/*
 * Collects a mobile number and password, checks locally that neither is blank, and sends them to
 * UserApi.login. A LoginCallback handles navigation once the server answers. This class never
 * reads the "from" extra that start stores; LoginCallback reads it from this activity's intent to
 * decide whether the register screen must close too. The register link and the cancel link both
 * just close this screen.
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
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;

public class LoginFragmentActivity extends BaseMelvoDorFragmentActivity implements View.OnClickListener {

    private TextView registerLink;
    private TextView cancelLink;

    private EditText mobileEdit;
    private EditText passwordEdit;

    private Button loginButton;

    private String mobile;
    private String password;


    /**
     * Must run before setListeners, which attaches this activity to the views assigned here.
     */
    private void initViews() {
        setContentView(R.layout.layout_login);
        loginButton = (Button) findViewById(R.id.login_button);
        cancelLink = (TextView) findViewById(R.id.login_cancel);
        registerLink = (TextView) findViewById(R.id.login_register_link);

        mobileEdit = (EditText) findViewById(R.id.login_mobile);
        passwordEdit = (EditText) findViewById(R.id.login_password);
    }

    /**
     * from is stored as the "from" extra; RegisterFragmentActivity passes 1, which makes a
     * successful login also finish the register screen.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, LoginFragmentActivity.class);
        intent.putExtra("from", from);

        context.startActivity(intent);
    }

    private void setListeners() {
        loginButton.setOnClickListener(this);
        registerLink.setOnClickListener(this);
        cancelLink.setOnClickListener(this);
    }

    private void submitLogin() {
        // Both values are trimmed, so input of only spaces counts as empty. The password is
        // checked only when the mobile number passes, so each tap shows at most one toast. Unlike
        // registration, the mobile number's format is not checked here.
        mobile = mobileEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(ResourceHelper.getString(R.string.create_join_mobile_null));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(ResourceHelper.getString(R.string.create_join_password_null));
        } else {
            UserApi.login(mobile, password, new LoginCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                submitLogin();
                break;
            case R.id.login_register_link:
                // Login is opened from the register screen, so closing it goes back there.
            case R.id.login_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setListeners();
    }
}
