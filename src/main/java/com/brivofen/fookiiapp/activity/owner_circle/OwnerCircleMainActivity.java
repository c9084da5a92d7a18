/*
 * Shows a paged list of owner-circle posts from the server, narrowed by a search keyword and a
 * category, with pull-down refresh and load-more at the bottom. Every fetch goes through
 * getOwnerCircleListByNet, whose callback passes the response to showOwnerCircleView. That method
 * then picks showRefreshView or showLoadMoreView from refreshStatu. The fields key, type and
 * locationCount become request parameters, so callers set them before fetching. typeList, taken
 * from the latest successful response, supplies the rows of the category popup.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.adapter.OwnerCircleMainAdapter;
import com.brivofen.fookiiapp.adapter.PopAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.OwnerCircleEntity;
import com.brivofen.fookiiapp.entity.OwnerCircleMainEntity;
import com.brivofen.fookiiapp.entity.OwnerCircleTypeEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.OwnerCircleDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 业主圈
 */
public class OwnerCircleMainActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.zj_search_rgt_txt_edit) EditText searchEdit;
    @Bind(R.id.zj_search_rgt_txt_delete) ImageView delImg;
    @Bind(R.id.zj_search_right_txt_function) TextView rightTxt;
    @Bind(R.id.ownercircle_category_text) TextView categoryTv;
    @Bind(R.id.fookiiapp_ownercircle_main_listview) XListView mListView;
    @Bind(R.id.owner_circle_main_laoding_layout) LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.ownercircle_main_type_layout) LinearLayout typeLayout;
    /**
     * Replaced by each successful response and read by the category popup; until a response
     * arrives the popup offers only "全部".
     */
    ArrayList<OwnerCircleTypeEntity> typeList;

    private OwnerCircleMainAdapter adapter;
    /**
     * Row offset sent with the request, in steps of the 20-row page: 0 restarts, each load-more
     * adds 20, and a failed load-more subtracts 20 again, so a retry asks for the same page (0 →
     * 20 → failure → 0).
     */
    private int locationCount = 0; //用来接口传的位置
    /**
     * 0 means an initial, search or category fetch, 1 a pull-down refresh and 2 a load-more; it
     * decides how the response and errors are shown.
     */
    private int refreshStatu; //用来区分刷新方式：初始刷新、下拉刷新、上拉加载更多
    /**
     * Trimmed search text sent with the request; an empty string means no keyword.
     */
    private String key = "";
    /**
     * Category id sent with the request; an empty string is used for "全部".
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fookiiapp_ownercircle_main_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //初始化TextView
        categoryTv.setText("全部"); //类
        searchEdit.requestFocus();
        rightTxt.setText("发布");
        rightTxt.setVisibility(View.VISIBLE);
        
        // Status 0 makes the answer either fill the list and hide this loading view, or replace it
        // with the no-content view.
        loadingProgressLayout.showLoadingView();
        refreshStatu = 0;
        getOwnerCircleListByNet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name string and value 15 are used in onPause, so each page start is paired
        // with its end.
        StatService.onPageStart(this, "业主商圈主页"); //百度统计SDK
        CollectionDao.onResume(15);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "业主商圈主页"); //百度统计SDK
        CollectionDao.onPause(15);
    }

    /**
	 * 解析信息展示页面
	 */
    private void showOwnerCircleView(HttpResultEntity httpResultEntity) {

        ArrayList<OwnerCircleEntity> list = null;

        // Only a response with state true is parsed; a null or failed one leaves list null and
        // takes the empty-result path below.
        if (httpResultEntity != null && httpResultEntity.state) {
            OwnerCircleMainEntity entity = (OwnerCircleMainEntity) httpResultEntity.getEntity(OwnerCircleMainEntity.class);
            if (entity != null) {
                typeList = entity.type_list;
                // The category bar is hidden whenever the response has no categories.
                if (ListUtils.isEmpty( typeList)) {
                    typeLayout.setVisibility(View.GONE);
                } else {
                    typeLayout.setVisibility(View.VISIBLE);
                }
                list = entity.list;
            }
        }

        int size = ListUtils.getSize(list);
        // Load-more is switched on only when this page filled its 20 rows; a page of 15 rows means
        // there is nothing further to fetch.
        mListView.setPullLoadEnable(size >= 20);

        // refreshStatu is read when the response arrives, so it reflects whichever request was
        // started last.
        if (refreshStatu == 1 || refreshStatu == 0) {
            showRefreshView(list);
        } else {
            showLoadMoreView(list);
        }
    }

    /**
     * 刷新显示
     * @param list
     */
    private void showRefreshView(ArrayList<OwnerCircleEntity> list) {
        // Each non-empty refresh builds a new adapter, replacing all previous rows. On an empty
        // result an initial fetch shows the no-content view, while a pull-down only closes the
        // header and leaves the old rows in place.
        if (!ListUtils.isEmpty(list)) {
            adapter = new OwnerCircleMainAdapter(getApplicationContext(), list);
            mListView.setAdapter(adapter);
            mListView.stopRefresh();
            loadingProgressLayout.dissLoadingView();
        } else {
            if (refreshStatu == 0) { //初始化刷新
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            } else { //下拉刷新
                mListView.stopRefresh();
            }
        }
    }

    /**
     * 加载更多显示
     * @param list
     */
    private void showLoadMoreView(ArrayList<OwnerCircleEntity> list) {
        // The footer is closed even when the page came back empty.
        if (!ListUtils.isEmpty(list)) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
        mListView.stopLoadMore();
    }

    /**
	 * 发送对应各种状态的请求(判断刷新状态，并获取起始位置)
	 */
    private void getOwnerCircleListByNet() {
        // The community identifiers come from PropertyHomepageDao on each call; type, key and
        // locationCount are read at this moment, so they must already hold the new values.
        String appid = PropertyHomepageDao.getAppId();
        String corp_id = PropertyHomepageDao.getCorpId();
        String ckey = PropertyHomepageDao.getCommunityId();
        OwnerCircleDao ownerCircleDao = new OwnerCircleDao();
        ownerCircleDao.getOwnerCircleList(this, appid, corp_id, ckey, type, key, locationCount, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Cancelled calls end here with no error view and no toast.
                if (call.isCanceled()) {
                    return;
                }
                if (refreshStatu == 0) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                } else if (refreshStatu == 1) {
                    mListView.stopRefresh();
                } else {
                    // The offset was raised before this load-more was sent, so it is lowered again
                    // for the next attempt.
                    mListView.stopLoadMore();
                    locationCount -= 20;
                }
                // Every error that is not a cancellation ends with the network-error toast.
                CustomToast.showToast(getApplicationContext(), Constant.getStr(R.string.net_error_msg), false);
            }
            @Override
            public void onResponse(HttpResultEntity response) {
                showOwnerCircleView(response);
            }
        });
    }

    @Override
    protected void setListener() {
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnEditorActionListener(editorActionListener);
        mListView.setOnItemClickListener(onItemClickListener);
        // Pull-down and load-more gestures on the list call onRefresh and onLoadMore below.
        mListView.setXListViewListener(this);
    }

    @OnClick(R.id.ownercircle_category_text) void clickCategoryBtn(View view) {
        showFlowList(view); //显示分类列表
    }
    @OnClick(R.id.zj_search_rgt_txt_comeback) void clickSearchBtn() { //返回按钮
        System.gc();
        // The keyboard is hidden before the screen closes.
        Constant.hintSoftKeyboard(OwnerCircleMainActivity.this, searchEdit);
        finish();
    }
    @OnClick(R.id.zj_search_right_txt_function) void clickSearchRightBtn() { //发布按钮
        // A non-empty access token counts as being logged in; without one the user is sent to
        // password login instead of the publish screen.
        String session_id = LoginDao.getAccessToken();
        if (!StringUtils.isEmpty(session_id)) {
            IntentUtil.startActivity(OwnerCircleMainActivity.this, OwnerCirclePublishActivity.class); //登录后发布
        } else {
            IntentUtil.startActivity(OwnerCircleMainActivity.this, LoginByPasswordActivity.class);
        }
    }
    @OnClick(R.id.zj_search_rgt_txt_delete) void clickSearchEditDeleteBtn() { //清空搜索框按钮
        // This only clears the box; the rows and their key stay until the next search, category
        // change or refresh.
        searchEdit.setText("");
    }
    @OnClick(R.id.ownercircle_publish_text) void clickPublishBtn() {
        // Opens the publish screen directly, with no token check.
        IntentUtil.startActivity(OwnerCircleMainActivity.this, OwnerCirclePublishActivity.class);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon shows only when the trimmed text is non-empty, so text made only of
            // spaces keeps it hidden.
            if (!StringUtils.isEmpty(s.toString().trim())) { //显示清空删除按钮
                delImg.setVisibility(View.VISIBLE); 
            } else {
                delImg.setVisibility(View.GONE);
            }
        }
    };

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Both the keyboard's search action and the Enter key start a search; event is null
            // for keyboard actions, so it is checked before use. Returning false lets the default
            // handling run as well.
            if (actionId == EditorInfo.IME_ACTION_SEARCH 
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { //搜索当前输入内容
                Constant.hideSoftInput(OwnerCircleMainActivity.this, getCurrentFocus().getWindowToken());
                // When offline, only the toast is shown, and key and the list stay as they were.
                if (!NetUtil.isConnectInternet(OwnerCircleMainActivity.this)) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                } else {
                    //发送搜索请求
                    key = searchEdit.getText().toString().trim();
                    loadingProgressLayout.showLoadingView();
                    // A search always restarts from offset 0 with status 0, so its result replaces
                    // the list or shows the no-content view.
                    locationCount = 0;
                    refreshStatu = 0;
                    getOwnerCircleListByNet();
                }
            }
            return false;
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OwnerCircleEntity entity = (OwnerCircleEntity) parent.getItemAtPosition(position + 1);
            Intent intent = new Intent(OwnerCircleMainActivity.this, OwnerCircleDetailActivity.class);
            // The detail screen gets a "main" flag, the post id and the title as extras, and opens
            // with a slide-left animation.
            intent.putExtra("flag", "main");
            intent.putExtra("serviceId", entity.sq_id);
            intent.putExtra("title", entity.title);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    };

    /**
     * Rebuilt on every call of showFlowList; it is kept in a field so the item listener can
     * dismiss it.
     */
    private PopupWindow pop; //分类的弹出框
    /**
     * 显示分类列表
     * @param view
     */
    private void showFlowList(View view) {
        // 分类列表数据
        final ArrayList<String> popList = new ArrayList<String>();
        // "全部" is always row 0, followed by the type names in typeList order, so two types give
        // three rows, and a clicked position indexes popList directly.
        popList.add("全部");
        int size = ListUtils.getSize(typeList);
        for (int i = 0; i < size; i++) {
            popList.add(typeList.get(i).getType_name());
        }
        // 指定点击事件

        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // 分类弹出框关闭
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                // Dropping the adapter leaves the status-0 refresh path to build a new one from
                // the category's first page.
                adapter = null;
                //点击选项 "全部", 请求时type参数为空
                locationCount = 0;
                String text = popList.get(position);
                // "全部" clears type; any other row is matched to typeList by name to get its id.
                // With duplicate names the last match wins, and with no match type keeps its old
                // value.
                if (text.equals("全部")) {
                    text = "全部";
                    type = "";
                } else {
                    for (int i = 0; i < typeList.size(); i++) {
                        if (text.equals(typeList.get(i).getType_name())) {
                            text = typeList.get(i).getType_name();
                            type = typeList.get(i).getType_id();
                        }
                    }
                }
                categoryTv.setText(text); //更新类名称
                // The current search text is kept as key, so a category change still applies the
                // search.
                key = searchEdit.getText().toString().trim();
                refreshStatu = 0;
                getOwnerCircleListByNet();
            }
        };
        // 获取自定义布局pop_list_layout.xml的视图
        View popListView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_list_layout, null);
        ListView listView = (ListView) popListView.findViewById(R.id.pop_listview);
        // 设置选中背景
        listView.setSelector(R.drawable.pop_list_item_bg);
        // 指定点击事件
        listView.setOnItemClickListener(listener);
        PopAdapter adapter = new PopAdapter(OwnerCircleMainActivity.this, popList);
        listView.setAdapter(adapter);
        
        //获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height;
        // Fewer than 5 rows wrap their content; 5 or more ("全部" plus four types) get a fixed 270dp
        // height converted to pixels, and the list scrolls inside it.
        if (ListUtils.getSize(popList) < 5) {
            height = LayoutParams.WRAP_CONTENT;
        } else {
            height = Constant.dip2px(getApplicationContext(), 270);
        }
        // The popup is as wide as the category text it drops down from.
        pop = new PopupWindow(popListView, categoryTv.getWidth(), height);
        // 点击外部可关闭，并使其获取焦点以响应列表点击
        pop.setOutsideTouchable(true);
        // Focusable lets the list receive clicks, and together with the background drawable and
        // outside-touchable setting, a touch outside the popup dismisses it.
        pop.setFocusable(true);
        // 设置背景
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 设置位置, 自己调整pop的位置
        pop.showAsDropDown(categoryTv, 0, -30);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        
    }

    @Override
    public void onRefresh() {
        // Status 1 keeps the current rows if the refresh comes back empty.
        refreshStatu = 1;
        locationCount = 0;
        // Refresh clears the search text and key, while the category filter kept in type stays in
        // place.
        searchEdit.setText("");
        // Refresh clears the box and key, so the delete icon hides through the text watcher.
        key = "";
        getOwnerCircleListByNet();
    }

    @Override
    public void onLoadMore() {
        refreshStatu = 2;
        // Advances by one 20-row page, e.g. from 20 to 40 on the second load-more; onError undoes
        // this if the request fails.
        locationCount += 20;
        getOwnerCircleListByNet();
    }
}
