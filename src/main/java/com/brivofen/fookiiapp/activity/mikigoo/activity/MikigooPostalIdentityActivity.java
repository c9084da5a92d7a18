/*
 * Shows and edits a sender identity form while a PostalIdentityPrestener, built around this
 * activity as its IPostalIdentityView, holds the logic. Clicks bound by @OnClick are forwarded to
 * the presenter, which fills the form through the set and show methods and reads it back through
 * the get methods when committing. Between initData and onDestroy the activity is registered on
 * the default EventBus, and page timing is reported from onResume to onPause. Beyond the bound
 * views and the presenter, the only state kept is the progress dialog.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.presenter.PostalIdentityPrestener;
import com.brivofen.fookiiapp.activity.mikigoo.view.IPostalIdentityView;
import com.brivofen.fookiiapp.common.Constant;
import com.support.eventbus.EventBus;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.io.File;

/**
 * 美国生活馆 发件身份页面
 */
public class MikigooPostalIdentityActivity extends BaseActivity implements IPostalIdentityView
{
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    @Bind(R.id.setting_postalidentity_commit_btn)
    Button commitBtn;
    @Bind(R.id.idsetting_postalidentity_tips_layout)
    LinearLayout tipsLayout;
    @Bind(R.id.setting_postalidentity_b_body_layout)
    LinearLayout bBodyLayout;
    @Bind(R.id.setting_postalidentity_name_text)
    TextView userNameTxt;
    @Bind(R.id.idsetting_postalidentity_tips_msg)
    TextView tipsTxt;

    @Bind(R.id.setting_postalidentity_email_edit)
    EditText emailEdit;

    @Bind(R.id.setting_postalidentity_type_text)
    TextView typeText;
    @Bind(R.id.setting_postalidentity_pic_a_layout)
    FrameLayout aPicLayout;
    @Bind(R.id.setting_postalidentity_number_edit)
    EditText numberEdit;
    @Bind(R.id.setting_postalidentity_time_text)
    TextView timeTxt;
    @Bind(R.id.setting_postalidentity_time_layout)
    FrameLayout timeLayout;
    @Bind(R.id.setting_postalidentity_time_check)
    CheckBox timeCheck;

    @Bind(R.id.setting_postalidentity_pic_a_img)
    ImageView defaultAPicImg;
    @Bind(R.id.setting_postalidentity_pic_b_img)
    ImageView defaultBPicImg;

