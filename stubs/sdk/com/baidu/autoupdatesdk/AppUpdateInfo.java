// Stand-in for the Baidu auto-update SDK's AppUpdateInfo: a newer version, as the stand-in
// BDAutoUpdateSDK reads it from its setting; see README.
package com.baidu.autoupdatesdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one newer version, filled by BDAutoUpdateSDK's setting reader or from a parcel read in the
 * order writeToParcel writes it.
 */
public class AppUpdateInfo implements Parcelable {
    String versionName;
    int versionCode;
    long size;
    String changeLog;
    String downloadUrl;

    AppUpdateInfo() {
    }

    public String getAppChangeLog() {
        return changeLog;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionName);
        dest.writeInt(versionCode);
        dest.writeLong(size);
        dest.writeString(changeLog);
        dest.writeString(downloadUrl);
    }

    public static final Creator<AppUpdateInfo> CREATOR = new Creator<AppUpdateInfo>() {
        @Override
        public AppUpdateInfo createFromParcel(Parcel source) {
            AppUpdateInfo info = new AppUpdateInfo();
            info.versionName = source.readString();
            info.versionCode = source.readInt();
            info.size = source.readLong();
            info.changeLog = source.readString();
            info.downloadUrl = source.readString();
            return info;
        }

        @Override
        public AppUpdateInfo[] newArray(int size) {
            return new AppUpdateInfo[size];
        }
    };
}
