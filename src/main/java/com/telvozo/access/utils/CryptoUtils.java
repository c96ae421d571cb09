/*
 * Static helpers that run a byte array through an AES cipher in either direction with the class's
 * fixed key, and format bytes as uppercase hex text.
 */
package com.telvozo.access.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    /**
     * 密钥暂时为空，需使用时进行赋值，否则将报异常
     */
    private static final byte[] key = "".getBytes();

    /**
     * A new Cipher is created and initialised on every call, so calls share no cipher state. The
     * plain "AES" transformation leaves mode and padding to the provider's default, and decrypt
     * relies on the same default to undo encrypt. Key or padding problems surface as the declared
     * checked exceptions.
     */
    public static byte[] encrypt(byte[] word) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        return cipher.doFinal(word);
    }

    /**
     * Mirrors encrypt in DECRYPT_MODE. Input not produced under the same key and padding fails in
     * doFinal, typically with BadPaddingException or IllegalBlockSizeException.
     */
    public static byte[] decrypt(byte[] encryptedWord) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        return cipher.doFinal(encryptedWord);
    }

    /**
     * 将字节数组转换成16进制数
     * @param arrdata 待转换的字节数组;
     * @return 16进制数字符串.
     */
    public static String bytesToHex(byte[] arrdata) {
        // Null maps to an empty string, as does an empty array.
        if (arrdata == null) {
            return "";
        }
        final String hexDigIts = "0123456789ABCDEF";
        StringBuffer sb = new StringBuffer(arrdata.length * 2);
        int i;
        byte ib;
        for (i = 0; i < arrdata.length; i++) {
            ib = arrdata[i];
            // Masking with 0x0f after the shift removes sign extension. Byte 0xFF is -1, -1 >> 4
            // is still -1, and -1 & 0x0f is 15, so each nibble gives 'F' and the byte gives "FF".
            sb.append(hexDigIts.charAt((ib >> 4) & 0x0f));
            sb.append(hexDigIts.charAt(ib & 0x0f));
        }
        return sb.toString();
    }
}
