/*
 * Requests the album list for one notebook under the session id from UserPrefs, and passes the
 * isRefresh flag and the "GetAlbumList" tag to ApiClient, which parses the reply as AlumModel for
 * the callback.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.callback.ApiClient;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.request.AlbumRequest;
import cc.melvodor.androidapp.model.AlumModel;
import cc.melvodor.androidapp.util.UserPrefs;

import com.lidroid.xutils.http.RequestParams;

public class AlbumApi {
    public static void getAlbumList(String noteId,
            Callback<AlumModel> callback,boolean isRefresh) {
        RequestParams params = null;
        try {
            // If building the request throws, the trace is printed and the call still goes out
            // with params left null.
            params = AlbumRequest.getAlbumList(UserPrefs.getSid(), noteId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new AlbumListTypeRef(),isRefresh,"GetAlbumList");
    }
}
