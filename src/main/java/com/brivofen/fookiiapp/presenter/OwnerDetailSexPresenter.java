/*
 * Shows and records the owner's sex choice. PersonCenterDao maps the current value from the intent
 * bundle to a flag, which selects one of three views. commitSexModify maps the tapped layout id
 * back to a flag and returns it in the same bundle.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.iview.IOwnerDetailSexView;
import com.brivofen.fookiiapp.model.dao.PersonCenterDao;

public class OwnerDetailSexPresenter {

	private IOwnerDetailSexView iOwnerDetailSexView;
	private Bundle bundle;

	public OwnerDetailSexPresenter(IOwnerDetailSexView baseView) {
		this.iOwnerDetailSexView = baseView;
	}

	public void initOwnerSexConfig(Intent intent) {
		bundle = intent.getBundleExtra("bundle");
		iOwnerDetailSexView.inteTetle("性别");
		// 当前性别
		if(bundle != null){
			String value = bundle.getString("value");
			String sexFlag = PersonCenterDao.getFlagBySex(value);
			// Flags "0", "1" and "2" match men, women and privacy; any other flag selects no view.
			if (sexFlag.equals("0")) {// 男
				iOwnerDetailSexView.initMenView();
			} else if (sexFlag.equals("1")) {// 女
				iOwnerDetailSexView.initWomenView();
			} else if (sexFlag.equals("2")) {// 保密
				iOwnerDetailSexView.initPrivacyView();
			}
		}
	}

	public void commitSexModify(int textId) {
		String flagSex = "";
		switch (textId) {
		case R.id.zj_owner_info_sex_men_layout:
			flagSex = "0";
			break;
		case R.id.zj_owner_info_sex_women_layout:
			flagSex = "1";
			break;
		case R.id.zj_owner_info_sex_privacy_layout:
			flagSex = "2";
			break;
		}

		// The value stored is the flag, not display text, so the caller receives "0", "1" or "2"
		// for the three layouts.
		bundle.putString("value", flagSex);
		iOwnerDetailSexView.finishViewForResult(bundle);
	}

}
