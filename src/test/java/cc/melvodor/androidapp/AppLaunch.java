/*
 * Drives a cold start the way the system would. It starts the stub backend and builds the launcher
 * from the package's own launch intent. It then builds each activity that the last screen started,
 * printing every class name, until a screen starts nothing more.
 */
package cc.melvodor.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric (the Android host here) as the system does: the stub server,
 * the two address settings, then the manifest's launcher activity; prints each screen reached.
 * Run with: mvn -B test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
	@Test
	public void launch() throws Exception {
		TestBackend.start();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() runs create, start and resume, so the launcher's routing has already run when
		// get() returns.
		Activity activity = Robolectric.buildActivity(LanchActivity.class, intent).setup().get();
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		// A real sleep lets the launcher's delayed start come due. waitFor(() -> true) then idles
		// the main looper once, so posted tasks run before the next intent is read.
		SystemClock.sleep(3000);
		TestBackend.waitFor(() -> true);
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Each started intent names its activity class, which is loaded by name and built with the
		// same intent.
		while (next != null) {
			Activity screen = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			System.out.println("Screen: " + screen.getClass().getSimpleName());
			next = shadowOf(screen).getNextStartedActivity();
		}
	}
}
