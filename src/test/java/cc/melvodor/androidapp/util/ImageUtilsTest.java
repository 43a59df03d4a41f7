/*
 * Checks the size math ImageUtils uses to shrink a picture: the scaled size and the power-of-two
 * sample size.
 */
package cc.melvodor.androidapp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

	@Test
	public void scaledSizeFitsTheSquareWithItsAspect() {
		assertArrayEquals(new int[] { 960, 540 }, ImageUtils.calculateScaledSize(1920, 1080, 960));
		// For 1500x2000, 2000 is cut to 640, a factor of 0.32, so 1500 becomes 480. A picture
		// already inside the square keeps its size.
		assertArrayEquals(new int[] { 480, 640 }, ImageUtils.calculateScaledSize(1500, 2000, 640));
		assertArrayEquals(new int[] { 800, 600 }, ImageUtils.calculateScaledSize(800, 600, 960));
	}

	@Test
	public void sampleSizeIsTheLargestPowerOfTwoThatKeepsTheSize() {
		assertEquals(4, sample(4000, 3000, 960, 720));
		assertEquals(2, sample(1920, 1080, 960, 540));
		// Halving 1900x1000 gives 950x500, which is below 960x540, so no sampling is allowed. By
		// the same rule, 4000x3000 halves twice before it would drop under 960x720.
		assertEquals(1, sample(1900, 1000, 960, 540));
		assertEquals(1, sample(800, 600, 800, 600));
	}

	private static int sample(int w, int h, int reqW, int reqH) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = w;
		// Only the bounds are set, as a bounds-only decode would leave them.
		options.outHeight = h;
		return ImageUtils.calculateInSampleSize(options, reqW, reqH);
	}
}
