/*
 * Builds the image album list off the UI thread and hands it back to the picker activity that owns
 * it. doInBackground queries every external-storage image, newest first, and has the activity
 * group the rows into its own albumList. onPostExecute then runs on the UI thread and passes that
 * same list object to onAlbumsLoaded.
 */
package cc.melvodor.androidapp.publish;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cc.melvodor.androidapp.model.AlbumItem;

import java.util.List;

class AlbumLoadTask extends AsyncTask<Void, Void, List<AlbumItem>> {
	final PublishAlbumFragmentActivity activity;

	AlbumLoadTask(PublishAlbumFragmentActivity activity) {
		super();
		this.activity = activity;
	}

	protected List<AlbumItem> loadAlbums(Void... params) {
		Cursor cursor = MediaStore.Images.Media.query(this.activity.activity
				.getContentResolver(),
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
				MediaStore.Images.Media.DATE_ADDED + " desc");
		this.activity.buildAlbums(cursor, this.activity.albumList, true);
		return this.activity.albumList;
	}

	protected void deliverAlbums(List<AlbumItem> albumItems) {
		super.onPostExecute(albumItems);
		this.activity.onAlbumsLoaded(albumItems);
	}

	@Override
	protected List<AlbumItem> doInBackground(Void... params) {
		return loadAlbums(params);
	}

	@Override
	protected void onPostExecute(List<AlbumItem> result) {
		deliverAlbums(result);

	}

}
