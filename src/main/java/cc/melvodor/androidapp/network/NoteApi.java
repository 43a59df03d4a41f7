/*
 * Thin wrappers for note and notebook requests. Each one builds RequestParams through NoteRequest,
 * then hands them to ApiClient.http with a TypeReference subclass that tells the parser which
 * model to give the callback. A failure while building the request is only printed, and the call
 * still goes out with whatever params holds. deleteNote and publishNote read the session id from
 * UserPrefs, while the list, QR and create calls take it as an argument. Only getNoteList passes a
 * refresh flag and a request tag.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.callback.ApiClient;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.request.NoteRequest;
import cc.melvodor.androidapp.model.MelvoDor;
import cc.melvodor.androidapp.model.BaseMelvoDorData;
import cc.melvodor.androidapp.model.NoteBookQR;
import cc.melvodor.androidapp.model.NoteDelete;
import cc.melvodor.androidapp.model.NoteListModel;
import cc.melvodor.androidapp.model.NotePublish;
import cc.melvodor.androidapp.note.model.NoteAttach;
import cc.melvodor.androidapp.note.model.NoteNew;
import cc.melvodor.androidapp.note.model.NoteWithCode;
import cc.melvodor.androidapp.util.UserPrefs;

import com.lidroid.xutils.http.RequestParams;

public class NoteApi {
    /**
     * PublishImagesTask calls this after filling mNoteImage with the comma-joined image paths; the
     * other NotePublish fields pass through unchanged.
     */
    public static void publishNote(NotePublish model, Callback<MelvoDor> callback) {
        RequestParams params = null;

        try {
            params = NoteRequest.newNote(UserPrefs.getSid(), model.getmNoteRelationShip(),
                    model.getmContent(), model.getmNoteImage(), model.getmNoteAudio(),
                    model.getmNoteVideo(), model.getmRealationShip());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new MelvoDorTypeRef());
    }

    /**
     * Only the notebook id goes to NoteRequest.attachNotebook; no session id is passed.
     */
    public static void getNoteAttach(String noteId, Callback<NoteAttach> callback) {
        RequestParams params = null;
        try {
            params = NoteRequest.attachNotebook(noteId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new NoteAttachTypeRef());
    }

    public static void getNoteBookQr(String sid, String noteId, Callback<NoteBookQR> callback) {
        RequestParams params = null;
        try {
            params = NoteRequest.getNotebookQRCode(sid, noteId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new NoteBookQrTypeRef());
    }

    /**
     * isRefresh and the "GetNoteList" tag use the same ApiClient overload as the album list
     * request.
     */
    public static void getNoteList(String sid, String noteId, Callback<NoteListModel> callback,boolean isRefresh) {
        RequestParams params = null;
        try {
            params = NoteRequest.getNoteList(sid, noteId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new NoteListTypeRef(), isRefresh, "GetNoteList");
    }

    public static void createNote(String sid, String name, String type, int isDefault, Callback<NoteNew> callback) {
        RequestParams params = null;
        try {
            params = NoteRequest.newNotebook(sid, name, type, isDefault);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new NoteNewTypeRef());
    }

    public static void deleteNote(String noteId, Callback<NoteDelete> callback) {
        RequestParams params = null;
        try {
            params = NoteRequest.deleteNote(UserPrefs.getSid(), noteId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new NoteDeleteTypeRef());
    }

    /**
     * Looks up a notebook by a QR code string rather than by notebook id.
     */
    public static void getNoteWithCode(String sid, String code, Callback<NoteWithCode> callback){
        RequestParams params = null;
        try {
            params = NoteRequest.getNotebookInfoWithQRCode(sid, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new NoteWithCodeTypeRef());
    }

    /**
     * Passes no sid; UploadImageTask calls this with the URL the upload returned.
     */
    public static void updateUserHeadImage(String headImage, Callback<BaseMelvoDorData> callback) {
        RequestParams params = null;

        try {
            params = NoteRequest.updateUserHeadImage(headImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.http(params, callback, new BaseMelvoDorDataTypeRef());
    }
}
