/*
 * Runs the home-page search screen: it shows hot keywords from the server and the locally stored
 * search history, runs a keyword search for the current city, and opens a detail screen for a
 * tapped result. A search can start from the Enter key, a hot-keyword label or a history row. Each
 * path calls initViewVisible and then getSearchResult, which falls back to getRecommendData when
 * the search fails or returns nothing. The keywordList field is shared by the search and the
 * history row listeners; each change to it is saved through PropertyHomepageDao and redrawn by
 * showHistoryList.
 */
package com.brivofen.fookiiapp.activity.property_search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.business_circle.BusinessCircleDetailActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleDetailActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyGoodsDetailActivity;
import com.brivofen.fookiiapp.adapter.ZiiSearchResultAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.HomePageEntity;
import com.brivofen.fookiiapp.entity.SearchResultEntity;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;

import java.util.ArrayList;

import okhttp3.Call;

public class HomepageSearchResultActivity extends BaseActivity implements View.OnTouchListener, AdapterView.OnItemClickListener {

    /**
     * Action codes for HistoryItemClickListener: 0 deletes one history row, 1 searches a history
     * row, 2 opens the clear-all dialog, and 3 clears all history from that dialog.
     */
    private static final int DELETE_HISTORY_FLAG = 0;
    private static final int HISTORY_ITEM_FLAG = 1;
    private static final int DELETE_ITEM_FLAG = 2;
    private static final int CLEAN_HISTORY_FLAG = 3;
    @Bind(R.id.zj_search_rgt_txt_edit)
    EditText keyEdit;
    @Bind(R.id.zj_search_rgt_txt_delete)
    ImageView deleteKeyImage;
    @Bind(R.id.zj_search_rgt_txt_comeback)
    RelativeLayout cancelLayout;
    @Bind(R.id.home_page_search_result_hot_text)
    TextView hotKeyTxt;
    @Bind(R.id.home_page_search_result_hot_text1)
    TextView hotKeyTxt1;
    @Bind(R.id.home_page_search_result_hot_text2)
    TextView hotKeyTxt2;
    @Bind(R.id.home_page_search_result_hot_text3)
    TextView hotKeyTxt3;
    @Bind(R.id.home_page_search_result_hot_text4)
    TextView hotKeyTxt4;
    @Bind(R.id.home_page_search_result_listview)
    ListView resultListView;
    @Bind(R.id.home_page_search_result_hot_layout)
    LinearLayout hotKeyLayout;
    @Bind(R.id.home_page_search_history_layout)
    LinearLayout historyLayout;
    @Bind(R.id.homepage_search_result_layout)
    LinearLayout searchResultLayout;
    @Bind(R.id.homepage_search_no_result_layout)
    RelativeLayout noContentLayout;
    @Bind(R.id.home_page_search_result_scrollview)
    ScrollView scrollview;
    @Bind(R.id.homepage_search_result_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    private LayoutInflater inflater;
    /**
     * Search history in list order, loaded from PropertyHomepageDao. New keywords are appended at
     * the end, and the history row listeners store their indexes into this list.
     */
    private ArrayList<String> keywordList;
    /**
     * Stays true until the first search starts from Enter, a hot keyword or a history row; while
     * it is true, touching the search box does nothing extra.
     */
    private boolean isFirstLoad = true;
    /**
     * Dialog opened by the clear-all row, kept so the CLEAN_HISTORY_FLAG branch can dismiss it
     * before clearing.
     */
    private Dialog deleteDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page_search_result_layout);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelLayout.removeAllViews();
        hotKeyLayout.removeAllViews();
        historyLayout.removeAllViews();
        searchResultLayout.removeAllViews();
        noContentLayout.removeAllViews();
        inflater = null;
        keywordList = null;
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        keyEdit.addTextChangedListener(KeyEditTextWatch);
        keyEdit.setOnKeyListener(onkeyListener);
        keyEdit.setOnTouchListener(this);
        resultListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The inflater must be set before showHistoryList runs, since the history rows and the
        // clear row are inflated from it.
        inflater = getLayoutInflater();
        // Shows the loading view and hides every panel; the hot-keyword callback later dismisses
        // the loading view and shows the hot panel if the server returned entries.
        initViewVisible();
        getHotSearchData();
        keywordList = PropertyHomepageDao.getSearchHistory(getApplicationContext());
        showHistoryList(keywordList);
        scrollview.setVisibility(View.VISIBLE);
    }

    /**
     * 请求热门搜索关键字
     */
    private void getHotSearchData() {
        HttpUtils.get(this, Api.HOT_SEARCH_URL, null, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled request leaves the views untouched. Any other failure shows the
                // network error image and a toast, and hides the hot panel.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                    hotKeyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                if (response != null) {
                    ArrayList<HomePageEntity> hotSearchList = response.getEntitys(HomePageEntity.class);
                    if (ListUtils.isEmpty(hotSearchList)) {
                        hotKeyLayout.setVisibility(View.GONE);
                    } else {
                        TextView[] textView = {hotKeyTxt, hotKeyTxt1, hotKeyTxt2, hotKeyTxt3, hotKeyTxt4};
                        int len = ListUtils.getSize(hotSearchList);
                        // Fills at most five labels in order. With 3 entries, hotKeyTxt to
                        // hotKeyTxt2 get titles and the other two keep their layout text; with 8
                        // entries, entries 5 to 7 are ignored.
                        for (int i = 0; i < len && i < textView.length; i++) {
                            HomePageEntity entity = hotSearchList.get(i);
                            String title = entity.getTitle();
                            if (textView[i] != null) {
                                textView[i].setText(title);
                            }
                        }
                        hotKeyLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Reached on every response, including a null one, so the loading view is
                // dismissed even when the hot panel stays hidden.
                loadingProgressLayout.dissLoadingView();
            }
        });
    }

    /**
     * 搜索猪仔内容
     */
    private void getSearchResult(final String keyword) {
        // Every occurrence of the character 市 is removed from the stored city name, and the result
        // is trimmed before it is sent as city_name; a name without that character is sent
        // unchanged.
        String city = SharedpreferencesUtil.getString("city_name");
        if (city.contains("市")) {
            city = city.replace("市", "").toString().trim();
        }
        ApiParams apiParams = new ApiParams().append("city_name", city).append("k", keyword);
        HttpUtils.get(this, Api.GET_SEARCH_RESULT, apiParams, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Any failure other than a cancellation falls back to the recommendation request,
                // as do a null response and an empty result list below.
                if (!call.isCanceled()) {
                    getRecommendData();
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                if (response != null) {
                    ArrayList<SearchResultEntity> searchList = response.getEntitys(SearchResultEntity.class);
                    if (ListUtils.isEmpty(searchList)) {
                        getRecommendData();
                    } else {
                        // A keyword is added to history only when the search returned results and
                        // the keyword is not already stored, so repeating a search does not
                        // duplicate it; the whole list is then saved.
                        if (keywordList != null&& !keywordList.contains(keyword)) {
                            keywordList.add(keyword);
                            PropertyHomepageDao.saveSearchHistory(getApplicationContext(), keywordList);
                        }
                        ZiiSearchResultAdapter adapter = new ZiiSearchResultAdapter(getApplicationContext(), searchList);
                        resultListView.setAdapter(adapter);
                        resultListView.setVisibility(View.VISIBLE);
                        searchResultLayout.setVisibility(View.VISIBLE);
                        noContentLayout.setVisibility(View.GONE);
                        // Hiding the scroll view and the no-result layout leaves only the result
                        // list on screen.
                        scrollview.setVisibility(View.GONE);

                        loadingProgressLayout.dissLoadingView();
                    }
                } else {
                    getRecommendData();
                }
            }
        });
    }

    /**
     * 请求推荐信息
     */
    private void getRecommendData() {
        // Uses the same city normalisation as getSearchResult but sends no keyword.
        String city = SharedpreferencesUtil.getString("city_name");
        if (city.contains("市")) {
            city = city.replace("市", "").toString().trim();
        }
        ApiParams apiParams = new ApiParams().append("city_name", city);
        HttpUtils.get(this, Api.GET_RECOMMEND_DATA, apiParams, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // On a failure that was not a cancellation, the error image replaces the loading
                // view and all result layouts are hidden, so no list is shown.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    resultListView.setVisibility(View.GONE);
                    searchResultLayout.setVisibility(View.GONE);
                    noContentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                if (response != null) {
                    ArrayList<SearchResultEntity> searchList = response.getEntitys(SearchResultEntity.class);
                    if (ListUtils.isEmpty(searchList)) {
                        // An empty recommendation list shows the no-content image in the loading
                        // layout instead of a list.
                        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                    } else {
                        ZiiSearchResultAdapter adapter = new ZiiSearchResultAdapter(getApplicationContext(), searchList);
                        resultListView.setAdapter(adapter);
                        resultListView.setVisibility(View.VISIBLE);
                        searchResultLayout.setVisibility(View.VISIBLE);
                        // Unlike a direct hit, the no-result layout is shown together with the
                        // recommended list, since the search itself found nothing.
                        noContentLayout.setVisibility(View.VISIBLE);
                        scrollview.setVisibility(View.GONE);
                        loadingProgressLayout.dissLoadingView();
                    }
                } else {
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                }

            }
        });
    }

    /**
     * 根据输入内容显示或隐藏清除按钮
     */
    TextWatcher KeyEditTextWatch = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed before the test, so text of only spaces hides the clear icon
            // just as an empty box does.
            String result = s.toString().trim();
            if (StringUtils.isEmpty(result)) {
                deleteKeyImage.setVisibility(View.GONE);
            } else {
                deleteKeyImage.setVisibility(View.VISIBLE);
            }
        }
    };
    View.OnKeyListener onkeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of Enter starts a search, so one press does not search a
            // second time when the key-up event arrives.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                isFirstLoad = false;
                initViewVisible();
                String keyword = keyEdit.getText().toString().trim();
                getSearchResult(keyword);
            }
            // Returning false lets the EditText still handle the key itself.
            return false;
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // After the first search, a press on the search box reloads history from storage, redraws
        // it and switches to the history panel with hot keywords hidden. Before the first search,
        // this branch does not run.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !isFirstLoad) {
            keywordList = PropertyHomepageDao.getSearchHistory(getApplicationContext());
            scrollview.setBackgroundColor(getResources().getColor(R.color.transparent_background));
            showHistoryList(keywordList);
            setHistorySearchVisible();
        }
        // Returning false keeps the EditText's own touch handling, so it still takes focus and
        // places the cursor.
        return false;
    }

    /**
     * 清除搜索关键字
     */
    @OnClick(R.id.zj_search_rgt_txt_delete)
    void clickSearchDeleteBtn() {
        // Clearing the text fires the watcher, which hides the clear icon; focus then returns to
        // the box for new input.
        keyEdit.setText("");
        keyEdit.requestFocus();
    }

    @OnClick(R.id.zj_search_rgt_txt_comeback)
    void clickComebackBtn() {
        // Hides the soft keyboard before closing the screen.
        Constant.hintSoftKeyboard(this, keyEdit);
        finish();
    }

    /**
     * 加载热门搜索关键字
     */
    @OnClick(R.id.home_page_search_result_hot_text)
    void clickHotTextBtn() {
        loadHotSearch(hotKeyTxt.getText().toString().trim());
    }

    @OnClick(R.id.home_page_search_result_hot_text1)
    void clickHotText1Btn() {
        loadHotSearch(hotKeyTxt1.getText().toString().trim());
    }

    @OnClick(R.id.home_page_search_result_hot_text2)
    void clickHotText2Btn() {
        loadHotSearch(hotKeyTxt2.getText().toString().trim());
    }

    @OnClick(R.id.home_page_search_result_hot_text3)
    void clickHotText3Btn() {
        loadHotSearch(hotKeyTxt3.getText().toString().trim());
    }

    @OnClick(R.id.home_page_search_result_hot_text4)
    void clickHotText4Btn() {
        loadHotSearch(hotKeyTxt4.getText().toString().trim());
    }

    private void loadHotSearch(String keyword) {
        initViewVisible();
        isFirstLoad = false;
        getSearchResult(keyword);
        // The search has already been sent with the label's keyword; setting the box afterwards
        // also makes the watcher show the clear icon.
        keyEdit.setText( keyword);
    }

    /**
     * 显示本地词条.
     */
    private void showHistoryList(ArrayList<String> keywordList) {
        // Rebuilds the panel from scratch on each call, so every row's listener gets its current
        // index. For example, with [a, b, c], deleting b leaves [a, c] and c is redrawn with index
        // 1.
        historyLayout.removeAllViews();
        if (ListUtils.isEmpty(keywordList)) {
            historyLayout.setVisibility(View.GONE);
        } else {
            int len = ListUtils.getSize(keywordList);
            for (int i = 0; i < len; i++) {
                String keyword = keywordList.get(i);
                View view = getHistoryListView(keyword, i);
                historyLayout.addView(view);
            }
            // The clear-all row is added after the keyword rows only when there is at least one
            // keyword.
            historyLayout.addView(getCleanView());
            historyLayout.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.VISIBLE);
        }
    }

    private View getHistoryListView(String keyword, int position) {
        View view = inflater.inflate(R.layout.homepage_history_search_item, null);
        TextView historyText = (TextView) view.findViewById(R.id.homepage_history_search_item_title);
        FrameLayout deleteLayout = (FrameLayout) view.findViewById(R.id.homepage_history_search_item_framelayout);
        // Tapping the title searches this keyword and tapping the delete frame removes it; both
        // listeners hold this row's index.
        historyText.setText(StringUtils.getNoEmpty(keyword));
        historyText.setOnClickListener(new HistoryItemClickListener(position, HISTORY_ITEM_FLAG));
        deleteLayout.setOnClickListener(new HistoryItemClickListener(position, DELETE_HISTORY_FLAG));
        return view;
    }

    /**
     * One listener class serves every history action: the action code picks the branch, and
     * position is read only by the delete and search branches.
     */
    class HistoryItemClickListener implements View.OnClickListener {
        private int position;
        private int action;

        public HistoryItemClickListener(int action) {
            this.action = action;
        }

        public HistoryItemClickListener(int position, int action) {
            this(action);
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (action) {
                case DELETE_HISTORY_FLAG:
                    // Removes the entry at the index stored when the row was built, saves the
                    // shorter list and redraws it so the later rows get their new indexes.
                    keywordList.remove(position);
                    PropertyHomepageDao.saveSearchHistory(getApplicationContext(), keywordList);
                    showHistoryList(keywordList);
                    break;
                case HISTORY_ITEM_FLAG:
                    // Searching from history hides the keyboard, puts the keyword in the box and
                    // then searches the box's trimmed text.
                    Constant.hintSoftKeyboard(HomepageSearchResultActivity.this, keyEdit);
                    keyEdit.setText(keywordList.get(position));
                    initViewVisible();
                    isFirstLoad = false;
                    getSearchResult(keyEdit.getText().toString().trim());
                    break;
                case DELETE_ITEM_FLAG:
                    // Opens a confirmation dialog with a new CLEAN_HISTORY_FLAG listener, built
                    // with the one-argument constructor so its position stays 0. The returned
                    // dialog is stored so that branch can dismiss it.
                    deleteDialog =PubAlert.showExitDialog(HomepageSearchResultActivity.this,"","是否清除搜索记录？","确定","取消", new HistoryItemClickListener(CLEAN_HISTORY_FLAG));
                    break;
                case CLEAN_HISTORY_FLAG:
                    // Dismisses the stored dialog if there is one, then empties the shared list in
                    // place, saves it and redraws, which hides the history panel.
                    if (deleteDialog!=null){
                        deleteDialog.dismiss();
                    }
                    keywordList.clear();
                    PropertyHomepageDao.saveSearchHistory(getApplicationContext(), keywordList);
                    showHistoryList(keywordList);
                    break;
            }
        }
    }

    private View getCleanView() {
        View view = inflater.inflate(R.layout.homepage_search_result_clean_item, null);
        view.setOnClickListener(new HistoryItemClickListener(DELETE_ITEM_FLAG));

        return view;
    }

    /**
     * 显示历史搜索记录
     */
    private void setHistorySearchVisible() {
        // Shows the history panel with the hot keywords hidden and dismisses the loading view; the
        // result list is made visible again as well.
        historyLayout.setVisibility(View.VISIBLE);
        hotKeyLayout.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        resultListView.setVisibility(View.VISIBLE);
        searchResultLayout.setVisibility(View.VISIBLE);
        noContentLayout.setVisibility(View.GONE);

        loadingProgressLayout.dissLoadingView();
    }

    private void initViewVisible() {
        // Used at start and before every search: it shows the loading view and hides every panel,
        // leaving the network callbacks to choose what to show.
        loadingProgressLayout.showLoadingView();
        historyLayout.setVisibility(View.GONE);
        hotKeyLayout.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        resultListView.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.GONE);
        noContentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item type arrives as a numeric string. Type 1 opens a business circle detail with
        // sq_id, 2 an owner circle detail with serviceId and title, 3 a home-page detail with the
        // content text, and 4 a goods detail with pid and appId.
        SearchResultEntity entity = (SearchResultEntity) parent.getItemAtPosition(position);
        if (entity != null) {
            String type = entity.getType();
            if (!StringUtils.isEmpty(type)) {
                Intent intent = null;
                switch (Integer.parseInt(type)) {
                    case 1:
                        intent = new Intent(getApplicationContext(), BusinessCircleDetailActivity.class);
                        intent.putExtra("sq_id", entity.getRow_id());
                        break;
                    case 2:
                        intent = new Intent(getApplicationContext(), OwnerCircleDetailActivity.class);
                        intent.putExtra("serviceId", entity.getRow_id());
                        intent.putExtra("flag", "main");
                        intent.putExtra("title", entity.getName());
                        break;
                    case 3:
                        intent = new Intent(getApplicationContext(), HomePageDetailActivity.class);
                        intent.putExtra("type", "content");
                        intent.putExtra("content", entity.getContent());
                        break;
                    case 4:
                        intent = new Intent(getApplicationContext(), PropertyGoodsDetailActivity.class);
                        intent.putExtra("pid", entity.getRow_id());
                        intent.putExtra("appId", entity.getApp_id());
                        LogUtils.e("appId:" + entity.getApp_id());
                        intent.putExtra("flag", 0);
                        break;
                }
                // Any other type value leaves intent null, so the tap opens nothing.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        }
    }

}
