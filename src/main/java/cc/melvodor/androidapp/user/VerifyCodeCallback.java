/*
 * Reports the result of a verification-code request made from RegisterFragmentActivity, using
 * toasts only. Return code 0 shows a fixed success message, any other code shows the server's
 * message, and a failed request shows a network-error message.
 */
package cc.melvodor.androidapp.user;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.UserGetVerifyCode;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;

class VerifyCodeCallback implements Callback<UserGetVerifyCode> {

    final RegisterFragmentActivity activity;

    VerifyCodeCallback(RegisterFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserGetVerifyCode userGetVerifyCode) {
        if (userGetVerifyCode.getRetCode() == 0) {
            ToastUtils.showToastMessage(ResourceHelper.getString(R.string.register_get_check_ok));
        } else {
            ToastUtils.showToastMessage(userGetVerifyCode.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        ToastUtils.showToastMessage(ResourceHelper.getString(R.string.network_fail));
    }
}
