/*
 * Declares a service function screen filled with ServiceFunctionEntity items. stepToNext takes an
 * Intent and a target Class together.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;

import java.util.ArrayList;

public interface IPropertyFunctionView {

	public void showLoadingView();

	public void dissLoadingView();

	public void showErrorView();

	public void setAdapter(ArrayList<ServiceFunctionEntity> serviceFunctionList);
	
	public void showNoNetView();
	
	public void showToast(String mess);

	public void stepToNext(Intent intent, Class target);
}
