/*
 * Static entry point that records one pending request (request code, function config, callback)
 * and starts PhotoActionActivity, which reports back through onSuccess or onFailure. init must run
 * before open, because open reads the context from the CoreConfig. Only one request is tracked at
 * a time. Opening again before the first one finishes replaces its config and callback, so the
 * first caller never hears back.
 */
package com.support.galleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.support.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;

/**
 * 从相册选一张照片或用相机拍一张，按设置裁剪，把照片路径交给回调。
 * 用系统的选图、拍照和裁剪界面，由 PhotoActionActivity 接收它们的结果。
 */
public class GalleryFinal {
    private static CoreConfig coreConfig;
    private static FunctionConfig currentFunctionConfig;
    private static int currentRequestCode;
    private static OnHanlderResultCallback callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    /**
     * 从相册选一张
     */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(PhotoActionActivity.ACTION_GALLERY, requestCode, config, callback);
    }

    /**
     * 拍一张
     */
    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(PhotoActionActivity.ACTION_CAMERA, requestCode, config, callback);
    }

    private static void open(int action, int requestCode, FunctionConfig config, OnHanlderResultCallback resultCallback) {
        currentRequestCode = requestCode;
        // A null config falls back to the CoreConfig default.
        currentFunctionConfig = config != null ? config : coreConfig.getFunctionConfig();
        callback = resultCallback;
        Context context = coreConfig.getContext();
        Intent intent = new Intent(context, PhotoActionActivity.class);
        intent.putExtra(PhotoActionActivity.EXTRA_ACTION, action);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Overriding the transition right after startActivity removes the opening animation, which
        // is only possible when the context is an Activity.
        if (context instanceof Activity && coreConfig.isNoAnimcation()) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    static FunctionConfig getFunctionConfig() {
        return currentFunctionConfig;
    }

    static void onSuccess(String photoPath) {
        // The callback is cleared before it runs, so each open gets at most one result, and any
        // later report finds nothing to call.
        OnHanlderResultCallback resultCallback = callback;
        callback = null;
        if (resultCallback != null) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.photoPath = photoPath;
            // The list always holds exactly one photo, since both flows produce a single file.
            ArrayList<PhotoInfo> resultList = new ArrayList<>();
            resultList.add(photoInfo);
            resultCallback.onHanlderSuccess(currentRequestCode, resultList);
        }
    }

    static void onFailure(String errorMsg) {
        OnHanlderResultCallback resultCallback = callback;
        callback = null;
        if (resultCallback != null) {
            resultCallback.onHanlderFailure(currentRequestCode, errorMsg);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, ArrayList<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
