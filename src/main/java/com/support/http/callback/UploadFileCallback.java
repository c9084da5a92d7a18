/*
 * Reads an upload reply as HttpResultEntity, then decodes its data string into FileEntity. Before
 * parsing, a byte-order mark is dropped, and a body not wrapped in braces is replaced by an
 * errCode -999 failure JSON.
 */
package com.support.http.callback;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;

import okhttp3.Response;

public abstract class UploadFileCallback extends Callback<FileEntity> {

    @Override
    public FileEntity parseNetworkResponse(Response response) throws Exception {
        String result = response.body().string();

        if (!StringUtils.isEmpty(result) && result.startsWith("\uFEFF")) {
            result = result.substring(1);
        }
        LogUtils.e("uploadFile's result:"+result);
        if (StringUtils.isEmpty(result) || (!result.startsWith("{") || !result.endsWith("}"))) {
            result = getErrorResult();
        }
        HttpResultEntity httpResultEntity = JSON.parseObject(result, HttpResultEntity.class);
        FileEntity ent = null;
        if (httpResultEntity!= null) {
            // The raw HttpResultEntity type makes getEntity return Object, hence the cast.
            // getEntity returns null unless data holds a JSON object, and the failure JSON's data
            // does not, so callers must handle a null FileEntity.
            ent = (FileEntity) httpResultEntity.getEntity(FileEntity.class);
        }
        return ent;
    }

    /**
     * Http 请求错误返回
     */
    private String getErrorResult() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"state\":false,\"errCode\":-999,\"errMsg\":\"数据错误\",\"data\":\"\"}");
        return sb.toString();
    }
}
