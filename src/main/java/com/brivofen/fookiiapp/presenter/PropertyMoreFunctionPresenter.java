/*
 * Shows the extra service functions passed in by the caller. initView reads the list from the
 * "propety_function_list" intent extra, hands it to the view's adapter and then hides the loading
 * view it showed first.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.iview.IPropertyFunctionView;

import java.util.ArrayList;

public class PropertyMoreFunctionPresenter{

    IPropertyFunctionView iPropertyFunctionView;
    public PropertyMoreFunctionPresenter(IPropertyFunctionView view) {

        iPropertyFunctionView = view;
    }

    public void initView(Intent intent) {
        iPropertyFunctionView.showLoadingView();
       ArrayList<ServiceFunctionEntity> list =  intent.getParcelableArrayListExtra("propety_function_list");
        setAdapter(list);
    }


    private void setAdapter(ArrayList<ServiceFunctionEntity> list) {
        iPropertyFunctionView.setAdapter(list);
        iPropertyFunctionView.dissLoadingView();
    }

}
