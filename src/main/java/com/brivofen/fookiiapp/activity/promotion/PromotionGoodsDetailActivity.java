/*
 * Shows one promotional goods item and its seller, acting as the view side of
 * PromotionDetailPresenter. initData sets the title, registers with EventBus and passes the
 * launching intent to the presenter, which fills the screen through the set and show methods. Taps
 * on contact and seller info go to the presenter, while the pay tap goes through actionForVisitor
 * and doCommonAccount hands payment to the presenter. stepToPayment and
 * stepToPromotionSellerDetail open the next screens. A true "finish_promotion_view" event closes
 * this screen while it is registered.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.iview.IpromotionDetailView;
import com.brivofen.fookiiapp.presenter.PromotionDetailPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

/**
 * 特价详情商品页
 * 
 * @project FookiiApp
 */

public class PromotionGoodsDetailActivity extends VisitorBaseActivity implements IpromotionDetailView{
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titlebarTxt;
    @Bind(R.id.specical_events_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.promotion_goods_seller_detail_img)
    ImageView sellerDetailImg;
    @Bind(R.id.promotion_goods_seller_owner_name_txt)
    TextView ownerNameTxt;
    @Bind(R.id.promotion_goods_seller_idetity_name_txt)
    TextView idetityNameTxt;
    @Bind(R.id.promotion_goods_seller_address_txt)
    TextView addressTxt;
    @Bind(R.id.promotion_goods_detail_big_img)
    ImageView detailBigImg;
    @Bind(R.id.promotion_goods_detail_seller_time_txt)
    TextView sellerTimeTxt;
    @Bind(R.id.promotion_goods_detail_content_title_txt)
    TextView contentTitleTxt;
    @Bind(R.id.promotion_goods_detail_content_tips_txt)
    TextView contentTipsTxt;
    @Bind(R.id.promotion_goods_detail_content_webview)
    WebView contentWebview;
    @Bind(R.id.promotion_goods_detail_small_img)
    ImageView smallGoodsImg;
    @Bind(R.id.promotion_goods_detail_small_title_txt)
    TextView smallTitleTxt;
    @Bind(R.id.promotion_goods_detail_small_price_txt)
    TextView smallPriceTxt;
    @Bind(R.id.promotion_goods_detail_small_seller_count_txt)
    TextView smallSellerCountTxt;
    @Bind(R.id.promotion_goods_detail_small_seller_kucun_txt)
    TextView smallSellerKucunTxt;
    
    /**
     * The presenter is built during construction, before any view exists. The view methods only
     * work after binding, so presenter calls into them belong from initView onward.
     */
    private PromotionDetailPresenter promotionDetailPresenter = new PromotionDetailPresenter(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_goods_detail_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titlebarTxt.setText("今日特价");
        EventBus.getDefault().register(this);
        // initView gets the launching intent, so the extras the caller set decide what the
        // presenter loads.
        promotionDetailPresenter.initView(getApplicationContext(), getIntent());
    }

    @Override
    protected void setListener() {

    }
    
    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }
    
    @OnClick(R.id.promotion_goods_detail_contact_btn)
    void clickContactBtn() {
        promotionDetailPresenter.callPhone(this);
        
        
    }
    
    @OnClick(R.id.promotion_goods_detail_pay_btn)
    void clickPaidBtn() {
        
        // actionForVisitor is defined in VisitorBaseActivity; doCommonAccount below is the method
        // that continues toward payment.
        actionForVisitor(this);
    }
    
    @OnClick(R.id.promotion_goods_seller_detail_layout)
    void clickSellerInfoLayout() {
        promotionDetailPresenter.stepToPromotionSellerDetail();
    }

    @Override
    public void showLoadingView() {
       loadingProgressLayout.showLoadingView();
    }

    @Override
    public void dissLoadingView() {
       loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(getApplicationContext(), msg);
        
    }

    @Override
    public void showAvatarView(String imgUrl) {
       ImageLoader.getImageLoader().showNetImage(imgUrl, 
               sellerDetailImg);
    }

    @Override
    public void setOwnerName(String ownerName) {
        ownerNameTxt.setText(ownerName);
    }

    @Override
    public void setAddress(String address) {
        addressTxt.setText(address);
        
    }

    @Override
    public void showBigImg(String imgUrl) {
        ImageLoader.getImageLoader().showNetImage(imgUrl,
                detailBigImg);
    }

    @Override
    public void setTime(String time) {
        sellerTimeTxt.setText(time);
    }

    @Override
    public void setContentTitle(String contentTitle) {
        contentTitleTxt.setText(contentTitle);
    }

    @Override
    public void showGoodsDetail(String goodDetailStr) {
        // With a null base URL the WebView treats the page as about:blank, so only absolute URLs
        // in the HTML can load resources. The string is read as UTF-8 HTML.
        contentWebview.loadDataWithBaseURL(null, goodDetailStr, "text/html", "utf-8", null);
    }

    @Override
    public void setSmallGoodsName(String goodName) {
        smallTitleTxt.setText(goodName);
    }

    @Override
    public void showSmallerGoodsImg(String imgUrl) {
        ImageLoader.getImageLoader().showNetImage(imgUrl,
                smallGoodsImg);
        
    }

    @Override
    public void setSmallerPrice(String price) {
        smallPriceTxt.setText(price);
    }

    @Override
    public void setSmallSellerNum(String sellerNum, String Kucun) {
        smallSellerCountTxt.setText(sellerNum);
        // For example, a stock text of "库存紧张" turns the label red (#ff0000), and any other text
        // uses grey #626262. The colour is set before the text so both change together.
        if (StringUtils.isEquals(Kucun, "库存紧张")) {
            smallSellerKucunTxt
                    .setTextColor(Color.parseColor("#ff0000"));
        } else {
            smallSellerKucunTxt
                    .setTextColor(Color.parseColor("#626262"));
        }
        smallSellerKucunTxt.setText(Kucun);
    }

    @Override
    public void stepToPayment(PromotionEntity entity) {
        Intent intent = new Intent(getApplicationContext(),
                PromotionPaymentActivity.class);
        // putExtra with an object compiles only if PromotionEntity is Serializable or Parcelable.
        intent.putExtra("promotion_info", entity);
        startActivity(intent);
    }

    @Override
    public void stepToPromotionSellerDetail(Intent intent) {
        // Reuses the presenter's intent, which keeps its extras and changes only the target class.
        intent.setClass(getApplicationContext(), 
                PromotionSellerDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void setTips(String tips) {
        contentTipsTxt.setText(tips);
    }
    
    /**
     * EventBus calls this for events posted with this tag while the activity is registered, from
     * initData until onDestroy; a false value leaves the screen open.
     */
    @Subscriber(tag="finish_promotion_view")
    private void finishView(boolean boo) {
       if (boo) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Continues the pay flow on the presenter side. stepToPayment(entity) above is the view method
     * that opens PromotionPaymentActivity.
     */
    @Override
    public void doCommonAccount() {
        promotionDetailPresenter.stepToPayment();
    }
}
