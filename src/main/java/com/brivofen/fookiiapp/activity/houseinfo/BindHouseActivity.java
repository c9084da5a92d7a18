/*
 * Screen where the user binds a house by entering an owner name and a binding code. Tapping the
 * header's right text hands this activity to the base class's actionForVisitor check. The
 * doCommonAccount override validates the trimmed inputs and reads the access token, then either
 * opens the password login screen or shows a progress dialog and sends the bind request. The
 * request callback closes that dialog and reports the outcome with a toast. On success it also
 * stores the returned row id, broadcasts refresh events over EventBus and closes the screen.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.model.dao.HouseDao;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import okhttp3.Call;

public class BindHouseActivity extends VisitorBaseActivity {

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView commitTxt;
    @Bind(R.id.zizaa_house_bind_name_edit)
    EditText ownerNameEdit;
    @Bind(R.id.ziizaa_house_bind_code_edit)
    EditText bindCodeEdit;

    /**
     * Set only when doCommonAccount starts a request, so both callbacks check it for null before
     * dismissing it.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziizaa_house_for_add_layout);
    }

    @Override
    protected void findView() {
        // Fills the four @Bind fields. initData reads titleText and commitTxt, so this binding
        // must already have run when initData is called.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        titleText.setText("填写绑定码");
        commitTxt.setText("提交");
        // Shows the header's right text, which serves as the submit button wired to
        // bindHouseByErCode.
        commitTxt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        CollectionDao.onResume(11);
        super.onResume();
    }

    @Override
    protected void onPause() {
        CollectionDao.onPause(11);
        super.onPause();
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void bindHouseByErCode() {
        // Nothing is validated or sent here; the base class's actionForVisitor decides what
        // happens next with this activity.
        actionForVisitor(this);
    }

    /**
     * Returns true only when both values are non-empty. The name is checked first, so if both are
     * empty only the name message is toasted and false is returned.
     */
    private boolean isNoEmpty(String name, String bindCode) {
        String msg = "";
        if (StringUtils.isEmpty(name)) {
            msg = "姓名不能为空!";
        } else if (StringUtils.isEmpty(bindCode)) {
            msg = "绑定码不能为空!";
        }
        boolean state = StringUtils.isEmpty(msg);
        if (!StringUtils.isEmpty(msg)) {
            CustomToast.showToast(getApplicationContext(), msg, false);
        }

        return state;
    }

    private void bindHouseByNet(String sessionId, String bindCode, String ownerName) {
        HouseDao houseDao = new HouseDao();
        houseDao.bindHouseByCode(this, sessionId, bindCode, ownerName, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A cancelled call gets no toast, but the dialog has still been dismissed above.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // There are three outcomes: success, a server-side failure that shows the server's
                // own msg, or a null response that gets a generic failure toast.
                if (response != null) {
                    if (response.isSuccess()) {
                        CustomToast.showToast(getApplicationContext(), "绑定成功!", true);
                        // The row_id is read from the JSON object in response.data. If the key is
                        // absent, fastjson's getString yields null, which passes through
                        // getNoEmpty before it is saved.
                        String row_id = JSON.parseObject(response.data).getString("row_id");
                        SharedpreferencesUtil.saveCorpRowId(StringUtils.getNoEmpty(row_id));
                        // Asks property info to refresh; finishView then posts the house list,
                        // community list and house info events and closes the screen.
                        EventBus.getDefault().post(true, "update_property_info");
                        finishView();
                    } else {
                        CustomToast.showToast(getApplicationContext(), response.msg, false);
                    }
                } else {
                    CustomToast.showToast(getApplicationContext(), "绑定失败!", false);
                }
            }
        });
    }

    private void finishView() {
        EventBus.getDefault().post(true, "house_list");
        EventBus.getDefault().post(true, "commuity_list");
        EventBus.getDefault().post(true, "house_info");
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view references after the base class teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public void doCommonAccount() {
        Constant.hintSoftKeyboard(this, bindCodeEdit);
        String ownerName = ownerNameEdit.getText().toString().trim();
        String bindCode = bindCodeEdit.getText().toString().trim();
        if (isNoEmpty(ownerName, bindCode)) {
            String sessionId = LoginDao.getAccessToken();
            // Without an access token no request is made and the password login screen opens
            // instead, leaving the typed inputs in place.
            if (!StringUtils.isEmpty(sessionId)) {
                // The dialog is kept in the field so that either callback path can dismiss it.
                dialog = Constant.showDialog(this, "", "正在绑定...");
                bindHouseByNet(sessionId, bindCode, ownerName);
            } else {
                IntentUtil.startActivity(this, LoginByPasswordActivity.class);
            }
        }
    }
}
