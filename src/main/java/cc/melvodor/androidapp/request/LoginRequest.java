/*
 * Builds the JSON bodies for the sign-up and login flow: asking for a verification code for a
 * mobile number, logging in, and registering with a code. Each method sets cmd first, adds its
 * string fields through putParam and returns JsonRequestParams for ApiClient.http, which posts
 * every body to the same path.
 */
package cc.melvodor.androidapp.request;

import cc.melvodor.androidapp.callback.JsonRequestParams;

import com.lidroid.xutils.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends RequestBuilder {

    public static RequestParams getRegisterVerifyCode(String mobile) throws JSONException{
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "GetRegisterVerifyCode");
        putParam(jsonObject, "mobile", mobile);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    public static RequestParams userLogin(String mobile, String password) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "UserLogin");
        putParam(jsonObject, "mobile", mobile);
        putParam(jsonObject, "password", password);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

    /**
     * None of mobile, password or verifyCode is checked here; an empty one is simply absent from
     * the body.
     */
    public static RequestParams registerUser(String mobile, String password, String verifyCode) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putParam(jsonObject, "cmd", "RegisterUser");
        putParam(jsonObject, "mobile", mobile);
        putParam(jsonObject, "password", password);
        putParam(jsonObject, "verifyCode", verifyCode);
        final JsonRequestParams requestParams = new JsonRequestParams();
        requestParams.setJsonBody(jsonObject);
        return requestParams;
    }

}
