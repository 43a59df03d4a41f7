/*
 * Shared helpers that the request classes use to add one field to a JSON request body.
 */
package cc.melvodor.androidapp.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {

    /**
     * Numbers are always written, including 0, so int fields never disappear from a body.
     */
    public static void putParam(JSONObject jsonObject, String param, int value) throws JSONException {
        jsonObject.put(param, value);
    }

    // Empty or null values are left out of the request
    public static void putParam(JSONObject jsonObject, String param, String value) throws JSONException{
        if(!TextUtils.isEmpty(value)) {
            jsonObject.put(param, value);
        }
    }

}
