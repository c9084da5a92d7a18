/*
 * Contract for loading property homepage data and promotion info for an sqId, with results
 * delivered to a Callback.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.support.http.callback.Callback;

public interface IPropertyHomepageModel {
	public void getPropertyHomePageData(Context context, String token, String sqId, Callback callback);

	void getPromoteInfo(Context context, String token, String sqId, Callback callback);
}
