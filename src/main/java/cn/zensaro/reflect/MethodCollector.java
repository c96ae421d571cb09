/*
 * Finds a class's handler methods by reflection and caches the list under the class name.
 * findMethods walks from the class up through its superclasses and stops at any class whose name
 * starts with one of three table prefixes. It keeps each public, non-static, non-abstract,
 * non-bridge, non-synthetic method that has one parameter and a name starting with a table prefix,
 * and sorts it into a PropertyKind by the rest of its name. The exempt classes given to each
 * instance soften errors: their unknown suffixes are skipped, and their non-public matches are not
 * logged. The cache is static, so every instance shares it.
 */
package cn.zensaro.reflect;

import cn.zensaro.log.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class MethodCollector {
    private static final String[] strings;
    /**
     * Keyed by binary class name and shared by all instances, whatever their exempt lists. A list
     * built under one exempt list is returned to instances with another. It is a plain HashMap
     * guarded by synchronizing on itself.
     */
    private static final Map<String, List<MethodBinding>> cache;
    /**
     * Used only as a set, mapping each class to itself for constant-time containsKey.
     * ConcurrentHashMap rejects null keys, so a null element in exempt throws here.
     */
    private final Map<Class<?>, Class<?>> exemptClasses;

    MethodCollector(List<Class<?>> exempt) {
        this.exemptClasses = new ConcurrentHashMap();
        if (exempt != null) {
            for (Class<?> c : exempt) {
                this.exemptClasses.put(c, c);
            }
        }
    }

    final List<MethodBinding> findMethods(Class<?> subscriberClass) {
        String className = subscriberClass.getName();
        List<MethodBinding> r;
        synchronized (cache) {
            r = cache.get(className);
        }
        // The lock is not held during the scan. Two threads that miss at the same time both scan,
        // and the later put replaces the earlier list.
        if (r != null) {
            return r;
        }
        r = new ArrayList();
        Set<String> eventTypesFound = new HashSet();
        StringBuilder methodKey = new StringBuilder();
        Class<?> clazz = subscriberClass;
        while (clazz != null) {
            String name = clazz.getName();
            // Classes whose names start with any of these three prefixes end the walk, so neither
            // they nor their superclasses are scanned. The walk also ends past Object, where
            // getSuperclass returns null.
            if (name.startsWith(strings[9]) || name.startsWith(strings[7]) || name.startsWith(strings[2])) {
                break;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                String methodName = method.getName();
                if (methodName.startsWith(strings[10])) {
                    int modifiers = method.getModifiers();
                    // public, and neither static, abstract, bridge nor synthetic
                    if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        if (parameterTypes.length == 1) {
                            PropertyKind kind;
                            // The suffix is whatever follows the first seven characters. A name
                            // that is exactly the seven-character prefix leaves an empty suffix
                            // and becomes PLAIN.
                            String modifierString = methodName.substring(7);
                            if (modifierString.length() == 0) {
                                kind = PropertyKind.PLAIN;
                            } else if (modifierString.equals(strings[4])) {
                                kind = PropertyKind.ALTERNATE;
                            } else if (modifierString.equals(strings[1])) {
                                kind = PropertyKind.SECONDARY;
                            } else if (modifierString.equals(strings[8])) {
                                kind = PropertyKind.TERTIARY;
                            } else if (this.exemptClasses.containsKey(clazz)) {
                                continue;
                            } else {
                                throw new BindingException(new StringBuilder(strings[6]).append(method).toString());
                            }
                            Class<?> eventType = parameterTypes[0];
                            methodKey.setLength(0);
                            methodKey.append(methodName);
                            // The key is the method name, '>', and the parameter type name. The
                            // subclass is scanned first, so its method hides a superclass method
                            // with the same name and event type.
                            methodKey.append('>').append(eventType.getName());
                            if (eventTypesFound.add(methodKey.toString())) {
                                r.add(new MethodBinding(method, kind, eventType));
                            }
                        }
                    } else if (!this.exemptClasses.containsKey(clazz)) {
                        Logger.info(EventBus.TAG, new StringBuilder(strings[3]).append(clazz).append("").append(methodName).toString());
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        // A hierarchy with no handlers is an error. Nothing is cached for it, so every later call
        // scans again and throws again.
        if (r.isEmpty()) {
            throw new BindingException(new StringBuilder(strings[0]).append(subscriberClass).append(strings[5]).toString());
        }
        synchronized (cache) {
            cache.put(className, r);
        }
        return r;
    }

    static {
        // Builds the string table, XOR-decoding each entry with a five-step key.
        String[] decoded = new String[11];
        String encoded = "";
        int stage = -1;
        // As in the other tables, index stays one ahead of stage, which runs from -1 to 9, so
        // eleven entries fill slots 0 to 10.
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
                        chars[pos] = (char) (c ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 69 : 55 : 67 : 90 : 50));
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
                    switch (stage) {
                        case 0:
                            decoded[index] = value;
                            encoded = "";
                            stage = 1;
                            index = 2;
                            break;
                        case 1:
                            decoded[index] = value;
                            encoded = "";
                            stage = 2;
                            index = 3;
                            break;
                        case 2:
                            decoded[index] = value;
                            encoded = "";
                            stage = 3;
                            index = 4;
                            break;
                        case 3:
                            decoded[index] = value;
                            encoded = "";
                            stage = 4;
                            index = 5;
                            break;
                        case 4:
                            decoded[index] = value;
                            encoded = "";
                            stage = 5;
                            index = 6;
                            break;
                        case 5:
                            decoded[index] = value;
                            encoded = "";
                            stage = 6;
                            index = 7;
                            break;
                        case 6:
                            decoded[index] = value;
                            encoded = "";
                            stage = 7;
                            index = 8;
                            break;
                        case 7:
                            decoded[index] = value;
                            encoded = "";
                            stage = 8;
                            index = 9;
                            break;
                        case 8:
                            decoded[index] = value;
                            index = 10;
                            encoded = "";
                            stage = 9;
                            break;
                        case 9:
                            decoded[index] = value;
                            strings = decoded;
                            // The cache is created in the same step that publishes the table, so
                            // both static finals are assigned once the last entry is stored.
                            cache = new HashMap();
                            break decode;
                        default:
                            decoded[index] = value;
                            encoded = "";
                            stage = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }
}
