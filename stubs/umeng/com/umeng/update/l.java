/*
 * Stand-in for the Umeng update SDK's result listener (com.umeng.update.l): a(status, response)
 * receives the outcome of an update check; status 1 means there is no update.
 */
package com.umeng.update;

public interface l {

	void a(int updateStatus, UpdateResponse updateInfo);
}
