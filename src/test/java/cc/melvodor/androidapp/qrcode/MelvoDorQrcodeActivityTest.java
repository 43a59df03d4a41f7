/*
 * Follows a family-tab join button to the QR code screen and proves the drawn code works. The test
 * reads the shown bitmap's pixels and decodes them with ZXing. It then attaches a newly registered
 * user to the notebook with the decoded text. Login afterwards reports the notebook's baby and the
 * relation the button carried.
 */
package cc.melvodor.androidapp.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshListView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MelvoDorQrcodeActivityTest {

	@Test
	public void familyJoinButtonShowsServerCodeForThatRelation() throws Exception {
		TestBackend.start();
		TestBackend.loginWithNotebook("乐乐");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_tag_family).performClick();
		// Running the main looper's queued work lets the family tab build its list before any row
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.family_list)).getRefreshableView();
		// Row 0 is the header; row 2 is 妈妈.
		list.getAdapter().getView(2, null, list).findViewById(R.id.btn_join).performClick();
		// The join click starts the QR screen, and "1" is the relation that row 2 passes to it.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("1", intent.getStringExtra("relation"));

		MelvoDorQrcodeActivity a = Robolectric.buildActivity(MelvoDorQrcodeActivity.class, intent).setup().get();
		ImageView image = (ImageView) a.findViewById(R.id.qrcode_image);
		// The image is set only after a background request, so the test polls until a bitmap
		// drawable is shown.
		TestBackend.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		// PURE_BARCODE tells the reader that the bitmap holds only an upright code and its margin,
		// so it takes the bits straight off the grid.
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
				Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();

		// The drawn text is the server's token for this notebook and relation: a new user attaches with it.
		String phone = TestBackend.newPhone();
		String sid = TestBackend.register(phone, "secret");
		TestBackend.call("AttachNotebook", "sid", sid, "token", text);
		JSONObject user = TestBackend.call("UserLogin", "mobile", phone, "password", "secret");
		assertEquals("乐乐", user.getString("babyName"));
		// Relationship 1 matches the relation the button sent, so the token carried it through to
		// the server.
		assertEquals(1, user.getIntValue("relationship"));
	}
}
