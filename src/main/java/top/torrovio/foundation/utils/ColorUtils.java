/*
 * Maps noise readings in decibels and PM2.5 readings to hex colour strings, and PM2.5 readings to
 * Chinese air-quality grades. Every bound is inclusive and the checks go from low to high, so
 * negative inputs land in the first band.
 */
package top.torrovio.foundation.utils;

/**
 * 环境监测（噪声、PM2.5）数值对应的颜色与等级
 */
public class ColorUtils {

    private static final String GREEN = "#3AC06B";
    private static final String YELLOW = "#F8C300";
    private static final String ORANGE = "#F8A300";
    private static final String RED = "#EC684B";
    private static final String PURPLE = "#99004C";
    private static final String MAROON = "#7E0023";

    /**
     * 噪声分贝对应的颜色：≤40 安静，≤60 一般，其余为吵闹
     */
    public static String getDBColor(int db) {
        // Noise uses only green, orange and red: 40 is green, 41 is orange and 61 is red.
        if (db <= 40) {
            return GREEN;
        } else if (db <= 60) {
            return ORANGE;
        }
        return RED;
    }

    /**
     * PM2.5（μg/m³）对应的颜色
     */
    public static String getPMColor(int pm) {
        // Uses the same bounds as getPMText, so change both together to keep colour and grade
        // matching; 75 is yellow and 76 is orange.
        if (pm <= 35) {
            return GREEN;
        } else if (pm <= 75) {
            return YELLOW;
        } else if (pm <= 115) {
            return ORANGE;
        } else if (pm <= 150) {
            return RED;
        } else if (pm <= 250) {
            return PURPLE;
        }
        return MAROON;
    }

    /**
     * PM2.5（μg/m³）对应的空气质量等级
     */
    public static String getPMText(int pm) {
        if (pm <= 35) {
            return "优";
        } else if (pm <= 75) {
            return "良";
        } else if (pm <= 115) {
            return "轻度污染";
        } else if (pm <= 150) {
            return "中度污染";
        } else if (pm <= 250) {
            return "重度污染";
        }
        return "严重污染";
    }
}
