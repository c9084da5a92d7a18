/*
 * Lets a user write a repair or complaint request, attach up to five photos and submit it. Each
 * photo is picked and uploaded through PhotoTool. A successful upload appends the local path to
 * imagePathList and the returned FileEntity to fileList, and showUploadedImage rebuilds the
 * thumbnail strip from the paths. The submit button calls the base class's actionForVisitor. The
 * overridden doCommonAccount validates the text and login, turns fileList into JSON and calls
 * commitRepair; on success this posts a list refresh event and closes the screen. EventBus
 * registration in initData pairs with unregistering in onDestroy, and page statistics start in
 * onResume and end in onPause.
 */
package com.brivofen.fookiiapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.OnlineRepairDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.imageloader.ImageLoader;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.photo.UploadImageUtil;
import com.utils.tools.FileUtils;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.widget.BigImageViewPager;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * Description: 在线报修提交
 */
public class OnlineRepairCommitActivity extends VisitorBaseActivity {

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;

    @Bind(R.id.online_repair_commit_button)
    Button commitBtn;

    @Bind(R.id.online_repair_commit_edit)
    EditText contentEdit;

    @Bind(R.id.online_repair_commit_img_layout)
    LinearLayout imageLayout;

    @Bind(R.id.online_repair_commit_add_photo_image)
    ImageView addPicImage;

    /**
     * Local file paths of uploaded photos, index-aligned with fileList: entry i in both lists is
     * the same photo, so the two must always be added to and removed from together.
     */
    private ArrayList<String> imagePathList = new ArrayList<String>();

    /**
     * Upload results that are sent with the request. Its size is what the five-photo limit checks
     * before the picker opens.
     */
    private ArrayList<FileEntity> fileList = new ArrayList<FileEntity>();

    /**
     * Shown just before commitRepair and dismissed by either of its callbacks.
     */
    private ProgressDialog dialog;

