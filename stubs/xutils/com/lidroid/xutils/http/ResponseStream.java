/*
 * Stand-in for the xUtils HTTP client: the open reply of HttpUtils.sendSync.
 */
package com.lidroid.xutils.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * close shuts the stream first, then always disconnects the connection.
 */
public class ResponseStream {

	private final HttpURLConnection connection;
	private final InputStream baseStream;

	public ResponseStream(HttpURLConnection connection, InputStream baseStream) {
		this.connection = connection;
		this.baseStream = baseStream;
	}

	public InputStream getBaseStream() {
		return baseStream;
	}

	public void close() throws IOException {
		try {
			baseStream.close();
		} finally {
			connection.disconnect();
		}
	}
}
