/*
 * Builds the JSON request body for the album list: a cmd field selecting GetAlbumList plus the
 * session id and photo date, wrapped as JsonRequestParams ready for ApiClient.http.
 */
package cc.melvodor.androidapp.request;

import cc.melvodor.androidapp.callback.JsonRequestParams;

import com.lidroid.xutils.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumRequest extends RequestBuilder {
    // === albums ===
    public static RequestParams getAlbumList(String sid, String photoDate) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "GetAlbumList");
        putParam(jsonObject, "sid", sid);
        // With a null photoDate the body carries only cmd and sid.
        putParam(jsonObject, "photoDate", photoDate);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }
}
