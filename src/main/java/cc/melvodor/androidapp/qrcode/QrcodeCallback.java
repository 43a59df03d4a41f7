/*
 * Result handler for the notebook QR request made by MelvoDorQrcodeActivity; it holds the activity
 * so that a good reply can be drawn there.
 */
package cc.melvodor.androidapp.qrcode;

import android.text.TextUtils;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.NoteBookQR;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.ToastUtils;

/**
 * Draws the notebook's QR text on success; a refusal shows the server's message.
 */
class QrcodeCallback implements Callback<NoteBookQR> {

    final MelvoDorQrcodeActivity activity;

    QrcodeCallback(MelvoDorQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NoteBookQR qr) {
        // A success code with an empty qrcode counts as a failure, so an empty string is never
        // encoded.
        if (qr.getRetCode() == 0 && !TextUtils.isEmpty(qr.getQrcode())) {
            activity.showQrcode(qr.getQrcode());
        } else {
            ToastUtils.showToast(qr.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Transport failures show a fixed network-error string instead of a server message.
        ToastUtils.showToast(ResourceHelper.getString(R.string.network_fail));
    }
}
