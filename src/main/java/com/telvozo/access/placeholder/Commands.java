package com.telvozo.access.placeholder;

/**
 * 帧命令字
 */
public final class Commands {

    // 下发卡信息（卡类型 06）
    public static final byte[] CARD = new byte[]{0x06, 0x01};
}
