/*
 * Shows the outcome of a property fee payment and, on leaving, tells the main fee page to update.
 * initData turns the payStatu intent extra into display text through PayStatu. Both the on-screen
 * return button and the back key go through comebackClick, which posts "update_property_fee" on
 * EventBus before finishing.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvilor.alipay.PayStatu;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.support.eventbus.EventBus;

/**
 * 物业缴费支付结果页面
 */
public class PropertyFeePaySuccessActivity extends BaseActivity {

    @Bind(R.id.pub_rgt_txt_left_layout) RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_txt_center_title) TextView titleTxt;
    @Bind(R.id.property_fee_pay_success_statu_txt) TextView paidStatuTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_fee_pay_success_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        //标题
        titleTxt.setText("支付结果");
        String statu = getIntent().getStringExtra("payStatu");
        paidStatuTxt.setText(PayStatu.getStrByPayStatu(statu));
        // INVISIBLE hides the title bar's back area but keeps its space, so the title stays where
        // it is.
        comebackLayout.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.property_fee_pay_success_comeback_btn)
    void comebackClick() {
        EventBus.getDefault().post(true, "update_property_fee");
        finish();
    }

    /*****************************************************************************
     返回键按下时通知刷新并关闭页面
     ******************************************************************************/
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press counts, so holding the key doesn't post
        // repeatedly. The event still goes to super afterwards.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            comebackClick();
        }
        return super.dispatchKeyEvent(event);
    }
}
