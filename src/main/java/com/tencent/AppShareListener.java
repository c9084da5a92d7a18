/*
 * Handles taps in the share dialog by position. The first two positions send the download link to
 * WeChat, and the fourth copies the link to the clipboard.
 */
package com.tencent;

import android.app.Activity;

import com.brivofen.fookiiapp.R;
import com.view.PubAlert;

/**
 * 个人中心“分享给朋友”弹框的点击：位置见 PersonalShare.getShareItems
 */
public class AppShareListener implements PubAlert.ItemClickListener {
    private static final String DOWNLOAD_URL = "http://m.download-site.example/download.php";

    private Activity activity;

    public AppShareListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // 0、1 分享到微信好友、朋友圈，3 复制下载链接，其他不处理
        if (position == 0) {
            share(WeixinShareApi.SHARE_TO_FRIEND);
        } else if (position == 1) {
            share(WeixinShareApi.SHARE_TO_TIMELINE);
        } else if (position == 3) {
            PersonalShare.setClipBoard(DOWNLOAD_URL, activity);
        }
    }

    private void share(int action) {
        String appName = activity.getResources().getString(R.string.app_name);
        // The app name is passed as the description, and the app name followed by the link is
        // passed as the title. action chooses a friend chat or the timeline.
        new WeixinShareApi(activity).showShareWeiXiFriQuan(appName, DOWNLOAD_URL, appName + "APP " + " " + DOWNLOAD_URL,
                R.drawable.fookii_log_2, action);
    }
}
