// Stand-in for the QQ SDK's WPA (chat with a QQ number): QQ is not installed here, so a chat
// never starts and an error code (below zero) is returned; see README.
package com.tencent.wpa;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class WPA {
    /** Returned when QQ is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -1;

    public WPA(Context context, QQToken token) {
    }

    public int startWPAConversation(String uin, String message) {
        return ERROR_QQ_NOT_INSTALLED;
    }
}
