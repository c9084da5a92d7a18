/*
 * Full-screen picker for choosing a birth date, driven by `OwnerDetailBirthPresenter`. `onCreate`
 * binds the views, and the presenter then configures the picker from the launching intent. Commit
 * asks the presenter to save. The presenter reads the chosen date through `getTime` and passes a
 * bundle to `finishViewForResult`. That method posts the bundle on the event bus under
 * "update_owner_info" and closes the screen. Because this is a plain `Activity`, binding happens
 * directly in `onCreate`.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.DatePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.iview.IOwnerDetailBirthView;
import com.brivofen.fookiiapp.presenter.OwnerDetailBirthPresenter;
import com.support.eventbus.EventBus;
import com.utils.tools.LogUtils;

/**
 * 选择出生日期的日期选择器View Activity
 */
public class OwnerInfoDatePickerActivity extends Activity implements IOwnerDetailBirthView{
	@Bind(R.id.owner_info_birthday_date_picker)
	DatePicker datePicker;
	private OwnerDetailBirthPresenter ownerDetailBirthPresenter=new OwnerDetailBirthPresenter(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zj_owner_info_birthday_date_picker);
		// Must come before the presenter call below, which receives the bound `datePicker` field.
		ButterKnife.bind(this);
		ownerDetailBirthPresenter.initOwnerDetailBirthConfig(getIntent(),datePicker);
	}

	@OnClick(R.id.owner_info_birthday_cancel_btn)
	void cancleBtnClick(){
		finish();
	}
	@OnClick(R.id.owner_info_birthday_commit_btn)
	void commitBtnClick(){
		ownerDetailBirthPresenter.commitBirthModify();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Only the first key-down of a back press finishes the screen, so holding the key does
			// not call `finish` repeatedly; the event still goes on to the superclass.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				finish();
			}

		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public String getTime() {
		LogUtils.e(datePicker.getYear() + "-"
				+ datePicker.getMonth() + "-" + datePicker.getDayOfMonth());
		// `DatePicker` months count from zero, hence the +1: 15 March 2000 gives "2000-3-15",
		// without zero padding. The log line above prints the raw month, "2000-2-15".
		return datePicker.getYear() + "-"
				+ (datePicker.getMonth()+1) + "-" + datePicker.getDayOfMonth();
	}

	@Override
	public void finishViewForResult(Bundle bundle) {
		// Other owner-info screens post under the same "update_owner_info" tag, so one subscriber
		// receives every kind of edit.
		EventBus.getDefault().post(bundle,"update_owner_info");
		finish();
	}
}
