/*
 * Sends every API request as a POST to the server's /app path through one shared HttpUtils, with
 * the operation chosen by the cmd field that the request classes put in the JSON body. Replies
 * arrive at ParsingCallback or CachingCallback, which pass them back to handleResponse; it parses
 * the body with fastjson into the caller's TypeReference type and calls Callback.onSuccess. The
 * caching variant first writes the raw body to TextCache, keyed by buildUrl of the given endpoint.
 */
package cc.melvodor.androidapp.callback;

import android.text.TextUtils;

import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.TextCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;

public class ApiClient {
	/**
	 * One client instance serves all requests.
	 */
	public static final HttpUtils http = new HttpUtils();

	// The server's address; the system property points runs and tests at another server.
	private static String host() {
		// The property is read on every call, so setting it at runtime changes where later
		// requests go.
		return System.getProperty("melvodor.api.host", "203.0.113.1");
	}

	public static String buildUrl(String endpoint) {
		if (TextUtils.isEmpty(endpoint))
			return null;
		// For example, the endpoint notes becomes the host's /app/notes path over http; an empty
		// or null endpoint gives null.
		return "http://" + host() + "/app/" + endpoint;
	}

	public static <T> void handleResponse(final Callback<T> callback, ResponseInfo<String> responseInfo,
			final TypeReference<T> typeReference) {
		if (responseInfo != null) {
			String dataString = responseInfo.result;
			Logger.log("ceshi", "dataString==" + dataString);
			// A null response or an empty body returns here without calling the callback, so the
			// caller hears of neither success nor failure.
			if (!TextUtils.isEmpty(dataString)) {
				T data = JSON.parseObject(dataString, typeReference);
				callback.onSuccess(data);
			}
		}
	}

	// Optionally caches the raw response under the url built from the given endpoint
	public static <T> void handleResponse(final Callback<T> callback, ResponseInfo<String> responseInfo,
			final TypeReference<T> typeReference, boolean useCache, String url) {
		if (responseInfo != null) {
			String dataString = responseInfo.result;
			Logger.log("data", "datastring===" + dataString);
			if (useCache && !TextUtils.isEmpty(dataString)) {
				// The raw text is cached before parsing, so it is stored even if parsing then
				// throws.
				TextCache.writeCache(buildUrl(url), dataString);
			}
			if (!TextUtils.isEmpty(dataString)) {
				T data = JSON.parseObject(dataString, typeReference);
				callback.onSuccess(data);
			}
		}
	}

	public static <T> void http(RequestParams params, final Callback<T> callback, final TypeReference<T> typeReference) {
		http.send(HttpRequest.HttpMethod.POST, "http://" + host() + "/app", params,
				new ParsingCallback(callback, typeReference));
	}

	public static <T> void http(RequestParams params, final Callback<T> callback,
			final TypeReference<T> typeReference, boolean useCache, String url) {
		// The url argument only names the cache key; the request always goes to the same /app path
		// as the uncached overload.
		http.send(HttpRequest.HttpMethod.POST, "http://" + host() + "/app", params,
				new CachingCallback(callback, typeReference, useCache, url));
	}


}
