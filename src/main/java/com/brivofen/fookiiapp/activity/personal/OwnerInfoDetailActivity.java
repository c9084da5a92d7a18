/*
 * Generic one-field edit screen for owner details, driven by `OwnerDetailPresenter`. The presenter
 * reads the launching intent and calls `initOwnerDetailView` with the title and starting text.
 * Text changes ask the presenter to decide the clear icon's visibility, which comes back through
 * `setDeleteImgVisible`. Submit hides the keyboard and asks the presenter to commit. The presenter
 * reads the value via `getContent` and hands a bundle to `finishViewForResult`, which posts it
 * under "update_owner_info" and closes the screen.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IOwnerDetailView;
import com.brivofen.fookiiapp.presenter.OwnerDetailPresenter;
import com.support.eventbus.EventBus;

public class OwnerInfoDetailActivity extends BaseActivity implements IOwnerDetailView{
	@Bind(R.id.zj_owner_info_detail_edit)
	EditText ownerInfoEdit;
	@Bind(R.id.zj_owner_info_detail_delete_img)
	ImageView deleteImg;
	@Bind(R.id.pub_rgt_txt_right_txt)
	TextView commitTxt;
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleTxt;
	/**
	 * Created when the activity is constructed, holding this activity as its `IOwnerDetailView`.
	 */
	private OwnerDetailPresenter ownerDetailPresenter=new OwnerDetailPresenter(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zj_owner_info_detail_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		// Runs after `findView` in the expected setup order, since the presenter's callback writes
		// into the bound views.
		ownerDetailPresenter.initOwnerDetailView(getIntent());
	}

	@OnClick(R.id.pub_rgt_txt_right_txt)
	void comitBtnClick(){
		Constant.hintSoftKeyboard(this,ownerInfoEdit);//隐藏键盘
		ownerDetailPresenter.commitModifyValue();
	}
	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackBtn(){
		finish();
	}

	@OnTextChanged(R.id.zj_owner_info_detail_edit)
	void editTextChange(){
		// The presenter, not this activity, decides whether the clear icon shows for the current
		// text.
		ownerDetailPresenter.setDeleteImgVisible();
	}
	@OnClick(R.id.zj_owner_info_detail_delete_img)
	void deleteEditContent(){
		// `setText` also fires the text watcher, so clearing the field makes the presenter update
		// the clear icon's visibility.
		ownerInfoEdit.setText("");
		// Returns focus to the field so the user can type the new value right away.
		ownerInfoEdit.requestFocus();
	}

	@Override
	public void initOwnerDetailView(String title,String hintValue) {
		commitTxt.setText("提交");
		commitTxt.setVisibility(View.VISIBLE);
		titleTxt.setText(title);
		// Setting the starting text triggers `editTextChange` too, so the clear icon's first state
		// follows this value.
		ownerInfoEdit.setText(hintValue);
	}

	@Override
	public String getContent() {
		// Trimmed before returning, so surrounding spaces never reach the presenter; an all-blank
		// field yields "".
		return ownerInfoEdit.getText().toString().trim();
	}

	@Override
	public void setDeleteImgVisible(int flag) {
		// `flag` is applied directly as a `View` visibility constant such as `View.VISIBLE` or
		// `View.GONE`.
		deleteImg.setVisibility(flag);
	}

	@Override
	public void finishViewForResult(Bundle bundle) {
		EventBus.getDefault().post(bundle,"update_owner_info");
		finish();
	}
}
