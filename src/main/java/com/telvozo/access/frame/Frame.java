/*
 * Base encoder for protocol frames: encode has the subclass fill payload, builds the header, and
 * appends the end mark and a checksum. The header holds the fixed marker, version, command, a
 * process-wide sequence number, status bytes, the little-endian total length, source and target.
 * All results are left in public fields.
 */
package com.telvozo.access.frame;

import com.telvozo.access.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 协议帧基类。
 *
 */
public class Frame {

    /**
     * 帧固定的开始符，长度固定3字节。
     */
    public static final byte[] HEADER = new byte[]{(byte) 0xd1, (byte) 0xd2, (byte) 0xd5};

    /**
     * 每个业务帧的唯一标识。
     */
    private static int sequence = 1;

    /**
     * 公共帧头部。
     */
    public byte[] head;

    /**
     * 帧头、数据域和结束标记的校验和
     */
    public byte checksum;

    /**
     * 帧尾：结束标记加校验和
     */
    public byte[] tail;

    /**
     * 帧头+数据域+帧尾的长度
     */
    public int length;

    /**
     * 状态字节
     */
    public byte status;

    /**
     * 子状态字节
     */
    public byte subStatus;

    /**
     * 消息头的长度。默认为33，如果有变化，由子类各自设置头长度
     */
    protected int headerSize = 33;

    /**
     * 消息体校验尾的长度
     */
    protected int trailerSize = 3;

    /**
     * 整帧的长度
     */
    protected int frameSize = headerSize + trailerSize + 1;

    /**
     * 版本
     */
    public byte[] version = new byte[]{0x02, 0x03};

    /**
     * 命令字
     */
    public byte[] command;

    /**
     * 数据域的内容
     */
    public byte[] payload;

    /**
     * 来源
     */
    public byte[] source;

    /**
     * 目标
     */
    public byte[] target;

    /**
     * 结束标记
     */
    public byte[] endMark = new byte[]{-1, -1};

    /**
     * Shared by every Frame subclass and incremented once for each encode that passes
     * preparePayload; after Integer.MAX_VALUE it wraps to negative.
     */
    private static synchronized int nextSequence() {
        return sequence++;
    }

    /**
     * 构建报文头部。
     *
     * @param source 来源
     * @param target 目标
     * @return 是否构建成功
     */
    private synchronized boolean buildHeader(byte[] source, byte[] target) {
        ByteBuffer buffer = ByteBuffer.allocate(headerSize);
        this.source = source;
        this.target = target;
        // Total frame length; for example, a CommandFrame gives 27 + 3 + 24 = 54.
        length = headerSize + trailerSize + payload.length;
        buffer.put(HEADER);
        buffer.put(version);
        buffer.put(command);
        buffer.put(ByteUtils.intToBytes(nextSequence()));
        buffer.put(status);
        buffer.put(subStatus);
        buffer.put(ByteUtils.intToBytesWithOrder(length, ByteOrder.LITTLE_ENDIAN));
        buffer.put(this.source);
        buffer.put(this.target);
        head = buffer.array();
        return true;
    }

    /**
     * 组包：添加包头、包尾、校验和
     *
     * @param source 来源
     * @param target 目标
     * @return 返回组好的包
     */
    public final byte[] encode(byte[] source, byte[] target) {
        // A failed preparePayload returns null before the header is built, so no sequence number
        // is used up.
        if (!preparePayload()) {
            return null;
        }
        buildHeader(source, target);
        ByteBuffer trailer = ByteBuffer.allocate(trailerSize);
        byte[][] elements = new byte[][]{head, payload, endMark};
        // Sums head, payload and end mark as signed bytes, and negating that sum gives a checksum
        // that brings the byte total to 0 mod 256. For example, a sum of 300 gives 0xD4 (212), and
        // 300 + 212 = 512.
        int checkboxChecksum = 0;
        for (byte[] bys : elements) {
            for (byte b : bys) {
                checkboxChecksum += b;
            }
        }
        checksum = (byte) (0 - checkboxChecksum);
        trailer.put(endMark);
        trailer.put(checksum);
        tail = trailer.array();

        ByteBuffer frame = ByteBuffer.allocate(head.length + payload.length + tail.length);
        frame.put(head);
        frame.put(payload);
        frame.put(tail);
        return frame.array();
    }

    /**
     * 子类负责重写此函数准备payload。
     *
     * @return 准备payload是否成功。
     */
    protected synchronized boolean preparePayload() {
        // The default payload is empty, so a plain Frame encodes as header plus tail.
        payload = new byte[0];
        return true;
    }
}
