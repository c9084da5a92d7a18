/*
 * Lets a logged-in user report an owner-circle item by choosing a report type, writing a
 * description and optionally giving a phone number. The commit button calls actionForVisitor in
 * the base class. doCommonAccount ignores fast double clicks and sends users without an access
 * token to password login. Otherwise it validates the input, checks community membership, then
 * shows a progress dialog and posts the report. The radio listener keeps reportType in step with
 * the checked button, and the network callback dismisses the dialog and closes the screen on
 * success. findView must bind the fields before initData and setListener use them.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.OwnerCircleDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import okhttp3.Call;

/**
 * Descrpiton:业主商圈举报页面
 */
public class OwnerCircleJubaoActivity extends VisitorBaseActivity {
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.ownercircle_jubao_introduce_msg)
    EditText introduceTv;
    @Bind(R.id.ownercircle_jubao_tel_msg)
    EditText telTv;
    @Bind(R.id.ownercircle_jubao_radiogp)
    RadioGroup jubaoRg;
    @Bind(R.id.ownercircle_jubao_false_btn)
    RadioButton falseBtn;
    @Bind(R.id.ownercircle_jubao_tel_btn)
    RadioButton telBtn;

    /**
     * Created in doCommonAccount just before the request and dismissed in both network callbacks;
     * each commit replaces the reference.
     */
    private ProgressDialog dialog;

    /*举报类型,1-falseBtn,2-telBtn*/
    private String reportType="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fookiiapp_ownercircle_jubao_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getResources().getString(R.string.ownercicle_jubao));

        // Checking falseBtn here keeps the screen in line with the default reportType of "1".
        falseBtn.setChecked(true);
        telBtn.setChecked(false);
    }

    @Override
    protected void setListener() {
        // The listener field is initialised when the activity is constructed, so it is already set
        // by the time this runs.
        jubaoRg.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "业主商圈举报页");
        // The same 17 is passed to onPause, so the resume and pause calls pair up for this page.
        CollectionDao.onResume(17);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "业主商圈举报页");
        CollectionDao.onPause(17);
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    @OnClick(R.id.ownercircle_jubao_commit)
    void clickCommitBtn() {
        actionForVisitor(this);
    }

    @Override
    public void doCommonAccount() {
        // Returning on a fast repeat click keeps a double tap from starting two report requests.
        if (Constant.isFastDoubleClick()) {
            return;
        }
        // 账号的判断
        if (StringUtils.isEmpty(LoginDao.getAccessToken())) {
            startActivity(new Intent(getApplicationContext(), LoginByPasswordActivity.class));
        } else {
            String introduce = introduceTv.getText().toString();
            String telStr = telTv.getText().toString();
            //校验
            if (this.validate(introduce, telStr)) {

                // 检查是否已加入小区
                if (PropertyHomepageDao.isCommunityCheck()) {
                    // The dialog stays up until one of the callbacks in addReportByNet dismisses
                    // it.
                    dialog = Constant.showDialog(this, "", getResources().getString(R.string.waiting_text));
                    // 如果有小区，则提交举报
                    addReportByNet(reportType, introduce, telStr);

                } else {
                    CustomToast.showToast(getApplicationContext(), "您还没有加入小区", false);
                }
            }
        }
    }


    /**
     * Any checked id other than falseBtn's maps to type "2", including -1 when the group is
     * cleared; both buttons are also set explicitly to match.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
            if (checkID == falseBtn.getId()) {
                reportType="1";
                falseBtn.setChecked(true);
                telBtn.setChecked(false);
            } else {
                reportType="2";
                falseBtn.setChecked(false);
                telBtn.setChecked(true);
            }
        }
    };

    /**
     * 校验
     */
    private boolean validate(String introduce, String telStr) {
        // 标记变量isBool,初始值为false
        boolean isBool = false;
        // 信息描述
        String result = "";
        // Trimming makes a description of only spaces count as empty.
        if (StringUtils.isEmpty(introduce.toString().trim())) {
            result = "补充说明不能为空";
        } else if (!StringUtils.isEmpty(telStr.toString().trim()) & !Constant.telMatcher(telStr)) {
            result = "手机号码格式不正确!";
        } else {
            isBool = true;
        }
        // Exactly one message is chosen above, so at most one toast is shown.
        if (!isBool) {
            // 提醒信息
            CustomToast.showToast(getApplicationContext(), result, false);
        }
        return isBool;
    }

    /**
     * 添加举报
     */
    private void addReportByNet(String type, String reason, String contact) {

        String accesstoken = LoginDao.getAccessToken();
        String appid = PropertyHomepageDao.getAppId();
        String corpid = PropertyHomepageDao.getCorpId();
        // getStringExtra returns null when the launching intent carries no serviceId extra.
        String serviceId = getIntent().getStringExtra("serviceId");

        // 请求参数
        OwnerCircleDao oc = new OwnerCircleDao();
        oc.getParamsForReport(this, accesstoken, appid, corpid, serviceId, type, reason, contact, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // A canceled call gets no error toast, though the dialog is still dismissed.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response != null) {
                    // On success the server's data text is shown and the screen closes; on failure
                    // the screen stays open with the input intact, so the user can retry.
                    if (response.state) {
                        CustomToast.showToast(getApplicationContext(), response.data, false);
                        finish();
                    } else {
                        CustomToast.showToast(getApplicationContext(), response.errMsg, false);
                    }
                } else {
                    // A null response is treated as a failed submission.
                    CustomToast.showToast(getApplicationContext(), "提交失败!", true);
                }
            }
        });
    }
}
