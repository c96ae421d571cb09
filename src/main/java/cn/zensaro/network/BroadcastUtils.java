/*
 * Helpers for a component that broadcasts intents inside its own package and checks its own
 * manifest setup. sendSecureBroadcast puts the caller's values into extras and broadcasts to the
 * given class under a permission built from the package name. If the system refuses with a
 * SecurityException, it falls back to sendToEachReceiver, which uses queryReceiverNames to resolve
 * matching receivers and sends each one an explicit copy. isNetworkUsable grades the active
 * connection by type and subtype, and areComponentsRegistered uses isComponentRegistered to
 * confirm that each receiver or provider class is declared. All log text, keys and names come from
 * the shared table built by the static initializer.
 */
package cn.zensaro.network;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import cn.zensaro.log.Logger;

import java.util.ArrayList;
import java.util.List;

public final class BroadcastUtils {
    /**
     * Twenty-six entries, filled once by the static initializer. Index 5 is the log tag for every
     * Logger call. Index 0 is the system service name, 6, 8 and 1 are compared with subtype names,
     * 21 is an extras key, 23 is a format pattern, and the rest are message fragments.
     */
    private static final String[] strings;

    /**
     * Returns the class names of the receivers that the package manager resolves for this intent.
     * Any exception during the query or the loop is swallowed and the names gathered so far are
     * returned, which may be an empty list.
     */
    private static List<String> queryReceiverNames(Context context, Intent intent) {
        List<String> comps = new ArrayList();
        try {
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            PackageManager packageManager = context.getPackageManager();
            for (ResolveInfo ri : receivers) {
                // Resolutions without activityInfo, or with an empty class name, are skipped
                // because they cannot be turned into an explicit component.
                if (ri.activityInfo != null) {
                    String className = ri.activityInfo.name;
                    if (!TextUtils.isEmpty(className)) {
                        boolean b = true;
                        if (!TextUtils.isEmpty(null) && packageManager.checkPermission(null, ri.activityInfo.packageName) != 0) {
                            b = false;
                        }
                        if (b) {
                            comps.add(className);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return comps;
    }

    /**
     * Fallback delivery. It reads the extra stored under key only so it can include it in logs,
     * then sends one explicit broadcast to each resolved receiver name.
     */
    private static void sendToEachReceiver(Context context, Intent intent, String key) {
        String message = intent.getStringExtra(key);
        List<String> componentNames = queryReceiverNames(context, intent);
        // When no receiver resolves, nothing is sent. The error log carries the message so the
        // dropped payload can still be traced.
        if (componentNames.isEmpty()) {
            Logger.error(strings[5], new StringBuilder(strings[14]).append(message).toString());
            return;
        }
        for (String cn : componentNames) {
            try {
                // Each target gets its own clone, so changing the component does not affect the
                // caller's intent or the other targets. Clearing the action and naming a component
                // in this package makes the copy explicit to that one class.
                Intent intentClone = (Intent) intent.clone();
                intentClone.setAction(null);
                intentClone.setComponent(new ComponentName(context.getPackageName(), cn));
                Logger.debug(strings[5], new StringBuilder(strings[13]).append(cn).append(strings[15]).append(intent).toString());
                if (TextUtils.isEmpty(null)) {
                    context.sendBroadcast(intentClone);
                } else {
                    context.sendBroadcast(intentClone, null);
                }
            } catch (Exception e) {
                Logger.error(strings[5], new StringBuilder(strings[11]).append(e.getMessage()).append(strings[12]).append(message).toString());
            }
        }
    }

    public static void sendSecureBroadcast(Context context, Class intentClass, String action, String receiver, Bundle extras, String data) {
        // A null Bundle only produces a warning, and no broadcast is attempted.
        if (extras == null) {
            Logger.warn(strings[5], strings[17]);
        } else {
            // Logs the process, user and thread ids and the extras before they are changed, so the
            // log shows what the caller passed in.
            Logger.debug(strings[5], new StringBuilder(strings[25]).append(Process.myPid()).append(strings[19]).append(Process.myUid()).append(strings[24]).append(Process.myTid()).append(strings[22]).append(Thread.currentThread().toString()).append(strings[20]).append(extras).toString());
            Intent i = new Intent(context, intentClass);
            // This changes the caller's Bundle. receiver is stored under the key named by action,
            // and data under a fixed table key. sendToEachReceiver later reads the same action key
            // for its log text.
            extras.putString(action, receiver);
            extras.putString(strings[21], data);
            i.putExtras(extras);
            String pkgName = context.getPackageName();
            // The package name is also added as a category, so the intent carries it in both the
            // target and the category set.
            i.addCategory(pkgName);
            try {
                // The permission name is the table's format pattern filled with the package name
                // as its only argument. Only receivers holding that permission get the broadcast.
                context.sendBroadcast(i, String.format(strings[23], new Object[]{pkgName}));
                return;
            } catch (SecurityException e) {
                Logger.warn(strings[5], strings[18]);
                sendToEachReceiver(context, i, action);
                return;
            }
        }
    }

    /**
     * Returns false when there is no active network or it is not connected. Otherwise the
     * connection type decides: Wi-Fi passes at once, mobile is judged by its subtype, and every
     * other type fails.
     */
    public static boolean isNetworkUsable(Context context) {
        // The cast expects the service looked up by name strings[0] to be a ConnectivityManager.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(strings[0])).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return false;
        }
        int netType = network.getType();
        int netSubtype = network.getSubtype();
        String netSubtypeName = network.getSubtypeName();
        Logger.info(strings[5], new StringBuilder(strings[7]).append(netType).append(strings[4]).append(netSubtype).append(strings[2]).append(netSubtypeName).toString());
        // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE.
        if (netType == 1) {
            return true;
        }
        if (netType == 0) {
            // Subtypes are TelephonyManager network types. The ones rejected are 1 GPRS, 2 EDGE, 4
            // CDMA, 7 1xRTT and 11 iDEN. UMTS, EVDO, HSPA-family, LTE and eHRPD (3, 5, 6, 8 to 10
            // and 12 to 15) are accepted.
            switch (netSubtype) {
                // Subtype 0 (unknown) and any value above 15 land here. They pass only if the
                // subtype name equals one of three table entries, ignoring case.
                case 0:
                default:
                    Logger.info(strings[5], strings[3]);
                    return netSubtypeName.equalsIgnoreCase(strings[6]) || netSubtypeName.equalsIgnoreCase(strings[8]) || netSubtypeName.equalsIgnoreCase(strings[1]);
                case 1:
                    return false;
                case 2:
                    return false;
                case 3:
                    return true;
                case 4:
                    return false;
                case 5:
                    return true;
                case 6:
                    return true;
                case 7:
                    return false;
                case 8:
                    return true;
                case 9:
                    return true;
                case 10:
                    return true;
                case 11:
                    return false;
                case 12:
                    return true;
                case 13:
                    return true;
                case 14:
                    return true;
                case 15:
                    return true;
            }
        }
        return false;
    }

    /**
     * Picks a PackageManager flag from the class: a receiver uses GET_RECEIVERS (2) and a provider
     * uses GET_PROVIDERS (8). A class that is neither returns false without any lookup.
     */
    private static boolean isComponentRegistered(Context context, Class<?> c) {
        boolean isReceiver;
        boolean isProvider;
        int componentType = 0;
        try {
            isReceiver = BroadcastReceiver.class.isAssignableFrom(c);
            isProvider = ContentProvider.class.isAssignableFrom(c);
            if (isReceiver) {
                componentType = 2;
            } else if (isProvider) {
                componentType = 8;
            }
            if (componentType == 0) {
                return false;
            }
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), componentType);
            // The flag also chooses which array to read. A package that declares none of that kind
            // leaves the array null, which counts as not registered.
            ComponentInfo[] comps = componentType == 8 ? pi.providers : pi.receivers;
            if (comps == null) {
                return false;
            }
            int count = comps.length;
            for (int i = 0; i < count; i++) {
                // Manifest entries are compared with Class.getName, so a nested class matches only
                // in its binary Outer$Inner form.
                if (comps[i].name.equals(c.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            Logger.reportError(strings[5], new StringBuilder(strings[16]).append(e).toString());
            return false;
        }
    }

    /**
     * A null context returns false at once and an empty list returns true. Otherwise it stops at
     * the first class that is not declared and logs that class's canonical name.
     */
    public static boolean areComponentsRegistered(Context context, List<Class> components) {
        Logger.debug(strings[5], strings[9]);
        if (context == null) {
            return false;
        }
        for (Class component : components) {
            if (!isComponentRegistered(context, component)) {
                Logger.warn(strings[5], new StringBuilder(strings[10]).append(component.getCanonicalName()).toString());
                return false;
            }
        }
        return true;
    }

    static {
        // Builds the string table, XOR-decoding each entry with a five-step key.
        String[] decoded = new String[26];
        String encoded = "";
        // stage runs from -1 to 24, moving one step per finished entry, and index is always stage
        // + 1. The entries therefore fill slots 0 to 25 in order.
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
                        chars[pos] = (char) (c ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 11 : 21 : 29 : 56 : 127));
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
                // An entry is finished once pos reaches its length. Each case stores it, resets
                // encoded and moves stage and index on before the outer loop starts the next
                // entry.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            decoded[index] = value;
                            encoded = "";
                            stage = 1;
                            index = 2;
                            continue decode;
                        case 1:
                            decoded[index] = value;
                            encoded = "";
                            stage = 2;
                            index = 3;
                            continue decode;
                        case 2:
                            decoded[index] = value;
                            encoded = "";
                            stage = 3;
                            index = 4;
                            continue decode;
                        case 3:
                            decoded[index] = value;
                            encoded = "";
                            stage = 4;
                            index = 5;
                            continue decode;
                        case 4:
                            decoded[index] = value;
                            encoded = "";
                            stage = 5;
                            index = 6;
                            continue decode;
                        case 5:
                            decoded[index] = value;
                            encoded = "";
                            stage = 6;
                            index = 7;
                            continue decode;
                        case 6:
                            decoded[index] = value;
                            encoded = "";
                            stage = 7;
                            index = 8;
                            continue decode;
                        case 7:
                            decoded[index] = value;
                            encoded = "";
                            stage = 8;
                            index = 9;
                            continue decode;
                        case 8:
                            decoded[index] = value;
                            encoded = "";
                            stage = 9;
                            index = 10;
                            continue decode;
                        case 9:
                            decoded[index] = value;
                            encoded = "";
                            stage = 10;
                            index = 11;
                            continue decode;
                        case 10:
                            decoded[index] = value;
                            encoded = "";
                            stage = 11;
                            index = 12;
                            continue decode;
                        case 11:
                            decoded[index] = value;
                            encoded = "";
                            stage = 12;
                            index = 13;
                            continue decode;
                        case 12:
                            decoded[index] = value;
                            encoded = "";
                            stage = 13;
                            index = 14;
                            continue decode;
                        case 13:
                            decoded[index] = value;
                            encoded = "";
                            stage = 14;
                            index = 15;
                            continue decode;
                        case 14:
                            decoded[index] = value;
                            encoded = "";
                            stage = 15;
                            index = 16;
                            continue decode;
                        case 15:
                            decoded[index] = value;
                            encoded = "";
                            stage = 16;
                            index = 17;
                            continue decode;
                        case 16:
                            decoded[index] = value;
                            encoded = "";
                            stage = 17;
                            index = 18;
                            continue decode;
                        case 17:
                            decoded[index] = value;
                            encoded = "";
                            stage = 18;
                            index = 19;
                            continue decode;
                        case 18:
                            decoded[index] = value;
                            encoded = "";
                            stage = 19;
                            index = 20;
                            continue decode;
                        case 19:
                            decoded[index] = value;
                            encoded = "";
                            stage = 20;
                            index = 21;
                            continue decode;
                        case 20:
                            decoded[index] = value;
                            index = 22;
                            encoded = "";
                            stage = 21;
                            continue decode;
                        case 21:
                            decoded[index] = value;
                            index = 23;
                            encoded = "";
                            stage = 22;
                            continue decode;
                        case 22:
                            decoded[index] = value;
                            index = 24;
                            encoded = "";
                            stage = 23;
                            continue decode;
                        case 23:
                            decoded[index] = value;
                            index = 25;
                            encoded = "";
                            stage = 24;
                            continue decode;
                        case 24:
                            decoded[index] = value;
                            // The table is published only after the twenty-sixth entry (slot 25)
                            // is stored.
                            strings = decoded;
                            break decode;
                        default:
                            decoded[index] = value;
                            encoded = "";
                            stage = 0;
                            index = 1;
                            continue decode;
                    }
                }
                pending = 1;
            }
        }
    }
}
