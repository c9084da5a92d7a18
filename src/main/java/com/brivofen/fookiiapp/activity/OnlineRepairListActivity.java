/*
 * Shows a list of repair entries in a pull-to-refresh ListView and lets the user reply to an entry
 * or open the screens for a new request or an appraisal. initData either hides the list, when
 * PropertyHomepageDao.isCommunityCheck() is false, or builds the refresh header, adapter and
 * MVCHelper, which loads the first page. A reply starts in replyToProperty, which stores requestId
 * and shows the input bar. The send button calls the base class's actionForVisitor, and the
 * doCommonAccount override validates the text and hands it to commitReplyContent, which posts it
 * and refreshes the list. EventBus events open the commit screen or refresh the list.
 */
package com.brivofen.fookiiapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.adapter.OnlineRepairListAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.OnlineRepairDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.datasource.OnlineRepairDataSource;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.refreshview.help.MVCUltraHelper;
import com.support.refreshview.loadview_factory.OnlineRepairLoadViewFactory;
import com.support.refreshview.mvc.MVCHelper;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;

import okhttp3.Call;

public class OnlineRepairListActivity extends VisitorBaseActivity {
    private static final int STEP_TO_APPRAISE = 0x1;//跳转到评价页面
    @Bind(R.id.pub_rgt_img_right_img)
    ImageView rightImage;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    @Bind(R.id.pub_rgt_img_right_layout)
    RelativeLayout addRepairLayout;

    //回复布局
    @Bind(R.id.online_repair_list_reply_layout)
    LinearLayout replyEditLayout;
    @Bind(R.id.online_repair_list_reply_edit)
    EditText replyEdit;

    //ListView
    @Bind(R.id.online_repair_refresh_listview)
    ListView mListView;
    @Bind(R.id.online_repair_refresh_ptrframelayout)
    PtrClassicFrameLayout mPtrFrameLayout;
    /**
     * Created in initRefreshView and shared by the load-view factory, the data source and
     * mvcHelper; stays null when the community check fails.
     */
    private OnlineRepairListAdapter adapter;
    /**
     * Null when the community check fails, which is why onDestroy and updateRepairList test it
     * before use.
     */
    private MVCHelper<ArrayList<RepairEntity>> mvcHelper;

    /**
     * Progress dialog opened by sendReplyInfo and dismissed by either callback of
     * commitReplyContent.
     */
    private ProgressDialog dialog;
    /**
     * Id of the entry being replied to, set by replyToProperty and sent with the reply.
     */
    private String requestId = "";
    /**
     * Set true by replyToProperty; while true, dragging the list hides the keyboard and the reply
     * bar.
     */
    private boolean isReply = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_repair_list_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("投诉报修");
        rightImage.setImageResource(R.drawable.icon_for_add_house);
        addRepairLayout.setVisibility(View.VISIBLE);
        // Registration here is paired with unregister in onDestroy; the @Subscriber methods below
        // receive events only between the two.
        EventBus.getDefault().register(this);

        // When the check fails, neither initRefreshView nor initAdapter runs, so adapter and
        // mvcHelper stay null and the list frame is hidden.
        if (!PropertyHomepageDao.isCommunityCheck()) {
            mPtrFrameLayout.setVisibility(View.GONE);
            CustomToast.showToast(getApplicationContext(), "很抱歉，您还不是当前房产的业主，无法进行报修", false);
        } else {
            // Order matters: initRefreshView creates adapter, which initAdapter then hands to the
            // data source and the helper.
            initRefreshView();
            initAdapter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (mvcHelper != null) {
            // Releases the helper only if initAdapter created it.
            mvcHelper.destory();
        }
    }

    /**
     * 初始化刷新View
     */
    private void initRefreshView() {
        adapter = new OnlineRepairListAdapter(this);
        // The factory is set through a static call with the adapter, before initAdapter builds the
        // helper.
        MVCHelper.setLoadViewFractory(new OnlineRepairLoadViewFactory(adapter));
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        // -1 and -2 are the platform values for MATCH_PARENT width and WRAP_CONTENT height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        // Padding is 15 dp above and 10 dp below, converted to pixels for this screen.
        header.setPadding(0, Constant.dip2px(
                getApplicationContext(), 15), 0, Constant.dip2px(
                getApplicationContext(), 10));
        // 设置头部
        header.setPtrFrameLayout(mPtrFrameLayout);
        // The refresh indicator stays at least 800 ms even when data arrives sooner, and closing
        // the header takes another 800 ms.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        // The header is both the frame's header view and a UI handler, so it is notified of pull
        // and refresh progress.
        mPtrFrameLayout.addPtrUIHandler(header);
    }

    private void initAdapter() {
        mvcHelper = new MVCUltraHelper<ArrayList<RepairEntity>>(mPtrFrameLayout);
        OnlineRepairDataSource dataSource = new OnlineRepairDataSource(getApplicationContext(), adapter);
        mvcHelper.setDataSource(dataSource);
        // A missing repair_flag extra yields -1; the flag is set on the adapter before the adapter
        // is attached to the helper.
        adapter.setRepairFlag(getIntent().getIntExtra("repair_flag", -1));
        mvcHelper.setAdapter(adapter);
        // First load; later reloads come from pulling the list, the update event or a sent reply.
        mvcHelper.refresh();
    }

