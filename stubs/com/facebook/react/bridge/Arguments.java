// Stand-in for React Native's com.facebook.react.bridge.Arguments (not served): makes JS maps and
// arrays from Java values, and Bundles from maps.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableMap();
    }

    public static WritableMap makeNativeMap(Map<String, Object> map) {
        WritableMap result = new WritableMap();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            result.putValue(e.getKey(), fromJava(e.getValue()));
        }
        return result;
    }

    public static ReadableArray fromList(List<?> list) {
        List<Object> values = new ArrayList<>();
        for (Object value : list) values.add(fromJava(value));
        return new ReadableArray(values);
    }

    @SuppressWarnings("unchecked")
    static Object fromJava(Object value) {
        if (value instanceof Map) return makeNativeMap((Map<String, Object>) value);
        if (value instanceof List) return fromList((List<?>) value);
        return value;
    }

    public static Bundle toBundle(ReadableMap map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : map.values.entrySet()) {
            Object value = e.getValue();
            if (value instanceof ReadableMap) {
                bundle.putBundle(e.getKey(), toBundle((ReadableMap) value));
            } else if (value instanceof Number) {
                bundle.putDouble(e.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(e.getKey(), (Boolean) value);
            } else {
                // An array value falls through to here and is stored as its toString text, unlike
                // React Native's Arguments.toBundle, which stores arrays as lists.
                bundle.putString(e.getKey(), value == null ? null : value.toString());
            }
        }
        return bundle;
    }
}
