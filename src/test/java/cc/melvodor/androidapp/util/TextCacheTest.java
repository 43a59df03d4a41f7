/*
 * Checks that TextCache stores one reply per URL, keeps the latest write, and forgets everything
 * on clear.
 */
package cc.melvodor.androidapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cc.melvodor.androidapp.callback.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextCacheTest {

	@Test
	public void readAfterWriteAndAfterClear() {
		// Cache keys are request URLs built by ApiClient, so the two commands get separate
		// entries.
		String notes = ApiClient.buildUrl("GetNoteList");
		String album = ApiClient.buildUrl("GetAlbumList");
		assertNull(TextCache.readCache(notes));
		TextCache.writeCache(notes, "{\"retCode\":0,\"notes\":[]}");
		// This second write replaces the first for the same key.
		TextCache.writeCache(notes, "{\"retCode\":0,\"message\":\"宝宝\"}");
		TextCache.writeCache(album, "{\"photos\":[]}");
		assertEquals("{\"retCode\":0,\"message\":\"宝宝\"}", TextCache.readCache(notes));
		assertEquals("{\"photos\":[]}", TextCache.readCache(album));
		TextCache.clearCache();
		assertNull(TextCache.readCache(notes));
		assertNull(TextCache.readCache(album));
	}
}
