/*
 * Lets the user rate and review one purchased product and submit the review to the server.
 * initData reads the product and the order id from the launching intent and shows the product, and
 * the rating bar keeps grade up to date. The submit button sends grade, text, order id and product
 * id with the session token, and closes the screen once the server reports success. goodsId,
 * orderId and grade carry state from setup and rating into that request.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.imageloader.ImageLoader;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import okhttp3.Call;

public class MikigooAddAppraiseActivity extends BaseActivity{

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    @Bind(R.id.ratingBar1)
    RatingBar ratingBar;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.content)
    EditText contentText;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.add_appraise_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    private String goodsId;
    private String orderId;
    /**
     * Holds the rating as text and is sent as is; it stays "5.0" if the user never moves the
     * rating bar.
     */
    private String grade = "5.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_appraise_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.goodsImg = null;
        this.ratingBar = null;
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because ratingBar is null until bind has run.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // String.valueOf turns a float rating of 3.5 into "3.5"; fromUser is not
                    // checked, so a change made in code updates grade as well.
                    grade = String.valueOf(rating);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        titleTxt.setText("商品评价");
        Intent intent = getIntent();
        // The intent has to carry a GoodsEntity under "goods_entity", since its fields are read at
        // once: pid becomes goodsId, and product_img and product_name fill the header, while
        // "order_id" is read as a plain string extra.
        GoodsEntity entity = intent.getParcelableExtra("goods_entity");
        goodsId = entity.pid;
        orderId = intent.getStringExtra("order_id");
        String imgUrl = entity.product_img;
        ImageLoader.getImageLoader().showNetImage(imgUrl,goodsImg);
        goodsName.setText(entity.product_name);
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick(){
        // Hides the soft keyboard tied to the review input before the activity finishes.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentText.getWindowToken(), 0);
        finish();
    }

    @OnClick(R.id.appraise_button)
    void appraiseBtnClick(){
        // Proceeds only when Constant.isFastDoubleClick returns false, so a tap it judges too
        // close to the previous one sends nothing.
        if(!Constant.isFastDoubleClick()) {
            // The text is sent untrimmed and may be empty; no length or content check happens
            // here.
            String msg = contentText.getText().toString();
            loadingProgressLayout.showLoadingView();
            addAppraise(msg);
        }
    }

    private void addAppraise(String content) {
        // The session token is read from LoginDao at submit time, and grade is whatever the rating
        // bar last reported, or "5.0".
        ApiParams apiParams = new ApiParams().append("session_id", LoginDao.getAccessToken()).append("order_id", orderId)
                .append("grade", grade).append("pid", goodsId).append("msg", content);

        HttpUtils.post(this, UrlConfig.ADD_GOODS_APPRAISE, apiParams, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Cancelled calls are ignored; other failures show a toast and swap the loading
                // overlay for the no-network image.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(HttpResultEntity entity) {
                // The overlay is hidden for every response, including a null one, which then shows
                // no toast.
                loadingProgressLayout.dissLoadingView();
                if (entity != null) {
                    String message;
                    // On success the server's data text becomes the toast, the keyboard is hidden
                    // and the activity finishes; on failure errMsg is shown and the form stays
                    // open. The toast uses the application context, so it can still appear after
                    // finish.
                    if (entity.state) {
                        message = entity.data;
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(contentText.getWindowToken(), 0);
                        finish();
                    } else {
                        message = entity.errMsg;
                    }
                    CustomToast.showToast(getApplicationContext(), message, false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,"美国生活馆增加评论页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"美国生活馆增加评论页");
    }
}
