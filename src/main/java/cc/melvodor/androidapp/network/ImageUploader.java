/*
 * Shrinks a local image, corrects its rotation, and encodes it as JPEG and then Base64. It then
 * posts the result as an UploadImage JSON command and returns the raw response stream. The two
 * static entry points only start background tasks: publishNoteWithImages gives a NotePublish to
 * PublishImagesTask, and submitImage gives an image URI to UploadImageTask. Both tasks call
 * uploadImage from their background step, because the request sent here blocks.
 */
package cc.melvodor.androidapp.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.callback.JsonRequestParams;
import cc.melvodor.androidapp.request.RequestBuilder;
import cc.melvodor.androidapp.model.MelvoDor;
import cc.melvodor.androidapp.model.BaseMelvoDorData;
import cc.melvodor.androidapp.model.ImageModel;
import cc.melvodor.androidapp.model.NotePublish;
import cc.melvodor.androidapp.util.ImageUtils;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.UriUtils;
import cc.melvodor.androidapp.util.UserPrefs;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class ImageUploader {

    public ImageUploader() {
    }

    /**
     * 发布请求中上传图片
     */
    public static void publishNoteWithImages(NotePublish publishModel, Callback<MelvoDor> callback) {
        // Returns at once; the callback later gets the publish result, or a failure if any image
        // lacks a server path.
        PublishImagesTask task = new PublishImagesTask(callback);
        task.execute(publishModel);
    }

    /**
     * 图片上传专用请求,不发布日记
     */
    public static void submitImage(String imageUri, Callback<BaseMelvoDorData> callback) {
        // On success the task sends the returned URL as the user's head image, so the callback
        // gets that second request's result.
        UploadImageTask task = new UploadImageTask(callback);
        task.execute(imageUri);
    }

    /**
     * Returns null when imageModel is null, when the file cannot be decoded, or when building or
     * sending the request throws. Otherwise it returns the server's response stream, which the
     * caller reads and closes.
     */
    static ResponseStream uploadImage(ImageModel imageModel) {
        if (imageModel == null) {
            return null;
        } else {
            ByteArrayOutputStream outputStream = null;
            ResponseStream response = null;
            Bitmap bitmap = null;
            int mMaxSquare = 0;
            // Connected gives a longest side of 960 and quality 70, otherwise 640 and 50; quality
            // is picked from the bound, so the two stay paired.
            if (NetworkUtils.isNetworkConnected()) {
                mMaxSquare = 960;
            } else {
                mMaxSquare = 640;
            }
            int mImageQuality = mMaxSquare == 960 ? 70 : 50;
            String imagePath = UriUtils.getPathFromUri(Uri.parse(imageModel.mImageUri));
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode reads only dimensions and allocates no pixels, so the target size
            // and sample factor are known before the real decode.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            final int srcWidth = opts.outWidth;
            final int srcHeight = opts.outHeight;
            Logger.log("iamge", srcWidth + "  srcHeight   " + srcHeight);
            final int[] compressSize = ImageUtils.calculateScaledSize(srcWidth, srcHeight, mMaxSquare);
            Logger.log("iamge", compressSize[0] + "  compressSize[1]   " + compressSize[1]);
            opts.inSampleSize = ImageUtils.calculateInSampleSize(opts, compressSize[0],
                    compressSize[1]);
            opts.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(imagePath, opts);
            if (bitmap == null) {
                return null;
            }
            // Subsampling only reduces by whole factors, so this scale brings the bitmap to
            // exactly the size from calculateScaledSize.
            bitmap = Bitmap.createScaledBitmap(bitmap, compressSize[0], compressSize[1], false);
            Logger.log("iamge", bitmap.getWidth() + "  compressSize[1dd]   " + bitmap.getHeight());
            // 获取此图片的旋转角度
            int rotation = ImageUtils.getImageRotation(imagePath);
            // Rotation runs after scaling, so at 90 or 270 degrees the uploaded width and height
            // are the scaled size swapped.
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // Rotate the bitmap
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
            }
            outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, mImageQuality, outputStream);
            // The JPEG bytes go into the JSON body as Base64 text; the DEFAULT flag wraps the
            // output with line breaks.
            String dataUrl = new String(Base64.encode(outputStream.toByteArray(), Base64.DEFAULT));
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            HttpUtils httpUtils = new HttpUtils();
            JSONObject params = new JSONObject();
            try {
                RequestBuilder.putParam(params, "cmd", "UploadImage");
                RequestBuilder.putParam(params, "sid", UserPrefs.getSid());
                RequestBuilder.putParam(params, "imageType", "jpg");
                RequestBuilder.putParam(params, "image", dataUrl);
                JsonRequestParams requestParams = new JsonRequestParams();
                requestParams.setJsonBody(params);

                // The host comes from the melvodor.upload.host system property, with a built-in
                // fallback.
                response = httpUtils.sendSync(HttpMethod.POST, "http://" + System.getProperty("melvodor.upload.host", "203.0.113.10") + "/app", requestParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }
    }
}