    private boolean isUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_repair_commit_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
        titleText.setText("投诉报修");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Hides the soft keyboard attached to the content field as the screen goes away.
        Constant.hintSoftKeyboard(OnlineRepairCommitActivity.this,contentEdit);
    }

    /**
     * @Description:返回
     */
    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackBtnClick() {
        finish();
    }

    /**
     * @Description:发布
     */
    @OnClick(R.id.online_repair_commit_button)
    void commitBtnClick() {
        actionForVisitor(this);
    }

    /**
     * @Description:新增图片
     */
    @OnClick(R.id.online_repair_commit_add_photo_image)
    void addPhotoLayoutClick() {
        // The limit counts confirmed uploads in fileList; with five already, the picker is not
        // opened and a toast is shown instead.
        if (ListUtils.getSize(fileList) < 5) {
            PhotoTool photoTool = new PhotoTool(this, new IUploadFilecallBack() {
                @Override
                public void onUploadFileResult(int code, FileEntity fileEntity, File file) {
                    // Only code 0 with fileEntity.state 2 adds an image; other states show
                    // the entity's own msg, and -2 and -1 get fixed messages.
                    if (code == UploadImageUtil.UPLOAD_SUCCESS) {
                        if (fileEntity != null) {
                            if (fileEntity.state == 2) {
                                // The path is added before the strip is rebuilt, because
                                // showUploadedImage reads only imagePathList. fileList receives
                                // the entity right after, which keeps both lists the same length.
                                imagePathList.add(file.getAbsolutePath());
                                showUploadedImage();
                                fileList.add(fileEntity);
                            } else {
                                CustomToast.showToast(getApplicationContext(), fileEntity.msg, false);
                            }
                        }
                    } else if (code == UploadImageUtil.FILE_NO_EXIT) {
                        CustomToast.showToast(getApplicationContext(), "文件不存在!", false);
                    } else if (code == UploadImageUtil.UPLOAD_FAILED) {
                        CustomToast.showToast(getApplicationContext(), "文件上传失败,请重新尝试!", false);
                    }
                }
            });

            // The picker is configured before its choice dialog is shown.
            photoTool.initConfig();
            photoTool.showPhotoAlert(getSupportFragmentManager());

        } else {
            CustomToast.showToast(getApplicationContext(), "您不能在上传图片了!", false);
        }
    }

    /**
     * @Title: showUploadedImage
     * @Description:展示已上传的图片
     */
    private void showUploadedImage() {
        // The whole strip is rebuilt each time, so every item's listeners carry its current list
        // position even after a deletion shifts the others.
        imageLayout.removeAllViews();
        int size = ListUtils.getSize(imagePathList);
        int widthSize = Constant.getScreenWidth(getApplicationContext());
        // Integer division makes each thumbnail two thirteenths of the screen width, rounded down:
        // on a 1080-pixel screen, 1080 / 13 = 83, and 83 * 2 = 166 pixels.
        int lw = widthSize / 13 * 2;
        for (int i = 0; i < size; i++) {
            View view = getLayoutInflater().inflate(R.layout.upload_image_item, null);
            ImageView iView = (ImageView) view.findViewById(R.id.upload_img_item_imageview);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(lw, FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(2, 0, 2, 0);
            view.setLayoutParams(params);
            ImageView delBtn = (ImageView) view.findViewById(R.id.upload_img_item_imagebutton);
            delBtn.setTag(i);
            ImageLoader.getImageLoader().showNetImage(imagePathList.get(i), iView);
            // Tapping a thumbnail opens the pager (action 1), and tapping its delete icon removes
            // it (action 0).
            iView.setOnClickListener(new ImageClickListener(1, i));
            delBtn.setOnClickListener(new ImageClickListener(0, i));
            imageLayout.addView(view);
        }
        // At five photos the add image stops taking taps and is dimmed to half opacity; dropping
        // below five restores both.
        if (size >= 5) {
            addPicImage.setClickable(false);
            addPicImage.setAlpha(0.5f);
        } else {
            addPicImage.setClickable(true);
            addPicImage.setAlpha(1f);
        }
    }

    /**
     * 游客提交任务
     */
    @Override
    public void doCommonAccount() {
        // Checks run in this order: non-empty trimmed text, at most 500 characters, a login token,
        // no rapid repeat tap, and no upload in progress. Only when all pass is the request sent.
        String contentMessage = contentEdit.getText().toString().trim();
        if (!StringUtils.isEmpty(contentMessage)) {
            if (contentMessage.length() <= 500) {
                String accessToken = LoginDao.getAccessToken();
                if (!TextUtils.isEmpty(accessToken)) {
                    // When isFastDoubleClick reports a repeat tap, nothing happens and no message
                    // is shown.
                    if (!Constant.isFastDoubleClick()) {
                        if (isUpload) {
                            CustomToast.showToast(getApplicationContext(), "图片正在上传,请稍后提交", false);
                        } else {
                            dialog = Constant.showDialog(OnlineRepairCommitActivity.this, "", "正在提交数据...");
                            // The uploaded FileEntity list becomes one string for the img
                            // parameter; with no photos, an empty fileList is still passed in.
                            String img = FileUtils.appendJsonObject(fileList);
                            commitRepair(accessToken, img, contentMessage);
                        }
                    }
                } else {
                    IntentUtil.startActivity(this, LoginByPasswordActivity.class);
                }
            } else {
                CustomToast.showToast(getApplicationContext(), "您的字数超过了500!", false);
            }
        } else {
            CustomToast.showToast(getApplicationContext(), "您还未填写内容!", false);
        }
    }

    /**
     * @Title: deleteImage
     * @param index
     * @Description:删除图片
     */
    private void deleteImage(int index) {
        // Both lists lose the same index to stay aligned. For example, deleting index 1 of three
        // photos leaves two, and the rebuild renumbers the former index 2 as 1.
        imagePathList.remove(index);
        fileList.remove(index);
        showUploadedImage();
    }

    /**
     * @param index
     * @param imageList
     * @Description:图片放大
     */
    private void stepToBigImage(int index, ArrayList<String> imageList) {
        Intent intent = new Intent(getApplicationContext(), BigImageViewPager.class);
        // The pager index is 1-based, so thumbnail 0 opens as currIndex 1. The list passed holds
        // local file paths.
        intent.putExtra("currIndex", index + 1);
        intent.putExtra("imageUrl", imageList);
        startActivity(intent);
    }


    /**
     * @Title: commitRepair
     * @param accessToken
     * @param img
     * @param requestContent
     * @Description:发布报修
     */
    private void commitRepair(String accessToken, String img, String requestContent) {
        OnlineRepairDao imp = new OnlineRepairDao();
        LogUtils.e("img:" + img + "======requestContent:" + requestContent);
        imp.commitRepair(this, accessToken, img, requestContent, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A cancelled call closes the dialog silently; any other failure also shows the
                // network error text.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (null != response) {
                    if (response.state) {
                        // On success the server's data string itself is the toast text. Then the
                        // update_online_repair_list event is posted and the screen closes.
                        CustomToast.showToast(getApplicationContext(), response.data, true);
                        EventBus.getDefault().post(true, "update_online_repair_list");//刷新列表状态
                        finish();
                    } else {
                        CustomToast.showToast(getApplicationContext(), response.errMsg, false);
                    }
                } else {
                    // A null response gets a fixed failure message.
                    CustomToast.showToast(getApplicationContext(), "提交失败!", false);
                }
            }
        });
    }

    /**
     * 图片点击类
     */
    class ImageClickListener implements View.OnClickListener {
        /**
         * 0 means delete and 1 means enlarge; any other value makes a tap do nothing.
         */
        private int action;
        /**
         * Position in imagePathList, captured when the strip was last built.
         */
        private int index;

        public ImageClickListener(int action, int index) {
            this.action = action;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (action == 0) {
                deleteImage(index);
            } else if (action == 1) {
                stepToBigImage(index, imagePathList);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name here matches the one in onPause, and CollectionDao gets the same 28 in
        // both, so every visible period is opened and closed in pairs.
        StatService.onPageStart(getApplicationContext(), "添加投诉报修页");
        CollectionDao.onResume(28);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics period that onResume started, using the same page name.
        StatService.onPageEnd(getApplicationContext(), "添加投诉报修页");
        CollectionDao.onPause(28);
    }
}
