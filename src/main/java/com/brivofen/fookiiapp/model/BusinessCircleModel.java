/*
 * Implements IBusinessCircleModel by building a BusinessCircleDao around the caller's Callback for
 * each request and forwarding the arguments to it. Results come back through that callback, not as
 * return values.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.brivofen.fookiiapp.model.dao.BusinessCircleDao;
import com.support.http.callback.Callback;

public class BusinessCircleModel implements IBusinessCircleModel {

	@Override
	public void getBusinessCircleList(Context context, String token, String pageIndex, String areaId, String shopType, String count, Callback callback) {
		// The callback goes into the DAO's constructor, so a new DAO is made per call instead of
		// one shared instance.
		BusinessCircleDao businessCircleDao = new BusinessCircleDao(callback);
		businessCircleDao.getBusinessCircleList(context, token, pageIndex, areaId, shopType, count);
	}

	@Override
	public void getBusinessCircleDetail(Context context, String token, String sqId, Callback callback) {
		BusinessCircleDao businessCircleDao = new BusinessCircleDao(callback);
		businessCircleDao.getBusinessCircleDetail(context, token, sqId);
	}
}
