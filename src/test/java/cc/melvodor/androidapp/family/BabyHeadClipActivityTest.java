/*
 * Checks the crop frame of the head-clip screen with a synthetic picture. A bad path shows a toast
 * and keeps the screen. A picture set directly is scaled to cover the square frame, a drag moves
 * it under the frame, and a drag past its edge is stopped. drag sends a down, one move and an up;
 * red samples one column at mid-height.
 */
package cc.melvodor.androidapp.family;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cc.melvodor.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BabyHeadClipActivityTest {

	private static void drag(View view, int dx) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
	}

	private static boolean red(Bitmap b, int x) {
		// Red means red above 200 and blue below 50, so both the blue half and blended edge pixels
		// read as not red.
		return Color.red(b.getPixel(x, b.getHeight() / 2)) > 200 && Color.blue(b.getPixel(x, b.getHeight() / 2)) < 50;
	}

	@Test
	public void frameCropsTheSquareItIsDraggedTo() throws Exception {
		// A path that can't be read: the screen says so and stays.
		BabyHeadClipActivity clip = Robolectric.buildActivity(BabyHeadClipActivity.class,
				new Intent().putExtra("baby_image_path", "/none.jpg")).setup().get();
		assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
		// 400 x 200, red left half, blue right half: scaled to cover the frame, its middle shows.
		Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 200; y++) {
				picture.setPixel(x, y, Color.RED);
			}
		}
		clip.clipImageLayout.setBitmap(picture);
		View view = clip.findViewById(R.id.clipImageLayout);
		// The frame side is the view's smaller dimension less 40, and it is also the size the crop
		// must return.
		int side = Math.min(view.getWidth(), view.getHeight()) - 40;
		// Covering a square frame with a 2:1 picture scales its height to side and its width to 2
		// × side. Centred, the red/blue boundary lands at side / 2, so the columns 10 px on either
		// side tell the halves apart.
		assertEquals(true, red(clip.clipImageLayout.clip(), side / 2 - 10) && !red(clip.clipImageLayout.clip(), side / 2 + 10));

		// Dragging right by 60 moves the boundary to side / 2 + 60, so column side / 2 + 50 is red
		// and side / 2 + 70 is blue.
		drag(view, 60);
		Bitmap square = clip.clipImageLayout.clip();
		assertEquals(side + "x" + side, square.getWidth() + "x" + square.getHeight());
		assertEquals(true, red(square, side / 2 + 50) && !red(square, side / 2 + 70));

		// Dragged further than the picture reaches, its edge stops at the frame's.
		drag(view, 1000);
		// The picture overhangs the frame by side / 2 on the left, and 1000 exceeds that. It is
		// stopped with its left edge on the frame's, so its red half covers the whole square up to
		// side - 5.
		assertEquals(true, red(clip.clipImageLayout.clip(), side - 5));
	}
}
