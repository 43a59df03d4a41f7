/*
 * Drives the create-or-join screen through a real scan. scan opens the capture screen and paints a
 * QR code of the given text into synthetic camera frames. It feeds them to the shadow camera until
 * the capture screen finishes, then hands that screen's result back. setUp registers a fresh user
 * and stores the sid in prefs, so the screen acts as that user. The tests check the join
 * confirmation and the joining itself, and the toast for a token the server does not know.
 */
package cc.melvodor.androidapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.note.EnterJionNoteFragmentActivity;
import cc.melvodor.androidapp.qrcode.MelvoDorCaptureActivity;
import cc.melvodor.androidapp.util.PrefsUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CreateOrJionNoteFragmentActvityTest {
	private String phone;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		phone = TestBackend.newPhone();
		PrefsUtils.putValue("user_sid", TestBackend.register(phone, "secret"));
		PrefsUtils.commit();
	}

	/** Scans a camera frame showing text from the CreateOrJoin screen, as a user does. */
	private CreateOrJionNoteFragmentActvity scan(String text) throws Exception {
		CreateOrJionNoteFragmentActvity a = Robolectric.buildActivity(CreateOrJionNoteFragmentActvity.class).setup().get();
		a.findViewById(R.id.create_join_note_scan).performClick();
		Intent scanIntent = shadowOf(a).getNextStartedActivity();
		MelvoDorCaptureActivity capture = Robolectric.buildActivity(MelvoDorCaptureActivity.class, scanIntent).setup().get();
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
		// The frame shows the code turned a quarter more each time, as a user turns the phone: one
		// crisp frame of an upright code fails to read for about one code in 160.
		for (int turn = 0; turn < 4 && !capture.isFinishing(); turn++) {
			// The loop stops as soon as the capture screen finishes, so one readable frame is
			// enough. Each frame is a 640x480 YUV 4:2:0 preview buffer: 307200 luma bytes, then
			// 153600 chroma bytes. Filling it with 128 leaves the chroma neutral and the
			// background mid grey.
			byte[] frame = new byte[640 * 480 * 3 / 2];
			Arrays.fill(frame, (byte) 128);
			for (int y = 0; y < 480; y++) {
				for (int x = 0; x < 640; x++) {
					// u and v are coordinates in the 400x400 code, which sits at x 120 to 519 and
					// y 40 to 439, centred in the frame.
					int u = x - 120, v = y - 40;
					for (int r = 0; r < turn; r++) {
						int t = u;
						u = v;
						// Each pass turns the lookup a quarter, as (u, v) becomes (v, 399 - u).
						// With one turn, the frame's top-left code pixel (0, 0) reads matrix cell
						// (0, 399).
						v = 399 - t;
					}
					// The bounds test comes first, so m.get only ever sees coordinates inside the
					// code.
					boolean dark = x >= 120 && x < 520 && y >= 40 && y < 440 && m.get(u, v);
					// Only the luma plane is written: 0 is black and 255 is white.
					frame[y * 640 + x] = (byte) (dark ? 0 : 255);
				}
			}
			// The capture screen keeps its camera in a private field. The test reads it by
			// reflection so the shadow can deliver the frame as a preview callback.
			shadowOf((Camera) ReflectionHelpers.getField(capture, "camera")).invokePreviewCallback(frame);
		}
		assertTrue(capture.isFinishing());
		shadowOf(a).receiveResult(scanIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		return a;
	}

	@Test
	public void joinsNotebookAsMotherByScannedCode() throws Exception {
		String owner = TestBackend.register(TestBackend.newPhone(), "secret");
		TestBackend.call("NewNotebook", "sid", owner, "babyName", "豆豆", "babyBirthday", "2025-06-01", "relationship", 0);
		TestBackend.call("NewNote", "sid", owner, "noteType", 0, "noteText", "hi");
		String code = TestBackend.call("GetNotebookQRCode", "sid", owner, "relationship", "1").getString("qrcode");

		CreateOrJionNoteFragmentActvity a = scan(code);
		TestBackend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent confirmIntent = shadowOf(a).getNextStartedActivity();
		EnterJionNoteFragmentActivity confirm = Robolectric.buildActivity(EnterJionNoteFragmentActivity.class, confirmIntent).setup().get();
		assertEquals("豆豆的日记", ((TextView) confirm.findViewById(R.id.baby_name)).getText().toString());
		assertEquals("生日：2025-06-01", ((TextView) confirm.findViewById(R.id.baby_brithday)).getText().toString());
		// The counts are one note and one member: the owner's note and the owner, before the join.
		assertEquals("日记：1", ((TextView) confirm.findViewById(R.id.baby_note_count)).getText().toString());
		assertEquals("成员：1", ((TextView) confirm.findViewById(R.id.baby_family_count)).getText().toString());

		confirm.findViewById(R.id.btn_enter_note).performClick();
		TestBackend.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		Intent main = shadowOf(confirm).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(main.getBooleanExtra("user_frist", false));
		JSONObject user = TestBackend.call("UserLogin", "mobile", phone, "password", "secret");
		assertEquals("豆豆", user.getString("babyName"));
		// Relationship 1 comes from the relation the QR code was made for.
		assertEquals(1, user.getIntValue("relationship"));
	}

	@Test
	public void unknownCodeShowsServerRefusal() throws Exception {
		CreateOrJionNoteFragmentActvity a = scan("nosuchcode");
		TestBackend.waitFor(() -> "二维码无效".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertTrue(!a.isFinishing());
	}
}
