/*
 * Builds the JSON bodies for user and device commands: fetching the user's head image, listing a
 * notebook's relations and registering a device token. Like the other request classes, each sets
 * cmd, adds string fields through putParam and returns JsonRequestParams for ApiClient.http.
 */
package cc.melvodor.androidapp.request;

import cc.melvodor.androidapp.callback.JsonRequestParams;
import cc.melvodor.androidapp.util.UserPrefs;

import com.lidroid.xutils.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRequest extends RequestBuilder {
    // === users ===

    public static RequestParams getUserHeadImage() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "GetUserHeadImage");
        // The session id comes from UserPrefs at build time rather than from an argument.
        putParam(jsonObject, "sid", UserPrefs.getSid());
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    public static RequestParams getNotebookRelationList(String sid, String notebookId) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "GetNotebookRelationList");
        putParam(jsonObject, "sid", sid);
        putParam(jsonObject, "notebookId", notebookId);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    public static RequestParams updateDeviceToken(String sid, String deviceToken) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "UpdateDeviceToken");
        putParam(jsonObject, "sid", sid);
        putParam(jsonObject, "deviceToken", deviceToken);
        // A fixed string is written on every call, so platform is present even when sid or
        // deviceToken is empty and dropped.
        putParam(jsonObject, "platform", "0");
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }
}
