/*
 * Shows a community store's goods as one swipeable page per category, with a search box, an
 * order-list shortcut and a pay button. initData reads the app, corp and community ids, and
 * onStart requests the category and shipping config until an adapter exists. A successful response
 * builds a FragmentPagerAdapter whose page fragments each receive the shared pageMap and the
 * total-price text view. Paying flattens every list in pageMap into one selection, stores it in
 * shared preferences and opens InventoryActivity with request code 101; a RESULT_OK return or an
 * "update_goods" event clears pageMap and reloads. Searching opens a search screen carrying the
 * keyword and the fee values from the config.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.promotion.OrderListActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PropertyCategoryEntity;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.entity.PropertyStoreEntity;
import com.brivofen.fookiiapp.fragment.PropertyStoreGoodsFragment;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.dao.PropertyStoreDao;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.MapUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

/**
 * Description: 小区即送商品
 */
public class PropertyMainActivity extends BaseActivity {
    @Bind(R.id.zj_search_rgt_img_edit)
    EditText searchEdit;
    @Bind(R.id.zj_search_rgt_img_delete)
    ImageView searchResultDelete;
    @Bind(R.id.zj_search_right_img_function_layout)
    RelativeLayout orderLayout;
    @Bind(R.id.zj_search_right_img_function)
    ImageView rightTitleImg;
    @Bind(R.id.property_main_page_img)
    ImageView imageView;
    @Bind(R.id.property_main_total_price)
    TextView totalPriceText;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.property_store_main_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;

    private MyPagerAdapter adapter;
    /**
     * The same map instance is handed to every page fragment through setMap, and getSelectGoods
     * concatenates all its values as the cart, so clearing it empties the selection for every page
     * at once.
     */
    private HashMap<Integer, ArrayList<PropertyGoodsEntity>> pageMap = new HashMap<>();
    /**
     * Read once in initData from PropertyHomepageDao and reused for every config request and every
     * new page fragment.
     */
    private String appId, corpId, communityId;
    /**
     * Passed to each new page fragment in getItem. It is set true only in onActivityResult after a
     * successful order, and only initData sets it back to false.
     */
    private boolean isRefresh = false;
    /**
     * Both fees stay empty strings until a config response with a shipping section arrives. They
     * are forwarded unchanged to the search and order screens.
     */
    private String minFee = "";
    private String deliveryFee = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_main_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Pairs with unregister in onDestroy and is what lets updateGoods receive the
        // "update_goods" event.
        EventBus.getDefault().register(this);
        orderLayout.setVisibility(View.VISIBLE);
        rightTitleImg.setImageResource(R.drawable.proprety_order_icon);

        appId = PropertyHomepageDao.getAppId();
        corpId = PropertyHomepageDao.getCorpId();
        communityId = PropertyHomepageDao.getCommunityId();

        // The loading view stays until showCategoryView dismisses it or an error view replaces it.
        loadingProgressLayout.showLoadingView();

        // Starts the cart total at 0.00; onActivityResult writes the same value after a successful
        // order.
        totalPriceText.setText(String.valueOf("0.00"));

