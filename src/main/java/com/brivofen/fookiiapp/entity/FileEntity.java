/*
 * Plain holder for an uploaded file's local path, remote URL, server index, result message and
 * state, plus name, size and extension; it is not parcelable.
 */
package com.brivofen.fookiiapp.entity;

public class FileEntity {
    public String url;
    public String filePath;
    /**
     * Starts as an empty string rather than null, so callers can compare or concatenate it before
     * a server index is assigned.
     */
    public String fileNum = "";//文件在服务端的索引
    public String msg;
    public int state;

    public String old_filename;
    public String real_filename;
    public String filesize;
    public String fileext;
}
