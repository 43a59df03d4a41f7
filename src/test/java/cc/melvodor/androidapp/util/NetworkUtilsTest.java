package cc.melvodor.androidapp.util;

import static org.junit.Assert.assertFalse;

import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

	@Test
	public void theStartedAppHasAPushDeviceToken() {
		// MelvoDorApplication registers push in its main process only
		assertFalse(TextUtils.isEmpty(NetworkUtils.getDeviceToken()));
	}
}
