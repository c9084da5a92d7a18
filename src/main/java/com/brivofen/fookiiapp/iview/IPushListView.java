/*
 * Contract for a push-message list that marks an item read by its position, shows toasts and opens
 * a detail screen.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

public interface IPushListView {
	public void showToast(String msg);

	public void setPushReaded(int position);

	public void stepToPushDetail(Class pushDetailActivity, Intent intent);
}
