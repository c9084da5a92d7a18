/*
 * Screen for posting or editing a rental listing, either a whole-unit rental or a shared one,
 * acting as the view half of PublishRentHousePresenter. The presenter is created in the
 * constructor. initData prefills the contact fields and then hands the launching intent to the
 * presenter, which reports back through showEntireRentView or showJointRentView, the set* field
 * fillers and the photo methods. When commit is tapped, the presenter reads the form through the
 * get* methods, which return trimmed text and "1"/"0" flags for the facility checkboxes. Taps
 * reach handlers through ButterKnife bindings; the joint-type picker is a bottom dialog handled
 * entirely in this class.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IPublishRentHouseView;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.presenter.PublishRentHousePresenter;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.widget.BigImageViewPager;

import java.util.ArrayList;

/**
 * 发布租房
 *
 */
public class PublishRentHouseActivity extends BaseActivity implements IPublishRentHouseView {

    /**
     * Created in the constructor, before any view is bound. The presenter must therefore not touch
     * views until initData calls it.
     */
    PublishRentHousePresenter publishRentHousePresenter;

    /**
     * These fields are package-visible because the binder class assigns them directly.
     */
    @Bind(R.id.publish_rent_house_comunity_name_txt)
    TextView houseNameTxt;
    @Bind(R.id.publish_rent_house_more_layout)
    FrameLayout moreHouseLayout;
    @Bind(R.id.publish_rent_house_shape_layout)
    LinearLayout houseShapeLayout;
    @Bind(R.id.publish_rent_house_bedroom_count_edit)
    EditText bedroomCountEdit;
    @Bind(R.id.publish_rent_house_hall_count_edit)
    EditText hallCountEdit;
    @Bind(R.id.publish_rent_house_bathroom_count_edit)
    EditText bathroomEdit;
    @Bind(R.id.publish_rent_house_joint_type_layout)
    LinearLayout jointTypeLayout;
    @Bind(R.id.publish_rent_house_joint_type_txt)
    TextView jointTypeTxt;
    @Bind(R.id.publish_rent_house_area_edit)
    EditText areaEdit;
    @Bind(R.id.publish_rent_house_price_edit)
    EditText priceEdit;
    @Bind(R.id.publish_rent_house_facilities_bed_check)
    CheckBox facilitiesBedCheck;
    @Bind(R.id.publish_rent_house_facilities_wifi_check)
    CheckBox facilitiesWifiCheck;
    @Bind(R.id.publish_rent_house_facilities_tv_check)
    CheckBox facilitiesTvCheck;
    @Bind(R.id.publish_rent_house_facilities_washer_check)
    CheckBox facilitiesWasherCheck;
    @Bind(R.id.publish_rent_house_facilities_heating_check)
    CheckBox facilitiesHeatingCheck;
    @Bind(R.id.publish_rent_house_facilities_air_conditioner_check)
    CheckBox facilitiesAirConditionerCheck;
    @Bind(R.id.publish_rent_house_facilities_icebox_check)
    CheckBox facilitiesIceboxCheck;
    @Bind(R.id.publish_rent_house_facilities_heater_check)
    CheckBox facilitiesHeaterCheck;
    @Bind(R.id.publish_rent_house_title_edit)
    EditText titleEdit;
    @Bind(R.id.pubilsh_rent_house_floor_layout)
    LinearLayout floorLayout;
    @Bind(R.id.publish_rent_house_floor_edit)
    EditText floorEdit;
    @Bind(R.id.publish_rent_house_total_floor_edit)
    EditText totalFloorEdit;
    @Bind(R.id.publish_rent_house_contact_name_edit)
    EditText contactEdit;
    @Bind(R.id.publish_rent_house_mobile_edit)
    EditText mobileEdit;
    @Bind(R.id.publish_rent_house_add_image)
    ImageView addImg;
    @Bind(R.id.publish_rent_house_photo_layout)
    LinearLayout photoLayout;
    @Bind(R.id.publish_rent_house_subcribe_edit)
    EditText subcribeEdit;
    @Bind(R.id.publish_rent_house_commit_btn)
    Button commitBtn;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    /**
     * Holds the most recent joint-type dialog so ItemTextClick can dismiss it. It is replaced on
     * every tap of the joint-type text.
     */
    AlertDialog alertDialog;

