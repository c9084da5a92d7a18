/*
 * Lists the user's delivery addresses, either for managing them or, when started with the "isBuy"
 * extra, for choosing one during a purchase. The presenter loads the data and hands it to
 * setAdapter, and the adapter's item callbacks open the identity page, open the edit form, delete
 * through the presenter, or choose an address. Choosing posts the entity under
 * "update_address_for_mikigoo" and finishes. The activity is registered on EventBus from initData
 * to onDestroy, so an "update_address_list" event from the edit form reloads the list. Both the
 * header back button and the hardware back key go through retureNext.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooPostalIdentityActivity;
import com.brivofen.fookiiapp.adapter.PayAddressAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.iview.IAddressListView;
import com.brivofen.fookiiapp.presenter.AddressListPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AddressListActivity extends BaseActivity implements IAddressListView{

    @Bind(R.id.pub_rgt_txt_center_title) TextView titleTxt;
    @Bind(R.id.property_receiver_address_listview) XListView mListView;
    @Bind(R.id.property_receiver_address_loading_layout) LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.property_receiver_address_add_new_btn) Button addAddressBtn;

    /**
     * Created while the field is initialised; the presenter calls back into this activity through
     * IAddressListView.
     */
    private AddressListPresenter addressListPresenter = new AddressListPresenter(this);

    /**
     * Replaced whenever setAdapter runs, and set to null in updateListView before the list is
     * rebuilt.
     */
    public PayAddressAdapter addressAdapter;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_receiver_address_listview);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister call in onDestroy; without it,
        // updateAddressList would never be called.
        EventBus.getDefault().register(this);
        // Only pull-to-refresh is used; load-more is disabled, and its callback below is empty.
        mListView.setPullLoadEnable(false);
        if(isBuy()){
            titleTxt.setText("选择收货地址");
        }else{
            titleTxt.setText("我的地址");
        }

        addressListPresenter.initAddressListConfig(getApplicationContext());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆收货地址列表页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆收货地址列表页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Visitors cannot delete; for others the presenter receives both the server id and the row
     * index, and it later passes the index to updateListView.
     */
    public void deleteAddress(int addressId, int deleteIndex){
        if(!isVisitor(this)){
            addressListPresenter.deleteAddressById(addressId, deleteIndex);
        }
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        retureNext();
    }

    @OnClick(R.id.property_receiver_address_add_new_btn)
    void addNewAddress(){
        // A null entity and false open AddressInfoActivity in new-address mode.
        stepToAddressInfo(null, false);
    }

    @Subscriber(tag = "update_address_list")
    void updateAddressList(boolean isRefresh){
        if(isRefresh){
            addressListPresenter.getAddressData();
        }
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void showToast(String message, boolean isTrue) {
        CustomToast.showToast(getApplicationContext(), message, isTrue);
    }

    @Override
    public void dissLoadingView(boolean isTrue, String errorMessage) {
        // true hides the loading layout, while false shows the no-content image instead of the
        // list.
        if(isTrue){
            loadingProgressLayout.dissLoadingView();
        }else{
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    @Override
    public void showLoadingView(String message){
        if(progressDialog == null){
            progressDialog = Constant.showDialog(this, "", message);
        }
    }

    @Override
    public void showNetErrorView(){
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void hiddenLoadingView(){
        if(progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void setCreateAddressBtnVisible(int flag) {
        // flag is passed straight to setVisibility, so the presenter must send a View visibility
        // constant such as View.GONE.
        addAddressBtn.setVisibility(flag);
    }

    @Override
    public boolean isBuy(){
        return getIntent().getBooleanExtra("isBuy", false);
    }

    public String addressId(){
        return getIntent().getStringExtra("addressId");
    }

    @Override
    public void setAdapter(ArrayList<AddressEntity> addressList) {
        addressAdapter = new PayAddressAdapter(AddressListActivity.this, addressList);
        // The adapter receives the buy mode and the "addressId" extra before it is attached to the
        // list.
        addressAdapter.initConfig(isBuy(), addressId());
        mListView.setAdapter(addressAdapter);
        mListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                addressListPresenter.onRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });

        addressAdapter.setOnAddressItemClickListener(new PayAddressAdapter.AddressItemClickListener() {
            @Override
            public void clickEditIndentityBtn(int position, AddressEntity entity) {
                Intent intent = new Intent(getApplicationContext(), MikigooPostalIdentityActivity.class);
                intent.putExtra("address_info", entity);
                startActivity(intent);
            }

            @Override
            public void clickEditAddressBtn(int position, AddressEntity entity) {
                stepToAddressInfo(entity, true);
            }

            @Override
            public void clickDeleteAddressBtn(int position, AddressEntity entity) {
                deleteAddress(entity.address_id, position);
            }

            @Override
            public void clickAddressItem(AddressEntity entity) {
                // A null entity is ignored, so tapping such a row neither posts an event nor
                // closes the screen.
                if(entity != null){
                    stepToPrev(entity);
                }
            }
        });
    }

    @Override
    public void updateListView(int deleteIndex){
        if(addressAdapter != null){
            addressAdapter.removeAddress(deleteIndex);

            ArrayList<AddressEntity> addressList = addressAdapter.getAddressList();

            addressAdapter = null;
            if(!ListUtils.isEmpty(addressList)){
                setAdapter(addressList);
            }else{
                dissLoadingView(false, "");
            }
        }
    }

    @Override
    public void stepToPrev(AddressEntity entity){
        // The chosen entity goes out on the "update_address_for_mikigoo" tag before the screen
        // closes.
        EventBus.getDefault().post(entity, "update_address_for_mikigoo");
        finish();
    }

    public void stepToAddressInfo(AddressEntity entity, boolean isModify){
        Intent intent = new Intent(getApplicationContext(), AddressInfoActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("isModify", isModify);
        startActivity(intent);
    }

    @Override
    public void stopRefresh(){
        mListView.stopRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, and returning false without calling super leaves
        // the choice of what happens next to retureNext.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            retureNext();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In buy mode, leaving the screen returns an address when one can be found: the checked row if
     * any, otherwise the first row. Outside buy mode, or with no adapter, it just finishes.
     */
    public void retureNext(){
        if(isBuy()){
            if(addressAdapter != null){
                HashMap<Integer,Boolean> map = addressAdapter.checkboxMap;
                Set<Map.Entry<Integer, Boolean>> set = map.entrySet();
                Iterator<Map.Entry<Integer, Boolean>> iterator = set.iterator();
                Integer inteCheck = 0;
                // Scans the adapter's checkbox map; if several keys are true, the last one in the
                // map's iteration order wins.
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Boolean> entry = iterator.next();
                    Integer key = entry.getKey();
                    if (map.get(key)) {
                        inteCheck = key;
                    }
                }
                // Key 0 also means that nothing is checked, but it falls through to item 0, so
                // both cases give the same row; for example, {0:false, 2:true} selects item 2, and
                // an all-false map selects item 0.
                if(inteCheck != 0){
                    addressEntity = (AddressEntity) addressAdapter.getItem(inteCheck);
                }else if(addressAdapter.getCount() > 0){
                    addressEntity = (AddressEntity) addressAdapter.getItem(0);
                }

                // When no entity is found, the screen finishes without posting a selection.
                if(addressEntity != null){
                    stepToPrev(addressEntity);
                }else{
                    finish();
                }

            }else{
                finish();
            }
        }else{
            finish();
        }
    }

    /**
     * Holds the entity picked by retureNext and stays set between calls.
     */
    private AddressEntity addressEntity;
}
