/*
 * Result listener for API calls: onSuccess receives the parsed body, onFailure the request error.
 */
package cc.melvodor.androidapp.callback;

public interface Callback<T> {
	void onSuccess(T result);
	void onFailure(Throwable t);
}
