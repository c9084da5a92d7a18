/*
 * A LinearLayout that inflates its own layout and switches between three states: a loading
 * indicator, a no-content or error image with optional text, and fully hidden. Each show method
 * sets the visibility of every sub-view it relies on as well as of the layout itself, so the
 * states can be called in any order. Tapping the no-content image switches back to loading and
 * asks the OnResetDataListener to fetch again, but only when a listener is set.
 */
package com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.imageloader.ImageLoader;

public class LoadingProgressLayout extends LinearLayout {

    /**
     * Marker for "no text resource": showLoadingView then keeps the current text, and
     * showNoDataView hides the text.
     */
    public static final int NO_CONTENT = -1;

    @Bind(R.id.loading_progress_linearlayout)
    LinearLayout bodyLayout;
    /**
     * 加载layout
     */
    @Bind(R.id.loading_data_layout)
    LinearLayout loadingLayout;

    /**
     * 加载点
     */
    @Bind(R.id.loading_progress_txt)
    TextView loadingTxt;

    /**
     * 无数据layout
     */
    @Bind(R.id.loading_no_data_layout)
    LinearLayout noContentLayout;

    /**
     * 无数据 图片
     */
    @Bind(R.id.loading_no_data_img)
    ImageView noContentImg;

    /**
     * 无数据 文字
     */
    @Bind(R.id.loading_no_data_txt)
    TextView noContentTxt;

    /**
     * 重新获取数据
     */
    private OnResetDataListener onResetDataListener;


    public LoadingProgressLayout(Context context) {
        super(context);
        findView();
    }

    @SuppressLint("NewApi")
    public LoadingProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        findView();

    }

    public LoadingProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        findView();
    }

    /**
     * Skipped in edit mode, so the bound fields stay null in a layout preview. The layout is
     * inflated into this view and then bound by Butter Knife.
     */
    public void findView() {
        if (!isInEditMode()) {
            View view = inflate(getContext(), R.layout.loading_progress_layout, this);
            ButterKnife.bind(this, view);
            // Loading is shown before resetData so the user sees it while data is fetched again.
            noContentImg.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onResetDataListener != null) {
                        showLoadingView();
                        onResetDataListener.resetData();
                    }
                }
            });
        }
    }


    public void setOnResetDataListener(OnResetDataListener onResetDataListener) {
        this.onResetDataListener = onResetDataListener;
    }

    /**
     * 显示loading view
     */
    public void showLoadingView() {
        showLoadingView(NO_CONTENT);
    }

    /**
     * 显示loading view
     */
    public void showLoadingView(int textId) {
        // Loading text is only replaced when a real string resource id is given; otherwise the
        // last text stays.
        if (textId != NO_CONTENT) {
            loadingTxt.setText(getResources().getString(textId));
        }
        loadingTxt.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        noContentLayout.setVisibility(View.GONE);
        noContentImg.setVisibility(View.GONE);
        noContentTxt.setVisibility(View.GONE);
        bodyLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    /**
     * 显示没有内容
     */
    public void showNoDataView(int textId, int imageId) {
        // The image is always set from imageId; the text is shown only when textId is not
        // NO_CONTENT.
        loadingLayout.setVisibility(View.GONE);
        noContentImg.setImageResource(imageId);
        if (textId == NO_CONTENT) {
            noContentTxt.setVisibility(View.GONE);
        } else {
            noContentTxt.setText(textId);
            noContentTxt.setVisibility(View.VISIBLE);
        }
        noContentImg.setVisibility(View.VISIBLE);
        noContentLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    /**
     * Same as showNoDataView without text, but the image is loaded through ImageLoader instead of
     * being set directly.
     */
    public void showErrorView(int imageId) {
        loadingLayout.setVisibility(View.GONE);
        ImageLoader.getImageLoader().showDrawableImage(imageId,noContentImg);
        noContentTxt.setVisibility(View.GONE);
        noContentImg.setVisibility(View.VISIBLE);
        noContentLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏loading
     */
    public void dissLoadingView() {
        // Hides every part and the layout itself with GONE, so it takes no space until a show
        // method is called again.
        loadingLayout.setVisibility(View.GONE);
        noContentLayout.setVisibility(View.GONE);
        noContentImg.setVisibility(View.GONE);
        noContentTxt.setVisibility(View.GONE);
        bodyLayout.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * Called from the no-content image tap, after the loading view is already showing.
     */
    public interface OnResetDataListener {

        public abstract void resetData();
    }
}
