/*
 * Null-safe emptiness checks for collections, maps and response beans.
 */
package top.torrovio.foundation.utils;

import java.util.Collection;
import java.util.Map;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 集合判空
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * 返回的 data 不为 null，是集合时不为空
     */
    public static boolean isNotNull(ResponseBean<?> bean) {
        if (bean == null || bean.getData() == null) {
            return false;
        }
        Object data = bean.getData();
        // Only Collection data is checked for emptiness: data "" or an empty Map counts as present
        // and returns true, while an empty list returns false.
        if (data instanceof Collection) {
            return !((Collection<?>) data).isEmpty();
        }
        return true;
    }
}
