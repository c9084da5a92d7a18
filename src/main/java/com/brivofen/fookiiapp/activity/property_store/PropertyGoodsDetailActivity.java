/*
 * Shows one property-store product with its image banner, price, stock, quantity picker and an
 * HTML description in a WebView, then hands the chosen quantity back to the caller. The "flag"
 * intent extra picks the data source. With 0, the product is fetched from the server by the "pid"
 * extra. With any other value, a PropertyGoodsEntity is read from the "entity" extra. Both paths
 * end in initView, which fills every view from the shared entity field and starts the WebView
 * load. The count field is changed by the increase and reduce handlers and written back into the
 * entity on submit.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.BannerAdapter;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.entity.PropertyImageBean;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.dao.PropertyStoreDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.rollviewpager.RollPagerView;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 物业商城商品详情
 */
public class PropertyGoodsDetailActivity extends BaseActivity {
    /**
     * These fields are package-visible because the binder class assigns them directly. They stay
     * null until findView has called ButterKnife.bind.
     */
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.property_goods_detail_name)
    TextView goodsNameTxt;
    @Bind(R.id.property_goods_detail_current_price)
    TextView goodsCurrPriceTxt;
    @Bind(R.id.property_goods_detail_prev_price)
    TextView goodsPrevPriceTxt;
    @Bind(R.id.property_goods_detail_storage_count)
    TextView storageTxt;
    @Bind(R.id.property_goods_detail_count)
    TextView buyNumTxt;
    @Bind(R.id.property_goods_detail_increace_button)
    Button increaceNumBtn;
    @Bind(R.id.property_goods_detail_submit_button)
    Button submitGoodsBtn;
    @Bind(R.id.property_goods_detail_relativelayout)
    RelativeLayout goodsDetailLayout;
    @Bind(R.id.property_goods_detail_num_layout)
    LinearLayout goodsNumLayout;
    @Bind(R.id.property_goods_detail_webView)
    WebView goodsWebView;
    @Bind(R.id.property_goods_detail_prompt_log)
    ImageView promotionLogImage;
    @Bind(R.id.property_goods_detail_viewpager)
    RollPagerView rollPagerView;
    @Bind(R.id.property_store_goods_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.property_store_goods_detail_banner_layout)
    FrameLayout bannerLayout;
    private BannerAdapter bannerAdapter;
    private int flag = 0;//progress为1，购物车为0
    /**
     * The quantity shown in buyNumTxt. It starts from the entity's own count and only moves
     * between zero and the limits checked in increaceBtnClick.
     */
    private int count = 0;
    /**
     * Null until it comes from the intent or from the server response, which is why every handler
     * checks it first.
     */
    PropertyGoodsEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_goods_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Needs the views bound already, since it writes titleText and configures the pager and
     * WebView before any data arrives. The WebView is configured before either branch can call
     * loadUrl.
     */
    @Override
    protected void initData() {
        titleText.setText("商品详情");
        initViewPager();
        flag = getIntent().getIntExtra("flag", 0);
        initWebView();
        // The fetch path hides the detail layout and shows the loading view until the response
        // arrives. The entity path shows the layout at once and relies on the WebView client to
        // show loading while the page loads.
        if (flag == 0) {//flag :0--为购物商品  1--为跑腿传递商品
            goodsDetailLayout.setVisibility(View.GONE);
            String appId = getIntent().getStringExtra("appId");
            LogUtils.e("appId:"+appId);
            loadingProgressLayout.showLoadingView();
            getGoodsInfo(appId);
        }
        else {
            goodsDetailLayout.setVisibility(View.VISIBLE);
            entity = getIntent().getParcelableExtra("entity");
            String appId = PropertyHomepageDao.getAppId();
            LogUtils.e("appId:"+appId);
            initView(appId);
        }
    }

    private void initViewPager() {
        bannerAdapter = new BannerAdapter(rollPagerView);
        rollPagerView.setAdapter(bannerAdapter);
        bannerAdapter.setErrorId(R.drawable.property_logo);
        bannerAdapter.setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "小区即送商品详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "小区即送商品详情页");
    }

    /**
     * Does nothing when the entity is null, so a failed parse leaves the views empty. For example,
     * pid "88" and appId "a1" load Api.GET_PROPERTY_GOODSDETAIL followed by "&pid=88&app_id=a1".
     */
    private void initView(String appId) {
        if (entity != null) {
            String goodsName = entity.getPname();
            goodsNameTxt.setText(Html.fromHtml(StringUtils.getNoEmpty(goodsName)));
            count = entity.getCount();
            initGoodsImg(entity);
            buyNumTxt.setText(count + "");
            initStorage(entity);
            initGoodsPrice(entity);
            String pid = entity.getPid();
            goodsWebView.loadUrl(Api.GET_PROPERTY_GOODSDETAIL + "&pid=" + pid + "&app_id=" + appId);
        }
    }

    /**
     * appId is captured for the callback, which builds the description URL after the product
     * arrives.
     */
    private void getGoodsInfo(final String appId) {
        PropertyStoreDao propertyStoreDao = new PropertyStoreDao();
        String pid = getIntent().getStringExtra("pid");
        propertyStoreDao.getGoodsDetailInfo(PropertyGoodsDetailActivity.this, LoginDao.getAccessToken(), pid, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call shows nothing, so leaving the screen while it loads raises no
                // error view or toast.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // The loading view is dismissed before the state check. A response whose state is
                // false leaves the screen without an error view.
                loadingProgressLayout.dissLoadingView();
                if (null != response && response.state) {
                    entity = (PropertyGoodsEntity) response.getEntity(PropertyGoodsEntity.class);
                    initView(appId);
                }
            }
        });
    }

    /**
     * With no images, both the pager and its frame are hidden, so no empty banner takes space.
     */
    private void initGoodsImg(PropertyGoodsEntity entity) {
        ArrayList<PropertyImageBean> imgList = entity.getImg_more();
        if (imgList.size() == 0) {
            rollPagerView.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
        } else {
            bannerAdapter.updateBanner(getBannerImages(imgList));
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies each image's value into banner_path of a new BannerEntity in list order. A list of
     * three images gives three banners.
     */
    private ArrayList<BannerEntity> getBannerImages(ArrayList<PropertyImageBean> imageList) {
        int len = ListUtils.getSize(imageList);
        ArrayList<BannerEntity> bannerList = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            BannerEntity bannerEntity = new BannerEntity();
            PropertyImageBean imageBean = imageList.get(i);
            bannerEntity.banner_path = imageBean.getValue();
            bannerList.add(bannerEntity);
        }
        return bannerList;
    }

    /**
     * A promotion is any xianshi_flag that parses to 1 or more, so "1" and "1.0" both count. For
     * example, price "20", discount "15" and flag "0" show "￥15" as the current price and a
     * struck-through "￥20".
     */
    private void initGoodsPrice(PropertyGoodsEntity entity) {
        String price = entity.getPrice();//原价
        String discountPrice = entity.getDiscount_price();//折扣价
        String promptFlag = entity.getXianshi_flag();//是否促销商品(1-是促销商品，0-不是)
        // Promotional items use the xianshi_discount price and show the promotion badge. The old
        // price is struck through only when it is non-zero.
        if (!StringUtils.isEmpty(promptFlag) && Double.valueOf(promptFlag) >= 1) {//促销商品
            String promptPrice = entity.getXianshi_discount();//促销价格
            goodsCurrPriceTxt.setText("单价:￥" + promptPrice);
            //原价不为0就显示
            if (!StringUtils.isEmpty(price) && Double.valueOf(price) != 0) {
                goodsPrevPriceTxt.setText("￥" + price);
                goodsPrevPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                goodsPrevPriceTxt.setVisibility(View.VISIBLE);
            }
            else goodsPrevPriceTxt.setVisibility(View.GONE);
            promotionLogImage.setVisibility(View.VISIBLE);
        }
        else {//非促销商品
            //折扣价不为0就显示
            if (!StringUtils.isEmpty(discountPrice) && Double.valueOf(discountPrice) != 0) {
                goodsCurrPriceTxt.setText("￥" + discountPrice);
                goodsPrevPriceTxt.setText("￥" + price);
                goodsPrevPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                goodsPrevPriceTxt.setVisibility(View.VISIBLE);
            }
            else {
                //只显示原价
                goodsCurrPriceTxt.setText("￥" + price);
                goodsPrevPriceTxt.setVisibility(View.GONE);
            }
            promotionLogImage.setVisibility(View.GONE);
        }
    }

    private void initStorage(PropertyGoodsEntity entity) {
        String storage = entity.getStorage();//库存量
        // Stock is truncated to an int first, so "0.5" counts as out of stock. In that case the
        // quantity row and the submit button are hidden, and the stock text turns red.
        if (StringUtils.isEmpty(storage) || Double.valueOf(storage).intValue() == 0) {//库存不足
            goodsNumLayout.setVisibility(View.GONE);
            submitGoodsBtn.setVisibility(View.GONE);
            storageTxt.setText("库存不足");
            storageTxt.setTextColor(getResources().getColor(R.color.red));
        } else {

            goodsNumLayout.setVisibility(View.VISIBLE);
            storageTxt.setText("库存量:" + storage);
            storageTxt.setTextColor(getResources().getColor(R.color.order_main_color));
            // Repeats the flag rule from initData, so the fetch path keeps the detail layout
            // hidden even when stock is available.
            if (flag == 0) {
                goodsDetailLayout.setVisibility(View.GONE);
            }else goodsDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wide viewport plus overview mode make the page fit the screen width, and zoom is turned off
     * both by gesture and by controls. JavaScript is enabled for the description page.
     */
    private void initWebView() {
        WebSettings mWebSettings = goodsWebView.getSettings();
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        mWebSettings.setDefaultTextEncodingName("UTF-8");//设置文本编码
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        goodsWebView.setWebViewClient(new DetailWebChromeClient());
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    /**
     * Stops at zero. It always re-enables the increase button, because lowering the count frees
     * room under any limit that had disabled it.
     */
    @OnClick(R.id.property_goods_detail_reduce_button)
    void reduceNumClick() {
        if (count > 0) count--;
        buyNumTxt.setText(count + "");
        increaceNumBtn.setClickable(true);
    }

    /**
     * count must stay below the stock and, for promotional items, below goods_can_buy. For
     * example, with stock "10" and limit "3", a count of 3 shows the over-limit toast and disables
     * the button. For a promotional item with an empty goods_can_buy, the click does nothing.
     */
    @OnClick(R.id.property_goods_detail_increace_button)
    void increaceBtnClick() {
        if(entity != null) {
            String storage = entity.getStorage();//库存
            if(!StringUtils.isEmpty(storage)) {
                int storageNum = Double.valueOf(storage).intValue();
                if (count < storageNum) {
                    String promptFlag = entity.getXianshi_flag();//是否促销商品（1-是促销商品，0-不是）
                    if (!StringUtils.isEmpty(promptFlag) && Double.valueOf(promptFlag) >= 1) {//促销商品判断goods_can_buy限购量
                        String canBuy = entity.getGoods_can_buy();
                        if (!StringUtils.isEmpty(canBuy)) {
                            int promptNum = Double.valueOf(canBuy).intValue();
                            if (count < promptNum) {
                                count++;
                                buyNumTxt.setText(count + "");
                                increaceNumBtn.setClickable(true);
                            }
                            else {
                                CustomToast.showToast(getApplicationContext(), "您购买的数量已超过限购数量!", false);
                                increaceNumBtn.setClickable(false);
                            }
                        }
                    } else {
                        count++;
                        buyNumTxt.setText(count + "");
                        increaceNumBtn.setClickable(true);
                    }
                } else {
                    CustomToast.showToast(getApplicationContext(), "库存不足!", false);
                    increaceNumBtn.setClickable(false);
                }
            }
        }
    }

    /**
     * Writes the chosen count into the entity and returns it under "goodsEntity". It also echoes
     * back the "position" extra it was started with, defaulting to 0. The result is RESULT_OK even
     * when entity is null.
     */
    @OnClick(R.id.property_goods_detail_submit_button)
    void submitBtnClick() {
        if(entity != null) {
            entity.setCount(count);
        }
        Intent intent = new Intent();
        intent.putExtra("goodsEntity", (android.os.Parcelable) entity);
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, intent);
        finish();
    }

    //商品详情web
    class DetailWebChromeClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            goodsWebView.setVisibility(View.VISIBLE);
            loadingProgressLayout.dissLoadingView();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadingProgressLayout.showLoadingView();
            goodsWebView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            goodsWebView.setVisibility(View.GONE);
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
