/*
 * Shows the feedback form and acts as the view side of FeedbackPresenter: the presenter drives
 * loading, toasts and the result screen through the IFeedbackView callbacks, and reads the five
 * trimmed form values through the getters. Text changes in the address, phone and qq fields are
 * handed to the presenter together with each field's icon, and the send button asks the presenter
 * to submit. The header's right button opens FeedbackListActivity, and a finished submission
 * replaces this screen with FeedbackDialog. Page start and end are reported to the statistics
 * service in onResume and onPause.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IFeedbackView;
import com.brivofen.fookiiapp.presenter.FeedbackPresenter;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;
import com.widget.FeedbackDialog;

public class FeedbackActivity extends BaseActivity implements IFeedbackView {
    @Bind(R.id.pub_rgt_img_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_img_right_layout)
    RelativeLayout messageLayout;
    @Bind(R.id.feedback_suggest_edit)
    EditText suggestEdit;
    @Bind(R.id.feedback_address_edit)
    EditText addressEdit;
    @Bind(R.id.feedback_phone_edit)
    EditText phoneEdit;
    @Bind(R.id.feedback_qq_edit)
    EditText qqEdit;
    @Bind(R.id.feedback_shit_edit)
    EditText shitEdit;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_img_right_img)
    ImageView messageImg;
    @Bind(R.id.feedback_address_img)
    ImageView addressImg;
    @Bind(R.id.feedback_call_img)
    ImageView callImg;
    @Bind(R.id.feedback_qq_img)
    ImageView qqImg;
    /**
     * Progress dialog for submission; it is null whenever no dialog is showing, and
     * showLoadingView and hiddenLoadingView use that as their guard.
     */
    ProgressDialog dialog;

    /**
     * Created when the activity object is constructed, before onCreate runs, so it must not touch
     * any views until findView has bound them.
     */
    private FeedbackPresenter feedbackPresenter = new FeedbackPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);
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
        // Uses the bound header views, so this must run after findView; the right header button is
        // made visible here to act as the entry point to the feedback list.
        messageLayout.setVisibility(View.VISIBLE);
        messageImg.setBackgroundResource(R.drawable.icon_for_property_paid_info);
        titleText.setText(R.string.suggest_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same label string is passed to onPageEnd in onPause, which lets the statistics
        // service pair the two calls into one page visit.
        StatService.onPageStart(this, "吐槽有奖主页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "吐槽有奖主页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        comebackLayout.removeAllViews();
        messageLayout.removeAllViews();
        messageImg = null;
        addressImg = null;
        callImg = null;
        qqImg = null;
    }

    @OnTextChanged(R.id.feedback_address_edit)
    void addressTextChange() {
        // Called for every edit of the address field; the presenter gets the field together with
        // its paired icon so it can act on that icon.
        feedbackPresenter.setImageView(addressImg, addressEdit);
    }

    @OnTextChanged(R.id.feedback_phone_edit)
    void phoneTextChange() {
        feedbackPresenter.setImageView(callImg, phoneEdit);
    }

    @OnTextChanged(R.id.feedback_qq_edit)
    void qqTextChange() {
        feedbackPresenter.setImageView(qqImg, qqEdit);
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        Constant.hintSoftKeyboard(this, qqEdit);
        finish();
    }

    @OnClick(R.id.pub_rgt_img_right_layout)
    void stepToFeedbackMessage() {
        IntentUtil.startActivity(this, FeedbackListActivity.class);
    }

    @OnClick(R.id.feedback_send_Button)
    void sendBtnClick() {
        feedbackPresenter.addFeedback(getApplicationContext());
    }

    @Override
    public void showLoadingView(String str) {
        // Guarded so that repeated calls while a dialog is up keep a single dialog instead of
        // stacking new ones.
        if (dialog == null)
            dialog = ProgressDialog.show(this, "", str);
    }

    @Override
    public void showToast(String str, boolean isTrue) {
        CustomToast.showToast(getApplicationContext(), str, isTrue);
    }

    @Override
    public void hiddenLoadingView() {
        if (dialog != null) {
            dialog.dismiss();
            // Resetting to null lets the next showLoadingView create a fresh dialog.
            dialog = null;
        }
    }

    @Override
    public void stepToShowDialog(boolean isTure, String errMsg) {
        Intent intent = new Intent(FeedbackActivity.this, FeedbackDialog.class);
        // FeedbackDialog receives the outcome under the key state and the message under errMsg;
        // finish() then removes the form, so going back does not return to it.
        intent.putExtra("state", isTure);
        intent.putExtra("errMsg", errMsg);
        startActivity(intent);
        finish();
    }

    @Override
    public void setDeleteImgVisible(ImageView v, int status) {
        // status is passed straight to setVisibility, so it must be one of View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        v.setVisibility(status);
    }

    @Override
    public String getQuestion() {
        // Every getter trims surrounding whitespace, so a field holding only spaces yields an
        // empty string; for example, "  hi " becomes "hi".
        return shitEdit.getText().toString().trim();
    }

    @Override
    public String getSuggest() {
        return suggestEdit.getText().toString().trim();
    }

    @Override
    public String getQQ() {
        return qqEdit.getText().toString().trim();
    }

    @Override
    public String getTel() {
        return phoneEdit.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return addressEdit.getText().toString().trim();
    }
}
