/*
 * Resolves picture uris to file paths, asking the media store's data column for content uris, and
 * names the app's photo folder on external storage.
 */
package cc.melvodor.androidapp.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cc.melvodor.androidapp.MelvoDorApplication;

import java.io.File;

public class UriUtils {

	/** Folder on external storage for photos taken with the camera and for crops. */
	public static final String PHOTO_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "melvodor" + File.separator + "photo";

	/**
	 * The file path behind a file:// uri, or the media store's file path behind a content:// uri;
	 * null when the media store does not know the uri.
	 */
	public static String getPathFromUri(Uri uri) {
		if (uri == null) {
			return null;
		}
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = MelvoDorApplication.getInstance().getContentResolver()
					.query(uri, projection, null, null, null);
			if (cursor == null) {
				return null;
			}
			try {
				if (cursor.moveToFirst()) {
					// Throws if the result has no data column; the finally block closes the cursor
					// on every path.
					return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
				return null;
			} finally {
				cursor.close();
			}
		}
		// Any scheme other than content, not only file, returns the uri's path part.
		return uri.getPath();
	}
}
