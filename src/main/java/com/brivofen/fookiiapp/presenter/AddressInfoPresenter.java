/*
 * Drives the add/edit shipping-address screen: it fills the view from an existing address in
 * modify mode, lets the user pick province, city and area from a location wheel, validates the
 * form, and sends either an add or a modify request through IPersonCenterModel.
 * initAddressInfoConfig must run first, since it stores the context used by both requests and, in
 * modify mode, the region ids and address id that submission reads. On a successful response the
 * filled AddressEntity is posted on the EventBus and the view is closed. It can also open a given
 * activity with a postal-code search URL built from the chosen location.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.brivofen.fookiiapp.iview.IAddressInfoView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomLocationWheel;
import com.view.PubAlert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;

public class AddressInfoPresenter {

    private static final int ADD_ADDRESS = 0;
    private static final int MODIFY_ADDRESS = 1;

    private IPersonCenterModel iPersonCenterModel;
    private IAddressInfoView iAddressInfoView;
    private Context mContext;

    /**
     * Read from the view in initAddressInfoConfig; it selects the edit branch both when filling
     * the form and when submitting.
     */
    private boolean isModify = false;
    /**
     * Filled just before submit and posted on success. On add the new address's id is not
     * known, so address_id stays 0.
     */
    private AddressEntity addressEntity = new AddressEntity();
    /**
     * Recipient name as loaded for editing; a changed name triggers a confirmation before the
     * modify request is sent.
     */
    private String modifyName;
    /**
     * Kept as text for the request parameter and parsed back to int for the posted entity.
     */
    private String addressId;

    public AddressInfoPresenter(IAddressInfoView view){
        this.iAddressInfoView = view;
        iPersonCenterModel = new PersonCenterModel();
    }

    /**
     * Must be called before submitting, because the stored context is passed to every model
     * request.
     */
    public void initAddressInfoConfig(Context context){
        mContext = context;

        AddressEntity addressEntity = iAddressInfoView.getAddressInfo();
        isModify = iAddressInfoView.isModify();

        initView(addressEntity);
    }

    private void initView(AddressEntity addressEntity){
        String title ;
        // The edit form is filled only when modify mode is on and an entity was supplied;
        // otherwise the add branch runs.
        if(isModify&&null!=addressEntity){       // 设置收货地址信息显示

            title = "修改收货地址";

            String address = "";
            String location = "";
            String originalAddress = addressEntity.address;
            modifyName = addressEntity.username;
            // Region ids are kept as strings so they can be sent as parameters and handed to the
            // location wheel; "" + converts the int fields.
            provinceId = "" + addressEntity.province;
            cityId = "" + addressEntity.city;
            townId = "" + addressEntity.area;
            addressId= "" + addressEntity.address_id;

            // For "Region Street 5" the split gives location "Region" and address " Street 5",
            // keeping the leading space; without any space both stay empty.
            if(null!=originalAddress&&originalAddress.contains(" ")){    // 按第一个空格拆分地区和详细地址
                int locationIndex = originalAddress.indexOf(" ");
                address = originalAddress.substring(locationIndex,originalAddress.length());
                location = originalAddress.substring(0,locationIndex);
            }

            iAddressInfoView.setUserName(addressEntity.username);
            iAddressInfoView.setLocation(location);
            iAddressInfoView.setAddress(address);
            iAddressInfoView.setMobile(addressEntity.mobile);
            iAddressInfoView.setTelephone(addressEntity.tel);
            iAddressInfoView.setZipcode(addressEntity.zipcode);
            iAddressInfoView.setEmail(addressEntity.email);
            iAddressInfoView.setIsDefault(isDefault(addressEntity.is_default));

        }else{

            // Add mode clears the stored "addressusername" preference.
            SharedpreferencesUtil.putString("addressusername","");

            // 设置默认显示
            title = "新增收货地址";
        }
        iAddressInfoView.setTitle(title);
    }

    /**
     * 提交修改收购信息(新增收获地址)
     */
    public void commitModifyAddress(final Activity activity){
        String userName = iAddressInfoView.getUserName();
        String address = iAddressInfoView.getAddress();
        String mobile = iAddressInfoView.getMobile();
        String telephone = iAddressInfoView.getTelephone();
        String zipcode = iAddressInfoView.getZipcode();
        String email = iAddressInfoView.getEmail();
        // The checkbox is mapped to 1 or 0 for the is_default parameter.
        final int isDefault = getDefault(iAddressInfoView.getIsDefault());

        // Failing input has already shown its message.
        if(isInputValid(userName, address, mobile, telephone, zipcode, email)){
            final ApiParams apiParams = new ApiParams();
            apiParams.append("access_token",LoginDao.getAccessToken());
            apiParams.append("username",userName);
            apiParams.append("province",provinceId);
            apiParams.append("city",cityId);
            apiParams.append("area",townId);
            apiParams.append("address",address);
            apiParams.append("mobile",mobile);
            apiParams.append("tel",telephone);
            apiParams.append("email",email);
            apiParams.append("zipcode",zipcode);
            apiParams.append("is_default",""+isDefault);
            // The same values are copied into addressEntity so subscribers receive them on
            // success; parseInt needs the region ids to hold digit strings, set either by initView
            // or by the location wheel.
            addressEntity.province = Integer.parseInt(provinceId);
            addressEntity.zipcode = zipcode;
            addressEntity.mobile = mobile;
            addressEntity.tel = telephone;
            addressEntity.email = email;
            addressEntity.is_default = isDefault;
            addressEntity.address = address;
            addressEntity.username = userName;
            addressEntity.area = Integer.parseInt(townId);
            addressEntity.city = Integer.parseInt(cityId);
            if(isModify){
                apiParams.append("address_id",addressId);
                addressEntity.address_id = Integer.parseInt(addressId);
                // Names are compared through StringUtils.getNoEmpty; a changed recipient name in
                // edit mode shows a yes/no dialog where only the left button sends the request and
                // the right one does nothing.
                if(!StringUtils.getNoEmpty(modifyName).equals(StringUtils.getNoEmpty(userName))){
                    PubAlert.showAlertDialog(activity,
                            "提示",
                            Constant.getStr(R.string.address_modify_tips),
                            "是",
                            "否",
                            new PubAlert.DialogButtonClick() {
                                @Override
                                public void leftBtnClick() {
                                    modifyAddress(apiParams);
                                }

                                @Override
                                public void rightBtnClick() {}
                            });
                    // Returning here leaves the request to the dialog's left button, so it is not
                    // also sent directly.
                    return;
                }
                modifyAddress(apiParams);
            }else{
                addAddress(apiParams);
            }
        }
    }



    /**
     * Sends the add request; both outcomes hide the loading view, a response shows the server
     * message, and success posts addressEntity and closes the view. A null response shows a
     * generic failure toast.
     */
    private void addAddress(ApiParams params){
        iPersonCenterModel.addAddress(mContext, params, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if(null!=dialog)
                    dialog.dismiss();
                iAddressInfoView.hiddenLoadingView();
                iAddressInfoView.showToast(Constant.getStr(R.string.net_error_msg),false);
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                iAddressInfoView.hiddenLoadingView();
                if(null!=entity){
                    boolean isSuccess = entity.isSuccess();
                    String msg = entity.msg;
                    iAddressInfoView.showToast(msg,isSuccess);
                    if(isSuccess){
                        // Subscribers registered for this tag receive the entity filled in
                        // commitModifyAddress.
                        EventBus.getDefault().post(addressEntity,"update_address_for_mikigoo");
                        iAddressInfoView.finishView();
                    }
                    return;
                }
                iAddressInfoView.showToast("添加失败!",false);
            }
        });
    }

    /**
     * Same flow as addAddress, but the posted entity carries the parsed address_id.
     */
    private void modifyAddress(ApiParams params){
        iPersonCenterModel.modifyAddress(mContext, params, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if(null!=dialog)
                    dialog.dismiss();
                iAddressInfoView.hiddenLoadingView();
                iAddressInfoView.showToast(Constant.getStr(R.string.net_error_msg),false);
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                iAddressInfoView.hiddenLoadingView();
                if(null!=entity){
                    boolean isSuccess = entity.isSuccess();
                    String msg = entity.msg;
                    iAddressInfoView.showToast(msg,isSuccess);
                    if(isSuccess){
                        EventBus.getDefault().post(addressEntity,"update_address_for_mikigoo");
                        iAddressInfoView.finishView();
                    }
                    return;
                }
                iAddressInfoView.showToast("修改失败!",false);
            }
        });
    }


    /**
     * Region ids as strings: filled from the entity in edit mode or by the location wheel, and
     * null in add mode until a region is picked.
     */
    String cityId;
    String townId;
    String provinceId;
    /**
     * 点击地址data
     */
    public void clickLocationEdit(final Activity activity){
        CustomLocationWheel customLocationWheel = new CustomLocationWheel();
        // The current ids, possibly null, are passed to the wheel; a non-null pick replaces all
        // three ids and shows the names joined without a separator, e.g. "A"+"B"+"C" gives "ABC".
        customLocationWheel.showLocationView(activity, provinceId,cityId,townId,new CustomLocationWheel.ILocationChangeListener() {
            @Override
            public void onLocationChange(LocationEntity location) {
                if(null!=location){
                    provinceId = location.getProvinceId();
                    cityId = location.getCityId();
                    townId = location.getTownId();
                    String showLocation = location.getProvinceName()+location.getCityName()+location.getTownName();
                    iAddressInfoView.setLocation(showLocation);
                }
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: name length 2 to 15, city
     * and town chosen, address present, at least one of mobile or telephone, each given number
     * matching its Constant pattern, then email and zipcode both required and well-formed.
     */
    private boolean isInputValid(String userName, String address,
                            String mobile,String telephone, String zipcode,
                            String email) {

        boolean valid = false;
        String text = "";
        int nameLenth = userName.length();
        if(StringUtils.isEmpty(userName)){
            text = "收货人不能为空";
        }else if(nameLenth<2||nameLenth>15){
            text = "收货人姓名长度在2-15位字符之间!";
        }else if(StringUtils.isEmpty(cityId)||StringUtils.isEmpty(townId)){
            text = "请选择一个地址!";
        }else if(StringUtils.isEmpty(address)){
            text = "地址不能为空";
        }else if(StringUtils.isEmpty(mobile)&&StringUtils.isEmpty(telephone)){
            text = "手机号码和电话号码至少填写一个";
        }else if(!StringUtils.isEmpty(mobile)&& !Constant.telMatcher(mobile)){
            text = "手机号码格式不正确";
        }else if(!StringUtils.isEmpty(telephone)&& !Constant.mobileMatcher(telephone)){
            text = "固定电话号码格式不正确";
        }else if(StringUtils.isEmpty(email)){
            text = "邮箱不能为空";
        }else if(!StringUtils.isEmpty(email)&& !Constant.emailMatcher(email)){
            text = "邮箱地址格式不正确";
        }else if(StringUtils.isEmpty(zipcode)){
            text = "邮政编码不能为空";
        }else if(!StringUtils.isEmpty(zipcode)&& !Constant.matcherZipcode(zipcode)){
            text = "邮政编码为6位数字";
        }else {
            valid = true;
        }


        // Only the first failing rule's message is shown; valid input shows nothing.
        if(!valid)
            iAddressInfoView.showToast(text,false);
        return valid;
    }



    AlertDialog dialog;
    /**
     * 匹配邮编
     */
    public String geturl(){
        String location = iAddressInfoView.getLocation();
        String urllocation=null;
        try {
            urllocation = URLEncoder.encode(location, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "http://opendata.baidu.com/post/s?wd=" + urllocation + "&rn=20&p=mini";
    }

    /**
     * A null or empty location gives the search URL with an empty wd value; otherwise geturl
     * builds it. The URL reaches cls under the "url" extra.
     */
    public void zipSearch(final Activity activity,Class<?> cls) {

        String url;
        if (iAddressInfoView.getLocation() == null || iAddressInfoView.getLocation().equals("")) {
            url = "http://opendata.baidu.com/post/s?wd=&rn=20&p=mini";
        } else {
            url = geturl();
        }

        Intent intent = new Intent();
        intent.setClass(activity, cls);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }


    /**
     * Only 1 counts as default; 0 or any other value leaves the box unchecked.
     */
    private boolean isDefault(int isCheck){
        return isCheck == 1;
    }

    private int getDefault(boolean isCheck){
        return isCheck ? 1 : 0;
    }

}
