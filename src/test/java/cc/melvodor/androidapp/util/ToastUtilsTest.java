/*
 * Checks that ToastUtils.showToast, called off the main thread, still shows its toast on the main
 * thread.
 */
package cc.melvodor.androidapp.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

	@Test
	public void toastFromABackgroundThreadShowsOnTheMainThread() throws Exception {
		Thread worker = new Thread(() -> ToastUtils.showToast("图片加载失败"));
		worker.start();
		worker.join();
		// The worker has already ended, so the toast can only come from work it posted to the main
		// looper, which idle then runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
	}
}
