/*
 * Request callback for uncached calls: it keeps the caller's Callback and result type, sends
 * successful responses to ApiClient's three-argument handleResponse, and forwards failures to the
 * caller's onFailure without the library's message.
 */
package cc.melvodor.androidapp.callback;

import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ParsingCallback extends RequestCallBack<String> {
	private final TypeReference typeReference;
	private final Callback callback;

	ParsingCallback(Callback callback, TypeReference typeReference) {
		this.callback = callback;
		this.typeReference = typeReference;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		callback.onFailure(error);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ApiClient.handleResponse(callback, responseInfo, typeReference);
	}
}
