/*
 * Lists earlier feedback submissions and serves as the view for FeedbackListPresenter, which
 * initData asks to load the list. The presenter reports progress through showLoadingView,
 * dissLoadingView and showNetErrorView, fills the list through setAdapter, and opens one entry
 * through stepToFeedbackRecord. loadingProgressLayout shows a loading state, hides, or shows an
 * error image depending on which of these is called.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.FeedbackMessageAdapter;
import com.brivofen.fookiiapp.entity.FeedbackEntity;
import com.brivofen.fookiiapp.iview.IFeedbackListView;
import com.brivofen.fookiiapp.presenter.FeedbackListPresenter;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

public class FeedbackListActivity extends BaseActivity implements IFeedbackListView {
    @Bind(R.id.pub_rgt_img_left_layout)
    RelativeLayout comeBackButton;
    @Bind(R.id.suggest_message_list)
    ListView mListView;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.feedback_message_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    private FeedbackListPresenter feedbackListPresenter = new FeedbackListPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_message_layout);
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
        titleText.setText(R.string.suggest_message_title);
        // Loading starts only after the views are bound and the title is set; the presenter
        // answers through the callbacks below.
        feedbackListPresenter.getFeedbackList(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "吐槽有奖消息页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "吐槽有奖消息页");
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        comeBackButton.removeAllViews();
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void showToast(String str, boolean isTrue) {
        CustomToast.showToast(getApplicationContext(), str, isTrue);
    }

    @Override
    public void dissLoadingView(boolean flag, String str) {
        // flag chooses between hiding the loading layout and showing the no-content image inside
        // it; a network failure goes through showNetErrorView with a different image instead.
        if (flag) {
            loadingProgressLayout.dissLoadingView();
        } else {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    @Override
    public void setAdapter(ArrayList<FeedbackEntity> list) {
        // Each call builds a new adapter, replacing whatever list was shown before rather than
        // appending to it.
        mListView.setAdapter(new FeedbackMessageAdapter(this, list));
    }

    @Override
    public void stepToFeedbackRecord(String rowId) {
        Intent intent = new Intent(getApplicationContext(), FeedbackRecordActivity.class);
        // The id travels under the key row_id, which FeedbackRecordActivity.getRowId reads back,
        // so the two keys must stay identical.
        intent.putExtra("row_id", rowId);
        startActivity(intent);
    }

    @Override
    public void showNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }
}
