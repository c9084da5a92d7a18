/*
 * Uploads one local image file and reports the outcome to an IUploadFilecallBack as
 * UPLOAD_SUCCESS, UPLOAD_FAILED or FILE_NO_EXIT. The constructor picks the endpoint by the
 * isMikigoo flag, and uploadFile adds the session token before sending.
 */
package com.utils.photo;

import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.UploadFileCallback;

import java.io.File;

import okhttp3.Call;

public class UploadImageUtil {
    private String url;
    private File file;

    public UploadImageUtil(String outPutPath,boolean isMikigoo){

        if(isMikigoo){
            url = Api.ORDER_UPLOAD_URL;
        }else{
            url = Api.PU_UPLOAD_FILE;
        }
        file = new File(outPutPath);
    }

    public static final int UPLOAD_FAILED  = -1;
    public static final int UPLOAD_SUCCESS = 0;
    public static final int FILE_NO_EXIT = -2;
    public static final String FINISH_VIEW          = "finish_view";
    public static final String GET_FILE_PATH        = "get_file_path";
    public static final String GET_REAL_AND_CROP_FILE="real_and_corp_file";

    /**
     * Splits on every colon, so "a:b:c" gives three parts and a path with no colon gives a
     * one-element array.
     */
    public static String[] spitFilePath(String filePath){
        return filePath.split(":");
    }


    public void uploadFile(final IUploadFilecallBack iUploadFilecallBack){
        // A missing file is reported as FILE_NO_EXIT with a null entity, and no request is made.
        if(file.exists()){
            String accessToken = LoginDao.getAccessToken();
            // Appends the access token and image type onto the stored url field itself.
            url = url+"&session_id="+accessToken+"&type=img";

            HttpUtils.uploadFile(file, url, new UploadFileCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    //上传失败
                    if(!call.isCanceled()) {
                        iUploadFilecallBack.onUploadFileResult(UPLOAD_FAILED, null,file);
                    }
                }

                @Override
                public void onResponse(FileEntity response) {
                    if (response != null) {
                        //上传返回success
                        if (response.state == 2) {
                            iUploadFilecallBack.onUploadFileResult(UPLOAD_SUCCESS, response,file);
                        } else {
                            iUploadFilecallBack.onUploadFileResult(UPLOAD_FAILED, response,file);
                        }
                    }
                }
            });
        }else{
            iUploadFilecallBack.onUploadFileResult(FILE_NO_EXIT,null,file);
        }
    }
}
