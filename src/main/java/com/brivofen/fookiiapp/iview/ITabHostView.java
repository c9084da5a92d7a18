/*
 * Contract for a tabbed home screen whose tabs are built from a view, an image id and an activity
 * class, and are counted, cleared and refreshed.
 */
package com.brivofen.fookiiapp.iview;

import android.view.View;

public interface ITabHostView {

	public void addTab(View view, int imgid, Class activityClazz);

	public void checkUpdate();

	void initTabHost();

	void stepToLogin();

	public int getTabCount();

	public void removeAllTabs();

	public void updateTabs();
}
