/*
 * Receives the outcome of opening a door by code: success or failure per gate id, or gates to
 * choose from.
 */
package com.telvozo.access.interfaces;

import com.telvozo.access.entity.TelvozoGateInfo;

import java.util.List;

/**
 * 按开门码开门的结果
 */
public interface TelvozoBluetoothOperationListener {

    void onSuccess(String gateId);

    void onFailure(String gateId, String code);

    /**
     * 扫描到多个门禁，由用户选择
     */
    void onSelect(List<TelvozoGateInfo> gateInfos);
}
