/*
 * Bitmap file helpers. One decodes a file scaled down near a target size using
 * ImageUtils.calculateInSampleSize; the other writes a bitmap to disk as a JPEG.
 */
package cc.melvodor.androidapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

	/**
	 * Decodes the file at a power-of-two sample size that still covers width by height. Returns
	 * null when the file cannot be decoded.
	 */
	public static Bitmap decodeSampledBitmap(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into options and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = ImageUtils.calculateInSampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		// The second pass decodes the pixels at the chosen sample size.
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Writes the bitmap as a JPEG file named name in dir, creating dir when missing and replacing
	 * an older file of that name.
	 */
	public static void saveBitmap(Bitmap bitmap, String dir, String name) {
		File folder = new File(dir);
		if (!folder.exists()) {
			// If the folder cannot be made, opening the file below throws, and the catch handles
			// it.
			folder.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(folder, name));
			// JPEG quality 90 out of 100.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					// Closed in finally so the file handle is freed even when writing fails.
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
