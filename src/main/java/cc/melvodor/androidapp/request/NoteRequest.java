/*
 * Builds the JSON bodies for notebook and note commands: changing the head image, creating and
 * joining notebooks, getting notebook QR codes and info, and listing, creating and deleting notes.
 * Each method puts cmd first, then its fields through putParam, and wraps the object in
 * JsonRequestParams for ApiClient.http. Most take the session id as an argument, but
 * updateUserHeadImage and attachNotebook read it from UserPrefs at call time, so they use whatever
 * session is stored at that moment.
 */
package cc.melvodor.androidapp.request;

import android.text.TextUtils;

import cc.melvodor.androidapp.callback.JsonRequestParams;
import cc.melvodor.androidapp.util.UserPrefs;

import com.lidroid.xutils.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteRequest extends RequestBuilder {

    public static RequestParams updateUserHeadImage(String headImageUrl) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "UpdateUserHeadImage");
        // Read from UserPrefs when the request is built, not when it is sent.
        putParam(jsonObject, "sid", UserPrefs.getSid());
        putParam(jsonObject, "headImageURL", headImageUrl);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    public static RequestParams getNotebookQRCode(String sid, String relationship) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "GetNotebookQRCode");
        putParam(jsonObject, "sid", sid);
        // Here relationship is a String, so an empty value is dropped from the body.
        putParam(jsonObject, "relationship", relationship);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    public static RequestParams newNotebook(String sid, String babyName, String babyBirthday, int relationship) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "NewNotebook");
        putParam(jsonObject, "sid", sid);
        putParam(jsonObject, "babyName", babyName);
        // The int overload always writes relationship, even 0, while the string fields around it
        // are dropped when empty.
        putParam(jsonObject, "relationship", relationship);
        putParam(jsonObject, "babyBirthday", babyBirthday);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    /**
     * Every media field is optional: with noteImage, noteAudio, noteVideo and relatedNoteId all
     * null, the body holds only cmd, sid, noteType and noteText.
     */
    public static RequestParams newNote(String sid, String noteType, String noteText, String noteImage, String noteAudio, String noteVideo, String relatedNoteId) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "NewNote");
        putParam(jsonObject, "sid", sid);
        putParam(jsonObject, "noteType", noteType);
        putParam(jsonObject, "noteText", noteText);
        putParam(jsonObject, "noteImage", noteImage);
        putParam(jsonObject, "noteAudio", noteAudio);
        putParam(jsonObject, "noteVideo", noteVideo);
        if(!TextUtils.isEmpty(relatedNoteId)) {
            putParam(jsonObject, "relatedNoteId", relatedNoteId);
        }
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    public static RequestParams attachNotebook(String token) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "AttachNotebook");
        // The token comes from the caller, while the session comes from UserPrefs at build time.
        putParam(jsonObject, "sid", UserPrefs.getSid());
        putParam(jsonObject, "token", token);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    public static RequestParams getNotebookInfoWithQRCode(String sid, String token) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "GetNotebookInfoWithQRCode");
        putParam(jsonObject, "sid", sid);
        putParam(jsonObject, "token", token);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    public static RequestParams getNoteList(String sid, String noteDate) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "GetNoteList");
        putParam(jsonObject, "sid", sid);
        putParam(jsonObject, "noteDate", noteDate);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    public static RequestParams deleteNote(String sid, String noteId) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "DeleteNote");
        putParam(jsonObject, "sid", sid);
        // Both sid and noteId are omitted when empty, so a null noteId yields a DeleteNote body
        // with no noteId field.
        putParam(jsonObject, "noteId", noteId);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

}
