/*
 * Submits user feedback and updates the field icons on the feedback screen. addFeedback reads the
 * question, suggestion, QQ, phone and address from IFeedbackView, ignores flagged repeat taps, and
 * validates the input. It then posts through IPersonCenterModel and shows either a success dialog
 * or the server message. setImageView works separately from the request and picks an icon for one
 * input field depending on whether that field has text.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IFeedbackView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class FeedbackPresenter {
    private IFeedbackView iFeedbackView;
    private IPersonCenterModel iPersonCenterModel;
    private Context mContext;
    public FeedbackPresenter(IFeedbackView iFeedbackView2){
        iFeedbackView = iFeedbackView2;
        iPersonCenterModel = new PersonCenterModel();
    }

    /**
     * 添加建议
     */
    public void addFeedback(Context context) {
        mContext = context;
        String sessionId = LoginDao.getAccessToken();
        String question = iFeedbackView.getQuestion();
        String suggest = iFeedbackView.getSuggest();
        String qq = iFeedbackView.getQQ();
        String tel = iFeedbackView.getTel();
        String address = iFeedbackView.getAddress();
        // A tap that Constant.isFastDoubleClick() flags returns silently, with no validation,
        // toast or request.
        boolean doubleClick = Constant.isFastDoubleClick();
        if (!doubleClick) {
            boolean isRight = isInputValid(question, suggest, tel);
            if (isRight) {
                iFeedbackView.showLoadingView("数据加载中...");
                // QQ and address are sent unchecked and may be empty; only the question,
                // suggestion and phone are validated.
                iPersonCenterModel.addFeedback(mContext, sessionId, question, suggest, qq, tel, address,
                        new ResponseResultCallBack() {

                            @Override
                            public void onResponse(ResponseEntity response) {
                                iFeedbackView.hiddenLoadingView(); // 隐藏加载图
                                if (response != null) {
                                    boolean state = response.isSuccess();
                                    String message = response.msg;
                                    if (state) { // 反馈成功,显示提示框
                                        // Success shows a dialog with a fixed message; the
                                        // server's msg is used only for failures.
                                        iFeedbackView.stepToShowDialog(state, "亲，已发送成功，谢谢您的建议!");
                                    } else {
                                        iFeedbackView.showToast(message, false);
                                    }
                                } else {
                                    iFeedbackView.showToast("提交失败!", false);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                // A cancelled call leaves the loading view shown. Other errors
                                // hide it and show the network toast.
                                if (!call.isCanceled()) {
                                    iFeedbackView.hiddenLoadingView();
                                    iFeedbackView.showToast(Constant.getStr(R.string.net_error_msg), false);
                                }
                            }
                        });
            }
        }
    }

    /**
     * 判断输入框否为空
     */
    private boolean isInputValid(String question, String suggest, String mobile) {
        boolean isRight = false;
        String message = "";
        // 疑问和建议不能为空
        if (StringUtils.isEmpty(question) && StringUtils.isEmpty(suggest)) {
            message = "吐槽和我的建议必须填一个哦～亲 >_<";
        } else if (Constant.telMatcher(mobile) || Constant.mobileMatcher(mobile)) {
            isRight = true;
        } else {
            isRight = false;
            message = "请输入正确的手机号或座机!";
        }
        if (!isRight) {
            iFeedbackView.showToast(message, false);
        }
        return isRight;
    }

    /**
     * 设置删除图标
     *
     * @param imageView
     */
    public void setImageView(ImageView imageView, EditText editText) {
        // The switch tests the ImageView's own id against the three edit ids. Any other id leaves
        // imgId at 0, which is passed on to setDeleteImgVisible.
        int id = imageView.getId(); // 输入的id
        int imgId = 0;
        // The text is trimmed, so whitespace-only input counts as empty.
        String content = editText.getText().toString().trim();
        switch (id) {
            case R.id.feedback_qq_edit: // qq
                // For each of the three fields, empty text picks the 02 drawable and non-empty
                // text picks the 01 drawable.
                if (StringUtils.isEmpty(content)) {
                    imgId = R.drawable.suggest_qq02;
                } else {
                    imgId = R.drawable.suggest_qq01;
                }
                break;
            case R.id.feedback_phone_edit: // 手机号
                if (StringUtils.isEmpty(content)) {
                    imgId = R.drawable.feedback_call02;
                } else {
                    imgId = R.drawable.feedback_call01;
                }
                break;
            case R.id.feedback_address_edit: // 地址
                if (StringUtils.isEmpty(content)) {
                    imgId = R.drawable.feedback_address02;
                } else {
                    imgId = R.drawable.feedback_address01;
                }
                break;
        }
        iFeedbackView.setDeleteImgVisible(imageView, imgId);
    }
}
