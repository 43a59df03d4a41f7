/*
 * Singleton wrapper over the global Universal Image Loader. The private constructor builds two
 * option sets, plain cached and cached with a grey placeholder, and initialises the loader with
 * the plain set as its default if that has not been done yet. The display methods pass a URL, a
 * target and one option set to the loader, which loads the image asynchronously. displayImageAware
 * builds a fresh memory-only option set on each call so it can add a rotation step.
 */
package cc.melvodor.androidapp.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import cc.melvodor.androidapp.MelvoDorApplication;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * One place for Universal Image Loader. The first getInstance() sets the global ImageLoader up,
 * so code that calls ImageLoader.getInstance() directly works after it.
 */
public class ImageLoaderHelper {

	/**
	 * Created lazily, under the class lock, by getInstance.
	 */
	private static ImageLoaderHelper instance;

	private final ImageLoader imageLoader;
	private final DisplayImageOptions options;
	private final DisplayImageOptions defaultImageOptions;

	private ImageLoaderHelper() {
		// Memory and disk caching with EXIF orientation applied; RGB_565 decoding uses 2 bytes a
		// pixel instead of 4.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// A plain grey square stands in while loading, for an empty url and when loading fails.
		ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
		// cloneFrom copies all of options, so only the three placeholder images differ.
		defaultImageOptions = new DisplayImageOptions.Builder().cloneFrom(options)
				.showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder).build();
		imageLoader = ImageLoader.getInstance();
		// The check keeps init from running against a loader that is already configured, so init
		// runs once per process.
		if (!imageLoader.isInited()) {
			ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
					MelvoDorApplication.getInstance()).defaultDisplayImageOptions(options).build();
			imageLoader.init(configuration);
		}
	}

	/**
	 * Synchronized so that two threads calling at once cannot both build and init.
	 */
	public static synchronized ImageLoaderHelper getInstance() {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		return instance;
	}

	public void displayImage(String url, ImageView imageView) {
		imageLoader.displayImage(url, imageView, options);
	}

	/**
	 * Like displayImage, with a placeholder while loading and when there is no image.
	 */
	public void displayImageWithDefault(String url, ImageView imageView) {
		imageLoader.displayImage(url, imageView, defaultImageOptions);
	}

	/**
	 * Shows the image turned by rotation degrees (clockwise), e.g. a thumbnail turned by its
	 * original's EXIF rotation.
	 */
	public void displayImageAware(String url, ImageViewAware imageAware, int rotation,
			ImageLoadingListener listener) {
		// Memory cache only, with no disk caching and no EXIF handling, so the rotation argument
		// is the only turn applied.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
		if (rotation != 0) {
			// A zero rotation skips the processor and its extra bitmap copy.
			builder.postProcessor(new RotateProcessor(rotation));
		}
		// A post-processor runs after the memory cache and before display, so the cache keeps the
		// unrotated bitmap and the turn is done again on each display.
		imageLoader.displayImage(url, imageAware, builder.build(), listener);
	}

	private static class RotateProcessor implements BitmapProcessor {
		private final int rotation;

		RotateProcessor(int rotation) {
			this.rotation = rotation;
		}

		@Override
		public Bitmap process(Bitmap bitmap) {
			Matrix matrix = new Matrix();
			// Rotates about the origin; createBitmap applies the turn and fits the output, so 90
			// degrees turns a 400x300 bitmap into 300x400.
			matrix.postRotate(rotation);
			// true asks for filtering, which smooths the rotated result; a new bitmap is returned
			// and the input is not recycled.
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
					true);
		}
	}
}
