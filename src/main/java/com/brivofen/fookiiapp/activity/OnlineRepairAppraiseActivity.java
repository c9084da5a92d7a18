/*
 * Shows one repair record passed in by Intent and lets the user rate it and write a review.
 * initData reads the RepairEntity and fills the header, poster name, avatar, time, HTML content
 * and picture grid; tapping a picture opens a full-screen pager. The commit button hands off to
 * the base class's actionForVisitor. The overridden doCommonAccount validates the rating and text,
 * shows a progress dialog and calls commitAppraise. On success, commitAppraise's callback
 * broadcasts a list refresh event and closes the screen. initData uses the view fields, so it has
 * to run after findView binds them.
 */
package com.brivofen.fookiiapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.adapter.RepairPicAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.OnlineRepairDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CircularImage;
import com.view.CustomToast;
import com.view.InitGridView;
import com.widget.BigImageViewPager;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Description: 在线报修小区评价
 */
public class OnlineRepairAppraiseActivity extends VisitorBaseActivity {

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;

    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView commitBtn;

    @Bind(R.id.online_repair_appraise_company_image)
    CircularImage corpLogoImg;

    @Bind(R.id.online_repair_appraise_company_name)
    TextView corpNameTxt;

    @Bind(R.id.online_repair_appraise_time_txt)
    TextView timeTxt;

    @Bind(R.id.online_repair_appraise_content)
    TextView contentTxt;

    @Bind(R.id.online_repair_appraise_pic_layout)
    InitGridView gridView;

    @Bind(R.id.online_repair_appraise_ratingbar)
    RatingBar appaiseRatingBar;

    @Bind(R.id.online_repair_appraise_edit)
    EditText appraiseEdit;

    /**
     * Created in doCommonAccount just before the request and dismissed by either callback; it is
     * null until the first submit, hence the null checks.
     */
    private ProgressDialog dialog;

    /**
     * Stays null when the record has no pictures, and picItemClick checks for that before opening
     * the pager.
     */
    private RepairPicAdapter adapter;

    /**
     * The record being rated; its row_id is sent as the comment id on submit.
     */
    private RepairEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_online_appraise_layout);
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
        titleText.setText("服务评价");
        commitBtn.setText("提交");
        commitBtn.setVisibility(View.VISIBLE);

        // Expects a Parcelable RepairEntity under the "entity" key, whose fields
        // showRepairContentView reads directly.
        entity = getIntent().getParcelableExtra("entity");

        showRepairContentView(entity);
    }

    /**
     * @param entity
     * @Description:展示维修信息
     */
    private void showRepairContentView(RepairEntity entity) {
        final String time = entity.post_time;
        final String content = entity.content;
        final String images = entity.attachment_pic;
        final String userName = entity.name;
        final String userImg = entity.avatar;

        corpNameTxt.setText(StringUtils.getNoEmpty(userName));
        ImageLoader.getImageLoader().showNetImage(getApplicationContext(), userImg, corpLogoImg, R.drawable.person_center_owner_logo);

        timeTxt.setText(StringUtils.getNoEmpty(time));
        // The content is rendered as HTML, so markup in the text shows formatted rather than as
        // raw tags.
        contentTxt.setText(Html.fromHtml(StringUtils.getNoEmpty(content)));
        showRepairImg(images);
    }

    /**
     * 展示所有的维修图片
     */
    private void showRepairImg(String img) {
        // The attachment field is a JSON string that the DAO turns into a list of URLs. With no
        // URLs the grid is hidden and no adapter is created.
        ArrayList<String> imageList = OnlineRepairDao.getImageUrlsByJson(img);
        int size = ListUtils.getSize(imageList);
        if (size == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            adapter = new RepairPicAdapter(getApplicationContext(), imageList);
            gridView.setAdapter(adapter);
            gridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Description:返回
     */
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    /**
     * @Title: commitClick
     * @Description: 提交
     */
    @OnClick(R.id.pub_rgt_txt_right_txt)
    void commitClick() {
        // Only hands off to the base class; the checks and the request live in doCommonAccount.
        actionForVisitor(OnlineRepairAppraiseActivity.this);
    }

    /**
     * 提交维修评价
     *
     * @param sessionId
     * @param commentId
     * @param contentMessage
     * @param grade
     */
    private void commitAppraise(String sessionId, String commentId, String contentMessage, String grade) {
        OnlineRepairDao imp = new OnlineRepairDao();
        imp.commitAppraiseForRepair(this, sessionId, commentId, contentMessage, grade, new HttpResultCallBack() {

            @Override
            public void onError(Call call, Exception e) {
                // On a network error the dialog is closed but no message is shown, and the screen
                // stays open so the user can submit again.
                if (null != dialog) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != response) {
                    boolean state = response.state;
                    String message = "";
                    if (state) {
                        // On success the toast text comes from the msg key of the JSON in data.
                        // The update_online_repair_list event lets the repair list refresh before
                        // this screen closes.
                        final JSONObject object = JSON.parseObject(response.data);
                        message = object.getString("msg");
                        EventBus.getDefault().post(true, "update_online_repair_list");//刷新列表状态
                        finish();
                    } else {
                        message = response.errMsg;
                    }
                    // Both server outcomes end here, with state choosing the success or failure
                    // toast style; on failure the text is the server's errMsg.
                    CustomToast.showToast(getApplicationContext(), message, state);
                } else {
                    CustomToast.showToast(getApplicationContext(), "评价失败!", false);
                }
            }
        });
    }

    /**
     * 查看大图
     */
    @OnItemClick(R.id.online_repair_appraise_pic_layout)
    void picItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != adapter) {
            Intent intent = new Intent(getApplicationContext(), BigImageViewPager.class);
            // The pager takes a 1-based index: tapping the first picture (position 0) sends
            // currIndex 1.
            intent.putExtra("currIndex", position + 1);
            intent.putExtra("imageUrl", adapter.getImageUrls());
            startActivity(intent);
        }
    }

    /**
     * 游客提交任务
     */
    @Override
    public void doCommonAccount() {
        // Without an access token the user is sent to password login instead of submitting.
        String accessToken = LoginDao.getAccessToken();
        if (!StringUtils.isEmpty(accessToken)) {
            String content = appraiseEdit.getText().toString().trim();
            // The rating is checked before the text. The cast truncates, so a half-star rating of
            // 0.5 becomes 0 and is rejected.
            int rating= (int) appaiseRatingBar.getRating();
            if (rating == 0) {
                CustomToast.showToast(getApplicationContext(), "请对服务进行评分", false);
            }else if (StringUtils.isEmpty(content)) {
                CustomToast.showToast(getApplicationContext(), "请输入服务评价", false);
            } else {
                // The dialog is kept in the field so that commitAppraise's callbacks can dismiss
                // it.
                dialog = Constant.showDialog(OnlineRepairAppraiseActivity.this, "", "提交中...");
                // The grade is sent as the float's string form, not as the truncated int; for
                // example, a four-star rating goes as "4.0".
                commitAppraise(accessToken, entity.row_id, content, appaiseRatingBar.getRating()+"");
            }
        } else {
            IntentUtil.startActivity(this, LoginByPasswordActivity.class);
        }
    }

}
