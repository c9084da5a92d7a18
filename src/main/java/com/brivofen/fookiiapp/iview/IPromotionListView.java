/*
 * Declares a promotion list whose PromotionEntity lists arrive as a first fill, a refresh or an
 * appended page, with matching stop calls.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.PromotionEntity;

import java.util.ArrayList;

public interface IPromotionListView {

	public void showLoadingView();

	public void dissLoadingView();

	public void setAdapter(ArrayList<PromotionEntity> promotionList);

	public void showToast(String mess);

	/**
	 * Receives an int id rather than a message.
	 */
	public void showErrorView(int id);

	public void setLoadMoreViewVisible(boolean visible);

	public void updateListView(ArrayList<PromotionEntity> promotionList);

	public void stopRefresh();

	public void stopLoadMore();

	public void loadMoreView(ArrayList<PromotionEntity> promotionList);

}