    @Bind(R.id.setting_postalidentity_type_name_check)
    CheckBox typeNameCheck;
    @Bind(R.id.setting_postalidentity_type_name_check_layout)
    LinearLayout typeNameCheckLayout;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_postalidentity_layout);
    }

    /**
     * Created during construction, before onCreate runs and before any view is bound, with this
     * activity passed as the view the presenter drives.
     */
    private PostalIdentityPrestener postalIdentityPrestener = new PostalIdentityPrestener(this);


    @Override
    protected void findView()
    {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {
        titleTxt.setText(R.string.ecom_person_text);

        // initData uses titleTxt on the line above, so the binding done in findView must already
        // have run when the presenter is handed the launching intent.
        postalIdentityPrestener.initView(getApplicationContext(), getIntent());
        // Paired with the unregister in onDestroy; moving one without the other leaves the
        // activity registered after destruction or unregisters a subscriber that never registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆上传身份页");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆上传身份页");
    }

    @Override
    protected void setListener()
    {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn()
    {
        finish();
    }

    @OnClick(R.id.setting_postalidentity_time_layout)
    void clickTimeCheckBtn()
    {
        // Forwards to the presenter only while the long-term box is unchecked; when it is checked,
        // the validity layout is greyed and taps on it do nothing.
        if(timeCheck.isChecked() == false)
        {
            postalIdentityPrestener.clickTimeBtn(this);
        }
    }

    @OnClick(R.id.setting_postalidentity_time_check)
    void timeCheckChange()
    {
        // A CheckBox toggles its state before its click listener runs, so isChecked already
        // reports the new state here; the two backgrounds match those in setIsLongTime.
        if(timeCheck.isChecked())
        {
            timeLayout.setBackgroundResource(R.color.list_item_line_grey);
        }else{
            timeLayout.setBackgroundResource(R.drawable.edit_round_bg);
        }
    }

    @OnClick(R.id.setting_postalidentity_type_layout)
    void clickTypeBtn()
    {
        postalIdentityPrestener.clickTypeBtn(this);
    }

    /**
     * Index 0 marks the A picture and index 1 the B picture for the presenter, which is also given
     * the support fragment manager.
     */
    @OnClick(R.id.setting_postalidentity_pic_a)
    void clickApic()
    {
        // 上传A证件
        postalIdentityPrestener.selectPhoto(this, 0, getSupportFragmentManager());
    }

    @OnClick(R.id.setting_postalidentity_pic_b)
    void clickBpic()
    {
        // 上传B证件
        postalIdentityPrestener.selectPhoto(this, 1, getSupportFragmentManager());
    }

    @OnClick(R.id.setting_postalidentity_commit_btn)
    void clickCommitBtn()
    {
        // Skips the commit when Constant.isFastDoubleClick returns true, a second guard on top of
        // the binder's debouncing.
        if (Constant.isFastDoubleClick() == false)
        {
            postalIdentityPrestener.commitIdentity(getApplicationContext());
        }
    }

    @Override
    public void setTips(String tips)
    {
        // Html.fromHtml parses the tips as HTML, so markup in the presenter's string is rendered
        // as styling rather than shown as text.
        tipsTxt.setText(Html.fromHtml(tips));
    }

    @Override
    public void setFullName(String name)
    {

    }

    @Override
    public void setRealName(String realName)
    {
        userNameTxt.setText(realName);
    }

    @Override
    public void setEmail(String email)
    {
        emailEdit.setText(email);
    }

    @Override
    public void setCardNumber(String cardNumber)
    {
        numberEdit.setText(cardNumber);
    }

    @Override
    public void setCardValid(String cardValid)
    {
        // An empty value and the value "0" both show as a blank field; any other string is shown
        // as given, so "0" displays nothing.
        if (StringUtils.isEmpty(cardValid) || "0".equals(cardValid))
        {
            cardValid = "";
        }
        timeTxt.setText(cardValid);
    }

    @Override
    public void setIsLongTime(boolean isLongTime)
    {
        timeCheck.setChecked(isLongTime);
        // Keeps the check box and the validity layout's grey or rounded background consistent, the
        // same pairing timeCheckChange applies after a tap.
        if (isLongTime)
        {
            timeLayout.setBackgroundResource(R.color.list_item_line_grey);
        } else
        {
            timeLayout.setBackgroundResource(R.drawable.edit_round_bg);
        }
    }

    @Override
    public void showCardImgA(final String cardImgA, boolean isCardImgA)
    {
        // isCardImgA true treats cardImgA as a local file path, false as a network address; the A
        // picture area is then made visible even if showIdTypeView hid it earlier.
        showPicImg(cardImgA, isCardImgA,defaultAPicImg);
        aPicLayout.setVisibility(View.VISIBLE);
        defaultAPicImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCardImgB(String card, boolean isCardImgA)
    {
        // Unlike showCardImgA, this changes no visibility, so whether the B picture shows depends
        // on showIdTypeView.
        showPicImg(card, isCardImgA,defaultBPicImg);
    }

    @Override
    public void showIdTypeView(int visible)
    {
        // Applies one visibility value, such as View.VISIBLE or View.GONE, to five views at once;
        // a later showCardImgA call makes aPicLayout and defaultAPicImg visible again.
        typeNameCheckLayout.setVisibility(visible);
        bBodyLayout.setVisibility(visible);
        aPicLayout.setVisibility(visible);
        tipsLayout.setVisibility(visible);
        defaultBPicImg.setVisibility(visible);
    }

    @Override
    public void showToast(String msg)
    {
        CustomToast.showToast(getApplicationContext(), msg);
    }

    @Override
    public String getEmail()
    {
        return emailEdit.getText().toString().trim();
    }

    @Override
    public String getUserName()
    {
        return userNameTxt.getText().toString().trim();
    }

    @Override
    public String getCardType()
    {
        // Returns the fixed value "1" whatever typeText shows.
        return "1";
    }

    @Override
    public String getCardNumber()
    {
        return numberEdit.getText().toString().trim();
    }

    @Override
    public String getCardValid()
    {
        return timeTxt.getText().toString().trim();
    }

    @Override
    public String isLongTime()
    {
        // Encodes the check box as "1" when checked and "0" when not.
        return timeCheck.isChecked() ? "1" : "0";
    }

    @Override
    public void setCommitTxt(String txt)
    {
        commitBtn.setText(txt);
    }

    @Override
    public void showDialog()
    {
        // Creates a dialog only when none is open, so repeated calls during one submission don't
        // stack dialogs.
        if (dialog == null)
        {
            dialog = Constant.showDialog(this, "", "正在提交数据...");
        }
    }

    @Override
    public void dissDialog()
    {
        if (dialog != null)
        {
            dialog.dismiss();
            // Clearing the field lets the next showDialog create a fresh dialog; calling this with
            // no dialog open does nothing.
            dialog = null;
        }
    }

    @Override
    public void setIdType(String idType)
    {
        typeText.setText(idType);
    }

    @Override
    public void finishView()
    {
        finish();
    }

    // 显示图片
    private void showPicImg(String path, boolean isPath,ImageView imgView)
    {
        if (isPath)
        {
            ImageLoader.getImageLoader().showSdCardImage(new File(path), imgView, 0);
        } else
        {
            ImageLoader.getImageLoader().showNetImage(path, imgView);
        }
    }
}
