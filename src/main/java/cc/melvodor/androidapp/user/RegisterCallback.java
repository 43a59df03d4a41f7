/*
 * Handles the registration response for RegisterFragmentActivity. On return code 0 it shows a
 * success toast, stores the returned sid, opens note setup with source "register_sucesss" and
 * closes the register screen. A non-zero code shows the server's message, and a failed request
 * shows a generic network error; in both cases the register screen stays open.
 */
package cc.melvodor.androidapp.user;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.UserRegister;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;
import cc.melvodor.androidapp.util.UserPrefs;

class RegisterCallback implements Callback<UserRegister> {

    final RegisterFragmentActivity activity;

    RegisterCallback(RegisterFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserRegister register) {
        if (register.getRetCode() == 0) {
            ToastUtils.showToastMessage(ResourceHelper.getString(R.string.create_join_register_success));

            UserPrefs.setSid(register.getSid());
            CreateOrJionNoteFragmentActvity.start(activity.activity, "register_sucesss");
            activity.finish();
        } else {
            ToastUtils.showToastMessage(register.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        ToastUtils.showToastMessage(ResourceHelper.getString(R.string.network_fail));
    }
}
