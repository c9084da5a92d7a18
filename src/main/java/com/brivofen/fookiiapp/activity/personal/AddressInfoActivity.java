/*
 * Shows a form for creating or editing a delivery address and acts as the passive view for
 * AddressInfoPresenter. The presenter reads the form through the trimmed getters, fills it through
 * the setters, and learns the mode from the "isModify" and "entity" intent extras. initData
 * touches settoButton, so it depends on findView having bound the views first. A successful save
 * ends in finishView, which posts an "update_address_list" event that makes AddressListActivity
 * reload before this screen closes.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.iview.IAddressInfoView;
import com.brivofen.fookiiapp.presenter.AddressInfoPresenter;
import com.support.eventbus.EventBus;
import com.view.CustomToast;

public class AddressInfoActivity extends BaseActivity implements IAddressInfoView{

    @Bind(R.id.pub_rgt_txt_center_title) TextView titleText;
    @Bind(R.id.property_payment_address_info_name_edit) EditText nameEdit;
    @Bind(R.id.property_payment_address_info_address_edit) TextView locationTxt;
    @Bind(R.id.property_payment_address_info_area_edit) EditText addressEdit;
    @Bind(R.id.property_payment_address_info_mobile_edit) EditText mobileEdit;
    @Bind(R.id.property_payment_address_info_telephone_edit) EditText telephoneEdit;
    @Bind(R.id.property_payment_address_info_zip_edit) EditText zipEdit;
    @Bind(R.id.property_payment_address_info_email_edit) EditText emailEdit;
    @Bind(R.id.property_payment_address_info_default_checkbox) CheckBox defaultCheckBox;
    @Bind(R.id.property_receiver_address_setto_new_btn) Button settoButton;

    /**
     * The presenter is created while the field is initialised, before onCreate, and it keeps this
     * activity as its view.
     */
    private AddressInfoPresenter addressInfoPresenter = new AddressInfoPresenter(this);
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_payment_address_info_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        settoButton.setText("完成");
        addressInfoPresenter.initAddressInfoConfig(getApplicationContext());
    }

    @Override
    protected void setListener() {

    }

    @Override
    public boolean isModify(){
        // With no extra present this returns false, which is the new-address case;
        // AddressListActivity sends true only from its edit action.
        return getIntent().getBooleanExtra("isModify", false);
    }

    @Override
    public AddressEntity getAddressInfo(){
        // Returns the address being edited, or null when the list screen opened this form to add a
        // new address.
        return getIntent().getParcelableExtra("entity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page names are paired in onPageStart and onPageEnd, so both strings must stay identical
        // for the visit time to be counted.
        StatService.onPageStart(this, "美国生活馆修改收货地址页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆修改收货地址页");
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        finish();
    }

    @OnClick(R.id.property_receiver_address_setto_new_btn)
    void commitAddress(){
        // Only users who are not visitors reach the presenter; for visitors the click does nothing
        // here.
        if(!isVisitor(this)){
            addressInfoPresenter.commitModifyAddress(this);
        }
    }

    @OnClick(R.id.property_payment_address_info_address_edit)
    void locationTxtClick(){
        addressInfoPresenter.clickLocationEdit(this);
    }

    @Override
    public String getUserName(){
        // Each getter trims the field text, so a name typed as "  Li Lei " reaches the presenter
        // as "Li Lei", and a field holding only spaces gives an empty string.
        return nameEdit.getText().toString().trim();
    }

    @Override
    public String getAddress(){
        return addressEdit.getText().toString().trim();
    }

    @Override
    public String getMobile(){
        return mobileEdit.getText().toString().trim();
    }

    @Override
    public String getTelephone(){
        return telephoneEdit.getText().toString().trim();
    }

    @Override
    public String getZipcode(){
        return zipEdit.getText().toString().trim();
    }

    @Override
    public String getEmail(){
        return emailEdit.getText().toString().trim();
    }

    @Override
    public boolean getIsDefault(){
        // The checkbox state decides whether the saved address is marked as the default one.
        return defaultCheckBox.isChecked();
    }

    @Override
    public void setUserName(String userName){
        nameEdit.setText(userName);
    }

    @Override
    public void setAddress(String address){
        addressEdit.setText(address);
    }

    @Override
    public void setMobile(String mobile){
        mobileEdit.setText(mobile);
    }

    @Override
    public void setTelephone(String telephone){
        telephoneEdit.setText(telephone);
    }

    @Override
    public void setZipcode(String zipcode){
        zipEdit.setText(zipcode);
    }

    @Override
    public void setEmail(String email){
        emailEdit.setText(email);
    }

    @Override
    public void setIsDefault(boolean isDefault){
        defaultCheckBox.setChecked(isDefault);
    }

    @Override
    public void setLocation(String location){
        locationTxt.setText(location);
    }

    @Override
    public String getLocation(){
        // Reads back the location text set by setLocation or chosen after locationTxtClick,
        // trimmed the same way as the editable fields.
        return locationTxt.getText().toString().trim();
    }

    @Override
    public void showToast(String message, boolean isTrue){
        CustomToast.showToast(getApplicationContext(), message, isTrue);
    }

    @Override
    public void finishView(){
        // The value true matters: AddressListActivity's subscriber reloads the list only when it
        // receives true.
        EventBus.getDefault().post(true, "update_address_list");
        finish();
    }

    @Override
    public void showLoadingView(String message){
        // A dialog is created only if none is showing, so repeated calls do not stack dialogs;
        // hiddenLoadingView resets the field to null so the next call can show a new one.
        if(dialog == null){
            dialog = Constant.showDialog(this, "", message);
        }
    }

    @Override
    public void hiddenLoadingView(){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void setTitle(String title){
        titleText.setText(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null, so the presenter must not call the getters
        // or setters once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.property_payment_address_info_zip_search)
    void zipSearch(){
        // geturl runs before zipSearch, so the presenter has prepared its lookup before the zip
        // search screen is opened.
        addressInfoPresenter.geturl();
        addressInfoPresenter.zipSearch(this, AddressZipSearchActivity.class);
    }
}
