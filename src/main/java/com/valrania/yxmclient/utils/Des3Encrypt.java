package com.valrania.yxmclient.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES encoding of request values (phone numbers, order ids). Part of the request protocol:
 * the server encodes the plain value the same way and compares, so there is no decoder here.
 */
public class Des3Encrypt {
    /**
     * 24-byte key and 8-byte IV, both as UTF-8 bytes.
     */
    private static final String SECRET_KEY = "yxmclient2017valrania!@#";
    private static final String IV = "12345678";

    /**
     * DESede/CBC/PKCS5Padding of the UTF-8 bytes of plainText, as Base64 without line breaks.
     */
    public static String encode(String plainText) throws Exception {
        SecretKeySpec key = new SecretKeySpec(SECRET_KEY.getBytes("UTF-8"), "DESede");
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV.getBytes("UTF-8")));
        byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
