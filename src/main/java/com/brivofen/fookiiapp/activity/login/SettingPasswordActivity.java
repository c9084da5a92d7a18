/*
 * Lets the user type a new password twice and submit it, with this screen acting as the view side
 * of SetPassPresenter. A tap on submit hands control to the presenter, which reads the inputs back
 * through getPassword and getConfirmPassword. The presenter then reports through the loading,
 * toast and navigation callbacks. The progress dialog field is the only state these callbacks
 * share.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.ISetPassView;
import com.brivofen.fookiiapp.presenter.SetPassPresenter;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

public class SettingPasswordActivity extends BaseActivity implements ISetPassView{

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;

    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView commitTxt;

    @Bind(R.id.app_setting_password_new_edit)
    EditText passEdit;

    @Bind(R.id.app_setting_password_again_edit)
    EditText certifyPassEdit;

    ProgressDialog dialog;

    /**
     * Created with this activity as its view while the activity object is being constructed, when
     * no views are bound yet; the first presenter call shown here comes from commitTxtClick.
     */
    private SetPassPresenter setPassPresenter = new SetPassPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziizaa_set_password_layout);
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
        initTitle();
    }

    private void initTitle() {
        // Relies on findView having bound titleText and commitTxt before initData runs, otherwise
        // these calls land on null fields.
        titleText.setText("密码设置");
        commitTxt.setText("提交");
        commitTxt.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        finish();
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void commitTxtClick() {
        setPassPresenter.commitPassword(getApplicationContext());
    }

    @Override
    public String getPassword() {
        // Leading and trailing whitespace is trimmed, so "  abc1 " comes back as "abc1" and an
        // input of only spaces becomes an empty string; the confirm field is read the same way.
        return passEdit.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return certifyPassEdit.getText().toString().trim();
    }

    @Override
    public void showLoadingView(String str) {
        // Creates a dialog only when none exists, so repeated calls keep a single dialog and the
        // message passed to a later call is not applied.
        if (dialog == null) {
            dialog = Constant.showDialog(this, "", str);
        }
    }

    @Override
    public void hiddenLoadingView() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared after dismiss so that the next showLoadingView builds a fresh dialog instead
            // of finding a dismissed one.
            dialog = null;
        }
    }

    @Override
    public void showToast(boolean true_false, String message) {
        CustomToast.showToast(getApplicationContext(), message, true_false);
    }

    @Override
    public void stepToLoginView() {
        IntentUtil.startActivity(this, LoginByPasswordActivity.class);
    }

    @Override
    public void finishView() {
        this.finish();
    }
}
