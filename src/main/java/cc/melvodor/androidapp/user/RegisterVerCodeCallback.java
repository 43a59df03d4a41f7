/*
 * Handles the registration response for RegisterVerCodeFragmentActivity. Return code 0 stores the
 * sid and launches the main screen, any other code shows a short fixed toast, and a failed request
 * has no visible effect. Unlike RegisterCallback, the success path does not finish the code-entry
 * screen.
 */
package cc.melvodor.androidapp.user;

import android.widget.Toast;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.UserRegister;
import cc.melvodor.androidapp.util.UserPrefs;

class RegisterVerCodeCallback implements Callback<UserRegister> {
    final RegisterVerCodeFragmentActivity activity;

    RegisterVerCodeCallback(RegisterVerCodeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserRegister userRegister) {
        if (userRegister.getRetCode() == 0) {
            UserPrefs.setSid(userRegister.getSid());
            MainActivity.launch(activity.activity);
        } else {
            Toast.makeText(activity.activity, "注册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
