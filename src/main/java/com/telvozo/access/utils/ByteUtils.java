/*
 * Static helpers that test whether a string is all digits and turn ints, longs and millisecond
 * times into byte arrays, little-endian for the numbers.
 */
package com.telvozo.access.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ByteUtils {

    private static final ByteOrder littleEndian	= ByteOrder.LITTLE_ENDIAN;

    /**
     * Null, empty or whitespace-only input gives false. Otherwise every character must satisfy
     * Character.isDigit, so a sign, a decimal point or any space gives false, while non-ASCII
     * digits pass.
     */
    public static boolean isNumeric(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static byte[] intToBytes(int a) {
        return intToBytesWithOrder(a, littleEndian);
    }

    /**
     * Returns the fresh 4-byte backing array of the buffer. With little-endian order, 0x01020304
     * becomes {04, 03, 02, 01}.
     */
    public static byte[] intToBytesWithOrder(int a, ByteOrder byteOrder) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(byteOrder);
        buffer.putInt(a);
        return buffer.array();
    }

    /**
     * Same layout over 8 bytes: 1L gives 01 followed by seven zero bytes.
     */
    public static byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(littleEndian);
        buffer.putLong(x);
        return buffer.array();
    }

    /**
     * Formats the time in the default time zone and locale, then parses six two-character fields
     * as decimal numbers. The fields are the first and second halves of the year, then month, day,
     * hour and minute; seconds are dropped. A minute field of "41", for example, becomes the byte
     * value 41.
     */
    public static byte[] timeToBcdBytes(long jdTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        String dateStr = sdf.format(jdTime);
        byte b1 = Byte.valueOf(dateStr.substring(0, 2));
        byte b2 = Byte.valueOf(dateStr.substring(2, 4));
        byte b3 = Byte.valueOf(dateStr.substring(5, 7));
        byte b4 = Byte.valueOf(dateStr.substring(8, 10));
        byte b5 = Byte.valueOf(dateStr.substring(11, 13));
        byte b6 = Byte.valueOf(dateStr.substring(14, 16));
        return new byte[] {b1, b2, b3, b4, b5, b6};
    }

}
