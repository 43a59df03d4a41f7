/*
 * Serializable description of one image folder: its bucket id, folder name, a path, a stored image
 * count and the PhotoItem entries in it. Fields are public and also reachable through getters and
 * setters.
 */
package cc.melvodor.androidapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumItem implements Serializable {
    /**
     * Fixed at 22 so serialized albums stay readable while the class's serialized form is
     * unchanged.
     */
    private static final long serialVersionUID = 22L;
    public String mBucketId;
    public String mFolderName;
    public String mPath;
    /**
     * Stored separately from mPhotoList; nothing here keeps the two in step.
     */
    public int mImageCount;
    /**
     * Starts empty rather than null, so photos can be added to a new album directly; only
     * setmPhotoList can replace it.
     */
    public List<PhotoItem> mPhotoList = new ArrayList<PhotoItem>();

    public AlbumItem() {
    }

    public AlbumItem(String bucketId, String folderName, String path,
            int imageCount) {
        mBucketId = bucketId;
        mFolderName = folderName;
        mPath = path;
        mImageCount = imageCount;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getmBucketId() {
        return mBucketId;
    }

    public String getmFolderName() {
        return mFolderName;
    }

    public int getmImageCount() {
        return mImageCount;
    }

    public String getmPath() {
        return mPath;
    }

    public List<PhotoItem> getmPhotoList() {
        return mPhotoList;
    }

    public void setmBucketId(String mBucketId) {
        this.mBucketId = mBucketId;
    }

    public void setmFolderName(String mFolderName) {
        this.mFolderName = mFolderName;
    }

    public void setmImageCount(int mImageCount) {
        this.mImageCount = mImageCount;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public void setmPhotoList(List<PhotoItem> mPhotoList) {
        this.mPhotoList = mPhotoList;
    }

}
