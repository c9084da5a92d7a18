/*
 * Drives the property-fee payment page as the view half of a presenter pair. It owns the widgets,
 * forwards user actions and lifecycle hooks to PropertyFeeMainPresenter, and implements
 * IPropertyFeeMainView methods that switch page states, fill the fee list and totals, set payment
 * methods and open other pages. Widgets must be bound in findView before initData touches them;
 * initData then registers with EventBus, configures pull-to-refresh and has the presenter load
 * from the launching intent. The result page's return action posts "update_property_fee", which
 * arrives in updateFeeOrPromoteStatu. WeChat results come tagged "wx_result_notice", and other
 * activity results come through onActivityResult.
 */
package com.brivofen.fookiiapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyFeeMainAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PropertyFeeByMonthEntity;
import com.brivofen.fookiiapp.iview.IPropertyFeeMainView;
import com.brivofen.fookiiapp.presenter.PropertyFeeMainPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.collection.CollectionDao;
import com.utils.tools.LogUtils;
import com.view.CustomListView;
import com.view.CustomToast;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * 物业缴费主页面
 */

public class PropertyFeeMainActivity extends VisitorBaseActivity implements IPropertyFeeMainView {

    @Bind(R.id.property_fee_main_initlistview) CustomListView listView;
    @Bind(R.id.property_fee_main_select_price) TextView selectPriceTxt;
    @Bind(R.id.property_fee_main_all_checkbox) CheckBox allCheckBox;
    @Bind(R.id.property_fee_promote_layout) LinearLayout promoteLayout;
    @Bind(R.id.property_fee_practical_price_txt) TextView practicalTxt;
    @Bind(R.id.property_fee_promote_price_txt) TextView promoteTxt;
    @Bind(R.id.property_error_layout) FrameLayout errorLayout;
    @Bind(R.id.property_fee_error_progress_layout) LinearLayout progressLayout;
    @Bind(R.id.property_fee_error_tip_layout) FrameLayout noContentLayout;
    @Bind(R.id.property_fee_main_no_net_img) ImageView noNetImg;
    @Bind(R.id.property_fee_main_scrollview) ScrollView scrollView;
    //标题
    @Bind(R.id.pub_rgt_img_right_layout) RelativeLayout rightLayout;
    @Bind(R.id.pub_rgt_img_right_img) ImageView rightImage;
    @Bind(R.id.pub_rgt_img_center_title) TextView titleText;

    //支付类型选择
    @Bind(R.id.property_fee_pay_style_rdbtn) RadioGroup radioGroup;
    /**
     * The presenter chooses which of these three buttons is checked and shown, using the
     * set...Default and set...Visible methods below, and it listens for changes on radioGroup.
     */
    @Bind(R.id.property_fee_alipay_rdbtn) RadioButton alipayRadioBtn;
    @Bind(R.id.property_fee_union_rdbtn) RadioButton unionRadioBtn;
    @Bind(R.id.property_fee_wx_rdbtn) RadioButton wxRadioBtn;

    //刷新
    @Bind(R.id.property_fee_main_refresh_ptr_layout) PtrClassicFrameLayout ptrFrameLayout;

