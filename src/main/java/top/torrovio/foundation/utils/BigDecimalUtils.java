/*
 * Adds or multiplies two decimal strings exactly with BigDecimal and rounds the result half-up to
 * the given scale.
 */
package top.torrovio.foundation.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额的精确计算
 */
public class BigDecimalUtils {

    /**
     * 加法
     *
     * @param scale 保留的小数位数（四舍五入）
     */
    public static String add(String v1, String v2, int scale) {
        // Parsing strings avoids binary floating error, so add("0.1", "0.2", 2) gives "0.30".
        // toPlainString avoids exponent notation, and non-numeric input throws
        // NumberFormatException.
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 乘法
     *
     * @param scale 保留的小数位数（四舍五入）
     */
    public static String mul(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
