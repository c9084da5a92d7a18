/*
 * Order form for buying one promotional item. PromotionPaymentPresenter gets this activity as its
 * IPromotionPaymentView and uses the setters to fill in goods, price, count, amounts, delivery way
 * and address, and to choose which payment radio buttons are visible and checked. The presenter is
 * the only party that reads the count, remark and payment code through the getters. Payment
 * results come back through three paths, and each goes to the presenter: an EventBus event tagged
 * "wx_result_notice", onActivityResult, and a check on every onResume. One dialog field keeps
 * showDialog from stacking a second progress dialog on a current one.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IPromotionPaymentView;
import com.brivofen.fookiiapp.presenter.PromotionPaymentPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.imageloader.ImageLoader;
import com.view.CustomToast;

public class PromotionPaymentActivity extends BaseActivity
implements IPromotionPaymentView
{
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Bind(R.id.promotion_payment_order_delivery_way_txt)
    TextView deliveryWayTxt;

    @Bind(R.id.specical_events_payment_beizhu_edit)
    EditText subcribeEdit;

    @Bind(R.id.promotion_payment_order_goods_img)
    ImageView goodsImg;

    @Bind(R.id.promotion_payment_order_goods_name_txt)
    TextView goodsNameTxt;

    @Bind(R.id.promotion_payment_order_goods_price_txt)
    TextView goodsPriceTxt;

    @Bind(R.id.promotion_payment_order_goods_count_txt)
    TextView goodsCountTxt;

    @Bind(R.id.promotion_payment_order_amount_txt)
    TextView amountTxt;

    @Bind(R.id.promotion_payment_order_radio_btn1)
    RadioButton radioBtn1;

    @Bind(R.id.promotion_payment_order_radio_btn2)
    RadioButton radioBtn2;

    @Bind(R.id.promotion_payment_order_radio_btn3)
    RadioButton radioBtn3;

    @Bind(R.id.promotion_payment_order_fact_amount_txt)
    TextView factAmountTxt;

    @Bind(R.id.promotion_payment_order_address_txt)
    TextView addressTxt;

    /**
     * Non-null while a dialog from showDialog is current, and set back to null by dissDialog.
     */
    private ProgressDialog dialog;

    private PromotionPaymentPresenter promotionPaymentPresenter;

    public PromotionPaymentActivity()
    {
        this.promotionPaymentPresenter = new PromotionPaymentPresenter(this);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_payment_order_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void findView()
    {

        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {
        titleTxt.setText("填写订单");
        EventBus.getDefault().register(this);
        // The presenter gets the activity and the Intent it was started with, and the EventBus
        // registration here pairs with the unregister in onDestroy.
        promotionPaymentPresenter.initView(this,this.getIntent());
    }

    @Override
    protected void setListener()
    {

    }

    /**
     * All four clicks wired by the binder arrive here, and an id not in the switch does nothing.
     */
    @Override
    @OnClick({R.id.pub_rgt_img_left_layout,R.id.promotion_payment_paid_btn,
            R.id.promotion_payment_order_reduce_btn,R.id.promotion_payment_order_increase_btn})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.promotion_payment_order_reduce_btn:

                promotionPaymentPresenter.clickReduceBtn();

                break;
            case R.id.promotion_payment_order_increase_btn:

                promotionPaymentPresenter.clickInCreaseBtn();

                break;
            case R.id.promotion_payment_paid_btn:

                // Only the application context is passed, and the form values are available
                // through getNums, getSubcribe and getPayAway.
                promotionPaymentPresenter.commitOrder(getApplicationContext());

                break;
            case R.id.pub_rgt_img_left_layout:

                finish();

                break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to the foreground, including the first start, so the presenter can
        // act on a payment result that arrived while another screen was in front.
        promotionPaymentPresenter.hasGetResultForWX();
    }

    @Override
    public void setDeliveryWay(String deliveryWay)
    {
        deliveryWayTxt.setText(deliveryWay);
    }

    @Override
    public void showGoodsImg(String goodsImgUrl)
    {
        ImageLoader.getImageLoader().showNetImage(goodsImgUrl,goodsImg);
    }

    @Override
    public void setGoodsName(String goodsName)
    {
        goodsNameTxt.setText(goodsName);
    }

    @Override
    public void setPrice(String price)
    {
        goodsPriceTxt.setText(price);
    }

    @Override
    public void setNums(String nums)
    {
        goodsCountTxt.setText(nums);
    }

    @Override
    public void setAmount(String amount)
    {
        amountTxt.setText(amount);
        // The same string goes into both amount fields, so they always show the same value.
        factAmountTxt.setText(amount);
    }

    @Override
    public void stepToLogin()
    {
        // The login screen is started without finishing this one, so pressing back returns to the
        // form.
        Intent it = new Intent(getApplicationContext(), LoginByPasswordActivity.class);

        startActivity(it);
    }

    @Override
    public void showToast(String msg)
    {
        CustomToast.showToast(getApplicationContext(),msg);
    }

    @Override
    public int getPayAway()
    {
        // The first checked button in order 1, 2, 3 decides the code. For example, only radioBtn2
        // checked returns 2, and with none checked the result stays -1.
        int payaway = -1;

        if(radioBtn1.isChecked())
        {
            payaway = 1;//支付宝
        }
        else if(radioBtn2.isChecked())
        {
            payaway = 2;//银联
        }
        else if(radioBtn3.isChecked())
        {
            payaway = 3;//微信
        }

        return payaway;
    }

    @Override
    public void showDialog(String msg)
    {
        // A call while a dialog is current is ignored, new message included.
        if(dialog == null)
        {
            dialog = Constant.showDialog(this,"",msg);
        }
    }

    @Override
    public void dissDialog()
    {
        if(dialog != null)
        {
            dialog.dismiss();
            // Clearing the field lets the next showDialog build a fresh dialog, and a second
            // dissDialog finds null and does nothing.
            dialog = null;
        }
    }

    @Override
    public void setAlipayDefault()
    {
        radioBtn1.setChecked(true);
    }

    @Override
    public void setAlipayVisible(int visible)
    {
        radioBtn1.setVisibility(visible);
    }

    @Override
    public void setUnionPayDefault()
    {
        radioBtn2.setChecked(true);
    }

    @Override
    public void setUnionPayVisible(int visible)
    {
        radioBtn2.setVisibility(visible);
    }

    @Override
    public void setWxPayDefault()
    {
        radioBtn3.setChecked(true);
    }

    @Override
    public void setWxPayVisible(int visible)
    {
        radioBtn3.setVisibility(visible);
    }

    @Override
    public String getSubcribe()
    {
        // Trimmed, so a remark of only spaces becomes an empty string.
        return subcribeEdit.getText().toString().trim();
    }

    @Override
    public String getNums()
    {
        // The count is read back from the displayed text set by setNums, so after setNums(" 3 ")
        // this returns "3".
        return goodsCountTxt.getText().toString().trim();
    }

    @Override
    public void stepToOrderList()
    {
        Intent it = new Intent(getApplicationContext(), OrderListActivity.class);
        // The order list screen gets two integer extras, and finish removes this form from the
        // back stack.
        it.putExtra("order_flag",0);
        it.putExtra("myorder",2);
        startActivity(it);

        finish();
    }

    @Override
    public void setAddress(String address)
    {
        addressTxt.setText(address);
    }

    @Override
    protected void onDestroy()
    {
        // The dialog is dismissed before super.onDestroy while the window is still attached.
        dissDialog();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "wx_result_notice")
    void getResultForWxPay(String resultCode)
    {
        // The result string from the event goes to the presenter unchanged.
        promotionPaymentPresenter.showWxPayResult(resultCode);
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent it)
    {
        super.onActivityResult(requestCode,resultCode,it);
        // Every result is forwarded whatever the requestCode, so the presenter decides which one
        // belongs to a payment.
        promotionPaymentPresenter.showUnionPayResult(requestCode,resultCode,it);

    }
}
