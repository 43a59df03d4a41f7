/*
 * Uploads one image URI in the background. On the main thread it then sends the returned URL to
 * NoteApi.updateUserHeadImage, so submitImage's callback gets either the head-image update result
 * or an upload failure. uploadImageFile yields the URL or null, and onUrlReady branches on that.
 */
package cc.melvodor.androidapp.network;

import android.os.AsyncTask;
import android.text.TextUtils;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.BaseMelvoDorData;
import cc.melvodor.androidapp.model.ImageModel;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.Logger;

import com.lidroid.xutils.http.ResponseStream;

import java.io.InputStream;

import org.json.JSONObject;

class UploadImageTask extends AsyncTask {
    private Callback<BaseMelvoDorData> callback;

    public UploadImageTask(Callback<BaseMelvoDorData> callback) {
        this.callback = callback;
    }

    /**
     * A null or empty path skips the upload and returns null. If uploadImage returns null, reading
     * its stream throws inside the try, so the result is null as well, just as with a non-zero
     * retCode.
     */
    protected String uploadImageFile(String... params) {
        String url = null;
        String path = params[0];
        try {
            Logger.log("ceshi", "path ==v=" + path);
            if (!TextUtils.isEmpty(path)) {
                ImageModel imageModel = new ImageModel();
                imageModel.mImageUri = path;
                ResponseStream stream = ImageUploader.uploadImage(imageModel);
                InputStream inputStream = stream.getBaseStream();
                String body = CommonUtils.readStream(inputStream);
                stream.close();
                inputStream.close();
                JSONObject jsonObject = new JSONObject(body);
                int retCode = jsonObject.optInt("retCode");
                if (retCode == 0) {
                    url = jsonObject.getString("imageUrl");
                }
            }

        } catch (Exception e) {
            Logger.log("ceshi", "Exception ===" + e);
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Runs on the main thread; an empty URL, whatever its cause, reaches the callback as one
     * "image upload failed" exception.
     */
    protected void onUrlReady(String url) {
        Logger.log("ceshi", "url ===" + url);
        super.onPostExecute(url);
        if (!TextUtils.isEmpty(url)) {
            NoteApi.updateUserHeadImage(url, callback);
        } else {
            callback.onFailure(new Exception("image upload failed"));
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return uploadImageFile((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        onUrlReady((String) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
