package cc.melvodor.androidapp;

import cc.melvodor.androidapp.callback.MelvoDorCallback;
import cc.melvodor.androidapp.model.UpToken;

/**
 * Neither success nor failure stores the token or changes the activity here.
 */
class UpTokenCallback implements MelvoDorCallback<UpToken> {

    final MainActivity activity;

    UpTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UpToken token) {
        token.getRetCode();
    }

    @Override
    public void onFailure(Throwable failure) {

    }
}
