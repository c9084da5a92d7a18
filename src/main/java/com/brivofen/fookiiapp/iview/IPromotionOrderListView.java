/*
 * Declares a promotion order list. It separates a blocking dialog with a message from the plain
 * loading view, and receives PromotionOrderEntity lists for a first fill, an appended page or a
 * refresh.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.PromotionOrderEntity;

import java.util.ArrayList;

/**
 * @ClassName: IPromotionOrderListView
 * @Description: 推荐订单列表
 */
public interface IPromotionOrderListView {

	public void dissDialog();

	public void showDialog(String mess);

	public void setAdapter(ArrayList<PromotionOrderEntity> olderList);

	/**
	 * The load-more and refresh updates are separate calls, each with its own stop method below.
	 */
	public void updateLoadMoreView(ArrayList<PromotionOrderEntity> olderList);

	public void updateRefreshView(ArrayList<PromotionOrderEntity> olderList);

	public void stopRefesh();

	public void stopLoadMore();

	public void setLoadMoreVisible(boolean visible);

	public void showErrorView(int id);

	public void showLoadingView();

	public void dissLoadingView();
	
	public void showToast(String mess);

}
