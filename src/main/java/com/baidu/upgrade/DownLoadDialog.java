/*
 * Shows a modal dialog offering an update described by an AppUpdateInfo, with the change log
 * rendered as HTML. Cancel dismisses the dialog and, for a mandatory update, ends the process.
 * Update dismisses it and starts DownloadService with the update info, asking first for
 * confirmation in a second alert when Wi-Fi is not enabled. Both buttons share one click class
 * that switches on an action code.
 */
package com.baidu.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.brivofen.fookiiapp.R;
import com.utils.tools.NetUtil;
import com.view.PubAlert;

/**
 * 提示用户更新
 */
public class DownLoadDialog {

    private Activity activity;
    private TextView contentTxt;
    private AppUpdateInfo updateInfo;
    private AlertDialog dialog;
    /**
     * Comes from the server's mandatory flag and makes cancel exit the process instead of only
     * closing the dialog.
     */
    private boolean must;
    private static final int CANCEL = 0;
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_IN_BACKGROUND = 2;

    public DownLoadDialog(Activity activity, AppUpdateInfo updateInfo, boolean must) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.must = must;
    }

    public void showDownLoadDialog() {
        dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        // The window is sized and filled only after show. With both cancel options off, the two
        // buttons are the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is three quarters of the screen width, so 1080 pixels gives 810; the height wraps
        // the content.
        window.setLayout(dm.widthPixels * 3 / 4, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.ziizaa_update_app_layout);
        contentTxt = (TextView) window.findViewById(R.id.update_app_content_text);
        Button cancelBtn = (Button) window.findViewById(R.id.update_app_cancel_btn);
        Button updateBtn = (Button) window.findViewById(R.id.update_app_update_btn);
        cancelBtn.setOnClickListener(new DownLoadDialogClick(CANCEL));
        updateBtn.setOnClickListener(new DownLoadDialogClick(DOWNLOAD));
        String content = updateInfo.getAppChangeLog();
        // The change log is parsed as HTML, so markup in it shows as formatting rather than as raw
        // tags.
        contentTxt.setText(Html.fromHtml(content));
    }

    class DownLoadDialogClick implements View.OnClickListener {

        int action;

        public DownLoadDialogClick(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            switch (action) {
                case CANCEL: {
                    //取消按钮
                    if (dialog != null) {
                        dialog.dismiss();
                        if (must){
                         System.exit(0);
                        }
                    }
                    break;
                }
                case DOWNLOAD: {
                    //下载按钮
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // On Wi-Fi the download starts at once. Otherwise it starts only from the
                    // alert's download button.
                    if (NetUtil.isWifiEnabled(activity)) {
                        downLoadApk();
                    } else {
                        // The alert is kept in a field so that its own click listener can dismiss
                        // it.
                        alertDialog = PubAlert.showExitAlert(activity, "注意", "建议在wifi环境下进行下载，是否继续下载?", "下载", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                downLoadApk();
                            }
                        });
                    }
                    break;
                }
            }
        }

    }

    private Dialog alertDialog;

    private void downLoadApk() {
        Intent msgIntent = new Intent(activity, DownloadService.class);
        // The update info goes as a Parcelable extra under "apkInfo", the key DownloadService
        // checks for.
        msgIntent.putExtra("apkInfo", updateInfo);
        activity.startService(msgIntent);
    }
}
