package backend;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;

import backend.Backend.Req;

import static backend.Backend.Kind.STATE;

/**
 * 上传（后台替身的一部分）：物业与商城的图片上传。文件（字段 tempFile）存在内存里，回复它的地址；
 * 应用只把 state 为 2 的回复当作成功。
 */
class UploadApi {

    UploadApi(final Backend backend) {
        Backend.Handler upload = new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                req.user();
                Backend.Upload file = req.files.get("tempFile");
                if (file == null || file.bytes.length == 0) {
                    throw Backend.fail("请选择要上传的文件");
                }
                String url = backend.store(file);
                JSONObject data = new JSONObject(true);
                data.put("state", 2);
                data.put("url", url);
                data.put("fileNum", url.substring(url.lastIndexOf("/upload/") + "/upload/".length(), url.lastIndexOf('/')));
                data.put("old_filename", file.name);
                data.put("real_filename", url.substring(url.lastIndexOf('/') + 1));
                data.put("filesize", String.valueOf(file.bytes.length));
                data.put("fileext", file.name.contains(".") ? file.name.substring(file.name.lastIndexOf('.') + 1) : "");
                return data;
            }
        };
        backend.on(Api.PU_UPLOAD_FILE, STATE, upload);
        backend.on(Api.ORDER_UPLOAD_URL, STATE, upload);
    }
}
