/*
 * Static helpers that encrypt a string's UTF-8 bytes with AES and Base64-encode the result, and
 * that reverse the process. Both directions build a fresh Cipher from the same key, IV and Base64
 * flags, so AES_Decrypt can read back only text made by AES_Encrypt.
 */
package com.brivofen.fookiiapp.common;

import android.util.Base64;

import com.utils.io.StringCodingUtils;
import com.utils.tools.LogUtils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 账号、密码等参数的加解密：AES/CBC/PKCS5Padding，固定密钥与向量，
 * 密文为 URL 安全的 Base64（不换行、无 '=' 填充），可直接放进 URL 的查询串。"" 加解密后仍为 ""
 */
public class AESLogic {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * AES accepts only 16, 24 or 32 key bytes, and the IV below must be 16 bytes, the block size;
     * any other length makes getCipher throw.
     */
    private static final byte[] KEY = StringCodingUtils.getBytes("fk2Resident@Home", UTF_8);

    private static final byte[] IV = StringCodingUtils.getBytes("0102030405060708", UTF_8);

    private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private AESLogic() {
    }

    private static Cipher getCipher(int mode) throws Exception {
        // A new Cipher is created and initialised on each call, because Cipher objects hold state
        // and are not thread-safe.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /**
     * 加密；null 或 "" 返回 ""
     */
    public static String AES_Encrypt(String content) {
        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            byte[] encrypted = getCipher(Cipher.ENCRYPT_MODE).doFinal(StringCodingUtils.getBytes(content, UTF_8));
            return Base64.encodeToString(encrypted, BASE64_FLAGS);
        } catch (Exception e) {
            LogUtils.e("AES_Encrypt: " + e);
            return "";
        }
    }

    /**
     * 解密；null、"" 或无法解密的内容返回 ""
     */
    public static String AES_Decrypt(String content) {
        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            byte[] decrypted = getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, BASE64_FLAGS));
            return new String(decrypted, UTF_8);
        } catch (Exception e) {
            LogUtils.e("AES_Decrypt: " + e);
            return "";
        }
    }
}