    //Adapter
    private PropertyFeeMainAdapter adapter;
    //业务处理
    private PropertyFeeMainPresenter propertyFeeMainPresenter = new PropertyFeeMainPresenter(this);
    //进度提示
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_fee_main_layout);
    }

    @Override
    protected void findView() {
        // Fills every @Bind field and attaches the @OnClick and @OnItemClick handlers. Every
        // method below that touches a widget depends on this having run.
        ButterKnife.bind(this);
    }

    /**
     * The presenter attaches its own change listener to radioGroup, so payment-method selection is
     * tracked there rather than in this class.
     */
    @Override
    protected void setListener() {
        //设置支付类型选择事件
        propertyFeeMainPresenter.setPayTypeChangeListener(radioGroup);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy. Without this registration the two @Subscriber
        // methods below never receive events.
        EventBus.getDefault().register(this);
        titleText.setText("物业缴费");
        rightImage.setImageResource(R.drawable.icon_for_property_paid_info);
        rightLayout.setVisibility(View.VISIBLE);
        // The presenter reads the launching intent to decide what to load, and it reports page
        // states back through showLoadingView and the related methods.
        initRefreshView();
        //初始化物业缴费信息
        propertyFeeMainPresenter.initPropertyFeeView(this, getIntent());
    }

    private void initRefreshView() {
        // Keys the header's stored last-update time to this activity.
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks scrollView rather than the content view passed in, so a pull starts a
                // refresh only while that scroll view is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The presenter's reload has to end in stopRefresh, which calls refreshComplete.
                // Otherwise the header stays open because of setKeepHeaderWhenRefresh(true).
                propertyFeeMainPresenter.onRefresh();
            }
        });
        // A resistance of 1.7 makes the header move less than the finger. A ratio of 1.2 means the
        // pull must reach 1.2 times the header height before release triggers a refresh.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // The header springs back in 200 ms after a pull that didn't trigger, and folds away in
        // 1000 ms after a refresh ends.
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        // With false, the refresh fires on release past the threshold rather than while still
        // pulling.
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
    }

    /*****************************************************
     * 选中某个费用事件
     *****************************************************/
    public void showSelectFeePrice(boolean isAllCheck, String selectFee) {
        // The all checkbox is set to the negation of isAllCheck. The selectFee string, for example
        // "120.00", is shown as "￥120.00", and the same unprefixed string goes to
        // calculateFactPrice.
        allCheckBox.setChecked(!isAllCheck);
        selectPriceTxt.setText("￥" + selectFee);
        //更新实际要支付的费用
        propertyFeeMainPresenter.calculateFactPrice(selectFee);
    }


    /*****************************************************
     * 点击某一条记录事件
     *****************************************************/
    @OnItemClick(R.id.property_fee_main_initlistview)
    public void listItemClick(AdapterView<?> parent, int position){
        // Only the list and the position reach the presenter, matching what the binder forwards.
        propertyFeeMainPresenter.stepToFeeDetail(parent, position);
    }


    /*****************************************************
     * 返回
     *****************************************************/
    @OnClick(R.id.pub_rgt_img_left_layout)
    public void comebackClick(View v){
        // System.gc only asks the runtime to collect; finish is what closes the page.
        System.gc();
        finish();
    }


    /*****************************************************
     * 历史记录点击事件
     *****************************************************/
    @OnClick(R.id.pub_rgt_img_right_layout)
    public void rightBtnClick(){
        // Opens the payment record page. The error screen's button reaches this through
        // stepToFindRecorder.
        Intent intent = new Intent(getApplicationContext(), PropertyFeeRecordActivity.class);
        startActivity(intent);
    }

    /*****************************************************
     * 查找缴费记录(出错不显示布局点击事件)
     *****************************************************/
    @OnClick(R.id.property_fee_error_tip_btn)
    void stepToFindRecorder() {
        // Same destination as the title bar's right button.
        rightBtnClick();
    }

    /*****************************************************
     * 费用点击事件
     *****************************************************/
    @OnClick(R.id.property_fee_main_all_checkbox)
    public void selectFeeCheckClick(View v){
        //选择物业费用
        propertyFeeMainPresenter.clickFeeCheck();
    }

    /*****************************************************
     * 支付按钮点击事件
     *****************************************************/
    @OnClick(R.id.property_fee_main_pay_button)
    public void payFeeBtnClick(View v){
        //提交订单 区分有无小区
        actionForVisitor(this);
    }

    /**
     * 接受刷新命令
     */
    @Subscriber(tag="update_property_fee")
    void updateFeeOrPromoteStatu(boolean refresh) {
        // The posted boolean is ignored. Any event with this tag makes the presenter update fee
        // and promotion state.
        propertyFeeMainPresenter.updateFeeOrPromoteStatu();
    }

    /**
     * 获得微信支付返回结果
     */
    @Subscriber(tag="wx_result_notice")
    void getResultForWxPay(String result) {
        // The raw result string is written to the log file before the presenter interprets it.
        LogUtils.writeLogtoFile("物业缴费微信返回值："+ result);
        propertyFeeMainPresenter.showWxPayResult(result);
    }

    /***************************************************
     * 结果返回
     ***************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded without filtering on requestCode, so any filtering is left to
        // showUnionPayResult.
        propertyFeeMainPresenter.showUnionPayResult(requestCode,resultCode,data);
    }

    /**
     * 是否接受到微信支付结果
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Lets the presenter check, on each return to the page, whether a WeChat payment result
        // has arrived.
        propertyFeeMainPresenter.hasGetResultForWX();
        // The page name and the value 22 match those in onPause, so each start has a matching end.
        StatService.onPageStart(this,"缴物业费主页");
        CollectionDao.onResume(22);
    }

    /**********************************************
     * 统计记录
     **********************************************/
    @Override
    protected void onPause() {
        super.onPause();
        // Any open order dialog is closed whenever the page leaves the foreground. The next
        // showDialog creates a fresh one.
        dismissDialog();
        StatService.onPageEnd(this, "缴物业费主页");
        CollectionDao.onPause(22);
    }

    /**********************************************
     * 注销
     **********************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }




    /***********************************************************************
     游客界面有无小区判断
     ***********************************************************************/
    @Override
    public void doCommonAccount() {
        //提交订单 区分有无小区
        propertyFeeMainPresenter.clickCommitOrder(this);
    }


    /****************************************************************************
     * 页面显示隐藏控件
     <1>异常显示(加载数据)
     <2>异常显示(无数据错误显示)
     <3>异常显示(无网络错误显示)
     <4>全部隐藏
     <5>正常显示
     ****************************************************************************/
    @Override
    public void showLoadingView() {
        //异常显示(加载数据)
        scrollView.setVisibility(View.GONE);
        // Loading state: scrollView is hidden and errorLayout with its progress view is shown.
        // Each of the five state methods sets all five views, so any call fully replaces the
        // previous state and only the last call matters.
        errorLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        noContentLayout.setVisibility(View.GONE);
        noNetImg.setVisibility(View.GONE);
    }

    @Override
    public void dissLoadView() {
        //正常显示
        scrollView.setVisibility(View.VISIBLE);
        // Content state: of these five views only the scroll view stays visible.
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        noContentLayout.setVisibility(View.GONE);
        noNetImg.setVisibility(View.GONE);
    }

    @Override
    public void showLoadFailedView() {
        //异常显示(无数据错误显示)
        scrollView.setVisibility(View.GONE);
        // Failure state: only the no-content view shows inside errorLayout. Its button leads to
        // stepToFindRecorder.
        errorLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        noContentLayout.setVisibility(View.VISIBLE);
        noNetImg.setVisibility(View.GONE);
    }

    @Override
    public void showNetErrorView() {
        //异常显示(无网络错误显示)
        scrollView.setVisibility(View.GONE);
        // No-network state: only the no-network image shows inside errorLayout.
        errorLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        noContentLayout.setVisibility(View.GONE);
        noNetImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNothingView() {
        //全部隐藏
        scrollView.setVisibility(View.GONE);
        // Hides the content and every error view at once, leaving the area blank.
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        noContentLayout.setVisibility(View.GONE);
        noNetImg.setVisibility(View.GONE);
    }


    /****************************************************************************
     * 界面TextView显示设置
     <1>实际缴费金额显示
     <2>优惠金额显示
     <3>优惠布局显示隐藏
     ****************************************************************************/
    @Override
    public void setFactFee(String factPrice) {
        // getAmount later reads this same text back, trimmed, so what is set here is exactly what
        // it returns.
        practicalTxt.setText(factPrice);
    }

    @Override
    public void setPromoteTxt(String promotePrice) {
        promoteTxt.setText(promotePrice);
    }

    @Override
    public void setPromoteViewVisible(int visible) {
        // visible goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or GONE.
        promoteLayout.setVisibility(visible);
    }


    /***********************************************************************************
     * Adapter设置及更新
     <1>设置Adapter
     <2>设置全选状态
     <3>获得全选状态
     <4>更新全部选项
     <5>是否存在选中的缴费项
     ***********************************************************************************/
    @Override
    public void setFeeAdapter(ArrayList<PropertyFeeByMonthEntity> dataList) {
        // Builds a new adapter on each call, replacing the old one. updateFeeCheck, hasSelectFee
        // and getSelectIds then work on this one.
        adapter = new PropertyFeeMainAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public void setFeeChecked(boolean isChecked) {
        allCheckBox.setChecked(isChecked);
    }

    @Override
    public boolean getFeeChecked() {
        return allCheckBox.isChecked();
    }

    @Override
    public void updateFeeCheck(boolean isAllCheckbox) {
        // Before setFeeAdapter has run there is no adapter, and the request is dropped.
        if (adapter != null) {
            adapter.setAllCheck(isAllCheckbox);
        }
    }

    @Override
    public boolean hasSelectFee() {
        // With no adapter yet nothing can be selected, so this returns false.
        if (adapter == null){
            return false;
        } else {
            return adapter.hasSelectFee();
        }
    }


    /****************************************************************************
     * 其他
     <1>获得实际需要支付的费用
     <2>获得选中的费用
     <3>显示ProgressDialog
     <4>消失ProgressDialog
     <5>快捷显示Toast
     <6>跳入物业费用详情界面
     <7>跳入支付结果界面
     <8>停止刷新
     <9>更新首页咨询界面
     ****************************************************************************/
    @Override
    public String getAmount() {
        // Returns the trimmed text of the actual-price view, so " ￥98.00 " becomes "￥98.00". The
        // text is not parsed into a number here.
        return  practicalTxt.getText().toString().trim();
    }

    @Override
    public String getSelectIds() {
        if (adapter == null){
            // Returns an empty string when no list has been loaded yet.
            return "";
        } else {
            return adapter.getIds();
        }
    }

    @Override
    public void showDialog() {
        // The null check keeps repeated calls from stacking dialogs. Only dismissDialog resets it.
        if ( loadingDialog == null ) {
            loadingDialog = Constant.showDialog(this, "", "正在获取订单...");
        }
    }

    @Override
    public void dismissDialog() {
        if ( loadingDialog != null ) {
            loadingDialog.dismiss();
            // Clearing the reference lets a later showDialog build a new dialog and makes repeated
            // dismiss calls do nothing.
            loadingDialog = null;
        }
    }

    @Override
    public void showToast(String content) {
        CustomToast.showToast(getApplicationContext(), content, false);
    }

    @Override
    public void stepToFeeDetail(Intent intent) {
        // Keeps the extras the presenter put on the intent and only sets the target page.
        intent.setClass(getApplicationContext(), PropertyFeeDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void stepToPaySuccess(Intent intent) {
        // Same pattern for the payment result page, which reads the payStatu extra from this
        // intent.
        intent.setClass(getApplicationContext(), PropertyFeePaySuccessActivity.class);
        startActivity(intent);
    }

    @Override
    public void setAlipayDefault() {
        // Called by the presenter to pick the default method; visibility is set separately below.
        alipayRadioBtn.setChecked(true);
    }

    @Override
    public void setAlipayVisible(int visible) {
        alipayRadioBtn.setVisibility(visible);
    }

    @Override
    public void setUnionPayDefault() {
        unionRadioBtn.setChecked(true);
    }

    @Override
    public void setUnionPayVisible(int visible) {
        unionRadioBtn.setVisibility(visible);
    }

    @Override
    public void setWxPayDefault() {
        wxRadioBtn.setChecked(true);
    }

    @Override
    public void setWxPayVisible(int visible) {
        wxRadioBtn.setVisibility(visible);
    }

    @Override
    public void stopRefresh() {
        // Closes the pull-to-refresh header that setKeepHeaderWhenRefresh(true) holds open during
        // a refresh.
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public void updateNoticeView() {
        // hasNew defaults to -1 when the launcher didn't supply it. Only the value 1 posts
        // "update_notice_info"; 0 or a missing extra posts nothing.
        int imgStatu = getIntent().getIntExtra("hasNew", -1);
        if (imgStatu == 1) {
            EventBus.getDefault().post(true,"update_notice_info");
        }
    }

}
