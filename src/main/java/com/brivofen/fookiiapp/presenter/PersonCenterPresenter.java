/*
 * Backs the personal-center screen: it loads the signed-in user's profile through the
 * person-center model, routes navigation by login state, hides order entries by permission and
 * opens a share dialog. Without an access token the view shows the logged-out state and no request
 * is made. A successful load keeps the profile entity in a field that stepToOwnerDetail later
 * hands to the detail screen, so that field stays null until a load succeeds.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PersonCenterEntity;
import com.brivofen.fookiiapp.iview.IPersonCenterView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.AccessLogic;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.tencent.AppShareListener;
import com.tencent.PersonalShare;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import okhttp3.Call;

/**
 * 个人中心
 */
public class PersonCenterPresenter {

    private IPersonCenterModel iPersonCenterModel;
    private IPersonCenterView iPersonCenterView;
    /**
     * Filled only by a successful getPersonCenterInfo response and read by stepToOwnerDetail.
     */
    private PersonCenterEntity personCenterEntity;
    private Context context;

    public PersonCenterPresenter(IPersonCenterView iPersonCenterView) {
        iPersonCenterModel = new PersonCenterModel();
        this.iPersonCenterView = iPersonCenterView;
    }

    public void getPersonCenterInfo(Context context) {
        this.context = context;
        String accessToken = LoginDao.getAccessToken();
        if (!StringUtils.isEmpty(accessToken)) {
            iPersonCenterModel.getPersonInfo(context, accessToken, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    // On a real failure the view gets only the time-based greeting and an error
                    // toast; the logged-in layout is not redrawn.
                    if (!call.isCanceled()) {
                        String time = DateTimeUtil.getStrInCurrTime();
                        iPersonCenterView.setSayHello(time);
                        iPersonCenterView.showToast(false,
                                Constant.getStr(R.string.net_error_msg));
                    }
                }

                @Override
                public void onResponse(ResponseEntity results) {
                    // Empty defaults mean any unsuccessful or empty response still draws the
                    // logged-in view, just without a picture or nickname.
                    String img = "";
                    String nikeName = "";
                    String time = DateTimeUtil.getStrInCurrTime();
                    if (results != null) {
                        boolean isSuccess = results.isSuccess();
                        // A response that is not a success shows no toast; only a null response
                        // does.
                        if (isSuccess) {
                            personCenterEntity = (PersonCenterEntity) results.getEntity(PersonCenterEntity.class);
                            if (personCenterEntity != null) {
                                img = personCenterEntity.getImg();
                                nikeName = personCenterEntity.getNickname();
                                // The nickname is also saved under "nickname" in shared
                                // preferences for use outside this screen.
                                SharedpreferencesUtil.putString("nickname", nikeName);
                                int remind = personCenterEntity.getRemind();
                                // A remind value of 0 hides the system entry; any other value
                                // shows it.
                                iPersonCenterView.setSystemVisible(remind == 0 ? View.GONE : View.VISIBLE);
                            }
                        }
                    } else {
                        iPersonCenterView.showToast(false, "获取个人资料失败!");
                    }

                    // Runs for every response, including a null one, after any failure toast.
                    iPersonCenterView.showLoginView(time, nikeName, img);
                }
            });
        } else {
            iPersonCenterView.showNoLoginView();
        }
    }

    /**
     * 控制入店铺订单管理和所有订单
     *
     * @param mikigooOrder
     * @param shopOrder
     */
    public void hiddenOrderByAccess(TextView mikigooOrder, TextView shopOrder) {
        // Each order entry is paired with its own access key and handed to
        // AccessLogic.hintViewByAccess.
        AccessLogic accessLogic = new AccessLogic();
        accessLogic.hintViewByAccess(mikigooOrder, "hwzg");
        accessLogic.hintViewByAccess(shopOrder, "com_sel_order");
    }

    /**
     * 分享
     *
     * @param activity
     */
    public void shareToFriend(Activity activity) {
        // Share items come from PersonalShare, and the chosen item is handled by an
        // AppShareListener bound to this activity.
        PubAlert.showAlert(activity, "分享给朋友", PersonalShare.getShareItems(), new AppShareListener(activity));
    }

    /**
     * 跳转到下个页面
     *
     * @param cl
     */
    public void stepToNext(Class<?> cl) {
        String accessToken = LoginDao.getAccessToken();
        // Every destination needs a token; without one the user is sent to login instead of cl.
        if (StringUtils.isEmpty(accessToken)) {
            iPersonCenterView.stepToLogin();
        } else {
            iPersonCenterView.stepToNextView(cl);
        }
    }


    /**
     * 跳转到个人资料详情
     */
    public void stepToOwnerDetail(Activity activity) {
        // Visitors are routed through LoginDao.isVisitortologin; others get personCenterEntity,
        // which is still null if no profile load has succeeded.
        if (!LoginDao.isVisitor()) {
            iPersonCenterView
                    .stepToOwnerDetail(personCenterEntity);
        } else {
            LoginDao.isVisitortologin(activity);
        }

    }

}
