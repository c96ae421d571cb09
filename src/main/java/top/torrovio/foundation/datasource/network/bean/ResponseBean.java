/*
 * Generic envelope for API replies. isSuccess treats only an exact code of 200 as success, so 201
 * counts as failure. data holds the typed payload.
 */
package top.torrovio.foundation.datasource.network.bean;

/**
 * 接口统一返回格式 {code, msg, data}，code 为 200 表示成功
 */
public class ResponseBean<T> {

    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public ResponseBean() { }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints code, msg and data, the last through its own toString.
        return "ResponseBean{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
