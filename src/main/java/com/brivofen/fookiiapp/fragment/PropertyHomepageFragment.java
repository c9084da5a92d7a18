/*
 * Drives the property homepage screen as the view half of a presenter pair. The presenter, created
 * with this fragment, decides what to load and calls back the interface methods here to fill text,
 * grids and banners, toggle visibility and start other activities. The layout is inflated and
 * bound once and then cached, while event-bus subscription, the pull-to-refresh handler and the
 * Bluetooth service binding are redone on every view creation. The service connection stores the
 * service and its door key in static Config fields, which open-door requests, onResume and
 * onDestroy all read. Tagged event-bus posts trigger door opening, list reloads and an app-sharing
 * dialog.
 */
package com.brivofen.fookiiapp.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.com.reformer.belmeNix.BleService;
import cn.com.reformer.belmeNix.OnCompletedListener;

import com.ixnonex.PushUtil;
import com.belmenix.BleServiceDao;
import com.belmenix.BluetoothModel;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.DoorsKeyListActivity;
import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.activity.PropertyFeePromotionActivity;
import com.brivofen.fookiiapp.activity.PropertyHomePageDetailActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoListActivity;
import com.brivofen.fookiiapp.activity.PropertyMoreFunctionActivity;
import com.brivofen.fookiiapp.activity.PushListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CommunityListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsShowActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.brivofen.fookiiapp.activity.promotion.PromotionGoodsListActivity;
import com.brivofen.fookiiapp.activity.property_search.HomepageSearchResultActivity;
import com.brivofen.fookiiapp.adapter.PropertyHomePageAdapter;
import com.brivofen.fookiiapp.adapter.PropertyMikigooAdAdapter;
import com.brivofen.fookiiapp.adapter.PropertyServiceFunctionAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.Config;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.entity.PropertyHomePageEntity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.iview.IPropertyHomePageView;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.presenter.PropertyHomepagePresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.rollviewpager.RollPagerView;
import com.tencent.PersonalShare;
import com.tencent.WeixinShareApi;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.BluetoothUtil;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CircularImage;
import com.view.CustomToast;
import com.view.InitGridView;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;
import com.view.ScrollViewExtend;
import com.zbar.lib.CaptureActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * 物业首页面
 */