    /**
     * Stays null until the first showLoadingDialog call. It keeps the instance so dissDialog can
     * close the same dialog that was opened.
     */
    private ProgressDialog progressDialog;

    /**
     * Building the presenter here rather than in onCreate makes it non-null for every lifecycle
     * callback and view method.
     */
    public PublishRentHouseActivity() {
        super();
        publishRentHousePresenter = new PublishRentHousePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_rent_house_layout);
        // Fills the @Bind fields and click handlers from the layout just set. It must follow
        // setContentView, because every id lookup is required.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {
        // A second bind assigns the same fields again and installs new listeners in place of the
        // earlier ones.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The logged-in account prefills the mobile field and the stored nickname prefills the
        // contact field. setMobile and setOwnerName can overwrite both later.
        String account = LoginDao.getLoginAccount();
        mobileEdit.setText(account);

        String nickname = SharedpreferencesUtil.getString("nickname");
        contactEdit.setText(nickname);

        // The presenter receives the application context and the launching intent. It answers
        // through the show*View and set* methods below.
        publishRentHousePresenter.initRentHouseView(getApplicationContext(), getIntent());
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.publish_rent_house_commit_btn)
    void clickCommitBtn() {
        // The commit goes to the presenter only when Constant.isFastDoubleClick returns false.
        // This check is on top of the binder's debouncing.
        if (!Constant.isFastDoubleClick()) {
            publishRentHousePresenter.commitRentHouse(getApplicationContext());
        }
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        // Closes the screen without passing anything to the presenter.
        finish();
    }


    @OnClick(R.id.publish_rent_house_comunity_name_txt_and_more)
    void clickMoreHouseBtn() {
        // The presenter shows the community selection window, with this activity as its host.
        publishRentHousePresenter.showSelectWindow(this);
    }

    @OnClick(R.id.publish_rent_house_joint_type_txt)
    void clickJointTypeBtn() {
        // A new dialog is built on each tap and the old reference is overwritten, so ItemTextClick
        // dismisses only the latest one.
        alertDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.publish_joint_rent_house_type_layout, null);
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // These window settings follow show(). Bottom gravity, full width and wrapped height make
        // the dialog sit along the bottom edge, and the setContentView below then replaces its
        // content with the picker layout.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.publish_joint_rent_house_type_layout);
        // An empty BitmapDrawable background takes the place of the default dialog frame, so the
        // layout's own background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        alertDialog.setCanceledOnTouchOutside(true);

        // The option views are looked up in the window's current content, which is the layout just
        // set on the window.
        TextView one = (TextView) window.findViewById(R.id.publish_rent_house_joint_type_text1);
        TextView two = (TextView) window.findViewById(R.id.publish_rent_house_joint_type_text2);
        TextView three = (TextView) window.findViewById(R.id.publish_rent_house_joint_type_text3);
        TextView four = (TextView) window.findViewById(R.id.publish_rent_house_joint_type_text4);
        TextView cancleTxt = (TextView) window.findViewById(R.id.publish_rent_house_joint_type_cancel);
        // Actions 1 to 4 mark the four choices. Action 5 marks cancel, which ItemTextClick treats
        // as dismiss-only.
        one.setOnClickListener(new ItemTextClick(1));
        two.setOnClickListener(new ItemTextClick(2));
        three.setOnClickListener(new ItemTextClick(3));
        four.setOnClickListener(new ItemTextClick(4));
        cancleTxt.setOnClickListener(new ItemTextClick(5));
    }

    /**
     * One listener class serves every picker row. Any tap dismisses the dialog, and for actions
     * other than 5 the tapped row's own text becomes the joint type. For example, action 2 copies
     * text2's label into jointTypeTxt.
     */
    class ItemTextClick implements View.OnClickListener {
        int action;

        public ItemTextClick(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            alertDialog.dismiss();
            if (action != 5) {
                // The label is copied exactly as shown, so getJointRentType later returns that
                // option's text, trimmed.
                jointTypeTxt.setText(((TextView) view).getText().toString());
            }
        }
    }

    @OnClick(R.id.publish_rent_house_add_image)
    void clickAddPhotoBtn() {
        // Photo selection is delegated to the presenter, together with the activity and its
        // support fragment manager.
        publishRentHousePresenter.selectPhoto(this, getSupportFragmentManager());
    }

    @Override
    public void showEntireRentView(String edite) {
        // An edit value equal to "" gives the "post" title; any other value gives the "edit"
        // title. In both cases the bedroom/hall/bathroom row is shown and the joint-type row is
        // hidden.
        if (StringUtils.isEquals(edite, "")) {
            titleTxt.setText("发布整租");
        } else {
            titleTxt.setText("编辑整租");
        }
        houseShapeLayout.setVisibility(View.VISIBLE);
        jointTypeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showJointRentView(String edite) {
        // Same title rule as showEntireRentView, but for shared rentals: the shape row is hidden
        // and the joint-type row is shown.
        if (StringUtils.isEquals(edite, "")) {
            titleTxt.setText("发布合租");
        } else {
            titleTxt.setText("编辑合租");
        }
        houseShapeLayout.setVisibility(View.GONE);
        jointTypeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getHouseName() {
        // Text getters trim their value, so spaces around the input never reach the presenter. An
        // empty field yields "".
        return houseNameTxt.getText().toString().trim();
    }

    @Override
    public String getBedroomCount() {
        return bedroomCountEdit.getText().toString().trim();
    }

    @Override
    public String getHallCount() {
        return hallCountEdit.getText().toString().trim();
    }

    @Override
    public String getBathroomCount() {
        return bathroomEdit.getText().toString().trim();
    }

    @Override
    public String getJointRentType() {
        return jointTypeTxt.getText().toString().trim();
    }

    @Override
    public String getAreaSize() {
        return areaEdit.getText().toString().trim();
    }

    @Override
    public String getRentPrice() {
        return priceEdit.getText().toString().trim();
    }

    @Override
    public String getSelectBed() {
        // Facility flags are strings: "1" when checked, "0" otherwise. The matching int setters
        // below check the box only for 1.
        return facilitiesBedCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectWifi() {
        return facilitiesWifiCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectTv() {
        return facilitiesTvCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectWasher() {
        return facilitiesWasherCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectHeating() {
        return facilitiesHeatingCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectAirConditioner() {
        return facilitiesAirConditionerCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectIcebox() {
        return facilitiesIceboxCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectHeater() {
        return facilitiesHeaterCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getRentTitle() {
        return titleEdit.getText().toString().trim();
    }

    @Override
    public String getFloorNum() {
        return floorEdit.getText().toString().trim();
    }

    @Override
    public String getTotalFloorNum() {
        return totalFloorEdit.getText().toString().trim();
    }

    @Override
    public String getContactName() {
        return contactEdit.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return mobileEdit.getText().toString().trim();
    }

    @Override
    public String getRentSubcribe() {
        return subcribeEdit.getText().toString().trim();
    }

    @Override
    public void dissDialog() {

        // The null check covers dissDialog arriving before any loading dialog has been shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        // Built whenever none is showing; calls while one is showing do nothing.
        if (progressDialog == null || !progressDialog.isShowing()) {
            // The reference changes only when the old dialog is not showing, so dissDialog still
            // points at whichever dialog is visible.
            progressDialog = Constant.showDialog(PublishRentHouseActivity.this, "", "正在加载数据...");
        }
    }

    @Override
    public void showToast(String message) {
        CustomToast.showToast(getApplicationContext(), message);
    }

    @Override
    public void setMoreHouseVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, applied
        // unchanged.
        moreHouseLayout.setVisibility(visible);
    }

    @Override
    public void setCommunityTxt(String communityName) {
        houseNameTxt.setText(communityName);
    }

    @Override
    public void setJointTypeTxt(String jointType) {
        // Unlike the other setters, this value passes through StringUtils.getNoEmpty before it is
        // displayed.
        jointTypeTxt.setText(StringUtils.getNoEmpty(jointType));
    }


    @Override
    public void stepToLogin() {
        // Login opens on top without finishing this screen, so leaving login returns to the form.
        startActivity(new Intent(getApplicationContext(), LoginByPasswordActivity.class));
    }

    @Override
    public void addPhotoView(View view) {
        // Views are appended at the end of photoLayout, so the indices used by removePhotoViewAt
        // count from the first view added.
        photoLayout.addView(view);
    }

    @Override
    public void removeImageViews() {
        photoLayout.removeAllViews();
    }

    @Override
    public void performClick() {
        // The call goes through the bound debounced listener, which runs clickAddPhotoBtn.
        addImg.performClick();//直接调用onClick
    }

    @Override
    public void setAddImgBtnVisible(int visible) {
        addImg.setVisibility(visible);
    }

    @Override
    public void removePhotoViewAt(int index) {
        // Removing a child shifts later ones down by one. For example, with three photos, removing
        // index 0 moves the old index 2 to index 1.
        photoLayout.removeViewAt(index);
    }

    @Override
    public void stepToShowBigImg(int index, ArrayList<String> imageList) {
        Intent stepIntent = new Intent(getApplicationContext(), BigImageViewPager.class);
        // currIndex is one-based: index 0 is sent as 1, index 2 as 3.
        stepIntent.putExtra("currIndex", index + 1);
        // The ArrayList goes into the intent as a Serializable extra under the key imageUrl.
        stepIntent.putExtra("imageUrl", imageList);
        startActivity(stepIntent);
    }

    @Override
    public void setCommitTxt(String commitStr) {
        commitBtn.setText(commitStr);
    }

    @Override
    public void setBathRoom(String bathRoom) {
        bathroomEdit.setText(bathRoom);
    }

    @Override
    public void setBedroom(String bedroom) {
        bedroomCountEdit.setText(bedroom);
    }

    @Override
    public void setHall(String hall) {
        hallCountEdit.setText(hall);
    }

    @Override
    public void setArea(String area) {
        areaEdit.setText(area);
    }

    @Override
    public void setPrice(String price) {
        priceEdit.setText(price);
    }

    @Override
    public void SetSelectBed(int statu) {
        // The box is checked only for 1; 0 or any other value clears it.
        facilitiesBedCheck.setChecked(statu == 1);
    }

    @Override
    public void setSelectWifi(int statu) {
        facilitiesWifiCheck.setChecked(statu == 1);
    }

    @Override
    public void setSelectTv(int statu) {
        facilitiesTvCheck.setChecked(statu == 1);
    }

    @Override
    public void setSelectWasher(int statu) {
        facilitiesWasherCheck.setChecked(statu == 1);
    }

    @Override
    public void setSelectHeating(int statu) {
        facilitiesHeatingCheck.setChecked(statu == 1);
    }

    @Override
    public void setSelectAirConditioner(int statu) {

        facilitiesAirConditionerCheck.setChecked(statu == 1);
    }

    @Override
    public void setSelectIcebox(int statu) {

        facilitiesIceboxCheck.setChecked(statu == 1);
    }

    @Override
    public void setSelectHeater(int statu) {

        facilitiesHeaterCheck.setChecked(statu == 1);
    }

    /**
     * This setTitle(String) fills the listing title field. Activity's setTitle(CharSequence) is a
     * separate overload and is not affected.
     */
    @Override
    public void setTitle(String title) {
        titleEdit.setText(title);
    }

    @Override
    public void setFloor(String floor) {
        floorEdit.setText(floor);
    }

    @Override
    public void setTotalFloor(String totalFloor) {

        totalFloorEdit.setText(totalFloor);
    }

    @Override
    public void setOwnerName(String ownerName) {

        // The owner name goes into the contact field and replaces the nickname initData put there.
        contactEdit.setText(ownerName);
    }

    @Override
    public void setMobile(String mobile) {

        mobileEdit.setText(mobile);
    }

    @Override
    public void setIntro(String intro) {

        subcribeEdit.setText(intro);
    }

    @Override
    public void showPhotoViewForNet(ArrayList<String> imageList) {

        // The list is passed back to the presenter's showUploadImageView together with this
        // activity.
        publishRentHousePresenter.showUploadImageView(this, imageList);
    }
}
