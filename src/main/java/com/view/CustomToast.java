package com.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivofen.fookiiapp.R;

/**
 * 自定义通知
 */
public class CustomToast {
	/**
	 * One toast is shared by all calls. r cancels it and clears the field so the next call builds
	 * a new one with its own text.
	 */
	private static Handler mHandler = new Handler();
	private static Toast mToast;
	private static ImageView mImageView;
	private static TextView mTextView;
	private static Runnable r = new Runnable() {
		@Override
		public void run() {
			if(mToast != null){
				mToast.cancel();
				mToast = null;
			}
		}
	};
	public static void showToast(Context context ,String msg, boolean isSuccess){
		if(!TextUtils.isEmpty(msg)){
			// A null or empty message shows nothing. 3000 is passed both as the Toast duration and
			// as the delay in ms before r runs.
			showToast(context, msg, isSuccess, 3000);
		}
	}

	public static void showToast(Context context ,int resId, boolean isSuccess){
		showToast(context, context.getResources().getString(resId), isSuccess);
	}

	public static void showToast(Context context ,String msg){
		showToast(context, msg, false);
	}

	public static void showToast(Context context ,int textId){
		showToast(context, textId, false);
	}

	public static void showToast(Context context ,String msg, boolean isSuccess,int duration){
		// If a toast already exists, this call's msg and duration are not applied. It is shown
		// again, and one more cancel is posted.
		if(mToast == null){
			mToast = Toast.makeText(context, msg, duration);
		}
		mHandler.postDelayed(r, duration);
		mToast.show();
	}

	/**
	 * Builds a separate centered toast from the feedback layout on each call. It does not touch
	 * mToast.
	 */
	public static void showFeedbackToast(Context context, String info, int duration) {
		View toastView = LayoutInflater.from(context).inflate(R.layout.feedback_toast, null);
		Toast feedbackToast = new Toast(context);
		feedbackToast.setDuration(duration);
		feedbackToast.setGravity(Gravity.CENTER, 0, 0);
		feedbackToast.setView(toastView);
		feedbackToast.show();
	}
}
