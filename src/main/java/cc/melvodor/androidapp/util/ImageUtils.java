/*
 * Static image helpers: size arithmetic for scaling and sampled decoding, EXIF rotation lookup,
 * the camera folder path and media-store thumbnail lookup.
 */
package cc.melvodor.androidapp.util;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import cc.melvodor.androidapp.MelvoDorApplication;

import java.io.File;
import java.io.IOException;

public class ImageUtils {

	/**
	 * The size {width, height} that fits a maxSquare by maxSquare square with the aspect ratio
	 * kept. An image that already fits keeps its size.
	 */
	public static int[] calculateScaledSize(int width, int height, int maxSquare) {
		int longer = Math.max(width, height);
		// An image that fits is returned as it is, so images smaller than the square are never
		// enlarged.
		if (longer <= maxSquare) {
			return new int[] { width, height };
		}
		// E.g. 4000x3000 into 1000: the scale is 0.25, which gives 1000x750.
		float scale = (float) maxSquare / longer;
		// Each side is at least 1 so a very thin image never gets a zero side; 5000x2 into 1000
		// gives 1000x1 instead of 1000x0.
		int scaledWidth = Math.max(1, Math.round(width * scale));
		int scaledHeight = Math.max(1, Math.round(height * scale));
		return new int[] { scaledWidth, scaledHeight };
	}

	/**
	 * The largest power of two that, as a sample size, keeps the decoded image at least
	 * reqWidth by reqHeight.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Dimensions come from a bounds-only decode; both are -1 when that decode failed, which
		// keeps the sample size at 1.
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// Zero or negative requests, or an image already inside them, keep the sample size at 1.
		if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth)) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			// Halves are compared so that both sides stay at or above the request. For 4000x3000
			// at 1000x750 the halves are 2000x1500; the loop passes at 1 and 2 and fails at 4, so
			// it returns 4 and decoding gives 1000x750.
			while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * The clockwise rotation in degrees that the file's EXIF orientation asks for; 0 when it has
	 * none or cannot be read.
	 */
	public static int getImageRotation(String path) {
		if (TextUtils.isEmpty(path)) {
			return 0;
		}
		try {
			ExifInterface exif = new ExifInterface(path);
			// A missing tag reads as ORIENTATION_NORMAL, which gives 0.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			// Flipped and transposed orientations also give 0; only pure rotations are mapped.
			default:
				return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	/**
	 * The camera's photo folder, e.g. /storage/emulated/0/DCIM/Camera.
	 */
	public static String getCameraDirectory() {
		// Built from the public DCIM folder; the Camera subfolder is appended by name and is not
		// checked to exist.
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
				.getAbsolutePath() + File.separator + "Camera";
	}

	/**
	 * The media store's thumbnail of the image with this id as a file:// uri, or "" when it has
	 * none.
	 */
	public static String getThumbnailPath(int imageId) {
		// Only the file path column is fetched.
		String[] projection = { MediaStore.Images.Thumbnails.DATA };
		Cursor cursor = MelvoDorApplication.getInstance().getContentResolver().query(
				MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection,
				MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
				new String[] { String.valueOf(imageId) }, null);
		// query returns null when the provider cannot be reached.
		if (cursor == null) {
			return "";
		}
		try {
			// Only the first row is used when an image has several thumbnails.
			if (cursor.moveToFirst()) {
				String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
				if (!TextUtils.isEmpty(path)) {
					return "file://" + path;
				}
			}
			return "";
		} finally {
			// Closed in finally on every path, including the early returns.
			cursor.close();
		}
	}
}
