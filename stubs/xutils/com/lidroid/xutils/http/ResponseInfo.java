/*
 * Stand-in for the xUtils HTTP client: a reply handed to RequestCallBack.onSuccess.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	public T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
