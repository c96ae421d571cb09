/*
 * Generic parsed reply, whose success field AjbInterface copies into each bean's status.
 */
package com.welbefen.opendoor.data.bean;

public class BaseHttpRsp<T> {
    public T data;
    public int code;
    public String msg;
    public boolean success;
}
