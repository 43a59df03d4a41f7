/*
 * Uploads each image of a NotePublish that has no server path yet, in the background. Back on the
 * main thread, it either fails the callback or publishes the note with the images' server paths.
 * doInBackground hands the model to uploadPublishImages, which writes each returned imageUrl into
 * that image's mImagePath. onPostExecute hands the same model to onPublishImagesDone, which checks
 * those paths and calls NoteApi.publishNote. The ImageModel list is changed in place.
 */
package cc.melvodor.androidapp.network;

import android.os.AsyncTask;
import android.text.TextUtils;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.MelvoDor;
import cc.melvodor.androidapp.model.ImageModel;
import cc.melvodor.androidapp.model.NotePublish;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.NetworkUtils;

import com.lidroid.xutils.http.ResponseStream;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

class PublishImagesTask extends AsyncTask {


    private Callback<MelvoDor> callback;

    public PublishImagesTask(Callback<MelvoDor> callback) {
        this.callback = callback;
    }


    /**
     * Runs off the main thread because uploadImage blocks. Any exception, such as a bad JSON body
     * or a null image list, ends the loop and returns the model with the remaining images still
     * pathless.
     */
    protected NotePublish uploadPublishImages(NotePublish... params) {
        NotePublish publish = params[0];
        try {
            ArrayList<ImageModel> imageBeans = publish.getmImageList();
            Logger.log("ceshi", "imageBeans " + imageBeans.size());
            for (int i = 0; i < imageBeans.size(); i++) {
                Logger.log("ceshi", "size = imageBeans========= " + imageBeans.get(i).mImageUri);
            }
            if (!NetworkUtils.isCollectionEmpty(imageBeans)) {
                for (int i = 0, size = imageBeans.size(); i < size; i++) {
                    Logger.log("ceshi", "size = imageBeans.size() " + i);
                    // An empty mImagePath marks an image not yet on the server; images that
                    // already have a path are skipped and keep it.
                    if (TextUtils.isEmpty(imageBeans.get(i).mImagePath)) {
                        ResponseStream stream = ImageUploader.uploadImage(imageBeans.get(i));
                        // A null stream or a non-zero retCode leaves mImagePath empty, which
                        // onPublishImagesDone then turns into a failure.
                        if (stream != null) {
                            InputStream inputStream = stream.getBaseStream();
                            String body = CommonUtils.readStream(inputStream);
                            stream.close();
                            inputStream.close();
                            JSONObject jsonObject = new JSONObject(body);
                            int retCode = jsonObject.optInt("retCode");
                            if (retCode == 0) {
                                imageBeans.get(i).mImagePath = jsonObject.getString("imageUrl");
                                Logger.log("ceshi", "object.getString ===" + jsonObject.getString("imageUrl"));
                                publish.setmImageList(imageBeans);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("ceshi", "Exception ===" + e);
            e.printStackTrace();
        }
        return publish;
    }

    /**
     * Runs on the main thread. With images whose paths are a, b and c, mNoteImage becomes "a,b,c".
     * With no images, mNoteImage is left as it is and the note publishes directly.
     */
    protected void onPublishImagesDone(NotePublish publish) {
        super.onPostExecute(publish);
        if (!NetworkUtils.isCollectionEmpty(publish.getmImageList())) {
            ArrayList<ImageModel> imageModels = publish.getmImageList();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0, size = imageModels.size(); i < size; i++) {
                // An image that did not upload fails the publish instead of going out as "null".
                if (TextUtils.isEmpty(imageModels.get(i).mImagePath)) {
                    callback.onFailure(new Exception("image upload failed"));
                    return;
                }
                if (i == size - 1) {
                    buffer.append(imageModels.get(i).mImagePath);
                } else {
                    buffer.append(imageModels.get(i).mImagePath).append(",");
                }
            }
            publish.setmNoteImage(buffer.toString());
            Logger.log("publish", "buffer.toString()==" + buffer.toString());
        }
        NoteApi.publishNote(publish, callback);

    }


    @Override
    protected Object doInBackground(Object[] params) {
        // The single NotePublish given to execute is taken out here and passed on as the
        // one-element varargs array.
        return uploadPublishImages((NotePublish) params[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        onPublishImagesDone((NotePublish) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
