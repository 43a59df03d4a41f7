/*
 * Checks that CommonUtils.isValidPhone accepts eleven-digit numbers starting with 1 and rejects
 * other shapes.
 */
package cc.melvodor.androidapp.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

	@Test
	public void onlyElevenDigitMainlandMobilesAreValid() {
		assertTrue(CommonUtils.isValidPhone("13912345678"));
		assertTrue(CommonUtils.isValidPhone("18600001111"));
		// These fail for null, empty, ten or twelve digits, a second digit of 2, a first digit of
		// 2, a letter, a space and a country prefix.
		String[] bad = { null, "", "1391234567", "139123456789", "12912345678", "23912345678",
				"1391234567a", "139 1234567", "+8613912345678" };
		for (String phone : bad) {
			assertFalse(phone, CommonUtils.isValidPhone(phone));
		}
	}
}
