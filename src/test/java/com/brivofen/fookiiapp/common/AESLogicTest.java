/*
 * Checks that AES_Encrypt turns a parameter into letters, digits, underscore and hyphen only, and
 * that AES_Decrypt turns it back unchanged. It also checks that empty input and text that is not
 * cipher text both give an empty string.
 */
package com.brivofen.fookiiapp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESLogicTest {

    @Test
    public void encryptedParamIsUrlSafeAndDecryptsBack() {
        // The sample mixes Chinese characters, a space and the URL characters / + = ? &.
        String param = "13800138000|密码 p@ss/+=?&";
        String encrypted = AESLogic.AES_Encrypt(param);

        assertNotEquals(param, encrypted);
        assertTrue(encrypted, encrypted.matches("[A-Za-z0-9_-]+"));
        assertEquals(param, AESLogic.AES_Decrypt(encrypted));
    }

    @Test
    public void emptyStaysEmptyAndUndecryptableGivesEmpty() {
        assertEquals("", AESLogic.AES_Encrypt(""));
        assertEquals("", AESLogic.AES_Decrypt(""));
        assertEquals("", AESLogic.AES_Decrypt("not-a-cipher-text"));
    }
}
