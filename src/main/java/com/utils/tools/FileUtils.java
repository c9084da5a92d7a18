/*
 * Turns uploaded-file records into fastjson strings. toJson maps one FileEntity to an ordered
 * object with six fields, and toJsonArray collects the non-null entries of a list. The public
 * methods differ mainly in what they return for null or empty input.
 */
package com.utils.tools;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.entity.FileEntity;

import java.util.List;

/**
 * 把上传接口返回的文件信息拼成提交用的 JSON：每个文件为一个对象，
 * 例如 {"url":"http://…/a.jpg","fileNum":"12","old_filename":"a.jpg","real_filename":"…","filesize":"1024","fileext":"jpg"}，
 * 没有值的字段不写入
 */
public class FileUtils {

    private FileUtils() {
    }

    private static JSONObject toJson(FileEntity entity) {
        // Passing true makes the object keep insertion order, so the keys come out in the order of
        // the puts below.
        JSONObject json = new JSONObject(true);
        json.put("url", entity.url);
        json.put("fileNum", entity.fileNum);
        json.put("old_filename", entity.old_filename);
        json.put("real_filename", entity.real_filename);
        json.put("filesize", entity.filesize);
        json.put("fileext", entity.fileext);
        return json;
    }

    private static JSONArray toJsonArray(List<FileEntity> fileList) {
        JSONArray array = new JSONArray();
        int size = ListUtils.getSize(fileList);
        for (int i = 0; i < size; i++) {
            FileEntity entity = fileList.get(i);
            // Null entries are skipped, so the array can be shorter than the list.
            if (entity != null) {
                array.add(toJson(entity));
            }
        }
        return array;
    }

    /**
     * 单个文件的 JSON 对象字符串
     */
    public static String getFileInfo(FileEntity entity) {
        // entity must be non-null here; appendJSONForMikigoo is the form that accepts null.
        return toJson(entity).toJSONString();
    }

    /**
     * 单个文件的 JSON 对象字符串；还没有上传的文件（null）为 ""
     */
    public static String appendJSONForMikigoo(FileEntity entity) {
        if (entity == null) {
            return "";
        }
        return getFileInfo(entity);
    }

    /**
     * 多个文件的 JSON 数组；没有文件时为 ""
     */
    public static String getAttachList(List<FileEntity> fileList) {
        if (ListUtils.isEmpty(fileList)) {
            return "";
        }
        return toJsonArray(fileList).toJSONString();
    }

    /**
     * 多个文件的 JSON 数组；没有文件时为 "[]"
     */
    public static String appendJsonObject(List<FileEntity> fileList) {
        // A null or empty list still goes through toJsonArray, because getSize treats null as size
        // 0.
        return toJsonArray(fileList).toJSONString();
    }
}
