/*
 * Mutable public fields with no validation, so endTime may precede startTime.
 */
package com.telvozo.access.entity;

/**
 * 二维码解出的卡信息
 */
public class QRCodeInfo {

    public long cardNo;
    public byte cardUseType;
    // 有效期起止（秒）
    public long startTime;
    public long endTime;
}
