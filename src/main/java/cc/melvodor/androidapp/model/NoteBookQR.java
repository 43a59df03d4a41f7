/*
 * Reply holding the invite QR text; QrcodeCallback draws it only when retCode is 0 and the text is
 * non-empty.
 */
package cc.melvodor.androidapp.model;

/**
 * 日记邀请二维码: the text to draw as the QR code for one relation.
 */
public class NoteBookQR extends BaseMelvoDorData {

    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

}
