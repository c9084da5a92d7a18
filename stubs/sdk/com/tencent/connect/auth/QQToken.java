// Stand-in for the QQ connect SDK's QQToken: the session a QQ chat would use; with QQ not installed it holds nothing; see README.
package com.tencent.connect.auth;

public class QQToken {
}
