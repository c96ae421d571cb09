/*
 * Converts between 8-byte little-endian arrays and long values, and renders byte arrays as
 * uppercase two-digit hex text.
 */
package com.telvozo.access.bytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BytesUtil {
    private static final ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

    /**
     * Reads only the first eight bytes; an array shorter than eight makes getLong throw
     * BufferUnderflowException.
     */
    public static long toLong(byte[] ids) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(ids);
        byteBuffer.order(byteOrder);
        return byteBuffer.getLong();
    }

    public static byte[] toBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(byteOrder);
        buffer.putLong(value);
        return buffer.array();
    }

    public static String toHex(byte[] data) {
        StringBuffer buffer = new StringBuffer();
        for (byte b: data) {
            buffer.append(String.format("%02X", b));
        }
        return buffer.toString();
    }
}
