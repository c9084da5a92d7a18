/*
 * Immutable per-request options for picking or shooting a photo, built through Builder. Every
 * option is false, 0 or null unless its setter is called. PhotoActionActivity reads the crop
 * switches and sizes through the package-private getters once the photo comes back.
 */
package com.support.galleryfinal;

import com.support.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;

/**
 * 选图和拍照的功能设置。裁剪要 enableEdit 和 enableCrop 都打开；forceCrop 时取消裁剪就不返回照片。
 */
public class FunctionConfig {
    private final boolean mutiSelect;
    private final boolean enableEdit;
    private final boolean enableRotate;
    private final boolean forceCrop;
    private final boolean cropSquare;
    private final boolean enableCrop;
    private final int cropWidth;
    private final int cropHeight;
    private final boolean rotateReplaceSource;
    private final boolean enableCamera;
    private final boolean enablePreview;
    /**
     * Holds the same list object that was passed to setSelected, not a copy.
     */
    private final ArrayList<PhotoInfo> selected;

    private FunctionConfig(Builder builder) {
        mutiSelect = builder.mutiSelect;
        enableEdit = builder.enableEdit;
        enableRotate = builder.enableRotate;
        forceCrop = builder.forceCrop;
        cropSquare = builder.cropSquare;
        enableCrop = builder.enableCrop;
        cropWidth = builder.cropWidth;
        cropHeight = builder.cropHeight;
        rotateReplaceSource = builder.rotateReplaceSource;
        enableCamera = builder.enableCamera;
        enablePreview = builder.enablePreview;
        selected = builder.selected;
    }

    /**
     * Both switches must be on; for example, enableEdit true with enableCrop false returns the
     * photo uncropped.
     */
    boolean isCrop() {
        return enableEdit && enableCrop;
    }

    /**
     * Read when the crop screen is cancelled or writes nothing. True turns that into a failure;
     * false returns the uncropped photo.
     */
    boolean isForceCrop() {
        return forceCrop;
    }

    /**
     * When true, PhotoActionActivity crops 1:1 to the smaller side: 800 and 600 give 600 by 600.
     * When false, the same sizes give an 800:600 ratio and an 800 by 600 output.
     */
    boolean isCropSquare() {
        return cropSquare;
    }

    /**
     * Width and height are 0 unless set, and are passed to the crop intent as given.
     */
    int getCropWidth() {
        return cropWidth;
    }

    int getCropHeight() {
        return cropHeight;
    }

    public static class Builder {
        private boolean mutiSelect;
        private boolean enableEdit;
        private boolean enableRotate;
        private boolean forceCrop;
        private boolean cropSquare;
        private boolean enableCrop;
        private int cropWidth;
        private int cropHeight;
        private boolean rotateReplaceSource;
        private boolean enableCamera;
        private boolean enablePreview;
        private ArrayList<PhotoInfo> selected;

        public Builder setMutiSelect(boolean mutiSelect) {
            this.mutiSelect = mutiSelect;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            this.enableEdit = enableEdit;
            return this;
        }

        public Builder setEnableRotate(boolean enableRotate) {
            this.enableRotate = enableRotate;
            return this;
        }

        public Builder setForceCrop(boolean forceCrop) {
            this.forceCrop = forceCrop;
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            this.cropSquare = cropSquare;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        public Builder setCropWidth(int cropWidth) {
            this.cropWidth = cropWidth;
            return this;
        }

        public Builder setCropHeight(int cropHeight) {
            this.cropHeight = cropHeight;
            return this;
        }

        public Builder setRotateReplaceSource(boolean rotateReplaceSource) {
            this.rotateReplaceSource = rotateReplaceSource;
            return this;
        }

        public Builder setEnableCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            this.enablePreview = enablePreview;
            return this;
        }

        public Builder setSelected(ArrayList<PhotoInfo> selected) {
            this.selected = selected;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
