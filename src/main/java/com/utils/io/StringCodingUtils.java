/*
 * Encodes a string with a given charset, using whichever String API the device's Android version
 * supports.
 */
package com.utils.io;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class StringCodingUtils extends Object{
	/**
	 * 按指定字符集将字符串转换为字节数组，编码不支持时返回 null
	 * @param src 转换的字符串
	 * @param charSet 字符集
	 * @return 字节数组
	 */
	public static byte[] getBytes(String src, Charset charSet) {
		byte[] bytes = null;
		// String.getBytes(Charset) exists only from API 9, so older devices encode by charset
		// name.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.GINGERBREAD){
			try {
				bytes =  src.getBytes(charSet.name());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			bytes = src.getBytes(charSet);
		}
		return bytes;
	}
}
