/*
 * Request callback that carries a caller's Callback, result type and cache settings across an
 * asynchronous request, then hands a success to ApiClient's caching handleResponse and a failure
 * straight to the caller.
 */
package cc.melvodor.androidapp.callback;

import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CachingCallback extends RequestCallBack<String> {
	private final TypeReference typeReference;
	private final Callback callback;
	private final boolean useCache;
	private final String url;

	CachingCallback(Callback callback, TypeReference typeReference, boolean useCache, String url) {
		this.callback = callback;
		this.typeReference = typeReference;
		this.useCache = useCache;
		this.url = url;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The library's message string is dropped; only the HttpException reaches the caller.
		callback.onFailure(error);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ApiClient.handleResponse(callback, responseInfo, typeReference, useCache, url);
	}
}
