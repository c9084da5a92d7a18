/*
 * Loads customer-service contact data and drives the support screen. It fetches QQ numbers, phone
 * and hours through the settings model, pushes them to the view, and handles dialing and starting
 * QQ chats. initOnlineServiceView must run first, because initTencent creates the shared static
 * QQAuth and the wpa instance that onClickStartWPA uses. callTelphone reads the number back from
 * the view, not from the response, so it depends on setTelPhone having been called.
 */
package com.brivofen.fookiiapp.activity.mikigoo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.IMikigooSettingModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooSettingModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.OnlineServiceEntity;
import com.brivofen.fookiiapp.activity.mikigoo.view.IMikigooOnlineServiceView;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.Constant;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.tencent.connect.auth.QQAuth;
import com.tencent.utils.SystemUtils;
import com.tencent.wpa.WPA;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class MikigooOnlineServicePresenter {
  /**
   * QQ授权实例，用于创建客服会话(WPA)
   */
  public static QQAuth mQQAuth;
  /**
   * Stays null until initTencent runs. onClickStartWPA dereferences it when a QQ number is given
   * and QQ is installed.
   */
  WPA             wpa    = null;
  private IMikigooSettingModel iMikigooSettingModel = new MikigooSettingModel();
  private IMikigooOnlineServiceView iMikigooOnlineServiceView;

  public MikigooOnlineServicePresenter(IMikigooOnlineServiceView iMikigooOnlineServiceView) {
    this.iMikigooOnlineServiceView = iMikigooOnlineServiceView;
  }

  public void initOnlineServiceView(Activity activity) {
    initTencent(activity);
    getOnlineServiceData(activity);

  }

  public void initTencent(Activity activity) {
    // Each call replaces the static mQQAuth, so every presenter instance shares it and the most
    // recently initialized one wins.
    mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", activity);
    wpa = new WPA(activity, mQQAuth.getQQToken());
  }

  private void getOnlineServiceData(Context context) {

    iMikigooSettingModel.getMikigooOnlineServiceInfo(context, new HttpResultCallBack() {
      @Override
      public void onResponse(HttpResultEntity response) {
        String qq = "";
        // Starts as three null slots. If the response fails or carries no entity, this array is
        // kept, and the length-3 branch below passes the null entries to StringUtils.getNoEmpty.
        String[] qqs = new String[3];
        String service_time = "";
        String tel = "";
        if (response != null && response.state) {
          OnlineServiceEntity onlineServiceEntity = (OnlineServiceEntity) response
              .getEntity(OnlineServiceEntity.class);
          if (onlineServiceEntity != null) {
            qq = onlineServiceEntity.qq;
            if (StringUtils.isEmpty(qq)) {
              qqs = new String[]{"", "", ""};
            } else {
              // Splits on commas. For example, "111,222" gives two entries, so only QQ1 and QQ2
              // are set, and any entries after the third are ignored. String.split drops trailing
              // empty strings, so "111," yields a single entry.
              qqs = qq.split("\\,");
            }
            service_time = onlineServiceEntity.service_time;
            tel = onlineServiceEntity.tel;
          }
        }

        // Fills only as many QQ slots as there are entries, and slots with no value are left
        // untouched in the view.
        if (qqs.length == 1) {
          iMikigooOnlineServiceView.setServiceQQ1(StringUtils.getNoEmpty(qqs[0]));
        } else if (qqs.length == 2) {
          iMikigooOnlineServiceView.setServiceQQ1(StringUtils.getNoEmpty(qqs[0]));
          iMikigooOnlineServiceView.setServiceQQ2(StringUtils.getNoEmpty(qqs[1]));
        } else if (qqs.length >= 3) {
          iMikigooOnlineServiceView.setServiceQQ1(StringUtils.getNoEmpty(qqs[0]));
          iMikigooOnlineServiceView.setServiceQQ2(StringUtils.getNoEmpty(qqs[1]));
          iMikigooOnlineServiceView.setServiceQQ3(StringUtils.getNoEmpty(qqs[2]));
        }
        // Time and phone are pushed every time. After a failed response they are empty strings.
        iMikigooOnlineServiceView.setServiceTime(StringUtils.getNoEmpty(service_time));
        iMikigooOnlineServiceView.setTelPhone(StringUtils.getNoEmpty(tel));
      }

      @Override
      public void onError(Call call, Exception e) {
        // A cancelled call shows nothing. Only other failures show the toast and the no-network
        // view.
        if (!call.isCanceled()) {
          iMikigooOnlineServiceView.showToast(Constant.getStr(R.string.net_error_msg));
          iMikigooOnlineServiceView.showNoNetView();
        }
      }
    });
  }

  //拨打电话
  public void callTelphone(Activity activity) {
    String str_number = iMikigooOnlineServiceView.getTelPhone();
    if (!StringUtils.isEmpty(str_number)) {
      Intent intent = new Intent();
      // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
      // call permission is needed.
      intent.setAction(Intent.ACTION_DIAL);
      intent.setData(Uri.parse("tel:" + str_number));
      activity.startActivity(intent);
    } else {
      iMikigooOnlineServiceView.showToast("没找到服务热线");
    }
  }

  /**
   * uin就是客服QQ号码。已安装QQ时发起客服会话，未安装则提示“亲，您还没有安装QQ哦！”；
   * uin为空时提示对应客服QQ号码未找到。
   */
  public void onClickStartWPA(int ownerId, String uin) {
    if (!StringUtils.isEmpty(uin)) {
      // A null version name for the QQ package is taken to mean QQ is not installed.
      String verName = SystemUtils.getAppVersionName(App.getContext(), "com.tencent.mobileqq");
      if (verName == null) {
        iMikigooOnlineServiceView.showToast("亲，您还没有安装QQ哦！");
      } else {
        wpa.startWPAConversation(uin, "");
      }
    } else {
      String msg = "";
      // ownerId picks the message. Values 1 and 2 name their own slot, and any other value falls
      // back to the QQ3 message.
      if (ownerId == 1) {
        msg = "没找到在线客服QQ1的号码";
      } else if (ownerId == 2) {
        msg = "没找到在线客服QQ2的号码";
      } else {
        msg = "没找到在线客服QQ3的号码";
      }
      iMikigooOnlineServiceView.showToast(msg);
    }
  }
}
