/*
 * Shows the personal center screen, switching between a logged-in layout with name, photo and
 * greeting and a guest layout, and turns taps into navigation. The fragment is the view side of
 * PersonCenterPresenter: it asks for data on every resume, and the presenter answers through
 * IPersonCenterView methods such as showLoginView, showNoLoginView and setSystemVisible. EventBus
 * posts tagged update_person_center_data and update_notice_info trigger a refetch, and
 * hidden_order_by_access reruns the presenter's check on the two order entries.
 */
package com.brivofen.fookiiapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.SystemNoticeListActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooSettingActivity;
import com.brivofen.fookiiapp.activity.personal.CommonSettingActivity;
import com.brivofen.fookiiapp.activity.personal.DownloadKeysActivity;
import com.brivofen.fookiiapp.activity.personal.FeedbackActivity;
import com.brivofen.fookiiapp.activity.personal.InCreateChildAccountActivity;
import com.brivofen.fookiiapp.activity.personal.PersonInfoActivity;
import com.brivofen.fookiiapp.activity.personal.RecordForOpenDoorsActivity;
import com.brivofen.fookiiapp.activity.promotion.OrderListActivity;
import com.brivofen.fookiiapp.activity.publish_of_mine.PublishOfMineListActivity;
import com.brivofen.fookiiapp.entity.PersonCenterEntity;
import com.brivofen.fookiiapp.iview.IPersonCenterView;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.presenter.PersonCenterPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.IntentUtil;
import com.utils.tools.LogUtils;
import com.view.CircularImage;
import com.view.CustomToast;

public class PersonCenterFragment extends Fragment implements IPersonCenterView {

    /**
     * Cached inflated layout, kept across onCreateView calls so the same views and bindings are
     * reused when the fragment's view is recreated.
     */
    private View rootView;
    @Bind(R.id.person_center_no_login_layout)
    RelativeLayout noLoginLayout;//游客登陆View
    @Bind(R.id.person_center_order_layout)
    TextView orderLayout;
    @Bind(R.id.person_center_ecom_order_layout)
    TextView ecomOrderLayout;
    @Bind(R.id.person_center_login_layout)
    RelativeLayout loginLayout;//已经登陆的View
    @Bind(R.id.person_center_photo_image)
    CircularImage ownerPhotoImg;                 //头像
    @Bind(R.id.person_center_username_text)
    TextView ownerNameTxt;
    @Bind(R.id.person_center_say_hello_txt)
    TextView sayHelloTxt;

    @Bind(R.id.person_center_system_notice_flag_img)
    ImageView systemNoticeFlagImg;              //系统通知是否有未读信息

