/*
 * Null-or-empty checks and small conversions for arbitrary objects. isEmpty tests the types in a
 * fixed order: CharSequence, Collection, Map, then arrays of any element type through reflection.
 * Any other non-null object counts as non-empty.
 */
package top.torrovio.foundation.utils;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 对象判空与转换
 */
public class ObjectUtils {

    /**
     * null、空字符串、空集合、空 Map、空数组都算空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Only the length is checked, so a string of spaces such as "  " is not empty.
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            // Array.getLength also handles primitive arrays; for example, new int[0] is empty.
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    /**
     * null 返回 ""，否则返回 toString()
     */
    public static String getString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * 路径列表转文件列表
     */
    public static List<File> stringToFiles(List<String> paths) {
        // A new list is built with the paths in their given order.
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return files;
    }
}
