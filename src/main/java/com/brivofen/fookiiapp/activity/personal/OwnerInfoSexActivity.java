/*
 * Sex choice screen with three rows (men, women, privacy), driven by `OwnerDetailSexPresenter`.
 * The presenter reads the launching intent in `initData` and can set the title and the initial
 * check through the `IOwnerDetailSexView` callbacks. Tapping a row first shows that row's check
 * image and hides the other two. It then passes that row's layout id to the presenter as the
 * chosen value. The presenter can end the screen through `finishViewForResult`, which posts the
 * bundle under "update_owner_info" and closes it.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.iview.IOwnerDetailSexView;
import com.brivofen.fookiiapp.presenter.OwnerDetailSexPresenter;
import com.support.eventbus.EventBus;

/**
 * 修改我的资料性别View Activity
 */
public class OwnerInfoSexActivity extends BaseActivity implements IOwnerDetailSexView{
	@Bind(R.id.zj_owner_info_sex_men_img)
	ImageView menImage;
	@Bind(R.id.zj_owner_info_sex_women_img)
	ImageView womenImage;
	@Bind(R.id.zj_owner_info_sex_privacy_img)
	ImageView privacyImage;
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleTxt;
	/**
	 * Created with the activity as its view, before any lifecycle callback runs.
	 */
	private OwnerDetailSexPresenter ownerDetailSexPresenter=new OwnerDetailSexPresenter(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zj_owner_info_sex_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// Runs after `findView`, so the presenter can safely call the init methods that touch the
		// bound images.
		ownerDetailSexPresenter.initOwnerSexConfig(getIntent());
	}

	@Override
	protected void setListener() {

	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick(){
		finish();
	}
	@OnClick(R.id.zj_owner_info_sex_men_layout)
	void setSexToMen(){
		// The check moves before the commit call, so the selection shows at once whatever the
		// presenter does next.
		initMenView();
		// The row's layout id is the value handed over, so the presenter must match against these
		// same resource ids.
		ownerDetailSexPresenter.commitSexModify(R.id.zj_owner_info_sex_men_layout);
	}
	@OnClick(R.id.zj_owner_info_sex_women_layout)
	void setSexToWomen(){
		initWomenView();
		ownerDetailSexPresenter.commitSexModify(R.id.zj_owner_info_sex_women_layout);
	}
	@OnClick(R.id.zj_owner_info_sex_privacy_layout)
	void setSexToPrivacy(){
		initPrivacyView();
		ownerDetailSexPresenter.commitSexModify(R.id.zj_owner_info_sex_privacy_layout);
	}
	/**
	 * Each of the three init methods leaves exactly one check image visible and the other two
	 * `GONE`, not `INVISIBLE`.
	 */
	@Override
	public void initMenView() {
		menImage.setVisibility(View.VISIBLE);
		womenImage.setVisibility(View.GONE);
		privacyImage.setVisibility(View.GONE);
	}

	@Override
	public void inteTetle(String tetle) {
		titleTxt.setText(tetle);
	}

	@Override
	public void initWomenView() {
		menImage.setVisibility(View.GONE);
		womenImage.setVisibility(View.VISIBLE);
		privacyImage.setVisibility(View.GONE);
	}

	@Override
	public void initPrivacyView() {
		menImage.setVisibility(View.GONE);
		womenImage.setVisibility(View.GONE);
		privacyImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void finishViewForResult(Bundle bundle) {
		// Posted before `finish`, on the same tag as the other owner-info editors, so their
		// subscriber handles this result too.
		EventBus.getDefault().post(bundle,"update_owner_info");
		finish();
	}
}
