/*
 * Builds the verification-code, login and registration requests through LoginRequest and sends
 * them via ApiClient, each parsed into its own model. None of them passes a session id; phone and
 * password go to LoginRequest as given. An exception while building a request is printed, and the
 * call is still made.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.callback.ApiClient;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.request.LoginRequest;
import cc.melvodor.androidapp.model.UserGetVerifyCode;
import cc.melvodor.androidapp.model.UserInfo;
import cc.melvodor.androidapp.model.UserRegister;

import com.lidroid.xutils.http.RequestParams;

public class UserApi {
    public static void getVerifyCode(String phone,
            Callback<UserGetVerifyCode> callback) {
        RequestParams params = null;
        try {
            params = LoginRequest.getRegisterVerifyCode(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new VerifyCodeTypeRef());
    }

    public static void login(String phone, String password,
            Callback<UserInfo> callback) {
        RequestParams params = null;
        try {
            params = LoginRequest.userLogin(phone, password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new UserInfoTypeRef());
    }

    /**
     * authcode goes to registerUser along with phone and password, and the reply is parsed as
     * UserRegister.
     */
    public static void register(String phone, String password,
            String authcode, Callback<UserRegister> callback) {
        RequestParams params = null;
        try {
            params = LoginRequest.registerUser(phone, password,authcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new UserRegisterTypeRef());
    }
}
