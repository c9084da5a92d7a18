/*
 * Lets an Activity pick or shoot a single photo through GalleryFinal, crop it, and upload it, with
 * the result delivered to an IUploadFilecallBack. The setters adjust crop size and upload target.
 * initConfig builds the GalleryFinal configuration from them and installs it, and showPhotoAlert
 * offers gallery or camera in an ActionSheet. initConfig must run before showPhotoAlert, because
 * both pickers receive the functionConfig it creates.
 */
package com.utils.photo;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.Constant;
import com.support.galleryfinal.CoreConfig;
import com.support.galleryfinal.FunctionConfig;
import com.support.galleryfinal.GalleryFinal;
import com.support.galleryfinal.ThemeConfig;
import com.support.galleryfinal.model.PhotoInfo;
import com.utils.tools.ListUtils;
import com.view.ActionSheet;
import com.view.CustomToast;

import java.util.ArrayList;

public class PhotoTool {
    FunctionConfig functionConfig;

    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private IUploadFilecallBack uploadFilecallBack;
    private boolean allowCorp = false;//默认不允许裁剪
    private boolean isMikigoo = false;//默认 不是微码头

    /**
     * Crop height and width handed to GalleryFinal. They are read only inside initConfig, so
     * setSize must be called before it.
     */
    private int height=400;
    private int width=400;
    private Activity activity;

    public PhotoTool(Activity activity, IUploadFilecallBack uploadFilecallBack){
        this.activity=activity;
        this.uploadFilecallBack=uploadFilecallBack;

    }


    public void setAllowCorp(boolean allowCorp) {
        this.allowCorp = allowCorp;
    }

    /**
     * Read when a photo arrives, not when initConfig runs, so it can change at any point before
     * selection.
     */
    public void setIsmikigoo(boolean isMikigoo) {
        this.isMikigoo = isMikigoo;
    }

    public void setSize(int width,int height){
        this.width=width;
        this.height=height;
    }
    /**
     * Shared by gallery and camera requests, and the request code is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback=new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, ArrayList<PhotoInfo> resultList) {
            // Uploads only when exactly one photo comes back. An empty or multi-item result starts
            // no upload.
            if (resultList != null && ListUtils.getSize(resultList) == 1) {
                UploadImageUtil uploadImageUtil = new UploadImageUtil(resultList.get(0).photoPath,isMikigoo);
                uploadImageUtil.uploadFile(uploadFilecallBack);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker errors are shown as a toast and never reach the upload callback.
            CustomToast.showToast(App.getContext(), errorMsg, false);
        }
    };

    public void initConfig(){
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(0,125,230))
                .setTitleBarTextColor(Color.WHITE) //标题文字颜色
                .setIconBack(R.drawable.ic_gf_back)
                .build();
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

        GlideImageLoader imageLoader= new GlideImageLoader();
        GlidePauseOnScrollListener pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);

        functionConfigBuilder.setMutiSelect(false);
        functionConfigBuilder.setEnableEdit(true);
        functionConfigBuilder.setEnableRotate(false);
        // Cropping is enabled and forced, not square, at width by height, which defaults to 400 by
        // 400.
        functionConfigBuilder.setForceCrop(true);
        functionConfigBuilder.setCropSquare(false);
        functionConfigBuilder.setEnableCrop(true);
        functionConfigBuilder.setCropHeight(height);
        functionConfigBuilder.setCropWidth(width);
        functionConfigBuilder.setRotateReplaceSource(false);
        functionConfigBuilder.setEnableCamera(false);
        functionConfigBuilder.setEnablePreview(false);
        functionConfigBuilder.setSelected(photoInfos);
        functionConfig = functionConfigBuilder.build();

        CoreConfig coreConfig = new CoreConfig.Builder(activity, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(true)
                .build();

        // Installs the configuration through GalleryFinal's static init rather than keeping it on
        // this object.
        GalleryFinal.init(coreConfig);
    };

    /**
     * Initialised by the instance block below, which runs during construction before any method
     * call, so initConfig never passes null to setSelected. Nothing in this class adds to the
     * list.
     */
    private ArrayList<PhotoInfo> photoInfos;
    {
        photoInfos = new ArrayList<>();
    }


    public void showPhotoAlert(FragmentManager fragmentManager){
        ActionSheet.createBuilder(activity, fragmentManager)
                .setCancelButtonTitle(R.string.cancel)
                .setOtherButtonTitles(Constant.getStr(R.string.online_repair_xuanze_pic), Constant.getStr(R.string.online_repair_paizhao))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Indices follow the button title order: 0 is the gallery title and 1 the
                        // camera title.
                        switch (index) {
                            case 0://从相册选择
                                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                                break;
                            case 1://拍照获取
                                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                break;
                        }
                    }
                }).show();
    }

}
