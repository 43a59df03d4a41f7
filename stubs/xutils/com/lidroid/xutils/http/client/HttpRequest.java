/*
 * Stand-in for the xUtils HTTP client: the request methods the app sends with.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		/**
		 * Only POST exists here; xUtils also defines GET, PUT, DELETE and others.
		 */
		POST
	}
}
