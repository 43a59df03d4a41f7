/*
 * Invite QR screen. onCreate reads the relation extra, sets up the title and back button, and asks
 * NoteApi for the QR text. QrcodeCallback later calls showQrcode, which encodes the text with
 * ZXing and puts the resulting bitmap into qrcodeImage. The back button is the only click handled.
 */
package cc.melvodor.androidapp.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.UserPrefs;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows the QR code that lets a family member join the notebook as the relation passed to start().
 */
public class MelvoDorQrcodeActivity extends BaseMelvoDorFragmentActivity implements View.OnClickListener {

    /**
     * Requested side length in pixels; QRCodeWriter scales the code to fill it, so the matrix is
     * normally 480 by 480.
     */
    private static final int QR_SIZE = 480;

    private TextView titleView;
    private ImageView backButton;
    ImageView qrcodeImage;
    private String relation;

    public static void start(Context context, String relation) {
        Intent intent = new Intent(context, MelvoDorQrcodeActivity.class);
        intent.putExtra("relation", relation);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the screen is started without start(); it is passed on as it is.
        relation = getIntent().getStringExtra("relation");

        setContentView(R.layout.activity_myqrcode);
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText(R.string.invite_new_family_button_text);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        qrcodeImage = (ImageView) findViewById(R.id.qrcode_image);

        // The call is asynchronous, so the image stays empty until the callback succeeds.
        NoteApi.getNoteBookQr(UserPrefs.getSid(), relation, new QrcodeCallback(this));
    }

    /**
     * Draws text as a black-on-white QR code in the image view.
     */
    void showQrcode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major ARGB array: pixel (x, y) sits at y * width + x, so (3, 2) in a 480-wide
            // image is at index 963.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 takes 4 bytes a pixel, about 900 KB for 480 by 480.
            qrcodeImage.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // On failure the image stays empty.
            Logger.log("qrcode", "encode failed: " + e);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        if (v.getId() == R.id.back_button) {
            finish();
        }
    }
}
