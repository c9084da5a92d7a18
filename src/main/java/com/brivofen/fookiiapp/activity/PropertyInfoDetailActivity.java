/*
 * Shows the HTML body of either a community notice or a service entry. Each onStart shows the
 * loading view and reads "rowId", "action" and "push_row_id" from the intent. It then calls one of
 * two DAO requests, and their callbacks hide the loading view and pass the content to loadWebView.
 * Notice loads also post event-bus messages so other screens can update their unread state.
 * onResume and onPause report page start and end to Baidu statistics.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.brivofen.fookiiapp.entity.NoticeEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.dao.PropertyInfoDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.PropertyInfoDetailCallback;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.callback.entity.NoticeDetailEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import okhttp3.Call;

public class PropertyInfoDetailActivity extends BaseActivity {
    @Bind(R.id.property_info_detail_webview)
    WebView mWebView;
    /**
     * Chooses the request type: NOTICE_DETAIL or CONVENIENT_DETAIL, read from the "action" extra.
     */
    private int action;
    /**
     * Row id of the item being shown; loadWebView posts it when a notice is opened unread.
     */
    private String id;
    private static final int NOTICE_DETAIL = 0;
    private static final int CONVENIENT_DETAIL = 1;
    @Bind(R.id.property_info_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziizaa_property_info_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initWebView();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Runs on every start, so returning to this screen shows the loading view again and repeats
     * the request.
     */
    @Override
    protected void onStart() {
        super.onStart();

        loadingProgressLayout.showLoadingView();
        String sessionId = LoginDao.getAccessToken();
        String corpId = PropertyHomepageDao.getCorpId();
        String communityId = PropertyHomepageDao.getCommunityId();
        id = getIntent().getStringExtra("rowId");
        // A missing "action" extra reads as 0, which is NOTICE_DETAIL.
        action =  getIntent().getIntExtra("action", 0);

        // A "rowId" extra takes priority. Without one, only "push_row_id" is tried, and only for
        // notices. Any other action value sends no request, and the loading view stays up.
        if (!StringUtils.isEmpty(id)) {
            if (action == NOTICE_DETAIL) {
                titleTxt.setText("小区公告");
                getPropertyInfoDetail(sessionId, corpId, communityId, id);
            } else if (action == CONVENIENT_DETAIL) {
                titleTxt.setText("服务信息");
                getServiceInfoDetail(corpId, id);

            }
        }else{
            String rowId = getIntent().getStringExtra("push_row_id");

            if(!StringUtils.isEmpty(rowId)){
                if(action == NOTICE_DETAIL) {
                    // action already equals NOTICE_DETAIL here, so only id changes; it is set so
                    // loadWebView can post it later.
                    action = NOTICE_DETAIL;
                    id = rowId;
                    titleTxt.setText("小区公告");
                    getPropertyInfoDetail(sessionId, corpId, communityId, id);
                }
            }
        }
    }
    /**
     * Fetches a notice with the session token, corp and community ids. A missing notice body shows
     * the no-content error view.
     */
    private void getPropertyInfoDetail(String sessionId, String corpId, String communityId, String uid) {
        PropertyInfoDao propertyInfoDao = new PropertyInfoDao();
        propertyInfoDao.getPropertyInfoDetail(this, sessionId, corpId, communityId, uid, new PropertyInfoDetailCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Cancelled calls are ignored, so the loading view stays; other failures show the
                // network error view and a toast.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(NoticeDetailEntity response) {
                loadingProgressLayout.dissLoadingView();
                NoticeEntity noticeEntity = null;
                if (response != null){
                    noticeEntity = response.notice;
                }

                if(noticeEntity != null){
                    // true marks this as a notice, which triggers the read-state events in
                    // loadWebView.
                    loadWebView(noticeEntity.content,true);
                }else{
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                }
            }
        });
    }

    /**
     * Fetches a service entry by corp id and service id; a null response only hides the loading
     * view and leaves the web view empty.
     */
    private void getServiceInfoDetail(String corpId, String serviceId){
        PropertyInfoDao propertyInfoDao = new PropertyInfoDao();
        propertyInfoDao.getPropertyServiceDetail(this, corpId, serviceId, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {

                loadingProgressLayout.dissLoadingView();

                if (response != null) {
                    // Parses the response body into a ConvenientEntity and loads its content as
                    // non-notice HTML.
                    ConvenientEntity convenientEntity = (ConvenientEntity) response.getEntity(ConvenientEntity.class);
                    String content = convenientEntity.getContent();
                    loadWebView(content,false);
                }

            }
        });
    }

    /**
     * Only JavaScript and wide-viewport overview scaling are set; no client is attached, so links
     * are handled by the platform default.
     */
    private void initWebView(){
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);

        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    public void comebackOnClick(View v){
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the time on screen is
        // counted once per visit.
        StatService.onPageStart(getApplicationContext(), "物业信息详细");
        CollectionDao.onResume(32);

    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getApplicationContext(), "物业信息详细");
        CollectionDao.onPause(32);
    }

    /**
     * Loads the HTML as UTF-8 text with a null base URL, so relative links inside the content have
     * no host to resolve against.
     */
    private void loadWebView(String html, boolean isNotice){
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        if(isNotice){
            //发送一条消息，通知查看消息后把消息角标去掉

            String isRead = getIntent().getStringExtra("isRead");
            // Only an "isRead" value of exactly "0" posts the row id on "property_update_notice".
            // A missing or other value skips it.
            if(!StringUtils.isEmpty(isRead) && isRead.equals("0")){
                EventBus.getDefault().post(id,"property_update_notice");
            }

            // Sent after every notice load, whether or not it was unread.
            EventBus.getDefault().post(true, "update_notice_info");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
