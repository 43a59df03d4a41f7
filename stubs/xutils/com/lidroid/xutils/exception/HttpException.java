/*
 * Stand-in for the xUtils HTTP client: the error handed to RequestCallBack.onFailure and thrown by
 * HttpUtils.sendSync.
 */
package com.lidroid.xutils.exception;

/**
 * Unlike xUtils, there is no status code field; the HTTP status appears only in the message.
 */
public class HttpException extends Exception {

	public HttpException(String message) {
		super(message);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
