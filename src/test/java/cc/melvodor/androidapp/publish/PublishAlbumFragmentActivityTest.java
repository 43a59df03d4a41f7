/*
 * Tests the album picker used by the note form. MediaStoreProvider is registered under
 * MediaStore.AUTHORITY and answers image queries with one Pictures row and two rows in a camera
 * bucket whose paths sit under ImageUtils.getCameraDirectory. One test goes from the form's add
 * cell through the chooser dialog to the picker, selects both camera photos and feeds the result
 * back to the form. The other opens the picker already holding nine paths and checks that a tenth
 * is refused. The static camera field must be set before the provider is queried, since query
 * builds its paths from it.
 */
package cc.melvodor.androidapp.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.util.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishAlbumFragmentActivityTest {
	/**
	 * Camera directory path shared between a test and the provider's rows; each test sets it
	 * before registering the provider.
	 */
	static String camera;

	/** The device's media store: one picture in Pictures, two in the camera bucket, newest first. */
	public static class MediaStoreProvider extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Only the external images URI gets rows; any other query returns null.
			if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
				return null;
			}
			// Columns are id, bucket id, bucket name and file path, and rows are listed with the
			// highest id first.
			MatrixCursor rows = new MatrixCursor(new String[] { "_id", "bucket_id", "bucket_display_name", "_data" });
			rows.addRow(new Object[] { 3, "2", "Pictures", "/sdcard/Pictures/p.jpg" });
			// Both camera rows share bucket 1; the picker shows exactly these two and is titled
			// Camera, leaving out the Pictures row.
			rows.addRow(new Object[] { 2, "1", "Camera", camera + "/b.jpg" });
			rows.addRow(new Object[] { 1, "1", "Camera", camera + "/a.jpg" });
			return rows;
		}

		/**
		 * The rest of the ContentProvider contract does nothing: no type, no inserts, and zero
		 * rows deleted or updated.
		 */
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void picksTwoCameraPhotosForTheNoteForm() throws Exception {
		TestBackend.start();
		TestBackend.loginWithNotebook("豆豆");
		camera = ImageUtils.getCameraDirectory();
		// External storage is reported mounted before any screen is built.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		PublishFragmentActivity form = Robolectric.buildActivity(PublishFragmentActivity.class).setup().get();
		GridView formGrid = (GridView) form.findViewById(R.id.grid);
		// Position 0 of the empty form grid is its add cell; the first item of the dialog it opens
		// starts the album picker for a result.
		formGrid.performItemClick(null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();

		PublishAlbumFragmentActivity picker = Robolectric.buildActivity(PublishAlbumFragmentActivity.class,
				pick.intent).setup().get();
		TextView title = (TextView) picker.findViewById(R.id.title_center);
		GridView photos = (GridView) picker.findViewById(R.id.lv_photo_album_grid);
		// The grid is read only once both camera cells exist.
		TestBackend.waitFor(() -> photos.getChildCount() == 2);
		assertEquals("Camera", title.getText().toString());
		for (int i = 0; i < 2; i++) {
			photos.performItemClick(photos.getChildAt(i), i, i);
			assertTrue(photos.getChildAt(i).findViewById(R.id.lg_photo_item_check).isSelected());
		}
		TextView confirm = (TextView) picker.findViewById(R.id.btn_photo_album_confirm);
		// The confirm label shows the selected count over the limit of 9, so two picks give 完成
		// 2/9.
		assertEquals("完成 2/9", confirm.getText().toString());
		confirm.performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(Arrays.asList("gridview", "file://" + camera + "/b.jpg", "file://" + camera + "/a.jpg"),
				shadowOf(picker).getResultIntent().getStringArrayListExtra("list_data"));
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		// The form moves the marker after the two photos: the count is 3, with b.jpg first.
		assertEquals(3, formGrid.getAdapter().getCount());
		assertEquals("file://" + camera + "/b.jpg", formGrid.getAdapter().getItem(0));
	}

	@Test
	public void refusesATenthPhoto() throws Exception {
		camera = ImageUtils.getCameraDirectory();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		// Nine preselected paths reach the limit before any tap.
		ArrayList<String> nine = new ArrayList<>();
		for (int i = 1; i <= 9; i++) {
			nine.add("file:///sdcard/" + i + ".jpg");
		}
		// Passing list_data straight in the intent starts the picker at 9 of 9 without going
		// through the form.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishAlbumFragmentActivity.class);
		PublishAlbumFragmentActivity picker = Robolectric.buildActivity(PublishAlbumFragmentActivity.class,
				intent.putStringArrayListExtra("list_data", nine)).setup().get();
		GridView photos = (GridView) picker.findViewById(R.id.lv_photo_album_grid);
		TestBackend.waitFor(() -> photos.getChildCount() == 2);
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		// A tap at the limit shows the toast, and the count stays at 9/9.
		assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
		assertEquals("完成 9/9", ((TextView) picker.findViewById(R.id.btn_photo_album_confirm)).getText().toString());
	}
}
