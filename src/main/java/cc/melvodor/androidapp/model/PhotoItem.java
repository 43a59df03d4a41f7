/*
 * Serializable description of one image: id, path, thumbnail, orientation and a selection flag,
 * filled either by a constructor or from a MediaStore images cursor row.
 */
package cc.melvodor.androidapp.model;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;

public class PhotoItem implements Serializable{

	/**
	 * 图片ID
	 */
	private int mPhotoID;
	/**
	 * 图片的原始路径
	 */
	private String mPath;
	/**
	 * 图片的缩略图
	 */
	private String mThumbnail;
	/**
	 *  图片的方向
	 */
	private int mOrientation;
	/**
	 * 是否被选中
	 */
	private boolean mIsselect;
	
	public PhotoItem(){}
	
	public PhotoItem(int photoID, String path){
		this.mPhotoID = photoID;
		this.mPath = path;
		this.mIsselect = false;
	}
	
	public void cursorToPhotoItem(Cursor cursor){
		this.mIsselect = false;
		this.mPhotoID = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
		// 获取图片的路径
		this.mPath = "file://"+cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
	}
	

	public int getmOrientation() {
		return mOrientation;
	}

	public String getmPath() {
		return mPath;
	}

	public int getmPhotoID() {
		return mPhotoID;
	}

	public String getmThumbnail() {
		return mThumbnail;
	}

	public boolean ismIsselect() {
		return mIsselect;
	}

	public void setmIsselect(boolean mIsselect) {
		this.mIsselect = mIsselect;
	}

	public void setmOrientation(int mOrientation) {
		this.mOrientation = mOrientation;
	}

	public void setmPath(String mPath) {
		this.mPath = mPath;
	}

	public void setmPhotoID(int mPhotoID) {
		this.mPhotoID = mPhotoID;
	}

	public void setmThumbnail(String mThumbnail) {
		this.mThumbnail = mThumbnail;
	}
	
	
	
	
}
