package com.telvozo.access.interfaces;

import com.telvozo.access.entity.TelvozoGateInfo;

import java.util.List;

/**
 * 蓝牙开门结果
 */
public interface TelvozoBluetoothAccessListener {

    /**
     * @param isUnlock true 门已打开；false 只返回扫描到的门禁供选择
     * @param gateInfos 扫描到的门禁
     */
    void onSuccess(boolean isUnlock, List<TelvozoGateInfo> gateInfos);

    /**
     * @param code 错误码（10001 蓝牙未开启，10002 超时，10003 未扫描到设备，10004 连接失败 ...）
     */
    void onFailure(boolean isUnlock, String code);
}
