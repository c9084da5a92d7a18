/*
 * Shows the conversation for one feedback entry and lets the user reply, acting as the view for
 * FeedbackRecordPresenter. initData and updateFeedbackRecordView both start loading through
 * initFeedbackRecordConfig, with the entry chosen by the row_id extra that FeedbackListActivity
 * puts on the intent. The presenter drives the loading layout, a progress dialog, toasts, the list
 * header and the adapter through the IFeedbackRecordView callbacks.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.FeedbackRecordAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FeedbackRecordEntity;
import com.brivofen.fookiiapp.iview.IFeedbackRecordView;
import com.brivofen.fookiiapp.presenter.FeedbackRecordPresenter;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.XRTextView;

import java.util.ArrayList;

public class FeedbackRecordActivity extends BaseActivity implements IFeedbackRecordView {
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_img_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.feedback_record_list)
    ListView mListView;
    @Bind(R.id.feedback_recore_send_edit)
    EditText replyEdit;
    @Bind(R.id.feedback_record_list_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    private FeedbackRecordPresenter feedbackRecordPresenter = new FeedbackRecordPresenter(this);
    /**
     * Null whenever no dialog is showing; showLoadingDialog and hiddenLoadingView use that as
     * their guard.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_record_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        titleText.setText(R.string.suggest_record_title);
        feedbackRecordPresenter.initFeedbackRecordConfig(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "吐槽有奖记录页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "吐槽有奖记录页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        comebackLayout.removeAllViews();
        // Dismisses a dialog that may still be open, so it is not left attached to the window of a
        // destroyed activity.
        hiddenLoadingView();
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.feedback_record_send_button)
    void sendBtnClick() {
        Constant.hintSoftKeyboard(this, replyEdit);
        feedbackRecordPresenter.replyFeedback();
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void dissLoadView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showNoDataView() {
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void showNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void showLoadingDialog(String dialogTitle) {
        // Only one dialog is created at a time; a second call while one is showing leaves the
        // first in place.
        if (dialog == null)
            dialog = Constant.showDialog(this, "", dialogTitle);
    }

    @Override
    public void showToast(String str, boolean flag) {
        CustomToast.showToast(getApplicationContext(), str, flag);
    }

    @Override
    public void hiddenLoadingView() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public String getRowId() {
        // Returns null when the intent carries no row_id extra, for example if this screen is
        // opened without going through FeedbackListActivity.stepToFeedbackRecord.
        return getIntent().getStringExtra("row_id");
    }

    @Override
    public String getReplyText() {
        return replyEdit.getText().toString().trim();
    }

    @Override
    public void setReplyEditEmpty() {
        replyEdit.setText("");
    }

    @Override
    public void addViewForFirstOfListView(String title, String time) {
        // Inflating with a null parent and attachToRoot set to false returns the header view
        // itself, which addHeaderView then places above the list rows.
        View view = FeedbackRecordActivity.this.getLayoutInflater().inflate(R.layout.feedback_record_detail_head_lauout,
                null,
                false);
        // On older platform releases, ListView accepts header views only before setAdapter is
        // first called, so this should be invoked before setAdapter.
        mListView.addHeaderView(view);
        XRTextView headText = (XRTextView) view.findViewById(R.id.feedback_record_person_head_text);
        TextView timeText = (TextView) view.findViewById(R.id.feedback_record_person_time_head_text);
        // Line breaks sent as <br/> markup become newlines; for example, a<br/>b shows as a and b
        // on two lines. The pattern has no regex metacharacters, so replaceAll matches it
        // literally.
        headText.setText(StringUtils.getNoEmpty(title).replaceAll("<br/>", "\n"));
        timeText.setText(time);
    }

    @Override
    public void setAdapter(ArrayList<FeedbackRecordEntity> list) {
        // A new adapter replaces the old one on each call, so the list shows only the entries
        // passed in.
        mListView.setAdapter(new FeedbackRecordAdapter(getApplicationContext(), list));
    }

    @Override
    public void updateFeedbackRecordView() {
        // Re-runs the same loading step as initData, so a refresh loads the entry again through
        // the presenter.
        feedbackRecordPresenter.initFeedbackRecordConfig(getApplicationContext());
    }
}
