/*
 * Shows a product's appraisals in a paged list, filtered by grade, with a count for each grade.
 * initData reads the product id and issues the first request. The tab handlers, onRefresh and
 * onLoadMore each set grade, refreshStatu and locationCount, then call loadData, which requests
 * one page of 20 over HTTP. Replies are parsed by MikigooGoodsModel and passed to showData, which
 * updates the counters. It then either replaces the adapter or appends to it, depending on
 * refreshStatu. Those three fields are shared state, so every entry point sets them before
 * loadData runs.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooGoodsModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooAppraiseEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.MapUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MikigooAppraiseActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.all_appraise_layout)
    LinearLayout allAppraiseLayout;

    @Bind(R.id.good_appraise)
    LinearLayout goodAppraise;

    @Bind(R.id.middle_appraise)
    LinearLayout middAppraise;

    @Bind(R.id.bad_appraise)
    LinearLayout badAppraise;

    @Bind(R.id.all_appraise)
    TextView allAppraise;

    @Bind(R.id.good_appraise_num)
    TextView good_appraise_num;

    @Bind(R.id.midd_appraise_num)
    TextView middle_appraise_num;

    @Bind(R.id.bad_appraise_num)
    TextView bad_appraise_num;

    @Bind(R.id.listView)
    XListView listView;

    @Bind(R.id.pub_rgt_img_left_layout)
    RelativeLayout comebackLayout;

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;

    @Bind(R.id.appraise_goods_list_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    /**
     * Created in findView and used by MyAdapter.getView to inflate rows.
     */
    LayoutInflater inflater;
    private MyAdapter adapter;

    /**
     * Values used: "" for all, and "p", "m" or "n" for a single grade. The field is also compared
     * in onResponse to drop stale replies.
     */
    private String grade = "";//评价等级，默认全部评价
    private String pid;
    private String allAppraiseNum;
    /**
     * 0 means a first load or tab switch, 1 a pull to refresh, and 2 a load more. It decides both
     * error handling and whether results replace or extend the list.
     */
    private int refreshStatu;
    /**
     * Sent as location_count. It resets to 0 on refresh and on a tab switch, and grows by 20 for
     * each load more; a failed load more takes the 20 back.
     */
    private int locationCount = 0;//数据偏移量
    /**
     * The literal 20 in onLoadMore, onError and showData must stay in step with this page size.
     */
    private String count = "20"; //数据条数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the fields are bound later in findView.
        this.setContentView(R.layout.appraise_goods_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        allAppraiseLayout.removeAllViews();
        goodAppraise.removeAllViews();
        middAppraise.removeAllViews();
        badAppraise.removeAllViews();
        comebackLayout.removeAllViews();
        inflater = null;
        adapter = null;
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
        // initData and setListener use fields bound here, so this must run before them.
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void initData() {
        // pid is read once and sent with every later request.
        pid = getIntent().getStringExtra("product_id");
        titleText.setText("累计评价");
        // Status 0 makes a failure or an empty result show the full-screen error view, instead of
        // just collapsing the list header.
        refreshStatu = 0;

        loadingProgressLayout.showLoadingView();
        loadData(grade);
    }

    @Override
    protected void setListener() {
        listView.setXListViewListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name string is passed to onPageEnd in onPause, so the start and end events
        // pair up.
        StatService.onPageStart(this, "美国生活馆商品评价页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆商品评价页");
    }

    @Override
    public void onRefresh() {
        refreshStatu = 1;
        // Resetting the offset re-requests the first page, which showInitAndRefreshView then swaps
        // in.
        locationCount = 0;
        loadData(grade);


    }

    @Override
    public void onLoadMore() {
        refreshStatu = 2;
        // The offset advances before the request. For example, 0 becomes 20 and page two is asked
        // for; if that fails, onError returns it to 0, so the next try asks for the same page.
        locationCount = locationCount + 20;
        loadData(grade);


    }


    /**
     * The grade parameter is captured by the callback and kept apart from the field, so onResponse
     * can tell which tab the reply was for.
     */
    private void loadData(final String grade) {
        final String url = UrlConfig.GET_APPRAISE_LIST;
        ApiParams apiParams = new ApiParams();
        apiParams.append("pid", pid);
        apiParams.append("grade", grade);
        apiParams.append("location_count", String.valueOf(locationCount));
        apiParams.append("count", count);

        HttpUtils.get(MikigooAppraiseActivity.this, url, apiParams, new HttpResultCallBack() {


            @Override
            public void onError(Call call, Exception e) {
                // Cancelled calls are ignored entirely: no toast and no change of state.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                    if (refreshStatu == 0) {
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    } else {
                        if (refreshStatu == 1) {
                            listView.stopRefresh();
                        } else {
                            listView.stopLoadMore();
                            locationCount = locationCount - 20;
                        }
                    }
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // If the user taps "p" and then "n" before the "p" reply arrives, the "p" reply no
                // longer matches the field. It is dropped so it cannot overwrite the "n" list.
                if (!grade.equals(MikigooAppraiseActivity.this.grade)) {
                    return;
                }
                HashMap<String, Object> map = MikigooGoodsModel.getJsonToAppraiseData(grade, response);
                showData(map);
            }
        });

    }

    private void showData(HashMap<String, Object> result) {
        ArrayList<MikigooAppraiseEntity> lists = null;
        // With an empty result or no entity, lists stays null and is passed on as it is.
        if (!MapUtils.isEmpty(result)) {
            MikigooGoodsSearchEntity entity = (MikigooGoodsSearchEntity) result.get("entity");
            if (entity != null) {
                // Only the all-grades tab refreshes every counter, and it computes the total
                // itself from the three per-grade counts. The single-grade tabs update just their
                // own counter.
                if (grade.equals("")) {//全部评价
                    allAppraiseNum = NumberUtil.add(NumberUtil.add(entity.p_count, entity.m_count), entity.n_count);
                    allAppraise.setText(allAppraiseNum);
                    good_appraise_num.setText(entity.p_count);
                    middle_appraise_num.setText(entity.m_count);
                    bad_appraise_num.setText(entity.n_count);
                } else if (grade.equals("p")) {//好评

                    good_appraise_num.setText(entity.p_count);
                } else if (grade.equals("m")) {

                    middle_appraise_num.setText(entity.m_count);
                } else if (grade.equals("n")) {

                    bad_appraise_num.setText(entity.n_count);
                }
                lists = entity.lists;
            }
        }

        int size = ListUtils.getSize(lists);

        // Loading more is enabled only when the page came back full. A page of 13 rows means there
        // is no next page and switches it off.
        listView.setPullLoadEnable(size >= 20);

        // Status 0 or 1 replaces the list; status 2 appends to it.
        if (refreshStatu == 0 || refreshStatu == 1) {
            showInitAndRefreshView(lists);
        } else {
            showLoadMoreView(lists);
        }

    }

    private void showInitAndRefreshView(ArrayList<MikigooAppraiseEntity> list) {


        // A non-empty page gets a fresh adapter and hides the loading overlay. An empty page shows
        // the no-content view only on a first load, so a refresh that returns nothing leaves the
        // current rows on screen.
        if (!ListUtils.isEmpty(list)) {
            adapter = new MyAdapter(list);
            listView.setAdapter(adapter);
            loadingProgressLayout.dissLoadingView();
        } else {
            if (refreshStatu == 0) {

                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        }
        // Called on every path, including the first load, so the refresh header always collapses.
        listView.stopRefresh();

    }

    /**
     * 处理上拉加载
     *
     * @param list
     */
    private void showLoadMoreView(ArrayList<MikigooAppraiseEntity> list) {
        // The footer is stopped first, so it resets even when the page is empty.
        listView.stopLoadMore();
        if (!ListUtils.isEmpty(list)) {
            // Relies on the adapter set by an earlier showInitAndRefreshView; rows are appended to
            // that adapter's backing list.
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.all_appraise_layout)
    void allAppraiseClick() {
        // Background "b" marks the selected tab and "a" the others. The grade, status and offset
        // are then reset, so the tab loads its first page with the first-load behaviour.
        allAppraiseLayout.setBackgroundResource(R.drawable.pingjia_button_b);
        goodAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
        middAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
        badAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
        grade = "";
        refreshStatu = 0;
        locationCount = 0;
        loadData(grade);
    }

    @OnClick(R.id.good_appraise)
    void goodAppraiseClick() {
        // Same steps as allAppraiseClick, with grade "p"; the middle and bad tabs below follow the
        // same pattern with "m" and "n".
        allAppraiseLayout.setBackgroundResource(R.drawable.pingjia_button_a);
        goodAppraise.setBackgroundResource(R.drawable.pingjia_button_b);
        middAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
        badAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
        grade = "p";
        refreshStatu = 0;
        locationCount = 0;
        loadData(grade);
    }

    @OnClick(R.id.middle_appraise)
    void middleAppraiseClick() {
        allAppraiseLayout.setBackgroundResource(R.drawable.pingjia_button_a);
        goodAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
        middAppraise.setBackgroundResource(R.drawable.pingjia_button_b);
        badAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
        grade = "m";
        refreshStatu = 0;
        locationCount = 0;
        loadData(grade);
    }

    @OnClick(R.id.bad_appraise)
    void badAppraiseClick() {
        allAppraiseLayout.setBackgroundResource(R.drawable.pingjia_button_a);
        goodAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
        middAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
        badAppraise.setBackgroundResource(R.drawable.pingjia_button_b);
        grade = "n";
        refreshStatu = 0;
        locationCount = 0;
        loadData(grade);
    }


    /**
     * Holds the four row views so lookups happen once for each inflated row, not on every scroll.
     */
    protected static class ViewHolder {
        @Bind(R.id.ecom_apprise_username_text)
        TextView username;

        @Bind(R.id.ecom_apprise_content_text)
        TextView msg;

        @Bind(R.id.ecom_apprise_time_text)
        TextView date;

        @Bind(R.id.ecom_apprise_ratingbar)
        RatingBar ratingBar;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Keeps the list reference it is given, and setData appends into that same list, so the list
     * from the last replace grows with each load more.
     */
    private class MyAdapter extends BaseAdapter {
        private ArrayList<MikigooAppraiseEntity> lists;

        public MyAdapter(ArrayList<MikigooAppraiseEntity> lists) {
            this.lists = lists;
        }

        public void setData(ArrayList<MikigooAppraiseEntity> list) {
            lists.addAll(list);
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions.
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated only when there is no recycled view; the holder travels in the
            // view's tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.appraise_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MikigooAppraiseEntity entity = (MikigooAppraiseEntity) getItem(position);
            holder.username.setText(entity.getUsername());
            holder.msg.setText(entity.getMsg());
            holder.date.setText(entity.getAtime());
            // The entity's grade string becomes the star rating, so "4" gives 4.0 stars, and an
            // empty grade gives 0.
            String grade = entity.getGrade();
            if (StringUtils.isEmpty(grade)) {
                holder.ratingBar.setRating(0f);
            } else {
                holder.ratingBar.setRating(Float.parseFloat(grade));
            }
            return convertView;
        }
    }
}
