/*
 * Shows a shopping home page with a banner carousel, a limited-time promotion grid with a
 * day/hour/minute/second countdown, and a hot-topic grid, all filled from one HTTP GET.
 * onCreateView inflates and binds the layout once. loadData then runs on first show, on the
 * loading layout's retry and on pull-to-refresh, and refreshStatu tells the shared callback which
 * of these started the request. A successful response goes through showEcomMainPageView, which
 * hands the three lists to the banner adapter, the two grid adapters and a MyCount timer whose
 * ticks rewrite eight digit TextViews. Taps on banners, grid items, the search box and the
 * category and cart buttons each start another activity.
 */
package com.brivofen.fookiiapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.ClassfyActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsSearchResultActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsShowActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooScartActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooReMenGridAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooXianGouGridAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.brivofen.fookiiapp.adapter.BannerAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.rollviewpager.RollPagerView;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubGridView;
import com.view.ScrollViewExtend;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import okhttp3.Call;

public class MikigooHomePageFragment extends Fragment implements BannerAdapter.OnBannerItemClick {
    @Bind(R.id.pub_main_search_result_key_edit)
    EditText searchEdit;
    @Bind(R.id.pub_main_search_result_delete_image)
    ImageView searchDel;
    @Bind(R.id.main_page_remen_grid)
    PubGridView remenGrid;
    @Bind(R.id.main_page_xiaogou_grid)
    PubGridView xiangouGrid;
    @Bind(R.id.main_page_xiangou_layout)
    LinearLayout xiangouLayout;
    @Bind(R.id.main_page_time02)
    TextView time02Tv;
    @Bind(R.id.main_page_time025)
    TextView time025Tv;
    @Bind(R.id.main_page_time03)
    TextView time03Tv;
    @Bind(R.id.main_page_time04)
    TextView time04Tv;
    @Bind(R.id.main_page_time05)
    TextView time05Tv;
    @Bind(R.id.main_page_time06)
    TextView time06Tv;
    @Bind(R.id.main_page_time07)
    TextView time07Tv;
    @Bind(R.id.main_page_time08)
    TextView time08Tv;
    @Bind(R.id.main_page_remen_layout)
    LinearLayout remenLayout;
    @Bind(R.id.western_new_main_viewpager)
    RollPagerView rollPagerView;
    @Bind(R.id.mikigoo_main_refresh_ptr_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.mikigoo_main_scrollview)
    ScrollViewExtend scrollView;
    @Bind(R.id.western_new_main_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    /**
     * At most one countdown runs at a time: showEcomMainPageView cancels the old timer before
     * starting a new one, and onDestroy cancels the current one.
     */
    private MyCount myCount;
    /**
     * Only onRefreshBegin sets this to 1. Only the first load and the retry listener set it back
     * to 0. So after a pull, every later callback takes the refresh branch until a retry happens.
     */
    private int refreshStatu;//刷新状态  0 初始状态  1刷新

    private BannerAdapter bannerAdapter;
    /**
     * The inflated view is kept across onCreateView calls, so the layout, bindings and loaded data
     * survive when the fragment's view is recreated.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts loading. initView, setListener and
        // initViewPager must follow ButterKnife.bind because they use the bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.western_new_main_layout, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            setListener();
            initViewPager();
            refreshStatu = 0;
            loadingProgressLayout.showLoadingView();
            loadingProgressLayout.setOnResetDataListener(new LoadingProgressLayout.OnResetDataListener() {
                @Override
                public void resetData() {
                    refreshStatu = 0;
                    loadData();
                }
            });
            loadData();
            initRefreshView();
        }
        // On a later call the cached view may still have a pull header open from before, so it is
        // closed here.
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
        // A cached view still attached to its old parent cannot be added to the new container, so
        // it is detached first. On the first call getParent is null because inflate was passed
        // false for attachToRoot.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    /**
     * A pull is only accepted when scrollView can no longer scroll up, because
     * checkContentCanBePulledDown is checked against scrollView rather than the frame's own
     * content view.
     */
    private void initRefreshView() {
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshStatu = 1;
                loadData();
            }
        });
        // Resistance 1.7 makes the header move slower than the finger. Refresh triggers once the
        // pull reaches 1.2 times the header height, and fires on release because pull-to-refresh
        // mode is off. Horizontal drags, such as banner swipes, are ignored.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrFrameLayout.disableWhenHorizontalMove(true);
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The adapter stays empty until initView(list) calls updateBanner. Banner taps come back
        // to this fragment's onBannerClick.
        bannerAdapter = new BannerAdapter(rollPagerView);
        rollPagerView.setAdapter(bannerAdapter);
        bannerAdapter.setErrorId(R.drawable.property_logo);
        bannerAdapter.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerAdapter.setOnBannerItemClickListener(this);
    }

    /**
     * 初始化
     */
    private void initView() {
        // Both sections stay hidden until showPromoteData and showHotData receive non-empty lists.
        xiangouLayout.setVisibility(View.GONE);
        remenLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        //百度统计
        StatService.onPageStart(getActivity(), "美国生活馆主页");
    }

    @Override
    public void onPause() {
        super.onPause();
        //百度统计
        StatService.onPageEnd(getActivity(), "美国生活馆主页");
    }

    @Override
    public void onStop() {
        super.onStop();
        System.gc();
    }

    protected void setListener() {
        // Both listeners are instance fields, initialized when the fragment is constructed, so
        // they are non-null here.
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnEditorActionListener(editorActionListener);
    }

    /**
     * 数据展示
     *
     * @param resultEntity
     */
    private void showEcomMainPageView(HttpResultEntity resultEntity) {
        // A null entity, a false state and an entity that does not parse to MikigooMainEntity all
        // end in the same no-content error view. The banner and grids are left untouched in those
        // cases.
        if (resultEntity != null && resultEntity.state) {
            MikigooMainEntity mainEntity = (MikigooMainEntity) resultEntity.getEntity(MikigooMainEntity.class);
            if (mainEntity != null) {
                //初始化轮播图
                ArrayList<MikigooMainPageEntity> bannerList = mainEntity.banner;
                //限时抢购
                ArrayList<MikigooMainPageEntity> promoteList = mainEntity.promote;
                //热卖主题列表
                ArrayList<MikigooMainPageEntity> hotList = mainEntity.hot;
                initView(bannerList);
                showPromoteData(promoteList);
                //时间显示，取第一个，时间为结束时间
                if (!ListUtils.isEmpty(promoteList)) {
                    long endTime = promoteList.get(0).end_date;
                    long currTime = System.currentTimeMillis() / 1000;
                    endTime = (endTime - currTime) * 1000;
                    // The previous timer is cancelled so that a refresh does not leave two timers
                    // writing the same digit views.
                    if (myCount != null) {
                        myCount.cancel();
                        myCount = null;
                    }
                    myCount = new MyCount(endTime, 1000);
                    myCount.start();
                }
                showHotData(hotList);
                // The loading layout is dismissed only on this path; both error branches below
                // replace it with the no-content image.
                loadingProgressLayout.dissLoadingView();
            } else {
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        } else {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    /**
     * 加载主页数据
     */
    private void loadData() {
        HttpUtils.get(getActivity(), UrlConfig.GET_ECOM_MAIN_PAGE_DATA_V2, null, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Errors from a cancelled call are ignored entirely. Otherwise a pull refresh only
                // closes the header and keeps the current content, while a first load or retry
                // shows the no-network error view. Both cases show a toast.
                if (!call.isCanceled()) {
                    if (refreshStatu == 1) {
                        ptrFrameLayout.refreshComplete();
                    } else {
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    }
                    CustomToast.showToast(getActivity(), Constant.getStr(R.string.net_error_msg), false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // Any response closes an active pull header first, then showEcomMainPageView
                // chooses between content and the error view.
                if (refreshStatu == 1) {
                    ptrFrameLayout.refreshComplete();
                }
                showEcomMainPageView(response);
            }
        });
    }


    /**
     * 有输入内容时显示删除按钮
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only text counts as empty, so the delete icon stays hidden for input such
            // as three spaces.
            if (!StringUtils.isEmpty(s.toString().trim())) {
                searchDel.setVisibility(View.VISIBLE);
            } else {
                searchDel.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 键盘搜索点击事件
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Accepts either the keyboard's search action or a hardware Enter key-down. Returning
            // true consumes the event even when the search is blocked offline or redirected to
            // login.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                if (NetUtil.isConnectInternet(getActivity())) {
                    // Searching needs both a connection and a stored access token. Without a token
                    // the login screen opens instead, and the typed keyword is left in the box.
                    if (!StringUtils.isEmpty(LoginDao.getAccessToken())) {
                        stepToSearchGoods(true, "");
                    } else {
                        IntentUtil.startActivity(getActivity(), LoginByPasswordActivity.class);
                    }
                } else {
                    CustomToast.showToast(getActivity(), R.string.net_error_msg, false);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * 分类点击事件
     */
    @OnClick(R.id.pub_main_fenlei_layout)
    public void fenLeiOnClick(View view) {
        IntentUtil.startActivity(getActivity(), ClassfyActivity.class);
    }

    /***
     * 美国生活馆购物车点击事件
     */
    @OnClick(R.id.pub_main_scart_layout)
    public void scartOnClick(View view) {
        IntentUtil.startActivity(getActivity(), MikigooScartActivity.class);
    }

    /**
     * 删除按钮点击事件
     */
    @OnClick(R.id.pub_main_search_result_delete_image)
    public void deleteKeyOnClick(View view) {
        // Clearing the text also triggers textWatcher's afterTextChanged, which hides searchDel as
        // well.
        searchEdit.setText("");
        searchDel.setVisibility(View.GONE);
        Constant.hideSoftInput(getActivity(), searchEdit.getWindowToken());
    }

    @Override
    public void onBannerClick(BannerEntity entity) {
        if (entity != null) {
            String pid = entity.pid;//商品id
            String cid = entity.cid;//分类id

            // pid wins over cid, so a banner carrying both opens the product. An empty id or the
            // string "0" counts as absent, so a banner with neither does nothing.
            if (!StringUtils.isEmpty(pid) && !pid.equals("0")) {//商品详情
                stepToGoodsShow(pid, entity.sku_no);

            } else if (!StringUtils.isEmpty(cid) && !cid.equals("0")) {//分类
                stepToSearchGoods(false, cid);
            }
        }
    }


    /**
     * 把剩余秒数拆成天、时、分、秒逐位显示
     */
    private void getTime(long time) {
        // Splits a count of seconds into days, hours, minutes and seconds and shows each as two
        // digit views. For example, 93,784 s gives 1 day with 7,384 s left, then 2 hours with 184
        // s left, then 3 minutes and 4 seconds, shown as 01 02 03 04.
        final long day = 24 * 60 * 60;
        final long hour = 60 * 60;
        final long min = 60;
        long time1 = time / day;
        long time01 = time % day;
        long time2 = time01 / hour;
        long time02 = time01 % hour;
        long time3 = time02 / min;
        long time03 = time02 % min;
        String time1Str = String.valueOf(time1);
        String time2Str = String.valueOf(time2);
        String time3Str = String.valueOf(time3);
        String time03Str = String.valueOf(time03);

        // One-digit day counts get a leading 0. With three digits, for example 123 days, the last
        // two digits 2 and 3 are shown.
        if (time1Str.length() == 2) {
            time02Tv.setText("" + time1Str.charAt(0));
            time025Tv.setText("" + time1Str.charAt(1));
        } else if (time1Str.length() == 1) {
            time02Tv.setText("0");
            time025Tv.setText("" + time1Str.charAt(0));
        } else {
            time02Tv.setText("" + time1Str.charAt(1));
            time025Tv.setText("" + time1Str.charAt(2));
        }


        // For the non-negative counts onTick passes, the modulo steps keep hours below 24 and
        // minutes and seconds below 60, so each has one or two digits.
        if (time2Str.length() == 1) {
            time03Tv.setText("0");
            time04Tv.setText("" + time2Str.charAt(0));
        } else {
            time03Tv.setText("" + time2Str.charAt(0));
            time04Tv.setText("" + time2Str.charAt(1));
        }

        if (time3Str.length() == 1) {
            time05Tv.setText("0");
            time06Tv.setText("" + time3Str.charAt(0));
        } else {
            time05Tv.setText("" + time3Str.charAt(0));
            time06Tv.setText("" + time3Str.charAt(1));
        }

        if (time03Str.length() == 1) {
            time07Tv.setText("0");
            time08Tv.setText("" + time03Str.charAt(0));
        } else {
            time07Tv.setText("" + time03Str.charAt(0));
            time08Tv.setText("" + time03Str.charAt(1));
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and onFinish from touching the views after the fragment
        // is destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }


    /**
     * 初始化轮播图
     */
    private void initView(ArrayList<MikigooMainPageEntity> goodsList) {
        // Copies the fields the shared banner adapter shows and onBannerClick reads. A size of 0
        // leaves the banner list empty.
        ArrayList<BannerEntity> bannerList = new ArrayList<BannerEntity>();
        int size = ListUtils.getSize(goodsList);
        for (int i = 0; i < size; i++) {
            BannerEntity bannerEntity = new BannerEntity();
            MikigooMainPageEntity entity = goodsList.get(i);
            // The image goes into banner_path for display. cid, pid and sku_no travel with it so
            // that onBannerClick can route the tap.
            bannerEntity.banner_path = entity.img;
            bannerEntity.cid = entity.cid;
            bannerEntity.pid = entity.pid;
            bannerEntity.cname = entity.cname;
            bannerEntity.sku_no = entity.sku_no;
            bannerList.add(bannerEntity);
        }
        bannerAdapter.updateBanner(bannerList);
    }

    /***
     * 显示限时抢购列表
     */
    private void showPromoteData(ArrayList<MikigooMainPageEntity> xiangouPicList) {
        // A new adapter is built on every successful load, replacing the grid's previous one. A
        // null or empty list hides the whole promotion section.
        if (!ListUtils.isEmpty(xiangouPicList)) {
            MikigooXianGouGridAdapter baokuanGridAdapter = new MikigooXianGouGridAdapter(getActivity(), xiangouPicList);
            xiangouGrid.setAdapter(baokuanGridAdapter);
            xiangouLayout.setVisibility(View.VISIBLE);
        } else {
            xiangouLayout.setVisibility(View.GONE);
        }
    }

    /***
     * 显示热卖主题列表
     */
    private void showHotData(ArrayList<MikigooMainPageEntity> remenPicList) {
        // Same rule as the promotion grid: a new adapter per load, and a null or empty list hides
        // the hot section.
        if (!ListUtils.isEmpty(remenPicList)) {
            MikigooReMenGridAdapter xiangouGridAdapter = new MikigooReMenGridAdapter(getActivity(), remenPicList);
            remenGrid.setAdapter(xiangouGridAdapter);
            remenLayout.setVisibility(View.VISIBLE);
        } else {
            remenLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Ticks every 1,000 ms. Each tick drops the millisecond remainder before calling getTime. When
     * time runs out, the promotion section is hidden until a later load shows it again.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getTime(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            xiangouLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 限时抢购项点击事件
     */
    @OnItemClick(R.id.main_page_xiaogou_grid)
    public void xianGouItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid's adapter supplies the item at the tapped position, and a null item is ignored.
        // Both grids open the product page with the item's pid and sku_no.
        MikigooMainPageEntity entity = (MikigooMainPageEntity) adapterView.getItemAtPosition(position);
        if (entity != null) {
            stepToGoodsShow(entity.pid, entity.sku_no);
        }
    }

    /**
     * 热卖主题项点击事件
     */
    @OnItemClick(R.id.main_page_remen_grid)
    public void reMenItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MikigooMainPageEntity entity = (MikigooMainPageEntity) adapterView.getItemAtPosition(position);
        if (entity != null) {
            stepToGoodsShow(entity.pid, entity.sku_no);
        }
    }


    /**
     * 跳转商品详情
     */
    private void stepToGoodsShow(String pid, String skuNo) {
        // The detail page receives the two ids under the keys "product_id" and "sku_no". Banner
        // taps and both grids all arrive here.
        Intent intent = new Intent(getActivity(), MikigooGoodsShowActivity.class);
        intent.putExtra("product_id", pid);
        intent.putExtra("sku_no", skuNo);
        startActivity(intent);
    }

    /**
     * 跳转搜索页面
     */
    private void stepToSearchGoods(boolean isSearch, String cid) {
        // A keyword search sends the trimmed box text with action 0, and a category jump sends cid
        // with action 1. The "search" extra is written again after the branch, so its final value
        // always equals isSearch.
        Intent intent = new Intent(getActivity(), MikigooGoodsSearchResultActivity.class);
        if (isSearch) {
            String keyword = searchEdit.getText().toString().trim();
            intent.putExtra("keyword", keyword);
            intent.putExtra("action", 0);
        } else {
            intent.putExtra("cid", cid);
            intent.putExtra("action", 1);
            intent.putExtra("search", false);
        }
        intent.putExtra("search", isSearch);
        startActivity(intent);
    }


}
