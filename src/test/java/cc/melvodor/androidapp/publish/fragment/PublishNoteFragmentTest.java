/*
 * Tests the note form's submit path against the test backend. setUp logs in and marks external
 * storage mounted, open builds PublishFragmentActivity for a type code, and shoot answers the
 * camera intent by writing a small JPEG to the requested output path before returning RESULT_OK.
 * The tests add nine shots and check that every posted URL serves content. They also check that
 * one unreadable shot fails the whole publish with nothing stored, and they cover the text, height
 * and weight validation messages and the composed measurement text.
 */
package cc.melvodor.androidapp.publish.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.publish.PublishFragmentActivity;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishNoteFragmentTest {
	private String sid;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		sid = TestBackend.loginWithNotebook("豆豆");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * type picks the form variant: 0 and 9 ask for diary text, 7 for height and weight.
	 */
	static PublishFragmentActivity open(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishFragmentActivity.class);
		return Robolectric.buildActivity(PublishFragmentActivity.class, intent.putExtra("type", type)).setup().get();
	}

	/** Hands back the camera's shot as the system does, after writing the picture it was asked for. */
	private static void shoot(ShadowActivity screen) throws Exception {
		// The camera intent must carry EXTRA_OUTPUT; the picture is written at that path for the
		// form to pick up.
		ShadowActivity.IntentForResult camera = screen.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream file = new FileOutputStream(new File(out.getPath()))) {
			// A 40x30 image at JPEG quality 90 is enough for a non-empty upload.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
		}
		// The result intent is empty, so the form has to find the picture at the path it asked
		// for.
		screen.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
	}

	@Test
	public void textNoteUploadsItsShotsAndPostsTheirUrls() throws Exception {
		PublishFragmentActivity screen = open(0);
		GridView grid = (GridView) screen.findViewById(R.id.grid);
		screen.findViewById(R.id.publish_note_camera_btn).performClick();
		shoot(shadowOf(screen));
		// After one shot, cell 1 is the add cell, and item 1 of its dialog goes to the camera.
		grid.performItemClick(null, 1, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shoot(shadowOf(screen));
		// Two shots plus the add cell make three grid items.
		assertEquals(3, grid.getAdapter().getCount());
		// Seven more shots bring the total to nine, the count that the posted noteImage must split
		// into.
		for (int i = 3; i <= 9; i++) {
			screen.findViewById(R.id.publish_note_camera_btn).performClick();
			shoot(shadowOf(screen));
		}

		((EditText) screen.findViewById(R.id.editText)).setText("去公园");
		screen.findViewById(R.id.title_right).performClick();
		TestBackend.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject note = TestBackend.call("GetNoteList", "sid", sid).getJSONArray("notes").getJSONObject(0);
		assertEquals("去公园", note.getString("noteText"));
		String[] urls = note.getString("noteImage").split(",");
		assertEquals(9, urls.length);
		for (String url : urls) {
			// Each URL must answer with a positive content length, showing the bytes reached the
			// server.
			assertTrue(new URL(url).openConnection().getContentLength() > 0);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the real file, so a missing one gives no bitmap
	public void imageThatCannotUploadFailsThePublish() throws Exception {
		PublishFragmentActivity screen = open(0);
		screen.findViewById(R.id.publish_note_camera_btn).performClick();
		ShadowActivity.IntentForResult lost = shadowOf(screen).getNextStartedActivityForResult();
		// The first shot returns OK with no file at its path, so that image cannot be decoded or
		// uploaded.
		shadowOf(screen).receiveResult(lost.intent, Activity.RESULT_OK, new Intent()); // no picture was written
		screen.findViewById(R.id.publish_note_camera_btn).performClick();
		shoot(shadowOf(screen));

		((EditText) screen.findViewById(R.id.editText)).setText("去公园");
		screen.findViewById(R.id.title_right).performClick();
		TestBackend.waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
		// One failed image fails the whole post: no note is stored, even though the second shot
		// exists.
		assertTrue(TestBackend.call("GetNoteList", "sid", sid).getJSONArray("notes").isEmpty());
	}

	@Test
	public void submitRefusesMissingText() throws Exception {
		// Each case is {type, height, weight, expected toast}; each type 7 case leaves one field
		// blank and must get that field's message.
		String[][] cases = { { "0", "", "", "请输入日记内容" }, { "9", "", "", "请输入日记内容" },
				{ "7", "", "9.5", "请输入宝宝的身高" }, { "7", "75", "", "请输入宝宝的体重" } };
		for (String[] c : cases) {
			PublishFragmentActivity screen = open(Integer.parseInt(c[0]));
			((EditText) screen.findViewById(R.id.edit_height)).setText(c[1]);
			((EditText) screen.findViewById(R.id.edit_weight)).setText(c[2]);
			screen.findViewById(R.id.title_right).performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// None of the refused submits reached the server.
		assertTrue(TestBackend.call("GetNoteList", "sid", sid).getJSONArray("notes").isEmpty());

		PublishFragmentActivity screen = open(7);
		((EditText) screen.findViewById(R.id.edit_height)).setText("75");
		((EditText) screen.findViewById(R.id.edit_weight)).setText("9.5");
		screen.findViewById(R.id.title_right).performClick();
		TestBackend.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		// The measurement text joins the baby name with the height in cm and the weight in kg,
		// exactly as typed.
		assertEquals("豆豆测量身高75cm,体重9.5kg", TestBackend.call("GetNoteList", "sid", sid)
				.getJSONArray("notes").getJSONObject(0).getString("noteText"));
	}
}
