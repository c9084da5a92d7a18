/*
 * Runs one pick-or-shoot request for GalleryFinal. onCreate launches the camera or a content
 * picker, and onActivityResult turns the returned photo into a file. cropOrReturn optionally
 * launches the system crop screen, then success or fail hands the path or message to GalleryFinal
 * and closes. The two file fields carry state between these steps and are saved across recreation.
 * Settings come from GalleryFinal's static state, so a result arriving after that state is gone is
 * dropped.
 */
package com.support.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 透明的中转界面：打开系统的相册或相机，需要时再打开系统裁剪，把得到的照片文件交给 GalleryFinal 的回调。
 * 照片文件放在 cache/galleryfinal 下，经 FileProvider 交给系统界面读写。
 */
public class PhotoActionActivity extends Activity {
    static final String EXTRA_ACTION = "action";
    static final int ACTION_GALLERY = 0;
    static final int ACTION_CAMERA = 1;

    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CROP = 3;
    private static final String KEY_SOURCE = "source_file";
    private static final String KEY_CROP = "crop_file";

    private File sourceFile;
    private File cropFile;

    /**
     * Example: package com.example.app gives com.example.app.galleryfinal.fileprovider; every
     * FileProvider URI here is made with this authority.
     */
    static String getAuthority(Context context) {
        return context.getPackageName() + ".galleryfinal.fileprovider";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 被系统回收后重建，等原来的结果回来
            String source = savedInstanceState.getString(KEY_SOURCE);
            String crop = savedInstanceState.getString(KEY_CROP);
            sourceFile = source == null ? null : new File(source);
            cropFile = crop == null ? null : new File(crop);
            return;
        }
        // A missing action extra means the gallery.
        if (getIntent().getIntExtra(EXTRA_ACTION, ACTION_GALLERY) == ACTION_CAMERA) {
            // The camera writes straight into this file, so its size is checked later instead of
            // reading the result intent.
            sourceFile = newFile("IMG_");
            Uri output = FileProvider.getUriForFile(this, getAuthority(this), sourceFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // Grant flags apply to the data and ClipData URIs, not to extras, so the output URI is
            // repeated in ClipData to give the camera app write access.
            intent.setClipData(ClipData.newRawUri("", output));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            start(intent, REQUEST_CAMERA, "没有可以拍照的应用");
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            start(intent, REQUEST_GALLERY, "没有可以选择图片的应用");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The file fields exist only in memory; saving their paths lets a recreated instance find
        // the camera output or crop result.
        if (sourceFile != null) {
            outState.putString(KEY_SOURCE, sourceFile.getPath());
        }
        if (cropFile != null) {
            outState.putString(KEY_CROP, cropFile.getPath());
        }
    }

    /**
     * If no app handles the intent, the request fails at once and the activity closes.
     */
    private void start(Intent intent, int requestCode, String errorMsg) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            fail(errorMsg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FunctionConfig config = GalleryFinal.getFunctionConfig();
        if (config == null) {
            // 进程被回收过，设置和回调都已不在
            finish();
            return;
        }
        if (resultCode != RESULT_OK) {
            // 取消选图或拍照就不返回；取消裁剪时，不是必须裁剪的返回原图
            if (requestCode == REQUEST_CROP && !config.isForceCrop()) {
                success(sourceFile);
            } else {
                finish();
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY:
                // A missing intent, a missing URI and a failed copy all end as the same read
                // failure.
                sourceFile = data == null || data.getData() == null ? null : copyToFile(data.getData());
                if (sourceFile == null) {
                    fail("图片读取失败");
                } else {
                    cropOrReturn(config);
                }
                break;
            case REQUEST_CAMERA:
                // File.length() is 0 both for a file the camera never created and for an empty
                // one, so either counts as a failed shot.
                if (sourceFile.length() > 0) {
                    cropOrReturn(config);
                } else {
                    fail("拍照失败");
                }
                break;
            case REQUEST_CROP:
                // The crop screen can report OK without writing anything; a forced crop then
                // fails, and an optional one falls back to the source photo.
                if (cropFile.length() > 0) {
                    success(cropFile);
                } else if (config.isForceCrop()) {
                    fail("裁剪失败");
                } else {
                    success(sourceFile);
                }
                break;
        }
    }

    private void cropOrReturn(FunctionConfig config) {
        if (!config.isCrop()) {
            success(sourceFile);
            return;
        }
        // A separate crop file leaves the source untouched, so the uncropped photo is still there
        // for the fallbacks.
        cropFile = newFile("CROP_");
        Uri input = FileProvider.getUriForFile(this, getAuthority(this), sourceFile);
        Uri output = FileProvider.getUriForFile(this, getAuthority(this), cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        if (config.isCropSquare()) {
            int size = Math.min(config.getCropWidth(), config.getCropHeight());
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
        } else {
            intent.putExtra("aspectX", config.getCropWidth());
            intent.putExtra("aspectY", config.getCropHeight());
            intent.putExtra("outputX", config.getCropWidth());
            intent.putExtra("outputY", config.getCropHeight());
        }
        intent.putExtra("scale", true);
        // The result is read back from cropFile, not from the returned intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // ClipData carries both URIs, so the read and write grants reach the crop app for input
        // and output alike.
        ClipData clipData = ClipData.newRawUri("", input);
        clipData.addItem(new ClipData.Item(output));
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            // 没有裁剪界面时返回原图
            success(sourceFile);
        }
    }

    private File newFile(String prefix) {
        File dir = new File(getCacheDir(), "galleryfinal");
        dir.mkdirs();
        // Names are prefix plus the current millisecond, for example IMG_1500000000123.jpg, under
        // cache/galleryfinal.
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 相册返回的是 content 地址，复制成文件才有路径
     */
    private File copyToFile(Uri uri) {
        File file = newFile("PICK_");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            // Both streams are closed whatever happened, and a failing close is ignored.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Each completed request ends here or in fail, which report once through GalleryFinal and then
     * close the activity.
     */
    private void success(File file) {
        GalleryFinal.onSuccess(file.getPath());
        finish();
    }

    private void fail(String errorMsg) {
        GalleryFinal.onFailure(errorMsg);
        finish();
    }

    @Override
    public void finish() {
        // Covers every way of closing, including the plain finish() on cancel, so none of them
        // animates when noAnimcation is set.
        super.finish();
        if (GalleryFinal.getCoreConfig() != null && GalleryFinal.getCoreConfig().isNoAnimcation()) {
            overridePendingTransition(0, 0);
        }
    }
}
