/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package top.torrovio.foundation.datasource.network.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * @return 32位小写MD5
     */
    public static String toMD5(String text) {
        try {
            // The text is hashed as UTF-8 bytes, so the result does not depend on the platform
            // charset; a null text throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The 0xff mask turns the signed byte into 0 to 255, so byte -1 gives "ff" and
                // byte 10 gives "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
