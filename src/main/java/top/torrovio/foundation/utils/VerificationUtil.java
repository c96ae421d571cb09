/*
 * Simple input checks; both return false for null.
 */
package top.torrovio.foundation.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class VerificationUtil {

    /**
     * Exactly 11 digits with a leading 1: "12345678901" passes, while the 10-digit "1234567890"
     * fails.
     */
    private static final Pattern TEL = Pattern.compile("^1\\d{10}$");

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isValidTelNumber(String tel) {
        return tel != null && TEL.matcher(tel).matches();
    }

    /**
     * 密码不少于 6 位
     */
    public static boolean isValidPassWord(String password) {
        // Only the length counts; the characters used are not checked.
        return password != null && password.length() >= 6;
    }
}
