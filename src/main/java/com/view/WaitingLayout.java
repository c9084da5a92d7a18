/*
 * A loading and empty-state panel: it inflates its own layout, then shows a spinner with waiting
 * text, a message with an image, or nothing. Each state method sets the visibility of every child
 * and of the panel itself, so they can be called in any order and the last call wins.
 */
package com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.imageloader.ImageLoader;

/**
 * 等待控件
 */
public class WaitingLayout extends LinearLayout {

	@Bind(R.id.waiting_progress)
	ProgressBar mWaitingProgress;

	@Bind(R.id.waiting_text)
	TextView mWaitingText;

	@Bind(R.id.wait_no_content_img)
	ImageView noContentImg;
	
	@Bind(R.id.waiting_layout)
	LinearLayout mWaitingLayout;

	/**
	 * Every constructor calls findView, so the fields are bound once construction returns, except
	 * in edit mode.
	 */
	public WaitingLayout(Context context) {
		super(context);
		findView();
	}

	@SuppressLint("NewApi")
	public WaitingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		findView();
	}

	public WaitingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		findView();
	}

	public void findView() {
		// Layout preview tools run in edit mode, where inflation, binding and image loading are
		// skipped and the bound fields stay null.
		if (!isInEditMode()) {
			// Inflating with this as root attaches the layout's views as children of this panel
			// before ButterKnife looks them up.
			View view = inflate(getContext(), R.layout.waiting_layout, this);
			ButterKnife.bind(this, view);
			// The default no-content image is loaded once here. showMessage(text, imgId) replaces
			// it, and later showMessage calls without an id keep that replacement.
			ImageLoader.getImageLoader().showDrawableImage(R.drawable.icon_for_no_content, noContentImg);
		}

	}
	/**
	 * 显示等待
	 */
	public void show() {
		mWaitingProgress.setVisibility(View.VISIBLE);
		mWaitingText.setVisibility(View.VISIBLE);
		mWaitingLayout.setVisibility(View.VISIBLE);
		noContentImg.setVisibility(View.GONE);
		// Resets the text to the waiting string, replacing any message left by showMessage.
		mWaitingText.setText(R.string.waiting_text);
		setVisibility(View.VISIBLE);
	}

	/**
	 * 取消等待
	 */
	public void dissmis() {
		mWaitingProgress.setVisibility(View.GONE);
		mWaitingText.setVisibility(View.GONE);
		mWaitingLayout.setVisibility(View.GONE);
		noContentImg.setVisibility(View.GONE);
		setVisibility(View.GONE);
	}

	/**
	 * 显示消息
	 * 
	 * @param text
	 */
	public void showMessage(String text) {
		mWaitingProgress.setVisibility(View.GONE);
		mWaitingText.setVisibility(View.VISIBLE);
		mWaitingText.setText(text);
		mWaitingLayout.setVisibility(View.VISIBLE);
		noContentImg.setVisibility(View.VISIBLE);
		setVisibility(View.VISIBLE);
	}

	/**
	 * 显示消息
	 * 
	 * @param text
	 */
	public void showMessage(String text, int imgId) {
		// Same as showMessage(String), but first loads imgId into the image.
		mWaitingProgress.setVisibility(View.GONE);
		mWaitingText.setVisibility(View.VISIBLE);
		mWaitingText.setText(text);
		ImageLoader.getImageLoader().showDrawableImage(imgId, noContentImg);
		mWaitingLayout.setVisibility(View.VISIBLE);
		noContentImg.setVisibility(View.VISIBLE);
		setVisibility(View.VISIBLE);
	}

	/**
	 * 显示消息
	 * 
	 * @param resid
	 *            资源ID
	 */
	public void showMessage(int resid) {
		mWaitingProgress.setVisibility(View.GONE);
		mWaitingText.setVisibility(View.VISIBLE);
		mWaitingText.setText(resid);
		mWaitingLayout.setVisibility(View.VISIBLE);
		noContentImg.setVisibility(View.VISIBLE);
		setVisibility(View.VISIBLE);
	}

}
