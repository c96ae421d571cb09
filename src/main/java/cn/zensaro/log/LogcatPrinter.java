/*
 * Forwards log records to Android's logcat, mapping numeric levels 2 to 6 onto the verbose, debug,
 * info, warn and error calls and dropping any other level. Every record is written under one
 * logcat tag taken from the static table, with the caller's tag folded into the message text ahead
 * of a separator entry.
 */
package cn.zensaro.log;

import android.util.Log;

public final class LogcatPrinter extends LogPrinter {
    /**
     * Two entries, filled once by the static initializer: index 0 goes between the caller's tag
     * and the message, and index 1 is the logcat tag itself.
     */
    private static final String[] strings;

    @Override
    protected final void log(int level, boolean escape, String tag, String msg, Throwable e) {
        // The cases match the android.util.Log constants VERBOSE (2), DEBUG (3), INFO (4), WARN
        // (5) and ERROR (6). Only level, tag and msg reach logcat.
        switch (level) {
            case 2:
                // Each branch builds the same text, tag + strings[0] + msg. StringBuilder writes a
                // null tag or msg as the text "null".
                Log.v(strings[1], new StringBuilder().append("").append(tag).append(strings[0]).append(msg).toString());
                return;
            case 3:
                Log.d(strings[1], new StringBuilder().append("").append(tag).append(strings[0]).append(msg).toString());
                return;
            case 4:
                Log.i(strings[1], new StringBuilder().append("").append(tag).append(strings[0]).append(msg).toString());
                return;
            case 5:
                Log.w(strings[1], new StringBuilder().append("").append(tag).append(strings[0]).append(msg).toString());
                return;
            case 6:
                Log.e(strings[1], new StringBuilder().append("").append(tag).append(strings[0]).append(msg).toString());
                return;
            // Levels below 2 or above 6, for example 7 (ASSERT), return without output.
            default:
                return;
        }
    }

    static {
        // Builds the string table, XOR-decoding each entry with a five-step key.
        String[] decoded = new String[2];
        String encoded = "";
        // stage starts at -1, so the first finished entry goes to slot 0 and sets stage to 0. The
        // second finished entry fills slot 1 and publishes the table.
        int stage = -1;
        int index = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int pending;
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char c = chars[pos];
                        int mod = keyIndex % 5;
                        chars[pos] = (char) (c ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 77 : 17 : 114 : 26 : 53));
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    if (stage != 0) {
                        decoded[index] = value;
                        stage = 0;
                        index = 1;
                        encoded = "";
                        break;
                    }
                    decoded[index] = value;
                    // The field is assigned only after both slots are filled, so readers never see
                    // a partly built table.
                    strings = decoded;
                    break decode;
                }
                pending = 1;
            }
        }
    }
}
