/*
 * Shows a grid of publish categories and opens the publish form for the one tapped. A tap reaches
 * stepToPublishView through the adapter's listener, and the family-education or housekeeper form
 * opens at once. For rent-house it first fetches the user's houses through PublishModel, then
 * opens the rent-house type page only if that list is non-empty. The page closes itself when a
 * true event tagged finish_publish_type is posted.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PublishTypeAdapter;
import com.brivofen.fookiiapp.entity.HouseEntity;
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.view.CustomToast;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 选择发布类型
 */
public class PublishTypeActivity extends BaseActivity {

	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleTxt;
	@Bind(R.id.publish_type_grid)
	GridView gridView;

	/**
	 * The page to open for the current tap; stepToPublishView resets it to null after each use, so
	 * a choice never carries over to the next tap.
	 */
	Class cls = null;
	IPublishModel iPublishModel = new PublishModel();
	private ArrayList<HouseEntity> houseList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_type_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleTxt.setText(R.string.select_publish_type_str);
		EventBus.getDefault().register(this);
		initAdapter();
	}

	private void initAdapter() {
		PublishTypeAdapter adapter = new PublishTypeAdapter(getApplicationContext());
		gridView.setAdapter(adapter);
		adapter.updateView();

		adapter.setOnPublishTypeClickLisnter(new PublishTypeAdapter.OnPublishTypeClickLisnter() {

			@Override
			public void publishTypeClick(PropertyFunctionEntity entity) {
				stepToPublishView(entity);
			}
		});
	}

	@Override
	protected void setListener() {

	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	void clickComebackBtn() {
		finish();
	}

	private void stepToPublishView(PropertyFunctionEntity entity) {
		// Cases are string resource ids taken from the tapped entity's textId; any other id falls
		// to default and opens nothing.
		switch (entity.textId) {
		case R.string.family_education_str:
			cls = PublishFamilyEducationActivity.class;
			break;
		case R.string.nanny_service_str:

			cls = PublishHouseKeeperActivity.class;
			break;
		case R.string.rent_house_str:
			// the rent-house page is opened from the house list callback
			getHouseList(getApplicationContext());
			break;

		default:
			break;
		}
		// Rent-house leaves cls null here, so no page opens until the house list request answers.
		if (cls != null) {
			Intent intent = new Intent(getApplicationContext(), cls);
			startActivity(intent);
		}
		cls = null;
	}

	/**
	 * Only a true flag closes the page; a false post is ignored.
	 */
	@Subscriber(tag = "finish_publish_type")
	void finishView(boolean isRefresh) {
		if (isRefresh)
			finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void getHouseList(Context context) {
		String accessToken = LoginDao.getAccessToken();
		iPublishModel.getHouseListOfMine(context, accessToken, new ResponseResultCallBack() {

			@Override
			public void onError(Call call, Exception e) {
				// A cancelled request shows nothing; other failures show the network error toast.
				if (!call.isCanceled()) {
					cls = null;
					CustomToast.showToast(getApplicationContext(), "亲，断网了哦，请检查网络设置");
				}
			}

			@SuppressWarnings("static-access")
			@Override
			public void onResponse(ResponseEntity response) {
				// A null or unsuccessful response ends silently. A success with no houses shows a
				// toast, and one or more houses opens PropertyRentHouseTypeActivity.
				if (response != null && response.isSuccess()) {
					houseList = response.getEntitys(HouseEntity.class);
					if (ListUtils.isEmpty(houseList)) {
						CustomToast.showToast(getApplicationContext(), "亲，您还没有审核通过的房产");
					} else
						startActivity(new Intent(getApplicationContext(), PropertyRentHouseTypeActivity.class));
				}
			}
		});
	}

}
