/*
 * Edits one text value for a detail screen. The intent's "bundle" extra supplies the title and
 * current value. commitModifyValue writes the edited text back under "value" and returns the
 * bundle to the caller, so initOwnerDetailView must run first.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivofen.fookiiapp.iview.IOwnerDetailView;
import com.utils.tools.StringUtils;

public class OwnerDetailPresenter {

	private IOwnerDetailView iOwnerDetailView;
	private Bundle bundle;

	public OwnerDetailPresenter(IOwnerDetailView baseView) {
		this.iOwnerDetailView = baseView;
	}

	public void initOwnerDetailView(Intent intent){
		bundle = intent.getBundleExtra("bundle");
		if(bundle != null){
			String title = bundle.getString("title");
			String value = bundle.getString("value");
			iOwnerDetailView.initOwnerDetailView(StringUtils.getNoEmpty(title), StringUtils.getNoEmpty(value));
		}
	}
	
	public void commitModifyValue(){
		String value = iOwnerDetailView.getContent();
		bundle.putString("value", value);
		iOwnerDetailView.finishViewForResult(bundle);
	}
	
	/**
	 * 设置删除按钮的显示与隐藏
	 */
	public void setDeleteImgVisible() {
		String content = iOwnerDetailView.getContent();
		// The text is checked exactly as the view returns it, with no trimming here.
		int visibility = StringUtils.isEmpty(content) ? View.GONE : View.VISIBLE;
		iOwnerDetailView.setDeleteImgVisible(visibility);
	}
	
}
