package com.support.galleryfinal.model;

/**
 * 选到或拍到的一张照片
 */
public class PhotoInfo {
    /**
     * 照片文件的路径
     */
    public String photoPath;
}
