package com.welbefen.opendoor.data.remote;

import com.welbefen.opendoor.data.bean.BaseHttpRsp;

/**
 * http 响应解释器
 * @param <T> 解释结果数据类型
 */
public interface ResponseParser<T> {
    /**
     * Receives the raw response body, which may be null or empty, and builds a typed result.
     */
    BaseHttpRsp<T> parse(String rspJsonStr);
}
