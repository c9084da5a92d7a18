/*
 * Loads the door-opening record list page by page. On first load it uploads any records held
 * locally by BleServiceDao, then requests the list from the person-center model whatever the
 * upload outcome. As the XListView listener it also handles pull-to-refresh and load-more.
 * freshStatu records which of the three modes the pending request belongs to (0 initial, 1
 * refresh, 2 load more), and locationCount holds the offset sent to the server. Each response or
 * error is routed to the view call that matches that mode.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.belmenix.BleServiceDao;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.iview.IOpenDoorsRecordView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class OpenDoorsRecordPresenter implements XListView.IXListViewListener {

	private IOpenDoorsRecordView iOpenDoorsRecordView;
	private IPersonCenterModel iPersonCenterModel;
	private static final int UPLOAD_RECORD_FOR_OPEN_DOOR = 1;
	private Context context;
	/**
	 * Offset of the next page request; pages are 20 records, so it steps 0, 20, 40 as more are
	 * loaded.
	 */
	private int locationCount = 0;
	
	/**
	 * Read by the callbacks to decide which view call ends the request; it is set before each
	 * request is sent.
	 */
	private int freshStatu;

	public OpenDoorsRecordPresenter(IOpenDoorsRecordView baseview) {
		this.iOpenDoorsRecordView = baseview;

		iPersonCenterModel = new PersonCenterModel();
	}

	/**
	 * 开门记录：先上传本地未上传的记录，再加载列表
	 */
	public void initRecordListView(Context context) {
		this.context = context;
		freshStatu = 0;
		iOpenDoorsRecordView.showLoadingView();
		ArrayList<String> recordsList = BleServiceDao
				.getRecordForOpenDoors();
		// ArrayList.toString joins the records into one bracketed, comma-separated string, which
		// becomes the upload parameter.
		if (!ListUtils.isEmpty(recordsList)) {
			String param = recordsList.toString();
			uploadRecordForOpenDoors(param);
		} else {
			// Uses the current offset, which is 0 on a new presenter.
			getRecordListForOpenDoors(locationCount);
		}
	}

	private void uploadRecordForOpenDoors(String param) {
		IPersonCenterModel personCenterModel = new PersonCenterModel();
		personCenterModel.uploadRecordForOpenDoors(context, param,
				new ResponseResultCallBack() {

					@Override
					public void onError(Call call, Exception e) {
						getRecordListForOpenDoors(locationCount);
					}

					@Override
					public void onResponse(ResponseEntity response) {
						if (response != null) {
							boolean state = response.isSuccess();
							// Local records are cleared only after a successful upload, so records
							// from a failed upload stay for the next attempt; the list is fetched
							// in every case.
							if (state) {
								BleServiceDao.cleanRecordForOpenDoors();
							}
						}
						
						getRecordListForOpenDoors(locationCount);
					}
				});
	}

	/**
	 * Must be called for refresh and load-more to reach this presenter.
	 */
	public void setListViewListener(XListView xListView) {
		xListView.setXListViewListener(this);
	}

	private void getRecordListForOpenDoors(int locationCount) {
		String accessToken = LoginDao.getAccessToken();
		iPersonCenterModel.getRecordListForOpenDoors(context, accessToken,
				locationCount, new ResponseResultCallBack() {

					@Override
					public void onError(Call call, Exception e) {
						if (!call.isCanceled()) {
							if (freshStatu == 0) {
								iOpenDoorsRecordView.showNetErrorView();
							} else if (freshStatu == 1) {
								iOpenDoorsRecordView.stopRefresh();
							} else if (freshStatu == 2) {
								// Undoes the 20 added in onLoadMore, so the next load-more asks
								// for the same page again. For example, an offset of 20 becomes
								// 40, the call fails, and it returns to 20.
								OpenDoorsRecordPresenter.this.locationCount -= 20;
								iOpenDoorsRecordView.stopLoadMore();
							}
							iOpenDoorsRecordView.showToast(Constant.getStr(R.string.net_error_msg));
						}
					}

					@Override
					public void onResponse(ResponseEntity response) {
						showRecordResultView(response);
					}
				});
	}

	private void showRecordResultView(ResponseEntity response) {
		if (response != null) {
			boolean state = response.isSuccess();
			if (state) {
				ArrayList<KeysEntity> recordList = response.getEntitys(KeysEntity.class);
				int size = ListUtils.getSize(recordList);
				// A full page of 20 or more means more may exist, so load-more is offered; a
				// shorter page hides it.
				iOpenDoorsRecordView.setPullLoadVisible(size >= 20);
				// An empty page in initial mode shows the "no records" message; in refresh or
				// load-more mode it only ends the pull.
				if (size == 0) {
					showErrorViewForListView("暂无开门记录");
				} else {
					if (freshStatu == 0) {
						iOpenDoorsRecordView.setAdapter(recordList);
						iOpenDoorsRecordView.dissLoadingView();
					} else if (freshStatu == 1) {
						iOpenDoorsRecordView.refreshListView(recordList);
						iOpenDoorsRecordView.stopRefresh();
					} else if (freshStatu == 2) {
						iOpenDoorsRecordView.loadMoreViewForListView(recordList);
						iOpenDoorsRecordView.stopLoadMore();
					}
				}
			} else {
				showErrorViewForListView("暂无开门记录");
			}
		} else {
			showErrorViewForListView("暂无开门记录");
		}
	}

	private void showErrorViewForListView(String errMsg) {
		if (freshStatu == 0) {
			iOpenDoorsRecordView.dissLoadingView(errMsg);
		} else if (freshStatu == 1) {
			iOpenDoorsRecordView.stopRefresh();
		} else if (freshStatu == 2) {
			iOpenDoorsRecordView.stopLoadMore();
		}
	}

	@Override
	public void onRefresh() {
		// Refresh restarts from offset 0 and replaces the list, while load-more moves the offset
		// forward first and appends.
		freshStatu = 1;
		locationCount = 0;
		getRecordListForOpenDoors(locationCount);
	}

	@Override
	public void onLoadMore() {
		freshStatu = 2;
		locationCount = locationCount + 20;
		getRecordListForOpenDoors(locationCount);
	}
}
