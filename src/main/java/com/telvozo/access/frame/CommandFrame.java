/*
 * Builds a frame whose 24-byte payload holds a type, an 8-byte identifier, a subtype, an option,
 * start and end times and a reserved byte. One shared instance is used. buildSingle and buildRange
 * overwrite every payload field and then call the inherited encode with all-0xff source and
 * target. Both are synchronized, so one call's fields cannot leak into another call's encode.
 */
package com.telvozo.access.frame;

import com.telvozo.access.utils.ByteUtils;

import java.nio.ByteBuffer;

public final class CommandFrame extends Frame {

    private final String tag = getClass().getSimpleName();
    /**
     * 唯一实例。
     */
    protected static Frame instance;
    /**
     * 数据类型
     */
    private byte[] type;
    /**
     * 序列号
     */
    private byte[] identifier;
    /**
     * 数据子类型
     */
    private byte[] subType;
    /**
     * 数据操作方式
     */
    private byte[] option;
    /**
     * 有效期开始时间
     */
    private byte[] startTime;
    /**
     * 有效期结束时间
     */
    private byte[] endTime;
    /**
     * 备用字节
     */
    private byte[] reserved;

    /**
     * Uses command bytes 0x0e 0x01 and a 27-byte header; with the 24-byte payload and the 3-byte
     * tail, that makes a 54-byte frame.
     */
    private CommandFrame() {
        command = new byte[]{0x0e, 0x01};
        headerSize = 27;
    }

    public static synchronized CommandFrame getInstance() {
        if (null == instance) {
            instance = new CommandFrame();
        }

        return (CommandFrame) instance;
    }

    /**
     * Uses type 0x06 and fills start and end with 0xff instead of BCD times; returns null if
     * preparePayload rejects a field.
     */
    public final synchronized byte[] buildSingle(long identifier, byte option) {
        byte[] source = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        byte[] target = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};

        // ByteUtils.longToBytes must return exactly 8 bytes, or the identifier check fails and
        // encode returns null.
        byte[] ids = ByteUtils.longToBytes(identifier);

        this.type = new byte[]{0x06};
        this.option = new byte[]{option};
        this.subType = new byte[]{0x02};
        this.identifier = ids;
        this.reserved = new byte[]{(byte) 0xff};
        this.startTime = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        this.endTime = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        return encode(source, target);
    }

    /**
     * Uses type 0x03 and converts start and end to 6-byte BCD times; otherwise it matches
     * buildSingle.
     */
    public final synchronized byte[] buildRange(long identifier, long start, long end, byte option) {
        byte[] source = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        byte[] target = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};

        byte[] ids = ByteUtils.longToBytes(identifier);

        this.type = new byte[]{0x03};
        this.option = new byte[]{option};
        this.subType = new byte[]{0x02};
        this.identifier = ids;
        this.reserved = new byte[]{(byte) 0xff};
        this.startTime = ByteUtils.timeToBcdBytes(start);
        this.endTime = ByteUtils.timeToBcdBytes(end);

        return encode(source, target);
    }

    /**
     * Every field is checked for its exact width because the buffer below is fixed at 24 bytes; a
     * failure returns false without logging.
     */
    @Override
    protected final boolean preparePayload() {
        if (null == type || 1 != type.length) {
            return false;
        }
        if (null == identifier || 8 != identifier.length) {
            return false;
        }
        if (null == subType || 1 != subType.length) {
            return false;
        }
        if (null == option || 1 != option.length) {
            return false;
        }
        if (null == startTime || 6 != startTime.length) {
            return false;
        }
        if (null == endTime || 6 != endTime.length) {
            return false;
        }
        if (null == reserved || 1 != reserved.length) {
            return false;
        }
        ByteBuffer buffer = ByteBuffer.allocate(1 + 8 + 1 + 1 + 6 + 6 + 1);
        buffer.put(type);
        buffer.put(identifier);
        buffer.put(subType);
        buffer.put(option);
        buffer.put(startTime);
        buffer.put(endTime);
        buffer.put(reserved);
        payload = buffer.array();
        return true;
    }
}
