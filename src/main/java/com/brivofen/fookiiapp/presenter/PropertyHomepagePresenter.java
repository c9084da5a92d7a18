/*
 * Drives the property home page view. It loads the home page data for the stored access token and
 * corp row id, then passes one entity through each section: notice icon, banner, community header,
 * access list, promotion, function lists and Mikigoo. Along the way it saves corp info and a few
 * preferences. initView must run first, because it stores the context and creates the banner
 * adapter that the load callbacks dereference. Door opening and key refresh go through a
 * BluetoothModel that is given this presenter as its IOpenDoorsResult. Click handlers gate
 * navigation on the login token, then a pending house recommendation, then a selected community.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.reformer.belmeNix.BleService;

import com.alibaba.fastjson.JSON;
import com.belmenix.BleServiceDao;
import com.belmenix.BluetoothModel;
import com.belmenix.IOpenDoorsResult;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.brivofen.fookiiapp.adapter.BannerAdapter;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.entity.PropertyFeePromoteEntity;
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.brivofen.fookiiapp.entity.PropertyHomePageEntity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.iview.IPropertyHomePageView;
import com.brivofen.fookiiapp.model.IPropertyHomepageModel;
import com.brivofen.fookiiapp.model.PropertyHomepageModel;
import com.brivofen.fookiiapp.model.dao.AccessLogic;
import com.brivofen.fookiiapp.model.dao.HouseDao;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.presenter.base.VisitorBasePresenter;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.callback.entity.ResponseEntity;
import com.support.rollviewpager.RollPagerView;
import com.utils.tools.BluetoothUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.util.ArrayList;

import okhttp3.Call;

public class PropertyHomepagePresenter extends VisitorBasePresenter implements IOpenDoorsResult{
    private IPropertyHomePageView iPropertyHomePageView;
    private IPropertyHomepageModel iPropertyHomepageModel;
    private BannerAdapter bannerAdapter;
    private Context context;
    /**
     * Set only by onRefresh. The success path clears it and stops the refresh indicator. It also
     * keeps a failed refresh from rendering the page with null data.
     */
    private boolean isRefresh = false;
    /**
     * Last parsed home page entity. It outlives a single request, so a later response whose state
     * is not successful re-renders this previous data instead of clearing it.
     */
    private PropertyHomePageEntity homePageEntity = null;
    /**
     * Created lazily by openDoor, openDoorByKey or updateKey. Each door call replaces it with a
     * fresh instance.
     */
    private BluetoothModel bluetoothModel;

    public PropertyHomepagePresenter(IPropertyHomePageView iPropertyHomePageView) {
        this.iPropertyHomePageView = iPropertyHomePageView;

        // The model is created once here and reused for every home page and promotion request this
        // presenter makes.
        iPropertyHomepageModel = new PropertyHomepageModel();
    }




    /**
     * Must be called before initPropertyView or onRefresh. The request callbacks use the context
     * stored here and the banner adapter built by initViewPager.
     */
    public void initView(Context context, RollPagerView banerView) {
        this.context = context;
        // The door entry stays hidden until saveAccessList finds "door" in the purview list of a
        // loaded response.
        iPropertyHomePageView.showDoorsVisible(View.INVISIBLE);
        iPropertyHomePageView.setTitleBarName(Constant.getStr(R.string.notice_str));
        initViewPager(banerView);

    }

    private void initViewPager(RollPagerView banerView) {
        bannerAdapter = new BannerAdapter(banerView);
        banerView.setAdapter(bannerAdapter);
        bannerAdapter.setErrorId(R.drawable.property_logo);
        bannerAdapter.setDefaultId(R.drawable.ziizaa_banner);
        bannerAdapter.setScaleType(ImageView.ScaleType.FIT_XY);
        // Clicks need a live connection; without one the user only gets the network error toast
        // and clickBanner is not reached.
        bannerAdapter.setOnBannerItemClickListener(new BannerAdapter.OnBannerItemClick() {
            @Override
            public void onBannerClick(BannerEntity bannerEntity) {
                if(NetUtil.isConnectInternet(App.getContext())){
                    clickBanner(bannerEntity);

                }else{
                    CustomToast.showToast(App.getContext(),R.string.net_error_msg,false);
                }
            }
        });
    }

    /**
     * Unlike a plain initPropertyView call, this marks the load as a refresh, so the success path
     * stops the refresh indicator.
     */
    public void onRefresh() {

        isRefresh = true;

        initPropertyView();
    }

    /**
     * Visitors return without any Bluetooth work. Others get a new BluetoothModel built from the
     * context stored by initView, with this presenter receiving the result callbacks.
     */
    public void openDoor(Activity activity, BleService.RfBleKey key) {
        if (LoginDao.isVisitor(activity)) {
            return;
        } else {
            bluetoothModel  = new BluetoothModel(context,this);
            bluetoothModel.openDoors(activity, key,false,this);
        }
    }
    public void openDoorByKey(KeysEntity keysEntity,BleService.RfBleKey rfBleKey){
        // With Bluetooth off, only a toast is shown and no BluetoothModel is created.
        if (!BluetoothUtil.getBlueth().isBluethOn()) {
           iPropertyHomePageView.showToast("请打开蓝牙",false);
        } else {
            bluetoothModel  = new BluetoothModel(context,this);
            bluetoothModel.openDoorByKey(keysEntity,rfBleKey);
        }

    }
    public void initPropertyView() {
        getPropertyHomePageData();

    }

    /**
     * Token and corp row id are read fresh on every call, so a community change saved in
     * preferences is picked up by the next load or refresh.
     */
    private void getPropertyHomePageData() {
        String token = LoginDao.getAccessToken();
        String rowId = SharedpreferencesUtil.getCorpRowId();

        iPropertyHomepageModel.getPropertyHomePageData(context, token, rowId, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {

                // A cancelled call is ignored completely: no toast, and neither the refresh
                // indicator nor the loading view is touched.
                if(!call.isCanceled()){
                    // Only a first, non-refresh load with nothing cached renders the page with
                    // null. Each section then takes its null branch: an empty banner, the default
                    // community name, hidden doors and a hidden Mikigoo section.
                    if(homePageEntity == null && !isRefresh){
                        showPropertyHomepageView(homePageEntity);
                    }
                    // The banner is cleared on every non-cancelled error, even when earlier data
                    // stays on screen.
                    bannerAdapter.updateBanner(null);
                    iPropertyHomePageView.stopRefresh();
                    iPropertyHomePageView.dissLoadingView();
                    iPropertyHomePageView.showToast(Constant.getStr(R.string.net_error_msg),false);
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {

                showResultViewForPropertyData(response);
            }
        });
    }

    /**
     * Three cases are possible. A successful response replaces the cached entity. A failed or null
     * response keeps the previous one. If nothing was ever cached, an empty entity is used, so the
     * sections render defaults instead of taking their null branches.
     */
    private void showResultViewForPropertyData(ResponseEntity response) {

        if (response != null) {
            boolean state = response.isSuccess();
            if (state) {
                homePageEntity = (PropertyHomePageEntity) response.getEntity(PropertyHomePageEntity.class);
            }
        }

        if(homePageEntity == null){
            homePageEntity = new PropertyHomePageEntity();
        }

        // The flag is reset here so that the next plain load does not stop a refresh indicator
        // that is not running.
        if(isRefresh){
            isRefresh = false;
            iPropertyHomePageView.stopRefresh();
        }

        showPropertyHomepageView(homePageEntity);

        iPropertyHomePageView.dissLoadingView();
    }

    /**
     * The sections run in a fixed order. saveAccessList runs before showMikigooGoodsView, which
     * reads AccessLogic.getMikigooVisible afterwards.
     */
    private void showPropertyHomepageView(PropertyHomePageEntity bean) {
        //显示消息界面
        showNoticeMsgView(bean);
        //广告
        showBannerView(bean);
        //物业基础信息
        showCorpView(bean);
        //权限列表
        saveAccessList(bean);
        //促销
        showPromotionView(bean);
        //物业功能列表
        showCorpFunctionList(bean);
        //便民服务列表
        showServiceFunctionView(bean);
        //显示味知购
        showMikigooGoodsView(bean);
    }

    private void showPromotionView(PropertyHomePageEntity bean) {
        if(bean != null){
            // Only the value 1 shows the promotion; any other value hides it. A null bean leaves
            // the current visibility unchanged.
            if(bean.promotion == 1){
                iPropertyHomePageView.setPromotionVisible(View.VISIBLE);
            }else{
                iPropertyHomePageView.setPromotionVisible(View.GONE);
            }
        }

    }

    private void showNoticeMsgView(PropertyHomePageEntity bean) {
        if(bean != null){
            // A flag of 1 selects the b notice icon; any other value selects the a icon.
            int iv = bean.msgcenter_flag == 1?R.drawable.icon_for_notice_center_b : R.drawable.icon_for_notice_center_a;
            iPropertyHomePageView.showMsgView(iv);
        }
    }
    /**
     * 显示味知购商品
     */
    private void showMikigooGoodsView(PropertyHomePageEntity bean) {
        ArrayList<String> mikigooList = bean != null ? bean.poster : null;
        // 通过权限判断是否显示味知购
        boolean mikigooVisible = AccessLogic.getMikigooVisible();
        // The section is hidden when the poster list is null or empty, or when access is not
        // granted. Both conditions must pass before anything is shown.
        if(ListUtils.isEmpty(mikigooList) || !mikigooVisible){
            iPropertyHomePageView.setMikigooGone();
        }else{
            iPropertyHomePageView.showMikigooGoodsView(mikigooList);

            String mikigoo = bean.living;
            // An empty value or the text "[]" becomes "{}". fastjson can then parse it into a
            // MikigooMainPageEntity with default fields instead of failing on an array.
            if(StringUtils.isEmpty(mikigoo)|| mikigoo.equals("[]")){
                mikigoo = "{}";
            }
            MikigooMainPageEntity mikigooGoodsEntity = JSON.parseObject(mikigoo, MikigooMainPageEntity.class);
            iPropertyHomePageView.showMikigooBannerView(mikigooGoodsEntity);

            iPropertyHomePageView.setMikigooVisible();
        }
    }
    /**
     * 物业首页banner
     */
    private void showBannerView(PropertyHomePageEntity bean) {
        // A new list is always built, so a null bean or missing lists still give the adapter an
        // empty list. For example, 2 activities and 3 banners give 5 items, with the activities at
        // positions 0 and 1.
        ArrayList<BannerEntity> bannerList = new ArrayList<>();
        if (bean != null) {
            // The list given to the adapter is a new list of the activity entries, with the banner
            // entries appended after the activity entries.
            if(bean.activity != null){
                bannerList.addAll(bean.activity);
            }
            if(bean.banner != null){
                bannerList.addAll(bean.banner);
            }

        }
        bannerAdapter.updateBanner(bannerList);
    }

    /**
     * 物业信息
     */
    private void showCorpView(PropertyHomePageEntity bean) {
        // Both default to empty, so a null bean falls through to the community prompt and a hidden
        // logo.
        String name = "";
        String logo = "";

        //保存物业信息
        CorpEntity corpEntity = getCorpEntity(bean);
        // Corp info is saved even for a null bean; in that case it is a CorpEntity with no fields
        // set.
        PropertyHomepageDao.saveCorpInfo(corpEntity);
        if (bean != null) {
            name = bean.community_name;
            logo = bean.logo_url;
        }
        // An empty or missing community name is replaced by the prompt asking the user to choose a
        // community.
        if (StringUtils.isEmpty(name)) {
            name = "请选择小区";
        }
        //显示小区名称
        iPropertyHomePageView.setCommunityTxt(name);

        //判断是否显示标题栏图片
        int isVisable = isVisiter() ? View.GONE : View.VISIBLE;
        iPropertyHomePageView.setTitleBarImgVisible(isVisable);


        //显示物业logo
        showPropertyLogo(logo);
    }

    /**
     * Every field is copied through StringUtils.getNoEmpty. The three preference writes below use
     * the raw bean values and happen only when the bean is not null.
     */
    private CorpEntity getCorpEntity(PropertyHomePageEntity bean) {
        CorpEntity entity = new CorpEntity();
        if (bean != null) {
            entity.setCorp_id(StringUtils.getNoEmpty(bean.corp_id));
            entity.setCommunity_id(StringUtils.getNoEmpty(bean.community_id));
            entity.setCommunity_name(StringUtils.getNoEmpty(bean.community_name));
            entity.setCorp_name(StringUtils.getNoEmpty(bean.corp_name));
            entity.setExists_logo(StringUtils.getNoEmpty(bean.exists_logo));
            entity.setLogo(StringUtils.getNoEmpty(bean.logo_url));
            entity.setIs_check(StringUtils.getNoEmpty(bean.is_check));
            entity.setHouse_id(StringUtils.getNoEmpty(bean.house_id));
            entity.setService_phone(StringUtils.getNoEmpty(bean.service_phone));
            entity.setApp_id(StringUtils.getNoEmpty(bean.app_id));
            entity.setCityname(StringUtils.getNoEmpty(bean.cityname));
            //保存城市名称
            SharedpreferencesUtil.putString("cityname", bean.cityname);
            //保存开通云物业
            SharedpreferencesUtil.putString("is_check", bean.is_check);
            //更新rowid
            SharedpreferencesUtil.putString("row_id",bean.row_id);

        }
        return entity;
    }

    private void saveAccessList(PropertyHomePageEntity bean) {
        ArrayList<String> accessList = null;
        if (bean != null) {
            accessList = bean.purview;
        }

        // A null or empty purview list becomes a new empty list, so AccessLogic always receives a
        // list object.
        if (ListUtils.isEmpty(accessList)) {
            accessList = new ArrayList<>();
        }

        boolean accessDoor = AccessLogic.getAccess(accessList, "door");

        // Without door access the entry is made INVISIBLE, not GONE, matching the state set in
        // initView.
        int visiable = accessDoor ? View.VISIBLE : View.INVISIBLE;
        iPropertyHomePageView.showDoorsVisible(visiable);
        showMikigoo(accessList);//判断是否有味知购的权限

        AccessLogic.saveAccessList(accessList);
    }

    private void showMikigoo(ArrayList<String> accessList) {
        //hwzg--味知购
        boolean mikigooAccess = AccessLogic.getAccess(accessList, "hwzg");
        //上一次请求获取的权限
        boolean oldMikigooAccess = AccessLogic.getMikigooVisible();
        //传递一次以后再也不传递
        boolean hasAccess = AccessLogic.hasAccess();
        // The event fires when Mikigoo access differs from the previously stored value, or when it
        // has never been sent. For example, old false and new true posts true on
        // "update_main_tabs". saveHasMikigooAccess is called before posting.
        if(oldMikigooAccess != mikigooAccess || !hasAccess){
            AccessLogic.saveHasMikigooAccess();
            EventBus.getDefault().post(mikigooAccess,"update_main_tabs");
        }
    }

    /**
     * 物业功能列表
     */
    private void showCorpFunctionList(PropertyHomePageEntity bean) {
        // The whole bean, possibly null, is handed to the view with position 0; the view decides
        // what to show from it.
        iPropertyHomePageView.setPropertyAdapter(0, bean);
    }

    /**
     * 便民服务列表
     */
    private void showServiceFunctionView(PropertyHomePageEntity bean) {
        // A null bean leaves the service list untouched. Otherwise, when there are at least 3
        // entries, the first three go to the main list and the rest to the "more" list. For
        // example, 5 entries give 3 shown and 2 more, with the "more" text visible. Exactly 3
        // entries give an empty "more" list but still show the text. Fewer than 3 pass the service
        // list through as is and hide the text.
        if(bean != null){
            ArrayList<ServiceFunctionEntity> serviceList = bean.service;
            ArrayList<ServiceFunctionEntity> list = new ArrayList<>();
            ArrayList<ServiceFunctionEntity> serviceListMore = new ArrayList<>();
            int size = ListUtils.getSize(serviceList);
            if(size >= 3){
                ServiceFunctionEntity entity;
                for (int i = 0; i < size; i++) {
                    entity = serviceList.get(i);
                    if(i < 3){
                        list.add(entity);
                    }else{
                        serviceListMore.add(entity);
                    }
                }
                iPropertyHomePageView.showMoreServiceFunction(serviceListMore);
                iPropertyHomePageView.setMoreFunctionTxt(View.VISIBLE);
            }else{
                list = serviceList;
                iPropertyHomePageView.setMoreFunctionTxt(View.GONE);
            }

            iPropertyHomePageView.setBusinessAdapter(list);
        }
    }
    /**
     * 显示物业logo
     */
    private void showPropertyLogo(String url){
         // A non-empty URL loads the logo and shows it; an empty or null URL hides the logo view.
         if (!StringUtils.isEmpty(url)) {
            iPropertyHomePageView.showCorpLogo(url);
            iPropertyHomePageView.setCorpLogoVisible(View.VISIBLE);
        } else {
            iPropertyHomePageView.setCorpLogoVisible(View.GONE);
        }
    }

    @Override
    protected void doCommonAccount(int payType) {
        iPropertyHomePageView.stepToPersonInfo();
    }

    @Override
    public void showResultForOpenDoors(String msg, int txt) {
        iPropertyHomePageView.showToast(msg,false);
    }

    @Override
    public void stepToDoorsListView(ArrayList<KeysEntity> keysList) {
        // The keys are passed to the key list screen under the "keysList" extra.
        Intent data = new Intent();
        data.putParcelableArrayListExtra("keysList", keysList);
        iPropertyHomePageView.stepToKeysListView(data);
    }

    //点击广告
    private void clickBanner(BannerEntity bannerEntity) {
        // A banner with an act_id starts the fee promotion flow. Otherwise its banner_url opens a
        // detail page. If both are empty, nothing happens.
        String id = bannerEntity.act_id;
        if (!StringUtils.isEmpty(id)) {
            // A fast double click is dropped, so the promotion request is not sent twice.
            if (!Constant.isFastDoubleClick()) {
                boolean hasRecommend = HouseDao.hasRecommend();

                String token = LoginDao.getAccessToken();
                // The gate is checked in order: no token leads to login; a pending recommendation
                // leads to house confirm; a row id that is empty or "0" leads to the community
                // list. Only then is the promotion dialog shown and the request sent.
                if (!StringUtils.isEmpty(token)) {
                    if (hasRecommend) {
                        iPropertyHomePageView.stepToHouseConfirm();
                    } else {
                        String corpId = SharedpreferencesUtil.getCorpRowId();
                        if (StringUtils.isEmpty(corpId) || corpId.equals("0")) {
                            iPropertyHomePageView.stepToCommunityList();
                        } else {
                            iPropertyHomePageView.showPromoteDialogView();
                            getPropetyFeePromoteInfo(id);
                        }
                    }
                } else {
                    iPropertyHomePageView.stepToLogin();
                }
            }
        } else {
            String url = bannerEntity.banner_url;
            if (!StringUtils.isEmpty(url)) {
                iPropertyHomePageView.stepToBannerDetail(url);
            }
        }
    }

    /**
     * Every outcome closes the promotion dialog opened by clickBanner. Cancelled errors are the
     * exception and leave it open.
     */
    private void getPropetyFeePromoteInfo(String activityfeekey) {
        String token = LoginDao.getAccessToken();
        iPropertyHomepageModel.getPromoteInfo(context, token, activityfeekey, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    iPropertyHomePageView.showToast(Constant.getStr( R.string.net_error_msg),false);
                    iPropertyHomePageView.disPromoteDialogView();
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // The dialog is closed before the entity is read. A failed state or a missing
                // entity shows the server message and reloads the home page data.
                iPropertyHomePageView.disPromoteDialogView();
                PropertyFeePromoteEntity bean = (PropertyFeePromoteEntity) response.getEntity(PropertyFeePromoteEntity.class);
                if (response.state && bean != null) {
                    iPropertyHomePageView.stepToPromoteFee(bean.url);
                } else {
                    iPropertyHomePageView.showToast(response.errMsg,false);
                    getPropertyHomePageData();
                }

            }
        });
    }

    /**
     * Search opens only with a network connection; otherwise the network error toast is shown.
     */
    public void clickSearchBtn() {
        if(NetUtil.isConnectInternet(App.getContext())){
            iPropertyHomePageView.stepToSearch();
        }else {
            iPropertyHomePageView.showToast(Constant.getStr(R.string.net_error_msg) ,false);
        }
    }

    /**
     * Visitors get no navigation at all. Others pass the same token, recommendation and community
     * checks as banner clicks, ending at house info.
     */
    public void stepToHouseInfo() {
        if (!isVisiter()) {
            String token = LoginDao.getAccessToken();
            String corp_id = SharedpreferencesUtil.getCorpRowId();
            boolean hasRecommend = HouseDao.hasRecommend();
            if (!StringUtils.isEmpty(token)) {
                if (hasRecommend) {
                    iPropertyHomePageView.stepToHouseConfirm();
                } else {
                    if(StringUtils.isEmpty(corp_id) || corp_id.equals("0")){
                        iPropertyHomePageView.stepToCommunityList();
                    }else {
                        iPropertyHomePageView.stepToHouseInfo();
                    }
                }

            } else {
                iPropertyHomePageView.stepToLogin();
            }
        }
    }



    /** 点击物业功能
     */
    public void clickCorpFunction(AdapterView<?> adapterView, int position) {

        // The cast requires the adapter behind this AdapterView to hold PropertyFunctionEntity
        // items.
        PropertyFunctionEntity entity = (PropertyFunctionEntity) adapterView.getItemAtPosition(position);
        stepToNext(entity);
    }
    /**
     * 点击便民服务
     */
    public void clickBusinessItem(ServiceFunctionEntity entity) {
        if(entity != null){
            int type = entity.id;
            Intent data = new Intent();
            // The service id is mapped to a screen class. An unknown id yields null and a toast
            // asking the user to refresh the home page. The Intent is passed empty.
            Class cclass = PropertyHomepageModel.getClassByServiceType(type);
            if(cclass != null){
                iPropertyHomePageView.stepToServiceFunction(data,cclass);
            }else{
                iPropertyHomePageView.showToast("没有这个功能,请在首页中刷新后重新尝试",false);
            }
        }

    }
    /**
     * Navigation is gated by login token, then pending recommendation, then a community row id
     * other than empty or "0". Only then does it dispatch on the function's text id.
     */
    private void stepToNext(PropertyFunctionEntity entity) {
        boolean hasRecommend = HouseDao.hasRecommend();
        String token = LoginDao.getAccessToken();
        if (!StringUtils.isEmpty(token)) {
            if (hasRecommend) {
                iPropertyHomePageView.stepToHouseConfirm();
            } else {
                String corp_id = SharedpreferencesUtil.getCorpRowId();
                if(StringUtils.isEmpty(corp_id) || corp_id.equals("0")){
                    iPropertyHomePageView.stepToCommunityList();
                }else {
                    stepToNextById(entity);
                }

            }

        } else {
            iPropertyHomePageView.stepToLogin();
        }
    }

    private void stepToNextById(PropertyFunctionEntity entity) {
        int id = entity.textId;

        // Calling the property skips the canClick check and depends only on a saved service phone.
        if (id == R.string.call_property_phone) {
            String phone = PropertyHomepageDao.getServicePhone();
            if (!StringUtils.isEmpty(phone)) {
                iPropertyHomePageView.stepToCallProperty(phone);
            } else {
                iPropertyHomePageView.showToast("未找到物业电话!",false);
            }
        } else {
            boolean canClick = entity.canClick;
            // Other functions need canClick. An id that matches none of the three handled ones
            // does nothing, with no toast.
            if(canClick){
                if (id == R.string.property_fee) {
                    iPropertyHomePageView.stepToPropertyFee();
                } else if (id == R.string.convenience_info) {
                    iPropertyHomePageView.stepToPropertyInfo();
                } else if (id == R.string.complaint_repairs) {
                    iPropertyHomePageView.stepToRepairOnline();
                }
            }else{
                iPropertyHomePageView.showToast("该物业没有开通该功能",false);
            }

        }
    }

    public void stepToPersonInfo(Activity activity) {
        iPropertyHomePageView.stepToPersonInfo();
    }

    /**
     * 跟新我的钥匙
     */
    public void updateKey(){
        //钥匙过期时重新获取
        if(BleServiceDao.isOutTimeForKeys()){
            // Uses the BluetoothModel created by the last openDoor or openDoorByKey call, or a new
            // one if none exists yet.
            if(bluetoothModel == null){
                bluetoothModel = new BluetoothModel(context,this);
            }
            // This runs only when BleServiceDao reports the stored keys as expired; otherwise no
            // network fetch is made.
            bluetoothModel.getKeysByNet();
        }
    }


}
