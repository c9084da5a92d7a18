// Stand-in for the Baidu auto-update SDK's AppUpdateInfoForInstall: a package already downloaded;
// the stand-in never keeps one between checks, so it never makes one; see README.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
    private String installPath;

    public String getInstallPath() {
        return installPath;
    }
}
