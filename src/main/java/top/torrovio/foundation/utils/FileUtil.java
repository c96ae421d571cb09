/*
 * Helpers for file name suffixes and gif detection.
 */
package top.torrovio.foundation.utils;

import java.io.File;
import java.util.Locale;

/**
 * 文件名相关
 */
public class FileUtil {

    /**
     * 文件后缀（含 "."），没有后缀时返回 ""
     */
    public static String getSuffix(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        // lastIndexOf keeps only the last suffix: "a.tar.gz" gives ".gz", and ".nomedia" gives the
        // whole name.
        return index < 0 ? "" : name.substring(index);
    }

    /**
     * 路径或链接是否指向 gif 图片
     */
    public static boolean isGIF(String path) {
        // Case-insensitive; null returns false.
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
