/*
 * Camera QR scanner screen. onResume opens the camera and onPause releases it. The preview starts
 * only when the camera is open and the surface exists, so whichever of the two comes second calls
 * startPreview. Every preview frame goes through onPreviewFrame to decode, and the first frame
 * that yields text releases the camera, sets the result and finishes. A camera that cannot be
 * opened shows a toast and closes the screen with no result.
 */
package cc.melvodor.androidapp.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.ToastUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans a QR code with the camera preview. The first text that reads is returned to the caller as
 * the extra "result" with RESULT_OK.
 */
public class MelvoDorCaptureActivity extends BaseMelvoDorFragmentActivity implements
        SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView previewView;
    // Open from onResume to onPause, null otherwise.
    Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; tells openCamera whether it can start the
     * preview at once.
     */
    private boolean surfaceReady;
    /**
     * Size of each preview frame, read when the camera opens and passed to decode so it can read
     * the frame's luminance plane.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * The caller gets the scanned text in onActivityResult for this requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MelvoDorCaptureActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        // surfaceCreated may arrive before or after onResume opens the camera, and both orders are
        // handled.
        previewView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        // Releasing on every pause frees the camera, which only one client can hold at a time, for
        // other apps.
        releaseCamera();
        super.onPause();
    }

    private void openCamera() {
        try {
            // Opens the default back-facing camera; it throws RuntimeException when the camera is
            // in use or access is denied, and returns null when there is none.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtils.showToast("无法打开相机");
            // Finishing without setResult makes the caller see RESULT_CANCELED.
            finish();
            return;
        }
        // The current preview size is used unchanged; nothing here sets a size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // Turns only the on-screen preview 90 degrees for portrait; frames passed to
        // onPreviewFrame keep the camera's landscape layout.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (surfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            // If binding the display fails, the error is logged and the screen stays open with no
            // preview.
            camera.setPreviewDisplay(previewView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Logger.log("capture", "preview failed: " + e);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so that no frame arrives during teardown.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Null marks the camera as closed for onPreviewFrame and surfaceCreated.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Ignores frames that arrive after release or that carry no data.
        if (camera != null && data != null) {
            onFrame(data, previewWidth, previewHeight);
        }
    }

    /**
     * Decodes one NV21 preview frame; when a code reads, hands its text back and closes.
     */
    void onFrame(byte[] data, int width, int height) {
        String text = decode(data, width, height);
        if (text != null) {
            // Released before finish so that no more frames are decoded after the first result.
            releaseCamera();
            Intent intent = new Intent();
            intent.putExtra("result", text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Returns the text of the QR code in the frame's luminance plane, or null when none reads.
     */
    static String decode(byte[] data, int width, int height) {
        // Uses the whole frame. NV21 begins with width*height luminance bytes, which is all the
        // decoder reads; for a 640x480 frame that is the first 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                width, height, false);
        try {
            // HybridBinarizer turns luminance into black and white, and QRCodeReader finds and
            // decodes a code in it.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // NotFoundException, ChecksumException and FormatException are all ReaderExceptions,
            // so any frame without a readable code gives null and scanning goes on with the next
            // frame.
            return null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // Starts only if onResume has already opened the camera; otherwise openCamera starts it.
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera keeps running and only the flag is reset; the next surfaceCreated binds the
        // new surface and starts the preview again.
        surfaceReady = false;
    }
}
