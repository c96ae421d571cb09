/*
 * Receives downloadUnlockCode's outcome: the code list, or a failure.
 */
package com.welbefen.opendoor;

import java.util.List;

/**
 * 下载密钥返回
 */
public interface DownloadCallBack {

    void onSucceed(List<String> codes);

    void onFailure();

}
