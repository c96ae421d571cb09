/*
 * Lowercase hex, two characters per byte. For example, {0x1A, (byte) 0xF0} gives "1af0", and an
 * empty array gives "".
 */
package com.welbefen.opendoor;

/**
 * 字节数组转十六进制字符串
 */
public class HexUtils {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encodeHexStr(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask removes sign extension: 0xF0 is -16, -16 >> 4 is -1, and -1 & 0x0F is 15,
            // which is 'f'.
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }
}
