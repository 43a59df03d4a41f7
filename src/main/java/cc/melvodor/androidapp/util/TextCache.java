/*
 * readCache and writeCache turn a url into the same file name, so text written for a url is read
 * back by that url, and clearCache empties the folder. Read and write failures are printed: a
 * failed read returns null and a failed write is skipped.
 */
package cc.melvodor.androidapp.util;

import cc.melvodor.androidapp.MelvoDorApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reply texts kept in files of the app's cache folder, one file per request url, named by the
 * url's MD5.
 */
public class TextCache {

	private static final String CACHE_DIR = "text_cache";

	private static File getCacheDir() {
		return new File(MelvoDorApplication.getInstance().getCacheDir(), CACHE_DIR);
	}

	private static File getCacheFile(String url) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] hash = digest.digest(url.getBytes("UTF-8"));
			StringBuilder name = new StringBuilder();
			for (byte b : hash) {
				// Each of the 16 digest bytes becomes two lowercase hex digits, so every name is
				// 32 characters; a byte of -1 gives "ff".
				name.append(String.format("%02x", b & 0xff));
			}
			return new File(getCacheDir(), name.toString());
		} catch (NoSuchAlgorithmException | IOException e) {
			// MD5 and UTF-8 are required on every Java platform, so these are not expected and end
			// in an unchecked error.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns null when nothing is cached for the url.
	 */
	public static String readCache(String url) {
		if (url == null) {
			return null;
		}
		File file = getCacheFile(url);
		if (!file.isFile()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			return CommonUtils.readStream(in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
		}
	}

	public static void writeCache(String url, String text) {
		if (url == null || text == null) {
			return;
		}
		File dir = getCacheDir();
		// FileOutputStream cannot create missing folders, so the folder is made first.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		OutputStream out = null;
		try {
			// An existing file for the same url is overwritten with the new text.
			out = new FileOutputStream(getCacheFile(url));
			out.write(text.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	public static void clearCache() {
		File[] files = getCacheDir().listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			file.delete();
		}
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
