/*
 * Application subclass that prepares process-wide services when the app starts. It stores the
 * application context for static access, installs a crash handler and registers a push
 * notification callback. It also records the Bluetooth state and the start time, then starts the
 * Baidu map and location services. MultiDex is installed in attachBaseContext, which runs before
 * onCreate.
 */
package com.brivofen.fookiiapp.common;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.ixnonex.PushUtil;
import com.baidu.BaiDuLocationListener;
import com.baidu.BaiduLocation;
import com.baidu.mapapi.SDKInitializer;
import com.brivofen.fookiiapp.entity.PushEntity;
import com.support.eventbus.EventBus;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.utils.tools.ApkUtils;
import com.utils.tools.BluetoothUtil;
import com.utils.tools.SharedpreferencesUtil;

public class App extends Application {

	private static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first because the crash handler, the push callback and the Baidu setup below
		// all use this context.
		mContext = getApplicationContext();
		CrashHandler.getInstance().init(mContext);
		initXgConfig();
		
		BluetoothUtil blueth = BluetoothUtil.getBlueth();
		boolean isOpen = blueth.isBluethOn();
		blueth.saveBluetoothStatu(isOpen);
		long currentTimeMillis = System.currentTimeMillis();
		// The start time is stored as text in whole seconds, so 1700000000123 ms gives
		// "1700000000".
		String enterTime = currentTimeMillis/1000+"";
		SharedpreferencesUtil.putString("enterTime", enterTime);

		SDKInitializer.initialize(mContext);
		BaiduLocation.init(mContext);
		BaiduLocation.start(new BaiDuLocationListener());
		
	}

	/**
	 * @category 信鸽的配置
	 */
	private void initXgConfig() {
		XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {
			@Override
			public void handleNotify(XGNotifaction xGNotifaction) {
				String customContent = xGNotifaction.getCustomContent();
				PushEntity xgCustomInfo = PushUtil.getResultForXGCustomInfo(customContent);
				String type = xgCustomInfo.type;
				String cfgId = xgCustomInfo.rowId;
				// Chooses where a tap leads. When the app is not in the foreground, the tap
				// relaunches the app's launch activity with the push data in a bundle. Otherwise
				// it opens the screen that PushUtil maps to the push type.
				boolean acttiontop = ApkUtils.isRunningForeground(mContext);
				if(!acttiontop){
					Intent mainIntent = App.this.getPackageManager().getLaunchIntentForPackage(App.this.getPackageName());
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					Bundle bundle = new Bundle();
					bundle.putString("push_row_id", cfgId);
					bundle.putString("push_type", type);
					mainIntent.putExtra("push_bundle", bundle);
					// Each push gets its own request code, so a newer push with FLAG_UPDATE_CURRENT
					// does not replace the extras of an earlier one.
					xGNotifaction.getNotifaction().contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				}else{
					EventBus.getDefault().post(true, "update_notice_info");
					Intent intent = new Intent(mContext, PushUtil.getPushClass(type));
					intent.putExtra("push_row_id", cfgId);
					PendingIntent pIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
					xGNotifaction.getNotifaction().contentIntent = pIntent;
				}
				// The notification is shown only after its contentIntent has been replaced, so a
				// tap goes to the intent built above.
				xGNotifaction.doNotify();
			}
		});
	}


	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	/**
	 * @return application维护的Context
	 */
	public static Context getContext() {
		// Returns null if called before onCreate has run.
		return mContext;
	}

}
