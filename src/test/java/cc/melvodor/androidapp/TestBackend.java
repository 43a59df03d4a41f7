/*
 * Gives tests a shared stub server and talks to it over plain HTTP, so users, notebooks and notes
 * can be set up without the app. start() must run before anything reads the two address
 * properties. call() also goes through start(), so the helpers work even if start() was never
 * called. loginWithNotebook chains register, NewNotebook and UserLogin, then writes the results to
 * prefs the way a login would.
 */
package cc.melvodor.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cc.melvodor.androidapp.util.PrefsUtils;
import cc.melvodor.stubserver.StubServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Test support: one stub server for each Robolectric sandbox, the two address settings pointed at
 * it, direct protocol calls to set up users, notebooks and notes, and a bounded wait for replies.
 */
public final class TestBackend {
	/**
	 * Static, so it is created on the first start() and reused afterwards. Tests read verify codes
	 * and device tokens through it and set its clock.
	 */
	public static StubServer server;
	/**
	 * Counter mixed into phone numbers, so two calls in the same microsecond still differ in their
	 * last three digits.
	 */
	private static int phones = 0;

	private TestBackend() {
	}

	public static synchronized StubServer start() throws Exception {
		if (server == null) {
			// Port 0 lets the system choose a free port, which getPort() then reports.
			server = new StubServer(0).start();
		}
		// Each graphics mode runs in its own sandbox with its own server: point the settings at this one.
		String host = "127.0.0.1:" + server.getPort();
		System.setProperty("melvodor.api.host", host);
		System.setProperty("melvodor.upload.host", host);
		return server;
	}

	public static synchronized String newPhone() {
		phones++;
		// Eight digits follow 139. For example, a microsecond remainder of 12345 and phones = 7
		// give 12345 * 1000 + 7 = 12345007, so the number is 13912345007; the largest value,
		// 99999999, still fits.
		return String.format("139%08d", (System.nanoTime() / 1000 % 100000) * 1000 + phones % 1000);
	}

	/** Sends one command straight to the server and returns its reply. */
	public static JSONObject call(String cmd, Object... fields) throws Exception {
		JSONObject body = new JSONObject();
		body.put("cmd", cmd);
		// fields are name/value pairs; an odd count makes fields[i + 1] throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fields.length; i += 2) {
			body.put((String) fields[i], fields[i + 1]);
		}
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + start().getPort() + "/app")
				.openConnection();
		c.setDoOutput(true);
		c.setRequestMethod("POST");
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes next() return the whole body as one token; an empty body
			// throws NoSuchElementException.
			return JSON.parseObject(s.useDelimiter("\\A").next());
		}
	}

	/** Registers a new user and returns its sid. */
	public static String register(String phone, String password) throws Exception {
		call("GetRegisterVerifyCode", "mobile", phone);
		// The verify code is read from the stub server rather than from any reply.
		return call("RegisterUser", "mobile", phone, "password", password, "verifyCode",
				server.getVerifyCode(phone)).getString("sid");
	}

	/** A new user bound to a new notebook as 爸爸, stored in the app's prefs as after a login. */
	public static String loginWithNotebook(String babyName) throws Exception {
		String phone = newPhone();
		String sid = register(phone, "secret");
		call("NewNotebook", "sid", sid, "babyName", babyName, "babyBirthday", "2026-01-02", "relationship", 0);
		// Logging in again returns the id the new notebook was given, which NewNotebook's reply is
		// not used for here.
		JSONObject user = call("UserLogin", "mobile", phone, "password", "secret");
		PrefsUtils.putValue("user_sid", sid);
		PrefsUtils.putValue("user_babyname", babyName);
		PrefsUtils.putValue("user_noteid", user.getIntValue("notebookId"));
		PrefsUtils.putValue("user_login_and_create_note", 1);
		// Committed before returning, so activities built afterwards read these values.
		PrefsUtils.commit();
		return sid;
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling comes first, so replies that are already posted count even when the condition
			// holds at once; the sleep gives background threads time to finish.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			// The deadline is checked after the condition, so a condition met on the last pass
			// still passes.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}
}
