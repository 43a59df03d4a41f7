/*
 * Stand-in for the Umeng feedback agent (com.umeng.fb.a_2): d() opens the conversation, which in
 * this build is a plain dialog saying feedback is not available. Nothing is sent.
 */
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;

public class a_2 {

	private final Context context;

	public a_2(Context context) {
		this.context = context;
	}

	public void d() {
		new AlertDialog.Builder(context).setTitle("意见反馈")
				.setMessage("本版本暂不提供意见反馈功能。").setPositiveButton("确定", null).show();
	}
}