    @Bind(R.id.person_center_scrollview)
    ScrollView scrollView;
    @Bind(R.id.person_center_add_account_layout)
    TextView addAccoutTxt;
    /**
     * Built with this fragment as its view during field initialisation, so it exists before any
     * lifecycle callback runs.
     */
    private PersonCenterPresenter personCenterPresenter = new PersonCenterPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls skip this block, so EventBus registration happens once per instance and
        // pairs with the unregister in onDestroy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fookiiapp_person_center_layout, container, false);
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
        }
        // Called directly rather than through EventBus, so the order entries are rechecked each
        // time the view is handed out; the method ignores its argument.
        hiddenOrderByAccess("");
        // A reused rootView may still be attached to a previous container, and Android throws
        // IllegalStateException when adding a view that already has a parent, so it is detached
        // first.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        scrollView.smoothScrollTo(0, 0);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches user info on every resume, so changes made in screens opened from here show up
        // on return.
        personCenterPresenter.getPersonCenterInfo(getActivity());
        // Page tracking starts here, and onPause ends it with the same label so the pair covers
        // the time on this page.
        StatService.onPageStart(getActivity(), "个人中心页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "个人中心页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also runs for EventBus posts tagged hidden_order_by_access; the posted JSON string is not
     * used, and only the two order views go to the presenter.
     */
    @Subscriber(tag = "hidden_order_by_access")
    private void hiddenOrderByAccess(String orderListJson){
        personCenterPresenter.hiddenOrderByAccess(ecomOrderLayout, orderLayout);
    }

    @Subscriber(tag = "update_person_center_data")
    private void updatePersoncenterData(boolean updateInfo) {
        LogUtils.e("updateInfo:" + updateInfo);
        // A false value only logs; true reloads user info through the presenter.
        if (updateInfo) {
            personCenterPresenter.getPersonCenterInfo(getActivity());
        }
    }

    @Subscriber(tag = "update_notice_info")
    private void showSystemNoticeFlag(boolean isSystem) {
        updatePersoncenterData(isSystem);
    }

    @OnClick(R.id.person_center_publish_layout)
    void clickPublishOfMineBtn() {
        startActivity(new Intent(getActivity(), PublishOfMineListActivity.class));
    }

    @OnClick(R.id.person_center_share_layout)
    void shareApp(){
        personCenterPresenter.shareToFriend(getActivity());
    }

    @OnClick(R.id.person_center_common_setting_layout)
    void stepToCommonSet() {
        IntentUtil.startActivity(getActivity(), CommonSettingActivity.class);
    }

    @OnClick(R.id.person_center_photo_image)
    void stepToOwnerDetail() {
        personCenterPresenter.stepToOwnerDetail(getActivity());
    }

    @OnClick(R.id.person_center_add_account_layout)
    void stepToChildAccount() {
        IntentUtil.startActivity(getActivity(), InCreateChildAccountActivity.class);
    }


    @OnClick(R.id.person_center_order_layout)
    void stepToPropertyStoreOrder() {
        // These entries go through presenter.stepToNext instead of starting the activity directly;
        // stepToNextView below is the view method that starts a given class.
        personCenterPresenter.stepToNext(OrderListActivity.class);
    }

    @OnClick(R.id.person_center_ecom_order_layout)
    void stepToEcomOrder() {
        personCenterPresenter.stepToNext(MikigooSettingActivity.class);
    }

    @OnClick(R.id.person_center_suggest_layout)
    void stepToFeedback() {
        personCenterPresenter.stepToNext(FeedbackActivity.class);
    }

    @OnClick(R.id.person_center_key_of_mine)
    void stepToKeysOfMine() {
        personCenterPresenter.stepToNext(DownloadKeysActivity.class);
    }

    @OnClick(R.id.person_center_record_for_open_door)
    void stepToRecordForOpenDoors() {
        personCenterPresenter.stepToNext(RecordForOpenDoorsActivity.class);
    }


    /**
     * 显示登陆页面
     */
    @Override
    public void showLoginView(String sayHello, String username, String picUrl) {
        ownerNameTxt.setText(username);
        // The add-account entry is shown only for non-visitors; this method never hides it, and
        // showNoLoginView does.
        if (!LoginDao.isVisitor()) {
            addAccoutTxt.setVisibility(View.VISIBLE);
        }
        ImageLoader.getImageLoader().showNetImage(picUrl, ownerPhotoImg, R.drawable.person_center_owner_logo);
        sayHelloTxt.setText(sayHello);
        noLoginLayout.setVisibility(View.GONE);
        loginLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示游客模式
     */
    @Override
    public void showNoLoginView() {
        ownerNameTxt.setText("游客");
        // For guests the greeting comes from the current time via DateTimeUtil, while
        // showLoginView receives it as an argument.
        String tipTime = DateTimeUtil.getStrInCurrTime();
        setSayHello(tipTime);
        addAccoutTxt.setVisibility(View.GONE);
        loginLayout.setVisibility(View.GONE);
        noLoginLayout.setVisibility(View.VISIBLE);
        // The unread-notice flag is hidden for guests; setSystemVisible is the only other place
        // that changes it.
        systemNoticeFlagImg.setVisibility(View.GONE);
    }

    @Override
    public void showToast(boolean istrue, String msg) {
        CustomToast.showToast(getActivity(), msg, istrue);
    }

    @Override
    public void stepToOwnerDetail(PersonCenterEntity personCenterEntity) {
        Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
        // The entity goes in under the key ownerInfo, which the receiving activity must read with
        // the same key.
        intent.putExtra("ownerInfo", personCenterEntity);
        startActivity(intent);
    }

    @Override
    public void setSystemVisible(int visible) {
        systemNoticeFlagImg.setVisibility(visible);
    }

    @Override
    public void setSayHello(String tips) {
        sayHelloTxt.setText(tips);
    }

    /**
     * Serves both as the login button's click handler and as an IPersonCenterView method the
     * presenter can call.
     */
    @Override
    @OnClick(R.id.person_center_login_button)
    public void stepToLogin() {
        IntentUtil.startActivity(getActivity(), LoginByPasswordActivity.class);
    }

    @Override
    public void stepToNextView(Class classz) {
        IntentUtil.startActivity(getActivity(), classz);
    }

    @OnClick(R.id.person_center_system_notice_layout)
    void stepToSystemNotice() {
        personCenterPresenter.stepToNext(SystemNoticeListActivity.class);
    }
}
