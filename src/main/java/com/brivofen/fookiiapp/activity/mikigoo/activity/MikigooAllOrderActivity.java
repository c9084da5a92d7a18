/*
 * Shows the session's orders from a paged HTTP endpoint in an XListView, with a full-screen
 * loading view, pull-to-refresh and load-more. initData reads the status filter and title from the
 * intent and starts the first load; refresh, load-more, the status popup, cancelOrder,
 * confirmReceipt and onActivityResult all end in loadOrderList. Two fields steer the shared
 * response handling: refreshStatu records how a request was started and currentCount is the offset
 * sent to the server, moving in steps of 20. The status popup only opens when the title is the
 * default one.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooAllOrderAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.adapter.PopAdapter;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MikigooAllOrderActivity extends BaseActivity implements XListView.IXListViewListener{
    @Bind(R.id.mikigoo_order_list_loading_view)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView searchText;
    @Bind(R.id.main_expandable_list_view)
    XListView mListView;
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView title;

    /**
     * Sent as the status parameter on every list request; the empty value is the one paired with
     * the default title in loadStateData.
     */
    private String status = "";
    private String titleName;
    private MikigooAllOrderAdapter adapter;
    private PopupWindow pop;
    /**
     * 0 means a first or filter-change load behind the full-screen loading view, 1 a pull refresh,
     * 2 a load-more; the callbacks in loadOrderList read it to decide which view to reset.
     */
    private int refreshStatu;
    /**
     * Offset of the first order requested: reset to 0 on every fresh load and raised by 20 for
     * each load-more.
     */
    private int currentCount;
    /**
     * Popup entries, each holding a display label under "state" and the code to send under
     * "status"; built by loadStateData during initData.
     */
    private ArrayList<HashMap<String, String>> data;
    private static final int REQUESTCODE=1;

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView parent, final View view, int position, long id) {
            // Only rows that resolve to a MikigooOrderEntity open the detail screen; any other row
            // does nothing.
            if (parent.getItemAtPosition(position+1) instanceof MikigooOrderEntity) {
                MikigooOrderEntity entity = (MikigooOrderEntity)parent.getItemAtPosition(position+1);
                Intent intent = new Intent(getApplicationContext(), MikigooOrderDetailActivity.class);
                intent.putExtra("order_sn",entity.order_sn);
                intent.putExtra("order_id", entity.order_id);
                intent.putExtra("order_status", entity.order_status);
                // Because the request code is 1, a RESULT_OK coming back from the detail screen
                // takes the finish branch in onActivityResult rather than the reload branch.
                startActivityForResult(intent, REQUESTCODE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_order_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
        data = null;
        // The popup is dismissed here so its window does not outlive the activity.
        if (pop != null && pop.isShowing()){
            pop.dismiss();
        }
    }

    private void getPreData(){
        Intent intent = getIntent();
        // Missing extras fall back to an empty status and the default title, and that default
        // title is what enables the status popup in initData.
        status = intent.getStringExtra("status")==null?"":intent.getStringExtra("status");
        titleName = intent.getStringExtra("title")==null?"全部订单":intent.getStringExtra("title");
    }
    /**
     * Six entries in popup order, each pairing a label with the status code it sends: "", "0",
     * "1", "3", "4" and "8".
     */
    private void loadStateData(){
        data = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("state", "全部订单");
        map.put("status", "");
        data.add(map);
        map = new HashMap<>();
        map.put("state", "等待付款");
        map.put("status", "0");
        data.add(map);
        map = new HashMap<>();
        map.put("state", "等待发货");
        map.put("status", "1");
        data.add(map);
        map = new HashMap<>();
        map.put("state", "等待评价");
        map.put("status", "3");
        data.add(map);
        map = new HashMap<>();
        map.put("state", "交易完成");
        map.put("status", "4");
        data.add(map);
        map = new HashMap<>();
        map.put("state", "订单取消");
        map.put("status", "8");
        data.add(map);
    }
    /**
     * Needs mListView already bound, so it runs only after ButterKnife.bind in findView.
     */
    private void initExpandList() {
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onRefresh() {
        refreshStatu = 1;
        currentCount = 0;
        loadOrderList();
    }

    @Override
    public void onLoadMore() {
        refreshStatu = 2;
        // For example, with the first page at offset 0, the first load-more asks for offset 20 and
        // the second for 40.
        currentCount = currentCount + 20;
        loadOrderList();
    }

    /**
     * Every request asks for 20 orders starting at currentCount; responses go to showRefreshView
     * or showLoadmoreView depending on refreshStatu.
     */
    private void loadOrderList() {
        ApiParams apiParams = new ApiParams();
        apiParams.append("session_id", LoginDao.getAccessToken());
        apiParams.append("status", status);
        apiParams.append("location_count", currentCount + "");
        apiParams.append("count", 20 + "");
        HttpUtils.get(this, UrlConfig.ECOM_GET_ORDER_LIST, apiParams, new
                HttpResultCallBack() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (!call.isCanceled()) {
                            CustomToast.showToast(getApplicationContext(),
                                    R.string.net_error_msg, false);
                            // Each mode undoes its own UI: mode 0 shows the error view, mode 1
                            // stops the refresh header, and load-more stops its footer.
                            if (refreshStatu == 0) {
                                loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                            } else if (refreshStatu == 1) {
                                mListView.stopRefresh();
                            } else {
                                // Rolls the offset back so the next load-more retries the same
                                // page, e.g. a failed request for offset 40 leaves currentCount at
                                // 20.
                                currentCount = currentCount - 20;
                                mListView.stopLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onResponse(HttpResultEntity response) {
                        ArrayList<MikigooOrderEntity> mList = null;
                        if (response != null) {
                            mList = response.getEntitys(MikigooOrderEntity.class);
                        }
                        int size = ListUtils.getSize(mList);
                        // A full page of 20 suggests more may follow, so load-more stays on; 13
                        // results, or a null response counted as 0, turn it off.
                        mListView.setPullLoadEnable(size >= 20);
                        // Modes 0 and 1 both replace the whole list; only mode 2 appends.
                        if (refreshStatu == 0 || refreshStatu == 1) {
                            showRefreshView(mList);
                        } else {
                            showLoadmoreView(mList);
                        }
                    }
                });
    }

    private void showRefreshView(ArrayList<MikigooOrderEntity> mList) {
        // A non-empty result builds a new adapter and replaces the list. An empty result in mode 0
        // shows the no-order view, while in mode 1 it only stops the refresh and keeps the rows
        // already shown.
        if (!ListUtils.isEmpty(mList)) {
            adapter = new MikigooAllOrderAdapter(this, mList);
            mListView.setAdapter(adapter);
            loadingProgressLayout.dissLoadingView();
            mListView.stopRefresh();
        } else {
            if (refreshStatu == 0) {
                loadingProgressLayout.showNoDataView(R.string.no_mikigoo_order,R.drawable.icon_for_mikigoo_no_order);
            } else {
                mListView.stopRefresh();
            }
        }
    }

    private void showLoadmoreView(ArrayList<MikigooOrderEntity> mList) {
        if (!ListUtils.isEmpty(mList)) {
            // Relies on the adapter created by an earlier non-empty refresh.
            adapter.addData(mList);
            adapter.notifyDataSetChanged();
        }
        // Called in both branches so the load-more footer stops even when the page came back
        // empty.
        mListView.stopLoadMore();
    }

    /**
     * Posts the cancellation with its reason; the reply is shown as a toast, and a successful one
     * reloads the list.
     */
    public void cancelOrder(String order_sn, String reason) {
        ApiParams apiParams = new ApiParams();
        apiParams.append("session_id", LoginDao.getAccessToken());
        apiParams.append("order_sn", order_sn);
        apiParams.append("reason", reason);
        apiParams.append("count", 20 + "");
        HttpUtils.post(this, UrlConfig.ECOM_CANCEL_ORDER, apiParams, new
                HttpResultCallBack() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (!call.isCanceled()) {
                            CustomToast.showToast(getApplicationContext(),
                                    R.string.net_error_msg, false);
                        }
                    }

                    @Override
                    public void onResponse(HttpResultEntity response) {
                        if (response != null) {
                            String msg;
                            // On success the server's data text is the message and the list
                            // reloads from offset 0 in mode 0; otherwise errMsg is shown. A null
                            // response shows nothing.
                            if(response.state) {
                                msg = response.data;
                                refreshStatu = 0;
                                currentCount = 0;
                                loadOrderList();
                            } else {
                                msg = response.errMsg;
                            }
                            CustomToast.showToast(getApplicationContext(), msg, false);
                        }
                    }
                });
    }

    @OnClick(R.id.pub_rgt_txt_left_layout) void comebackClick() {
        finish();
    }

    @OnClick(R.id.pub_rgt_txt_right_txt) void stepToOrderSearch() {
        IntentUtil.startActivity(this, MikigooOrderSearchActivity.class);
    }

    @OnClick(R.id.pub_rgt_txt_center_title) void orderStatuSelect() {
        // The popup and its list are rebuilt on every tap of the title, reusing the entries from
        // loadStateData.
        View convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_list_layout,null);
        ListView mListView = (ListView) convertView.findViewById(R.id.pop_listview);
        mListView.setSelector(R.drawable.pop_list_item_bg);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View popView, int position, long id) {
                HashMap<String,String> map = (HashMap<String, String>) parent.getItemAtPosition(position);
                String name = map.get("state");
                title.setText(name);
                // The chosen code becomes the filter, and the reload starts over at offset 0
                // behind the full-screen loading view.
                status = map.get("status");
                loadingProgressLayout.showLoadingView();
                refreshStatu = 0;
                currentCount = 0;
                loadOrderList();
                pop.dismiss();
            }
        });
        PopAdapter adapter = new PopAdapter(this, data);
        mListView.setAdapter(adapter);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The popup is 60 px wider than the title and appears shifted 40 px left and 30 px up from
        // its lower-left corner.
        pop = new PopupWindow(convertView, title.getWidth()+60, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Setting a background together with outside-touchable and focusable lets a touch outside
        // or the back key close the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());

        pop.showAsDropDown(title, -40, -30);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Opens the goods screen for the given product id without waiting for a result.
     */
    public void childClickListener(String pid) {
        Intent intent = new Intent(getApplicationContext(), MikigooGoodsShowActivity.class);
        intent.putExtra("product_id", pid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on: request code 113 reloads from offset 0, and any other code
        // closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 113) {
                refreshStatu = 0;
                currentCount = 0;
                loadOrderList();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void findView() {
        // Binding comes first because initExpandList uses the bound list view.
        ButterKnife.bind(this);
        initExpandList();
    }

    @Override
    protected void initData() {
        getPreData();
        title.setText(titleName);
        // The title starts unclickable and only becomes a popup trigger with a down-arrow icon
        // when the default title is shown.
        title.setClickable(false);
        if (titleName.equals("全部订单")) {
            Drawable nav_up = getResources().getDrawable(R.drawable.point_to_bottom_bg);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set to 36 by 38
            // px before it is attached.
            nav_up.setBounds(0, 0, 36, 38);
            title.setCompoundDrawables(null, null, nav_up, null);
            title.setClickable(true);
        }
        // The search link is hidden here, so its bound click handler cannot be reached from this
        // screen.
        searchText.setVisibility(View.GONE);
        loadStateData();
        // The first load uses mode 0 at offset 0, so failure or an empty result replaces the
        // loading view with the error or no-order view.
        refreshStatu = 0;
        currentCount = 0;
        loadingProgressLayout.showLoadingView();
        loadOrderList();
    }

    @Override
    protected void setListener() {

    }

    public void confirmReceipt(String orderSn) {
        ApiParams apiParams = new ApiParams();
        apiParams.append("session_id", LoginDao.getAccessToken());
        apiParams.append("order_sn", orderSn);
        HttpUtils.post(this, UrlConfig.ECOM_CONFIRM_RECEIPT, apiParams, new
                HttpResultCallBack() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (!call.isCanceled()) {
                            CustomToast.showToast(getApplicationContext(),
                                    R.string.net_error_msg, false);
                        }
                    }

                    @Override
                    public void onResponse(HttpResultEntity response) {
                        // Like cancelOrder, this reloads from offset 0 with the full-screen
                        // loading mode.
                        if (response != null && response.state) {
                            CustomToast.showToast(getApplicationContext(), "确认收货成功", true);
                            // Marks the result as OK so whichever screen started this one receives
                            // RESULT_OK when it finishes.
                            setResult(Activity.RESULT_OK);
                            refreshStatu = 0;
                            currentCount = 0;
                            loadOrderList();
                        } else {
                            CustomToast.showToast(getApplicationContext(), "确认收货失败", false);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the statistics
        // service pairs the two calls.
        StatService.onPageStart(this, "美国生活馆订单列表页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆订单列表页");
    }
}
