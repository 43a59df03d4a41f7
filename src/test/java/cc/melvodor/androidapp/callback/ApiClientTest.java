/*
 * Tests the network layer against the stub server. Every callback must run on the main looper, and
 * login replies map into UserInfo. A refusal still arrives through onSuccess with a return code
 * and message, while a closed port and an unreadable image arrive at onFailure. Only a refresh
 * writes the note list to the text cache. Result records the outcome, and await() idles the looper
 * until one arrives.
 */
package cc.melvodor.androidapp.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import cc.melvodor.androidapp.TestBackend;
import cc.melvodor.androidapp.model.BaseMelvoDorData;
import cc.melvodor.androidapp.model.NoteListModel;
import cc.melvodor.androidapp.model.UserInfo;
import cc.melvodor.androidapp.network.ImageUploader;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.note.model.NoteNew;
import cc.melvodor.androidapp.network.UserApi;
import cc.melvodor.androidapp.util.TextCache;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	/** Keeps what reached the callback and on which looper. */
	static class Result<T> implements Callback<T> {
		T value;
		Throwable error;
		Looper looper;

		public void onSuccess(T result) {
			value = result;
			looper = Looper.myLooper();
		}

		public void onFailure(Throwable t) {
			error = t;
			looper = Looper.myLooper();
		}

		Result<T> await() throws Exception {
			TestBackend.waitFor(() -> looper != null);
			// Fails if the reply was delivered on a background thread.
			assertSame(Looper.getMainLooper(), looper);
			return this;
		}
	}

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@Test
	public void loginReplyIsParsedIntoItsModelOnTheMainThread() throws Exception {
		String phone = TestBackend.newPhone();
		String sid = TestBackend.register(phone, "secret");
		// the Chinese name goes out through the app's own request body
		Result<NoteNew> made = new Result<>();
		// Relationship 1 is what the login reply is later expected to report.
		NoteApi.createNote(sid, "小明", "2026-01-02", 1, made);
		made.await();
		Result<UserInfo> r = new Result<>();
		UserApi.login(phone, "secret", r);
		UserInfo user = r.await().value;
		assertEquals(0, user.getRetCode());
		assertTrue(user.getSid().length() > 0);
		assertEquals("小明", user.getBabyName());
		assertEquals("2026-01-02", user.getBabyBirthday());
		assertEquals(1, user.getIsBindNotebook());
		assertEquals(1, user.getRelationship());
		assertTrue(user.getNotebookId() > 0);
	}

	@Test
	public void refusalReachesTheCallbackWithRetCodeAndMessage() throws Exception {
		String phone = TestBackend.newPhone();
		TestBackend.register(phone, "secret");
		Result<UserInfo> r = new Result<>();
		UserApi.login(phone, "wrong", r);
		UserInfo user = r.await().value;
		// A refused login is a normal reply, with the code and message carried in the model.
		assertEquals(1004, user.getRetCode());
		assertEquals("手机号或密码错误", user.getMessage());
	}

	@Test
	public void unreachableServerReachesOnFailure() throws Exception {
		// Binding port 0 and then closing it leaves a port nothing listens on, so the connection
		// is refused.
		ServerSocket socket = new ServerSocket(0);
		String closed = "127.0.0.1:" + socket.getLocalPort();
		socket.close();
		String host = System.getProperty("melvodor.api.host");
		System.setProperty("melvodor.api.host", closed);
		try {
			Result<UserInfo> r = new Result<>();
			UserApi.login(TestBackend.newPhone(), "secret", r);
			r.await();
			assertNotNull(r.error);
			assertNull(r.value);
		} finally {
			// The previous host is put back even when an assertion fails, so later tests still
			// reach the stub server.
			System.setProperty("melvodor.api.host", host);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the real file, so a missing one gives no bitmap
	public void imageThatCannotUploadReachesOnFailure() throws Exception {
		Result<BaseMelvoDorData> r = new Result<>();
		ImageUploader.submitImage("file:///sdcard/missing.jpg", r);
		assertNotNull(r.await().error);
	}

	@Test
	public void onlyARefreshWritesTheReplyToTheCache() throws Exception {
		String sid = TestBackend.loginWithNotebook("小红");
		TestBackend.call("NewNote", "sid", sid, "noteType", 1, "noteText", "第一次翻身");
		// The cache key is the URL built for the command, so readCache finds what getNoteList
		// stored.
		String key = ApiClient.buildUrl("GetNoteList");
		// Clearing first means the null check below shows that this test's first call wrote
		// nothing.
		TextCache.clearCache();

		Result<NoteListModel> r = new Result<>();
		// The last argument false is a plain load, which must leave the cache untouched; true
		// below is a refresh.
		NoteApi.getNoteList(sid, null, r, false);
		assertEquals("第一次翻身", r.await().value.getNotes().get(0).getNoteText());
		assertNull(TextCache.readCache(key));

		r = new Result<>();
		NoteApi.getNoteList(sid, null, r, true);
		assertEquals("第一次翻身", r.await().value.getNotes().get(0).getNoteText());
		NoteListModel cached = JSON.parseObject(TextCache.readCache(key), NoteListModel.class);
		assertEquals("第一次翻身", cached.getNotes().get(0).getNoteText());
	}
}
