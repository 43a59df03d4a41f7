/*
 * Receives the upload-token reply requested by MainActivity; success only reads the token's return
 * code, and a failure does nothing.
 */
package cc.melvodor.androidapp;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.UpToken;

class UpTokenCallback implements Callback<UpToken> {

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
