/*
 * Checks the baby-info screen end to end. The head row offers album or camera. A camera photo goes
 * through the crop screen, is uploaded to the stub server and becomes the head both here and on
 * the family tab. The name and birthday rows edit values and save them to prefs. Results between
 * screens are passed by hand with receiveResult, since Robolectric never starts the activities
 * itself; setUp gives each test a fresh user with a notebook.
 */
package cc.melvodor.androidapp.family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.MainActivity;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.family.fragment.FamilyFragmentTest;
import cc.melvodor.androidapp.publish.PublishAlbumFragmentActivity;
import cc.melvodor.androidapp.util.PrefsUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyBabyInfoFragmentActivityTest {
	private String sid;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		sid = TestBackend.loginWithNotebook("小米");
	}

	/**
	 * Opens the source chooser from the head row, picks item 0 (album) or 1 (camera), and returns
	 * the intent started for a result.
	 */
	private static IntentForResult chooseHeadSource(ModifyBabyInfoFragmentActivity info, int item) {
		info.findViewById(R.id.baby_head_row).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Concatenating both labels checks their order in one assertion.
		assertEquals("相册拍照", "" + shadowOf(dialog).getItems()[0] + shadowOf(dialog).getItems()[1]);
		shadowOf(dialog).clickOnItem(item);
		return shadowOf(info).getNextStartedActivityForResult();
	}

	@Test
	public void cameraPhotoIsCroppedUploadedAndShownAsTheHead() throws Exception {
		MainActivity main = FamilyFragmentTest.openFamily();
		ImageView familyHead = (ImageView) main.findViewById(R.id.baby_head);
		// Taken before any change, so the final wait can tell that both heads were replaced.
		Drawable familyBefore = familyHead.getDrawable();
		main.findViewById(R.id.baby_container_rl).performClick();
		ModifyBabyInfoFragmentActivity info = Robolectric.buildActivity(ModifyBabyInfoFragmentActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ImageView infoHead = (ImageView) info.findViewById(R.id.baby_head_img_view);
		Drawable infoBefore = infoHead.getDrawable();
		assertEquals(PublishAlbumFragmentActivity.class.getName(),
				chooseHeadSource(info, 0).intent.getComponent().getClassName());

		// The camera writes a 1200 x 900 photo, green in the middle, where its Intent points.
		IntentForResult camera = chooseHeadSource(info, 1);
		// Blue with a green 600 × 450 rectangle centred at 600, 450, so a centred square crop is
		// green at its middle whatever its exact scale.
		Bitmap photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		Canvas middle = new Canvas(photo);
		middle.clipRect(300, 150, 900, 750);
		middle.drawColor(Color.GREEN);
		try (FileOutputStream out = new FileOutputStream(
				((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result intent is empty, so the screen must find the photo through the path it chose
		// itself.
		shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

		// The crop screen it opens saves the square under its frame and hands it back.
		IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
		BabyHeadClipActivity clip = Robolectric.buildActivity(BabyHeadClipActivity.class, crop.intent).setup().get();
		clip.findViewById(R.id.baby_page_save).performClick();
		TestBackend.waitFor(() -> clip.isFinishing());
		// The crop screen's own result code and intent are handed back to the info screen.
		shadowOf(info).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

		// Waits until the upload reply is stored; the head URL the server holds must equal it.
		TestBackend.waitFor(() -> !PrefsUtils.getStringOrDefault("user_baby_head", "").isEmpty());
		String url = TestBackend.call("GetUserHeadImage", "sid", sid).getString("headImageURL");
		assertEquals(url, PrefsUtils.getString("user_baby_head"));
		Bitmap head;
		try (InputStream in = new URL(url).openStream()) {
			head = BitmapFactory.decodeStream(in);
		}
		// A green centre shows the square came from the middle of the photo.
		int centre = head.getPixel(head.getWidth() / 2, head.getHeight() / 2);
		assertEquals(true, Color.green(centre) > 200 && Color.red(centre) < 50 && Color.blue(centre) < 50);
		// The info screen and the family tab must both swap their drawable.
		TestBackend.waitFor(() -> infoHead.getDrawable() != infoBefore && familyHead.getDrawable() != familyBefore);
	}

	@Test
	public void nameRowAndBirthdayRowOpenTheirEditors() throws Exception {
		ActivityController<ModifyBabyInfoFragmentActivity> shown =
				Robolectric.buildActivity(ModifyBabyInfoFragmentActivity.class).setup();
		ModifyBabyInfoFragmentActivity info = shown.get();
		info.findViewById(R.id.baby_name_row).performClick();
		ModifyBabyNameFragmentActivity name = Robolectric.buildActivity(ModifyBabyNameFragmentActivity.class,
				shadowOf(info).getNextStartedActivity()).setup().get();
		TextView field = (TextView) name.findViewById(R.id.baby_name_edit);
		// Starts from the baby name stored by loginWithNotebook.
		assertEquals("小米", field.getText().toString());
		name.findViewById(R.id.baby_name_clear).performClick();
		assertEquals("", field.getText().toString());

		// A blank name is refused and the old one kept; a real name is kept and shown on return.
		field.setText("  ");
		name.findViewById(R.id.baby_page_save).performClick();
		assertEquals("请输入宝宝的名字", ShadowToast.getTextOfLatestToast());
		assertEquals(false, name.isFinishing());
		assertEquals("小米", PrefsUtils.getString("user_babyname"));
		// Surrounding spaces are trimmed before saving.
		field.setText(" 小雨 ");
		name.findViewById(R.id.baby_page_save).performClick();
		assertEquals(true, name.isFinishing());
		assertEquals("小雨", PrefsUtils.getString("user_babyname"));
		// Pausing and resuming the info screen makes it read the stored name again.
		shown.pause().resume();
		assertEquals("小雨", ((TextView) info.findViewById(R.id.baby_name)).getText().toString());

		info.findViewById(R.id.baby_birthday_row).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are zero-based, so 4 is May.
		picker.updateDate(2025, 4, 6);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Shown with year, month and day characters here, while a new screen shows the stored
		// yyyy-MM-dd form.
		assertEquals("2025年5月6日", ((TextView) info.findViewById(R.id.baby_birthday)).getText().toString());
		ModifyBabyInfoFragmentActivity again = Robolectric.buildActivity(ModifyBabyInfoFragmentActivity.class).setup().get();
		assertEquals("2025-05-06", ((TextView) again.findViewById(R.id.baby_birthday)).getText().toString());
	}
}