        isRefresh = false;
    }

    @Override
    protected void setListener() {
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnEditorActionListener(editorActionListener);

    }

    /**
     * Loads categories and shipping config until they have been shown; a return from a good's
     * detail, search or the order list keeps the pages and what the cart holds (an order reloads
     * them through its result or "update_goods").
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (adapter == null) getPropetyMainData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "小区即送商品列表页");
        CollectionDao.onResume(34);

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "小区即送商品列表页");
        CollectionDao.onPause(34);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before pageMap is set null below stops a later "update_goods" event from
        // reaching updateGoods on a destroyed activity.
        EventBus.getDefault().unregister(this);
        pager.removeAllViews();//移除所有页面视图
        pager = null;
        adapter = null;
        pageMap.clear();
        pageMap = null;
    }

    /**
     * @Title: getPropetyMainData
     * @Description:请求商品分类及配送配置
     */
    private void getPropetyMainData() {
        PropertyStoreDao propertyStoreDao = new PropertyStoreDao();
        propertyStoreDao.getPropertyStoreGoodsConfig(this, appId, corpId,
                communityId, new HttpResultCallBack() {

                    @Override
                    public void onError(Call call, Exception e) {
                        // A cancelled call shows nothing; only a real failure toasts and swaps the
                        // loading view for the no-network view.
                        if (!call.isCanceled()) {
                            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                            loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                        }
                    }

                    @Override
                    public void onResponse(HttpResultEntity response) {
                        showPropertyView(response);
                    }
                });
    }


    /**
     * @Title: updateGoods
     * @Description:订单成功后清空已选数据并刷新
     */
    @Subscriber(tag = "update_goods")
    void updateGoods(boolean isUpdate) {
        // The map is cleared in place, so fragments holding it see the empty selection; the reload
        // then builds a new adapter through showCategoryView.
        if (!MapUtils.isEmpty(pageMap)) {
            pageMap.clear();
        }
        getPropetyMainData();
    }

    @OnClick(R.id.zj_search_rgt_img_comeback)
    public void comebackClick(View v) {
        System.gc();
        // Hides the keyboard for the search box before the activity finishes.
        Constant.hintSoftKeyboard(this, searchEdit);
        finish();
    }

    @OnClick(R.id.zj_search_rgt_img_delete)
    public void deleteClick(View v) {
        searchEdit.setText("");
        searchEdit.requestFocus();
    }

    @OnClick(R.id.zj_search_right_img_function_layout)
    public void orderClick(View v) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(),
                OrderListActivity.class);
        intent.putExtra("myorder", 1);
        startActivity(intent);
    }

    @OnClick(R.id.goto_pay)
    public void goToPayClick(View v) {
        // The checks run in order: network first, then a non-empty access token (otherwise the
        // login screen opens), then isFastDoubleClick, which silently ignores a repeated tap, then
        // community membership, then a non-empty selection.
        String sessionId = LoginDao.getAccessToken();
        if (NetUtil.isConnectInternet(getApplicationContext())) {
            if (!StringUtils.isEmpty(sessionId)) {
                if (!Constant.isFastDoubleClick()) {
                    if (PropertyHomepageDao.isCommunityCheck()) {
                        ArrayList<PropertyGoodsEntity> selectList = getSelectGoods();

                        // getSelectGoods never returns null, so a size of 0 means pageMap has no
                        // entries or every list in it is empty.
                        int size = ListUtils.getSize(selectList);
                        if (size == 0) {
                            CustomToast.showToast(getApplicationContext(), "您还未选择商品!",
                                    false);
                        } else {
                            stepToOrderInfo(selectList);
                        }
                    } else {
                        CustomToast.showToast(getApplicationContext(), "您还未加入该小区!",
                                false);
                    }
                }
            } else {
                IntentUtil.startActivity(this, LoginByPasswordActivity.class);
            }
        } else {
            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
        }
    }

    /**
     * 获取选中的商品
     */
    private ArrayList<PropertyGoodsEntity> getSelectGoods() {
        // Example: if pageMap holds {0:[a,b], 2:[c]}, the result contains a, b and c in the map's
        // iteration order, which HashMap does not fix. Goods appearing on several pages are kept
        // as duplicates.
        ArrayList<PropertyGoodsEntity> selectList = new ArrayList<>();

        for (Iterator<Map.Entry<Integer, ArrayList<PropertyGoodsEntity>>> it = pageMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, ArrayList<PropertyGoodsEntity>> entry = it.next();

            selectList.addAll(entry.getValue());
        }

        return selectList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 返回到首页刷新数据（界面刷新后，已选数据全部清零）
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            isRefresh = true;
            totalPriceText.setText(String.valueOf("0.00"));
            pageMap.clear();
            getPropetyMainData();
        }
    }

    /**
     * 页面框架赋值
     *
     * @param httpResultEntity
     */
    private void showPropertyView(HttpResultEntity httpResultEntity) {
        // A null entity, a false state or an entity that parses to null all end in the no-content
        // error view. A missing shipping section keeps the earlier fee values but still shows the
        // categories.
        if (null != httpResultEntity && httpResultEntity.state) {
            PropertyStoreEntity rs = (PropertyStoreEntity) httpResultEntity
                    .getEntity(PropertyStoreEntity.class);
            if (null != rs) {
                ArrayList<PropertyCategoryEntity> categoryList = rs.getCategory();
                PropertyStoreEntity.PropertyConfigBean configBean = rs.getShipping();

                if (null != configBean) {
                    // 初始化起送金额，配送费
                    minFee = configBean.getMin_fee();
                    deliveryFee = configBean.getShipping_fee();
                }

                showCategoryView(categoryList);
                return;
            }
        }

        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    /**
     * 框架分类赋值
     *
     * @param categoryList
     */
    private void showCategoryView(ArrayList<PropertyCategoryEntity> categoryList) {
        if (!ListUtils.isEmpty(categoryList)) {
            // 设置适配器
            adapter = new MyPagerAdapter(getSupportFragmentManager(), categoryList);
            pager.setAdapter(adapter);

            // 设置Margin
            final int pageMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                            .getDisplayMetrics());
            pager.setPageMargin(pageMargin);

            // 设置预加载数量
            int categorySize = ListUtils.getSize(categoryList);

            if (!ListUtils.isEmpty(categoryList)) {
                // With the limit equal to the category count, every page fragment is created and
                // kept alive rather than rebuilt while swiping.
                pager.setOffscreenPageLimit(categorySize);
            }

            // Example: 4 categories hides the image, while 5 shows it.
            if(categorySize <=4){
                imageView.setVisibility(View.GONE);
            }else{
                imageView.setVisibility(View.VISIBLE);
            }

            // The tab strip is attached after the adapter is set, because it reads the pager's
            // adapter for its tab titles.
            tabs.setViewPager(pager);

            // 数据加载成功
            loadingProgressLayout.dissLoadingView();
        } else {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    // ---------------------adapter---------------------------------------------
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * This is the same list passed to showCategoryView. Positions index it directly, so
         * getPageTitle, getItem and instantiateItem rely on position being below its size.
         */
        private ArrayList<PropertyCategoryEntity> categoryList;

        public MyPagerAdapter(FragmentManager fm,
                              ArrayList<PropertyCategoryEntity> categoryList) {
            super(fm);
            this.categoryList = categoryList;
        }

        public ArrayList<PropertyCategoryEntity> getCategory() {
            return categoryList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryList.get(position).getCname();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(categoryList);
        }

        @Override
        public Fragment getItem(int position) {

            // getItem runs only when the FragmentManager has no fragment yet for this position. It
            // passes the position, category id, ids and current isRefresh, then hands over the
            // price view and the shared map.
            String cid = categoryList.get(position).getCid();
            PropertyStoreGoodsFragment cardFragment = PropertyStoreGoodsFragment
                    .newInstance(position, cid, corpId, communityId, isRefresh);
            cardFragment.setShowView(totalPriceText);
            cardFragment.setMap(pageMap);

            return cardFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem can return a fragment kept from an earlier adapter, so setMap
            // and resetData are repeated here to point it at pageMap and this position's category
            // id after a reload.
            PropertyStoreGoodsFragment fragment = (PropertyStoreGoodsFragment) super
                    .instantiateItem(container, position);

            fragment.setMap(pageMap);
            fragment.resetData(categoryList.get(position).getCid());
            return fragment;
        }

    }

    /**
     * 搜索小区内商品
     */
    private void stepToSearchGoods() {
        if (NetUtil.isConnectInternet(getApplicationContext())) {
            // The trimmed keyword may be empty, and the search screen opens anyway.
            String keyword = searchEdit.getText().toString().trim();

            Intent searchIntent = new Intent(getApplicationContext(),
                    PropertyStoreSearchActivity.class);
            searchIntent.putExtra("key", keyword);
            searchIntent.putExtra("minFee", minFee);//最小起步价
            searchIntent.putExtra("deliveryFee", deliveryFee);//运费
            startActivity(searchIntent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
        }
    }

    /**
     * 直接下单
     */
    private void stepToOrderInfo(ArrayList<PropertyGoodsEntity> propertyGoodsList) {
        // The selection travels through shared preferences under "prop_goodInfo" rather than in
        // the intent; only the two fees are passed as extras.
        SharedpreferencesUtil.putObject("prop_goodInfo", propertyGoodsList);
        Intent intent = new Intent(getApplicationContext(),InventoryActivity.class);

        intent.putExtra("minFee", minFee);// 最小结算额
        intent.putExtra("deliveryFee", deliveryFee);// 运费
        // onActivityResult checks for request code 101 to decide whether to clear the cart and
        // reload.
        startActivityForResult(intent, 101);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 搜索框输入监听器
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Because the text is trimmed, whitespace-only input hides the delete icon just like
            // empty input.
            if (!s.toString().trim().equals("")) {
                searchResultDelete.setVisibility(View.VISIBLE);
            } else {
                searchResultDelete.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 搜索框键盘搜索监听器
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // Triggers on the keyboard search action or an Enter key-down event; event is null for
            // plain IME actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Hides the keyboard before the search screen opens.
                Constant.hideSoftInput(getApplicationContext(), getCurrentFocus().getWindowToken());
                stepToSearchGoods();
            }

            // Returning true consumes every editor action, including those that do not match the
            // search condition above.
            return true;
        }
    };
}
