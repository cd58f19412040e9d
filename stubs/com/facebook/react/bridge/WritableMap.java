// Stand-in for React Native's com.facebook.react.bridge.WritableMap (not served): a ReadableMap that
// can be filled.
package com.facebook.react.bridge;

public class WritableMap extends ReadableMap {
    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    void putValue(String key, Object value) {
        values.put(key, value);
    }
}
