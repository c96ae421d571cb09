package com.telvozo.access.card;

/**
 * 卡帧中的一段人脸数据：长度字段 + 数据
 */
final class FaceEntry {

    // 数据长度（帧内编码后的字节）
    byte[] length;
    byte[] data;

    /**
     * @return 在帧中占用的字节数
     */
    int size() {
        return length.length + data.length;
    }
}
