/*
 * Collects everything for one note being published: text content, selected images, media paths,
 * user sid, relationship and type fields, and an upload state. setImageList turns a list of image
 * URIs into ImageModel entries; the other members store and return values unchanged.
 */
package cc.melvodor.androidapp.model;

import android.text.TextUtils;

import cc.melvodor.androidapp.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志发布
 */
public class NotePublish {
    /**
     * Upload states for mState; a new object holds 0, which matches none of them until setmState
     * is called.
     */
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_SUCCESS   = 2;
    public static final int STATE_FAILED    = 3;
    //具体状态信息
    private int mState;
    //发布内容
    private String mContent;
    //发布图片文件
    private ArrayList<ImageModel> mImageList;
    //图片路径
    private String mNoteImage;
    //语音路径
    private String mNoteAudio;
    //视频路径
    private String mNoteVideo;
    private String mUserSid;
    private String mRealationShip;
    private String mNoteType;
    private String mNoteText;
    private String mNoteRelationShip;
    
    public String getmContent() {
        return mContent;
    }
    public ArrayList<ImageModel> getmImageList() {
        return mImageList;
    }
    public String getmNoteAudio() {
        return mNoteAudio;
    }
    public String getmNoteImage() {
        return mNoteImage;
    }
    
    public String getmNoteRelationShip() {
        return mNoteRelationShip;
    }
    public String getmNoteText() {
        return mNoteText;
    }
    public String getmNoteType() {
        return mNoteType;
    }
    public String getmNoteVideo() {
        return mNoteVideo;
    }
    public String getmRealationShip() {
        return mRealationShip;
    }
    public int getmState() {
        return mState;
    }
    public String getmUserSid() {
        return mUserSid;
    }
    
    public void setImageList(List<String> Images) {
    
        // Null or empty input, as judged by NetworkUtils.isCollectionEmpty, returns at once and
        // leaves mImageList as it was.
        if (NetworkUtils.isCollectionEmpty(Images)) {
            return;
        }
        
        // Modifies the caller's list: List.remove(Object) drops only the first "gridview" entry,
        // so that list must allow removal.
        Images.remove("gridview");
        
        ArrayList<ImageModel> photos = new ArrayList<ImageModel>();
        // N is read after the removal, so the loop walks the shortened list.
        int N = Images.size();
        ImageModel model;
        for(int i = 0; i < N; i++) {
            model = new ImageModel();
            model.mImageUri = Images.get(i);
            
            // Catches any further "gridview" entries. For example, ["a", "gridview", "b",
            // "gridview"] becomes ["a", "b", "gridview"] after the remove, and this check keeps
            // only a and b.
            if (!TextUtils.equals(model.mImageUri, "gridview")) {
                photos.add(model);
            }
        }
        // The new list replaces any previous one rather than adding to it.
        setmImageList(photos);
    }
    
    
    public void setmContent(String mContent) {
        this.mContent = mContent;
    }
    public void setmImageList(ArrayList<ImageModel> mImageList) {
        this.mImageList = mImageList;
    }
    public void setmNoteAudio(String mNoteAudio) {
        this.mNoteAudio = mNoteAudio;
    }
    public void setmNoteImage(String mNoteImage) {
        this.mNoteImage = mNoteImage;
    }
    public void setmNoteRelationShip(String mNoteRelationShip) {
        this.mNoteRelationShip = mNoteRelationShip;
    }
    public void setmNoteText(String mNoteText) {
        this.mNoteText = mNoteText;
    }
    public void setmNoteType(String mNoteType) {
        this.mNoteType = mNoteType;
    }
    public void setmNoteVideo(String mNoteVideo) {
        this.mNoteVideo = mNoteVideo;
    }
    public void setmRealationShip(String mRealationShip) {
        this.mRealationShip = mRealationShip;
    }
    public void setmState(int mState) {
        this.mState = mState;
    }
    public void setmUserSid(String mUserSid) {
        this.mUserSid = mUserSid;
    }
    
    
}
