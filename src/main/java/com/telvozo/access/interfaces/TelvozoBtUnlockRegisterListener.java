/*
 * Reports whether Bluetooth unlock registration succeeded, or fails with a code.
 */
package com.telvozo.access.interfaces;

/**
 * 蓝牙开门注册结果
 */
public interface TelvozoBtUnlockRegisterListener {

    void onSuccess();

    void onFailure(String code);
}
