// Stand-in for the Baidu auto-update SDK's CPCheckUpdateCallback; see README.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {

    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