    @Override
    protected void setListener() {
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //回复时滑动列表，隐藏软键盘和回复布局
                if (event.getAction() == MotionEvent.ACTION_MOVE && isReply) {
                    Constant.hintSoftKeyboard(OnlineRepairListActivity.this, replyEdit);
                    replyEditLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });
        replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();// 取出文本
                // This only warns, at 80 or more trimmed characters; the text is not cut, and
                // sendReplyInfo rejects it later.
                if (content.length() >= 80) {
                    CustomToast.showToast(getApplicationContext(), "字数超出了限制!", false);
                }
            }
        });
    }

    /**
     * Ignores its argument and opens the repair commit screen, the same target as addRepairClick.
     */
    @Subscriber(tag = "")
    void stepToAddRepair(boolean isRefresh) {
        Intent intent = new Intent(getApplicationContext(), OnlineRepairCommitActivity.class);
        startActivity(intent);
    }

    /**
     * A true payload reloads the list; false, or a helper that was never created, does nothing.
     */
    @Subscriber(tag = "update_online_repair_list")
    void updateRepairList(boolean isRefresh) {
        if (isRefresh && mvcHelper != null) {
            mvcHelper.refresh();
        }
    }

    /**
     * 点击回复
     */
    @OnClick(R.id.online_repair_list_reply_btn)
    public void replyOnClick(View v) {
        // Delegates to the base class with this activity; the send path continues in
        // doCommonAccount.
        actionForVisitor(this);
    }

    /**
     * 返回
     */
    @OnClick(R.id.pub_rgt_img_left_layout)
    public void comebackClick(View v) {
        System.gc();
        Constant.hintSoftKeyboard(this, replyEdit);
        finish();
    }

    /**
     * 添加报修
     */
    @OnClick(R.id.pub_rgt_img_right_layout)
    public void addRepairClick() {
        IntentUtil.startActivity(OnlineRepairListActivity.this, OnlineRepairCommitActivity.class);
    }

    @Override
    public void doCommonAccount() {
        // The only shown caller of sendReplyInfo.
        sendReplyInfo();
    }

    /**
     * 发送回复内容
     */
    private void sendReplyInfo() {
        String content = replyEdit.getText().toString().trim();// 取出文本
        // Trimmed text must be non-empty and under 80 characters: 79 characters pass, while 80
        // show a toast and nothing is sent.
        if (!StringUtils.isEmpty(content)) {
            if (content.length() < 80) {
                // The keyboard is hidden and the progress dialog shown before the request starts;
                // the request callbacks dismiss the dialog.
                Constant.hintSoftKeyboard(this, replyEdit);
                dialog = Constant.showDialog(this, "", "正在提交数据...");
                commitReplyContent(content);
            } else {
                CustomToast.showToast(getApplicationContext(), "字数不能大于80字", false);
            }
        } else {
            CustomToast.showToast(getApplicationContext(), "回复内容不为空!", false);
        }
    }

    /**
     * 回复
     */
    public void replyToProperty(int position, String requestId, final int itemY) {
        // position is not used here; requestId is kept for commitReplyContent.
        this.requestId = requestId;
        isReply = true;

        replyEdit.requestFocus();
        replyEditLayout.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 2 is the platform value of InputMethodManager.SHOW_FORCED.
        imm.showSoftInput(replyEdit, 2);
        //移动到评论的位置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 500 ms delay lets the now-visible reply bar be laid out, so getTop gives its
                // real position. With itemY 900 and a bar top of 700, the list scrolls 200 px over
                // 100 ms; an item already above the bar gives a non-positive value and no scroll.
                int replyLoc = replyEditLayout.getTop();
                int loc = itemY - replyLoc;
                if (loc > 0) {
                    mListView.smoothScrollBy(loc, 100);
                }
            }
        }, 500);
    }

    /**
     * 跳转到评价界面
     */
    public void stepToAppraise(RepairEntity entity) {
        Intent intent = new Intent(getApplicationContext(), OnlineRepairAppraiseActivity.class);
        // The entity travels as an extra under the key "entity".
        intent.putExtra("entity", entity);
        startActivity(intent);
    }

    /**
     * 提交内容
     */
    public void commitReplyContent(String content) {
        String accessToken = LoginDao.getAccessToken();
        // Without an access token, no request is made and the login screen opens instead.
        if (!TextUtils.isEmpty(accessToken)) {
            OnlineRepairDao onlineRepairDao = new OnlineRepairDao();
            // requestId is whatever replyToProperty stored last.
            onlineRepairDao.commitRepairReply(this, accessToken, requestId, content, new HttpResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // A cancelled call closes the dialog silently; other errors show the network
                    // error toast.
                    if (!call.isCanceled()) {
                        CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                    }
                }

                @Override
                public void onResponse(HttpResultEntity response) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Success handling does not inspect the response: the bar is hidden, the text
                    // cleared and the list reloaded.
                    replyEditLayout.setVisibility(View.GONE);
                    replyEdit.setText("");
                    mvcHelper.refresh();
                }
            });
        } else {
            IntentUtil.startActivity(this, LoginByPasswordActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same page name; CollectionDao gets
        // the same id in both.
        StatService.onPageStart(getApplicationContext(), "投诉报修列表");
        CollectionDao.onResume(27);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getApplicationContext(), "投诉报修列表");
        CollectionDao.onPause(27);
    }
}
