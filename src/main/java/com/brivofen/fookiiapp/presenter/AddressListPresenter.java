/*
 * Loads the user's address list, deletes entries and hands the selected address back to the
 * previous screen, with IPersonCenterModel doing the requests and the view handling display.
 * initAddressListConfig must run first: it stores the context every request uses, shows loading
 * and triggers the first load. onRefresh reloads with refreshStatu set to 1 so the callbacks stop
 * the pull-to-refresh indicator. A delete remembers its row index in a field so the asynchronous
 * callback can remove that row on success.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.PayAddressAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.iview.IAddressListView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

public class AddressListPresenter {


    private IPersonCenterModel iPersonCenterModel;
    private IAddressListView iAddressListView;

    private AddressEntity addentity;
    /**
     * 0 for the first load, 1 for a pull refresh; only 1 makes the callbacks stop the refresh
     * indicator.
     */
    private int refreshStatu;
    private Context mContext;
    /**
     * Row to remove once the asynchronous delete succeeds; a second delete started before the
     * first answers overwrites it.
     */
    private int deleteIndex;



    public AddressListPresenter(IAddressListView view){
        this.iAddressListView = view;
        iPersonCenterModel = new PersonCenterModel();
    }


    public void initAddressListConfig(Context context){
        mContext = context;
        iAddressListView.showLoadingView();
        refreshStatu = 0;
        getAddressData();
    }

    public void onRefresh(){
        refreshStatu = 1;
        getAddressData();
    }

    public void getAddressData(){
        String accessToken = LoginDao.getAccessToken();
        iPersonCenterModel.getAddressList(mContext, accessToken, 0, new ResponseResultCallBack() {

            @Override
            public void onError(Call call, Exception e) {
                if(refreshStatu==1)
                    iAddressListView.stopRefresh();
                // Errors from cancelled calls skip the toast, the error view and hiding the create
                // button.
                if(!call.isCanceled()){  // 非主动取消引起的错误
                    iAddressListView.showToast(Constant.getStr(R.string.net_error_msg),false);
                    iAddressListView.showNetErrorView();
                    iAddressListView.setCreateAddressBtnVisible(View.GONE);
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                ArrayList<AddressEntity> listData = null;
                if(null!=entity){
                    listData = entity.getEntitys(AddressEntity.class);
                }

                if(refreshStatu==1){
                    iAddressListView.stopRefresh();
                }

                // A null entity or an empty list ends loading with false instead of setting the
                // adapter.
                if(!ListUtils.isEmpty(listData)){
                    iAddressListView.setAdapter(listData);
                    iAddressListView.dissLoadingView(true,"");
                }else{
                    iAddressListView.dissLoadingView(false,"");
                }
            }
        });
    }


    /**
     * 删除指定的地址
     */
    public void deleteAddressById(int addressId,int deleteIndex){
        this.deleteIndex = deleteIndex;
        String accessToken = LoginDao.getAccessToken();
        iAddressListView.showLoadingView("正在提交数据...");
        iPersonCenterModel.deleteAddress(mContext, accessToken, "" + addressId, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                iAddressListView.showToast(Constant.getStr(R.string.net_error_msg),false);
                iAddressListView.hiddenLoadingView();
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                showResultForDeleteAddress(entity);
            }
        });
    }

    /**
     * Hides loading, then shows the server message; the row is removed from the list only on
     * success. A null response shows a generic failure toast.
     */
    private void showResultForDeleteAddress(ResponseEntity entity){
        iAddressListView.hiddenLoadingView();
        if(null!=entity){
            boolean isSuccess = entity.isSuccess();
            String msg = entity.msg;
            iAddressListView.showToast(msg,isSuccess);
            if(isSuccess)
                updateAddressForDelete(deleteIndex);
            return;
        }
        iAddressListView.showToast("删除失败!",false);
    }

    /**
     * 删除当前选择地址，更新listview
     */
    private void updateAddressForDelete(int deleteIndex){
        iAddressListView.updateListView(deleteIndex);
    }


    /**
     * Picks the address to return: the last key with a true value in the map's iteration order
     * wins. Key 0 doubles as nothing picked, so a checked first row and no selection both fall
     * back to item 0; e.g. {1:false, 3:true} returns item 3. With no selection and an empty
     * adapter, addentity keeps its previous value, null at first, and that is passed on.
     */
    public void returPrev(HashMap<Integer, Boolean> isSelected, PayAddressAdapter adapter) {
        Iterator iter = isSelected.entrySet().iterator();
        Integer inteCheck = 0;
        while (iter.hasNext()) {
            Map.Entry<Integer, Boolean> entry = (Map.Entry<Integer, Boolean>) iter.next();
            Integer key = entry.getKey();
            if (isSelected.get(key)) {
                inteCheck = key;
            }
        }

        if(inteCheck!=0){
            addentity = (AddressEntity) adapter.getItem(inteCheck);
        }else if(adapter.getCount()>0){
            addentity = (AddressEntity) adapter.getItem(0);
        }

        iAddressListView.stepToPrev(addentity);
    }
}
