/*
 * Profile requests built by UserRequest and sent through ApiClient, each parsed into its own model
 * for the callback. An exception while building a request is printed, and the call proceeds with
 * null params.
 */
package cc.melvodor.androidapp.network;

import android.content.Context;

import cc.melvodor.androidapp.callback.ApiClient;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.request.UserRequest;
import cc.melvodor.androidapp.model.NoteRealtionModel;
import cc.melvodor.androidapp.model.UpToken;
import cc.melvodor.androidapp.model.UserHeadImage;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.UserPrefs;

import com.lidroid.xutils.http.RequestParams;

public class ProfileApi {
    /**
     * No sid or user id is passed; UserRequest.getUserHeadImage builds the request on its own.
     */
    public static void getUserHeadImage(
            Callback<UserHeadImage> callback) {
        RequestParams params = null;
        try {
            params = UserRequest.getUserHeadImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback,
                new UserHeadImageTypeRef());
    }

    /**
     * Sends an updateDeviceToken request built from the stored sid and the device token from
     * NetworkUtils, and parses the reply as UpToken.
     */
    public static void getUpToken(Callback<UpToken> callback, Context context) {

        RequestParams params = null;
        try {
            params = UserRequest.updateDeviceToken(
                    UserPrefs.getSid(), NetworkUtils.getDeviceToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new UpTokenTypeRef());
    }

    /**
     * Fetches relations for one notebook, with the sid taken from UserPrefs rather than from the
     * caller.
     */
    public static void getNoteRelation(String noteId, Callback<NoteRealtionModel> callback) {
        RequestParams params = null;
        try {
            params = UserRequest.getNotebookRelationList(
                    UserPrefs.getSid(), noteId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new NoteRelationTypeRef());
    }
}
