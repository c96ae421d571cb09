/*
 * Response of an SMS code request, exposing only its integer code.
 */
package top.torrovio.foundation.datasource.network.base_entity;

/**
 * 短信验证码请求的返回
 */
public class VerificationCodeEntity {

    // 验证码请求的编号
    private int code;

    public int getCode() {
        return code;
    }
}
