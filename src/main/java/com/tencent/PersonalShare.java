/*
 * Builds the item list for the share dialog and copies text to the clipboard with a confirming
 * toast. Each item is a Bundle holding a drawable id under "imageId" and a string id under
 * "textId".
 */
package com.tencent;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.brivofen.fookiiapp.R;
import com.view.CustomToast;

import java.util.ArrayList;

/**
 * 分享给朋友：分享弹框的选项，复制链接
 */
public class PersonalShare {

    /**
     * 分享弹框的选项（顺序即位置）：0 微信好友，1 微信朋友圈，2 QQ好友，3 复制链接。
     * 每项为 imageId（图标）与 textId（名称）
     */
    public static ArrayList<Bundle> getShareItems() {
        ArrayList<Bundle> items = new ArrayList<>();
        // The order of these adds is the position that AppShareListener switches on, so reordering
        // them changes what each tap does.
        items.add(getShareItem(R.drawable.share_weixin_friend, R.string.share_weixin_friend));
        items.add(getShareItem(R.drawable.share_weixin_circle, R.string.share_weixin_circle));
        items.add(getShareItem(R.drawable.share_qq_friend, R.string.share_qq_friend));
        items.add(getShareItem(R.drawable.share_copy_link, R.string.share_copy_link));
        return items;
    }

    private static Bundle getShareItem(int imageId, int textId) {
        Bundle bundle = new Bundle();
        bundle.putInt("imageId", imageId);
        bundle.putInt("textId", textId);
        return bundle;
    }

    /**
     * 复制到剪贴板
     */
    public static void setClipBoard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the fixed text "link", and the toast is shown only after the clip has
        // been set.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        CustomToast.showToast(context, "已复制到剪贴板", true);
    }
}
