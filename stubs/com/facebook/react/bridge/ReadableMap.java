// Stand-in for React Native's com.facebook.react.bridge.ReadableMap (not served): a map of JS values
// (String, Double/Integer, Boolean, ReadableMap, ReadableArray, null) read by key.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class here, where React Native declares ReadableMap as an interface.
 */
public class ReadableMap {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    public String getString(String name) {
        return (String) values.get(name);
    }

    public ReadableMap getMap(String name) {
        return (ReadableMap) values.get(name);
    }

    public ReadableArray getArray(String name) {
        return (ReadableArray) values.get(name);
    }

    public Dynamic getDynamic(String name) {
        return new Dynamic(values.get(name));
    }

    public ReadableMapKeySetIterator keySetIterator() {
        return new ReadableMapKeySetIterator(values.keySet().iterator());
    }

    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            map.put(e.getKey(), toPlain(e.getValue()));
        }
        return map;
    }

    static Object toPlain(Object value) {
        if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
        if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
        return value;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
