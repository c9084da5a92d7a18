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
	 * One toast at a time: each call cancels the one still shown and builds its own, and r cancels
	 * it and clears the field.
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
			// A null or empty message shows nothing. 3000 is the delay in ms before r cancels
			// the toast.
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
		// A toast still shown is cancelled and replaced by one with this msg. Any pending cancel
		// is replaced by one that runs after duration ms.
		if(mToast != null){
			mToast.cancel();
		}
		mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		mHandler.removeCallbacks(r);
		mHandler.postDelayed(r, duration);
		mToast.show();
	}

	/**
	 * Builds a separate centered toast showing info from the feedback layout on each call. It does
	 * not touch mToast.
	 */
	public static void showFeedbackToast(Context context, String info, int duration) {
		View toastView = LayoutInflater.from(context).inflate(R.layout.feedback_toast, null);
		((TextView) toastView.findViewById(R.id.feedback_toast_text)).setText(info);
		Toast feedbackToast = new Toast(context);
		feedbackToast.setDuration(duration);
		feedbackToast.setGravity(Gravity.CENTER, 0, 0);
		feedbackToast.setView(toastView);
		feedbackToast.show();
	}
}
