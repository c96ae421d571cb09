/*
 * Holds shared constants: two integer tags, three coordinate-type strings and a five-entry float
 * array.
 */
package top.torrovio.base.map;

/**
 * Description：工具类.
 * <p>
 */

public class Utils {
    public static final int RECEIVE_TAG = 1;
    public static final int DIAGNOSTIC_TAG = 2;
    public static final String CoorType_GCJ02 = "gcj02";
    public static final String CoorType_BD09LL = "bd09ll";
    public static final String CoorType_BD09MC = "bd09";

    /**
     * This array is public, static and not final, so any caller can replace it or change its
     * entries in place.
     */
    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
}
