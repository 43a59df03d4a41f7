/*
 * Handles the login response for LoginFragmentActivity. The text cache is cleared on every
 * successful response, including a rejected login. On return code 0 it saves the user and closes
 * the register screen when login was opened from there. It then opens note setup or the main
 * screen, depending on the notebook-binding flag, and closes login. Any other code shows the
 * server message.
 */
package cc.melvodor.androidapp.user;

import android.widget.Toast;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.UserInfo;
import cc.melvodor.androidapp.util.TextCache;
import cc.melvodor.androidapp.util.UserPrefs;

class LoginCallback implements Callback<UserInfo> {

    final LoginFragmentActivity activity;

    LoginCallback(LoginFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        TextCache.clearCache();
        if (userInfo.getRetCode() == 0) {
            if (activity.getIntent().getIntExtra("from", 0) == 1) {
                // from is 1 when RegisterFragmentActivity opened this login; the screen is reached
                // through the static instance that RegisterFragmentActivity sets in onCreate.
                RegisterFragmentActivity.instance.finish();
            }
            UserPrefs.saveUserInfo(userInfo);
            // 未绑定日记时
            if (userInfo.getIsBindNotebook() == 0) {
                CreateOrJionNoteFragmentActvity.start(activity.activity, "login_sucesss");
            } else {
            // 绑定后直接跳
                MainActivity.launch(activity.activity);
            }

            activity.finish();
        } else {
            Toast.makeText(activity.activity, userInfo.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
