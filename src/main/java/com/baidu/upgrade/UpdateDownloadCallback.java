/*
 * Adapts the SDK's download callbacks into Handler messages, one per event. Each message uses one
 * of the codes below as its what value. The payload goes in obj when there is one: the path on
 * completion, the error on failure and the boxed percent on progress.
 */
package com.baidu.upgrade;

import android.os.Handler;
import android.os.Message;

import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;

/**
 * description：下载更新回调（接收回调并将其转化为Handler中的消息，然后更新UI）
 */
public class UpdateDownloadCallback implements CPUpdateDownloadCallback {


	public static final int DOWNLOAD_START = 0;

	public static final int DOWNLOAD_FAILED = 1;

	public static final int DOWNLOAD_LOADING = 2;

	public static final int DOWNLOAD_STOP = 3;

	public static final int DOWNLOAD_FINISH = 4;

	/**
	 * Receives every message; each callback obtains its message from this handler and sends it
	 * back to it.
	 */
	Handler handler;
	
	public UpdateDownloadCallback(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onDownloadComplete(String apkPath) {
		Message msg = handler.obtainMessage();
		msg.what = DOWNLOAD_FINISH;
		msg.obj = apkPath;
		handler.sendMessage(msg);
	}

	@Override
	public void onFail(Throwable error, String content) {
		// The content string is not forwarded; only the Throwable goes into obj.
		Message msg = handler.obtainMessage();
		msg.what = DOWNLOAD_FAILED;
		msg.obj = error;
		handler.sendMessage(msg);
	}

	@Override
	public void onPercent(int percent, long rcvLen, long fileSize) {
		Message msg = handler.obtainMessage();
		msg.what = DOWNLOAD_LOADING;
		msg.obj = percent;
		handler.sendMessage(msg);
	}

	@Override
	public void onStart() {
		Message msg = handler.obtainMessage();
		msg.what = DOWNLOAD_START;
		handler.sendMessage(msg);
	}

	@Override
	public void onStop() {
		Message msg = handler.obtainMessage();
		msg.what = DOWNLOAD_STOP;
		handler.sendMessage(msg);
	}

}