public class PropertyHomepageFragment extends Fragment implements IPropertyHomePageView{
    @Bind(R.id.property_main_titlebar_left_layout)RelativeLayout doorsLayout;
    @Bind(R.id.property_main_titlebar_right_img)ImageView noticeImg;
    @Bind(R.id.mainpage_titlebar_xiala_img)ImageView propertyTitleBarImg;//标题栏下拉图标
    @Bind(R.id.property_main_titlebar_account_txt)TextView titleBarNameTxt;
    @Bind(R.id.mainpage_titlebar_property_log_img)CircularImage propertyLogoImg;//物业logo
    @Bind(R.id.property_homepage_business_grid)InitGridView businessGrid;//业务菜单
    @Bind(R.id.property_homepage_corp_grid)InitGridView corpGrid;//物业功能列表
    @Bind(R.id.property_homepage_mikigoo_grid)InitGridView mikigooGrid;//精品广告
    @Bind(R.id.property_homepage_ptr_framelayout)PtrClassicFrameLayout ptrFrameLayout;//刷新控件
    @Bind(R.id.mainpage_titlebar_center_text)TextView communityNameTxt;//标题栏小区名称
    @Bind(R.id.property_home_page_mikigoo_layout)LinearLayout mikigooLayout;//密基购广告模块
    @Bind(R.id.property_homepage_scrollview)ScrollViewExtend scrollView;
    @Bind(R.id.property_home_page_loading_layout)LoadingProgressLayout loadingLayout;
    @Bind(R.id.property_homepage_mikigoo_banner)ImageView mikigooBannerImg;//密姬购广告
    @Bind(R.id.property_homepage_more_function_txt)TextView moreFunctionTxt;//更多功能
    @Bind(R.id.property_homepage_more_function_layout)LinearLayout moreFunctionLayout;//更多功能布局
    @Bind(R.id.property_homepage_promote_img)ImageView promoteImg;//限时特惠
    @Bind(R.id.property_homepage_viewpager)RollPagerView rollPagerView;
    /**
     * Kept across onCreateView calls so the layout, view binding and adapters are built only the
     * first time the fragment creates its view.
     */
    private View rootView;
    /**
     * Stays null until the presenter calls setPropertyAdapter, and is replaced by a new adapter on
     * each such call.
     */
    private PropertyHomePageAdapter propertyAdapter;
    private PropertyServiceFunctionAdapter serviceAdapter;
    private PropertyMikigooAdAdapter mikigooAdapter;
    /**
     * Built when the fragment object is constructed, before any view exists, so the presenter must
     * not touch views until onCreateView has called its init methods.
     */
    private PropertyHomepagePresenter propertyHomepagePresenter = new PropertyHomepagePresenter(this);//物业首页面逻辑类
    //蓝牙
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder rawBinder) {
            // The results go into static Config fields rather than this fragment, so the same key
            // object is visible to onResume, onDestroy and the presenter's open-door calls.
            Config.bleService = ((BleService.LocalBinder) rawBinder).getService();
            Config.rfBleKey = Config.bleService.getRfBleKey();
            // init runs before the completion listener is set, and onResume repeats it on each
            // return to the fragment.
            Config.rfBleKey.init(null);
            Config.rfBleKey.setOnCompletedListener(new OnCompletedListener() {
                @Override
                public void OnCompleted(byte[] cmdaddr, int resultflag) {
                    // Copied into a final local so the Runnable posted below can read the result
                    // code.
                    final int index = resultflag;
                    // The key can report after the fragment has left its activity; with no
                    // activity there is nothing to post to, so the result is dropped.
                    if(getActivity() == null){
                        return;
                    }
                    // Switches to the activity's UI thread so the toast and presenter calls run
                    // there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the fragment may detach between posting this
                            // Runnable and its run.
                            if(getActivity() == null){
                                return;
                            }
                            // Starts empty, so a code outside 0 to 3 (for example 4) skips every
                            // case and still shows an empty toast.
                            String result = "";
                            switch (index) {
                                // Code 0 is success: the presenter refreshes the key count, then
                                // the door name of the current key builds the greeting and that
                                // same key is sent to the unlock-record upload.
                                case 0:
                                    propertyHomepagePresenter.updateKey();//更新钥匙数量
                                    KeysEntity keysEntity = BleServiceDao.getCurKeyForOpenDoors();
                                    String doorsName = keysEntity.getDoor_name();
                                    result = StringUtils.getNoEmpty(doorsName) + "门已开，欢迎!!!";
                                    //上传开锁记录
                                    BluetoothModel.uploadRecord(getActivity(), keysEntity);
                                    break;
                                case 1:
                                    result = "开门密码错误";
                                    break;
                                case 2:
                                    result = "蓝牙通讯错误，请重试";
                                    break;
                                case 3:
                                    result = "开门超时,请重试";
                                    break;
                            }
                            showToast(result, true);
                        }
                    });
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName classname) {
            // Only the service reference is cleared; Config.rfBleKey keeps the last key object, so
            // the null checks elsewhere still pass after a disconnect.
            Config.bleService = null;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取推送内容
        Bundle bundle = getArguments();
        // On first creation, any argument bundle is treated as a push launch and immediately opens
        // the detail screen for its type, passing the row id.
        if(bundle != null && savedInstanceState == null){
            // Both values are read as strings, and a missing key yields null. The type alone picks
            // the detail activity through PushUtil, and the row id is passed through for that
            // screen to load.
            String type = bundle.getString("push_type");//推送类型
            String rowId = bundle.getString("push_row_id");//推送rowId
            Intent intent = new Intent(getActivity(), PushUtil.getPushClass(type));//获得推送详情Activity
            intent.putExtra("push_row_id", rowId);//传递rowId
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //解决重复创建碎片
        if(rootView == null){
            //获取布局文件
            rootView = inflater.inflate(R.layout.zj_property_homepage_layout, container, false);
            ButterKnife.bind(this, rootView);
            // Shows the spinner and hides the scroll content; only the no-argument dissLoadingView
            // reveals the content again, so a failed load leaves it hidden.
            loadingLayout.showLoadingView();
            scrollView.setVisibility(View.GONE);
            // The presenter sets up the carousel and the property list before the adapters below
            // exist, so any callback it makes immediately cannot rely on serviceAdapter or
            // mikigooAdapter yet.
            propertyHomepagePresenter.initView(getActivity(), rollPagerView);//初始化轮播图
            propertyHomepagePresenter.initPropertyView();//初始化物业列表
            // These two adapters are created once here and later only updated, so
            // setBusinessAdapter and showMikigooGoodsView depend on this block having run.
            serviceAdapter = new PropertyServiceFunctionAdapter(getActivity());//业务菜单
            businessGrid.setAdapter(serviceAdapter);
            mikigooAdapter = new PropertyMikigooAdAdapter(getActivity());//密姬购广告
            mikigooGrid.setAdapter(mikigooAdapter);
        }
        // Subscribes the @Subscriber methods below; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initRefreshView();
        // A refresh left running from an earlier view would keep the header shown, so it is ended
        // when the view is handed out again.
        if(ptrFrameLayout.isRefreshing()){
            ptrFrameLayout.refreshComplete();
        }
        //解决重复关联父布局
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        bindService();//绑定通讯服务
        return rootView;
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshView() {
        // Ties the "last updated" time shown in the header to this fragment.
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the scroll view cannot scroll further up. The
                // scroll view is checked, not the content view the library passes in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The presenter reloads the data; the header closes only when it calls
                // stopRefresh, which calls refreshComplete.
                propertyHomepagePresenter.onRefresh();
            }
        });
        // Pull distance is damped by 1.7, and release triggers a refresh once the pull reaches 1.2
        // times the header height.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // The content returns in 200 ms, and the header takes 1000 ms to close after
        // refreshComplete.
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        // With false, the refresh starts on release past the threshold rather than as soon as the
        // threshold is crossed while pulling.
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
        // Horizontal drags, such as swiping the carousel, are not treated as pulls.
        ptrFrameLayout.disableWhenHorizontalMove(true);
    }
    /**
     * 绑定蓝牙通讯service
     */
    private void bindService(){
        // On devices without Bluetooth no bind is made, so the Config fields are never filled by
        // this fragment.
        if(BluetoothUtil.isSupportBluetooth(getActivity())){
            Intent intent = new Intent(getActivity(), BleService.class);
            // BIND_AUTO_CREATE starts the service if needed, and the binding belongs to the
            // activity, which is why closeService unbinds through getActivity().
            getActivity().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The key exists only after the service has connected once; this re-runs its init each
        // time the fragment resumes.
        if(Config.rfBleKey != null){
            Config.rfBleKey.init(null);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only in onDestroy, so a fragment whose view is recreated keeps receiving events
        // until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
        if(Config.rfBleKey != null){
            Config.rfBleKey.free();
        }
        closeService();
    }

    /**
     * 关闭通讯service释放资源
     */
    private void closeService(){
        // The key's Bluetooth state is reset before the service is unbound.
        if(Config.rfBleKey != null){
            Config.rfBleKey.resetBluetoothState();
        }
        // The unbind is attempted only while the service is reported running, since unbinding a
        // connection that is not bound throws.
        if(Constant.isServiceWork(getActivity(), BleService.class.getName()) && mServiceConnection != null){
            getActivity().unbindService(mServiceConnection);
        }
    }

    /**
     * 开门
     */
    @OnClick(R.id.property_main_titlebar_left_layout)void openDoors(){
        // Hands the presenter the static key as it currently stands, which is null until the
        // service first connects.
        propertyHomepagePresenter.openDoor(getActivity(), Config.rfBleKey);
    }
    /**
     * 进入房屋界面
     */
    @OnClick(R.id.mainpage_titlebar_property_layout)void stepToHouse(){
        propertyHomepagePresenter.stepToHouseInfo();
    }
    /**
     * 进入个人中心
     */
    @OnClick(R.id.property_main_titlebar_right_layout)void stepToPersonCenter(){
        propertyHomepagePresenter.stepToPersonInfo(getActivity());
    }
    /**
     * 进入搜索界面
     */
    @OnClick(R.id.property_homepage_search_txt)void stepToSearchActivity(){
        propertyHomepagePresenter.clickSearchBtn();
    }
    /**
     * 进入扫描二维码界面
     */
    @OnClick(R.id.property_homepage_scanner_layout)void stepToScanner(){
        // Opens the scanner screen directly without involving the presenter.
        IntentUtil.startActivity(getActivity(), CaptureActivity.class);
    }
    /**
     * 点击物业功能
     */
    @OnItemClick(R.id.property_homepage_corp_grid)void clickCorpFunction(AdapterView<?> parent, View view,
                                                                        int position, long id){
        // Only the adapter view and position reach the presenter; the row view and id are dropped.
        propertyHomepagePresenter.clickCorpFunction(parent, position);
    }
    /**
     * 显示加载框
     */
    @Override
    public void showLoadingView() {
        loadingLayout.showLoadingView();
    }
    /**
     * 关闭加载框
     */
    @Override
    public void dissLoadingView() {
        // Success hides the spinner and reveals the scroll content that onCreateView hid.
        loadingLayout.dissLoadingView();
        scrollView.setVisibility(View.VISIBLE);
    }
    /**
     * 加载失败
     */
    @Override
    public void dissLoadingView(String message) {
        // Failure hides only the spinner; the message is not used and the scroll content stays in
        // whatever state it was.
        loadingLayout.dissLoadingView();
    }

    /**
     * 设置小区名称
     * @param communityName
     */
    @Override
    public void setCommunityTxt(String communityName) {
        communityNameTxt.setText(communityName);
    }

    /**
     * 设置标题栏下拉图标可视
     * @param flag
     */
    @Override
    public void setTitleBarImgVisible(int flag) {
        propertyTitleBarImg.setVisibility(flag);
    }
    /**
     * 进入费用促销页面
     * @param url
     */
    @Override
    public void stepToPromoteFee(String url) {
        if(!LoginDao.isVisitor(getActivity())){//访客无法进入费用缴纳促销页面
            Intent intent = new Intent(getActivity(), PropertyFeePromotionActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }
    /**
     * 进入轮播图详情页面
     * @param detailUrl
     */
    @Override
    public void stepToBannerDetail(String detailUrl) {
        Intent intent = new Intent(getActivity(), PropertyHomePageDetailActivity.class);
        intent.putExtra("content", detailUrl);
        startActivity(intent);
    }

    /**
     * 显示物业logo
     * @param logo
     */
    @Override
    public void showCorpLogo(String logo) {
        // A null or empty logo hides the image view instead of loading anything.
        if(!StringUtils.isEmpty(logo)){
            //加载图片
            ImageLoader.getImageLoader().showNetImage(logo, propertyLogoImg, 0);
            propertyLogoImg.setVisibility(View.VISIBLE);
        }else {
            propertyLogoImg.setVisibility(View.GONE);
        }
    }
    /**
     * 设置logo可视
     * @param flag
     */
    @Override
    public void setCorpLogoVisible(int flag) {
        propertyLogoImg.setVisibility(flag);
    }
    /**
     * 显示物业功能
     * @param propertyEntity
     */
    @Override
    public void setPropertyAdapter(int action, PropertyHomePageEntity propertyEntity) {
        // Each call builds a fresh adapter with the given action and entity, so the grid never
        // keeps old rows between calls.
        propertyAdapter = new PropertyHomePageAdapter(getActivity(), action, propertyEntity);
        corpGrid.setAdapter(propertyAdapter);
    }
    /**
     * 显示业务菜单
     * @param serviceList
     */
    @Override
    public void setBusinessAdapter(ArrayList<ServiceFunctionEntity> serviceList) {
        // An empty list leaves the adapter's previous items in place, but the click listener is
        // set either way.
        if(!ListUtils.isEmpty(serviceList)){
            serviceAdapter.updateItemView(serviceList);
        }
        //设置点击事件
        serviceAdapter.setOnItemClickListener(new PropertyServiceFunctionAdapter.OnBusinenssFunctionItemClickListener() {
            @Override
            public void onBusinessFunctionItemClick(ServiceFunctionEntity entity) {
                propertyHomepagePresenter.clickBusinessItem(entity);
            }
        });
    }
    /**
     * 进入物业资料
     */
    @Override
    public void stepToPropertyInfo() {
        IntentUtil.startActivity(getActivity(), PropertyInfoListActivity.class);
    }
    /**
     * 进入在线报修
     */
    @Override
    public void stepToRepairOnline() {
        Intent intent = new Intent(getActivity(), OnlineRepairListActivity.class);
        // Reads the repair flag from propertyAdapter, which is set only after setPropertyAdapter
        // has run.
        intent.putExtra("repair_flag", propertyAdapter.getRepairFlag());//在线报修提示标识
        startActivity(intent);
    }
    /**
     * 物业费用缴纳
     */
    @Override
    public void stepToPropertyFee() {
        Intent intent = new Intent(getActivity(), PropertyFeeMainActivity.class);
        // Before the property adapter exists the "hasNew" extra is simply left out.
        if(propertyAdapter != null){
            intent.putExtra("hasNew", propertyAdapter.getFeeFlag());
        }
        startActivity(intent);
    }
    /**
     * 拨打电话
     * @param phoneNum
     */
    @Override
    public void stepToCallProperty(String phoneNum) {
        Constant.callTelPhone(getActivity(), phoneNum);
    }
    /**
     * 房屋确权页面
     */
    @Override
    public void stepToHouseConfirm() {
        IntentUtil.startActivity(getActivity(), PropertyHouseConfirmActivity.class);
    }
    /**
     * 房屋页面
     */
    @Override
    public void stepToHouseInfo() {
        IntentUtil.startActivity(getActivity(), HouseInfoActivity.class);
    }
    /**
     * 搜索框
     */
    @Override
    public void stepToSearch() {
        IntentUtil.startActivity(getActivity(), HomepageSearchResultActivity.class);
    }
    /**
     * 小区列表
     */
    @Override
    public void stepToCommunityList() {
        IntentUtil.startActivity(getActivity(), CommunityListActivity.class);
    }
    /**
     * 跳转到登陆页面
     */
    @Override
    public void stepToLogin() {
        IntentUtil.startActivity(getActivity(), LoginByPasswordActivity.class);
    }

    /**
     * 弹出提示框
     * @param message
     */
    @Override
    public void showToast(String message, boolean isTrue) {
        CustomToast.showToast(getActivity(), message, isTrue);
    }

    /**
     * 进入钥匙列表页面
     */
    @Override
    public void stepToKeysListView(Intent intent) {
        // The presenter builds the intent with its extras; only the target class is filled in
        // here.
        intent.setClass(getActivity(), DoorsKeyListActivity.class);
        startActivity(intent);
    }

    /**
     * 进入推送消息列表页面
     */
    @Override
    public void stepToPersonInfo() {
        // Despite the method name, this opens the push message list.
        Intent intent = new Intent(getActivity(), PushListActivity.class);
        startActivity(intent);
    }
    /**
     * 设置标题栏的用户名
     * @param name
     */
    @Override
    public void setTitleBarName(String name) {
        titleBarNameTxt.setText(name);
    }
    //进度条
    private Dialog progressDialog;

    /**
     * 关闭进度条
     */
    @Override
    public void disPromoteDialogView() {
        if(progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 显示进度条
     */
    @Override
    public void showPromoteDialogView() {
        if(progressDialog == null){
            progressDialog = Constant.showDialog(getActivity(), "", "加载数据中...");
        }
    }
    /**
     * 刷新完毕
     */
    @Override
    public void stopRefresh() {
        ptrFrameLayout.refreshComplete();;//刷新完毕
    }

    /**
     * 设置开门是否可视
     * @param isVisile
     */
    @Override
    public void showDoorsVisible(int isVisile) {
        doorsLayout.setVisibility(isVisile);
    }

    /**
     * 显示密基购广告
     * @param goodsList
     */
    @Override
    public void showMikigooGoodsView(ArrayList<String> goodsList) {
        mikigooAdapter.updateItemView(goodsList);
    }

    /**
     * 显示消息提示
     * @param visible
     */
    @Override
    public void showMsgView(int visible) {
        // The int is passed to setImageResource, so callers hand in a drawable resource id, not a
        // visibility flag.
        noticeImg.setImageResource(visible);
    }

    /**
     * 密基购广告
     */
    @Override
    public void setMikigooVisible() {
        mikigooLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置密基购广告隐藏
     */
    @Override
    public void setMikigooGone() {
        mikigooLayout.setVisibility(View.GONE);
    }

    /**
     * 显示密基购顶部广告
     * @param entity
     */
    @Override
    public void showMikigooBannerView(final MikigooMainPageEntity entity) {
        // With a null entity the previous banner image and click listener stay as they were.
        if(entity != null){
            ImageLoader.getImageLoader().showNetImage(entity.img, mikigooBannerImg);
            mikigooBannerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(entity != null){
                        String pid = entity.pid;
                        // An empty pid or a pid of "0" leaves the tap without effect; for example
                        // pid "125" opens the goods page with that id and the entity's sku number.
                        if(!StringUtils.isEmpty(pid) && !pid.equals("0")){
                            Intent intent = new Intent(getActivity(), MikigooGoodsShowActivity.class);
                            intent.putExtra("product_id", entity.pid);
                            intent.putExtra("sku_no", entity.sku_no);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * 更多功能
     * @param functionEntities
     */
    @Override
    public void showMoreServiceFunction(final ArrayList<ServiceFunctionEntity> functionEntities) {
        // The list is captured when this runs, so a later call replaces the listener and its list.
        moreFunctionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PropertyMoreFunctionActivity.class);
                intent.putParcelableArrayListExtra("propety_function_list", functionEntities);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置更多可视
     * @param visible
     */
    @Override
    public void setMoreFunctionTxt(int visible) {
        moreFunctionTxt.setVisibility(visible);
    }

    /**
     * 点击服务功能
     * @param intent
     * @param cls
     */
    @Override
    public void stepToServiceFunction(Intent intent, Class cls) {
        intent.setClass(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * 设置促销按钮可视
     * @param visible
     */
    @Override
    public void setPromotionVisible(int visible) {
        promoteImg.setVisibility(visible);
    }

    /**
     * 执行开门操作
     * @param keysEntity
     */
    @Subscriber(tag = "open_the_door")
    private void openDoors(KeysEntity keysEntity){
        propertyHomepagePresenter.openDoorByKey(keysEntity, Config.rfBleKey);
    }

    /**
     * 更新物业信息，重新加载列表
     * @param isRefresh
     */
    @Subscriber(tag = "update_property_info")
    private void updatePropertyInfo(boolean isRefresh){
        // Only a true payload reloads the property list; false is ignored.
        if(isRefresh){
            propertyHomepagePresenter.initPropertyView();
        }
    }
    /**
     * 消息提示更新
     * @param isRefresh
     */
    @Subscriber(tag = "update_notice_info")
    private void updatePushView(boolean isRefresh){
        //重新加载推送
        if(isRefresh){
            // Handled the same way as the property-info tag: a true payload reloads the whole
            // property view.
            propertyHomepagePresenter.initPropertyView();
        }
    }

    /**
     * 显示分享应用弹框
     * @param shareContent
     */
    @Subscriber(tag = "share_app")
    private void showShareAppView(String shareContent){
        // The share items come from PersonalShare, and ItemClick maps the tapped position to an
        // action.
        PubAlert.showAlert(getActivity(), "分享给朋友", PersonalShare.getShareItems(), new ItemClick(shareContent));
    }
    /**
     * Holds the text to share so the dialog callback can use it after the event handler returns.
     */
    class ItemClick implements PubAlert.ItemClickListener{
        String content;

        public ItemClick(String content){
            this.content = content;
        }
        @Override
        public void onItemClick(int position) {
            // Position 0 shares to a friend, 1 to the timeline and 3 copies the download link to
            // the clipboard; 2 or any other position does nothing.
            if(position == 0){
                weiXinShare(WeixinShareApi.SHARE_TO_FRIEND, content);
            }else if(position == 1){
                weiXinShare(WeixinShareApi.SHARE_TO_TIMELINE, content);
            }else if(position == 3){
                PersonalShare.setClipBoard("http://m.download-site.example/download.php", getActivity());
            }
        }
    }

    /**
     * 推荐产品
     * @param action
     * @param content
     */
    private void weiXinShare(int action, String content){
        WeixinShareApi wxApi = new WeixinShareApi(getActivity());
        String appName = getResources().getString(R.string.app_name);
        // The description is the app name plus a fixed download link, the icon comes from a
        // drawable, and the action chooses where the share goes.
        wxApi.showShareWeiXiFriQuan(content, "http://m.download-site.example/download.php", appName + "APP " + " " + "http://m.download-site.example/download.php", R.drawable.fookii_log_2, action);
    }

    /**
     * 进入限时特惠
     */
    @OnClick(R.id.property_homepage_promote_img)void clickPromotionBtn(){
        // Opens the promotion list directly, without the visitor check that stepToPromoteFee
        // applies.
        startActivity(new Intent(getActivity(), PromotionGoodsListActivity.class));
    }
}
