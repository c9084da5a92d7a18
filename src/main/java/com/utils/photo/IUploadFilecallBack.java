package com.utils.photo;

import com.brivofen.fookiiapp.entity.FileEntity;

import java.io.File;

/**
 * 回调接口  主要传递上传活动-- 失败 -1 服大成功 0 对于的服大数据 返回给调用者
 */
public interface IUploadFilecallBack {
		/**
		 * code is an UploadImageUtil constant (-1, 0 or -2); fileEntity is null on network error
		 * or missing file.
		 */
		void onUploadFileResult(int code, FileEntity fileEntity,File file);
}
