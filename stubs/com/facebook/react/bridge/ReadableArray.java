// Stand-in for React Native's com.facebook.react.bridge.ReadableArray (not served): a list of JS values.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A class here, where React Native declares ReadableArray as an interface.
 */
public class ReadableArray {
    private final List<Object> values;

    ReadableArray(List<Object> values) {
        this.values = values;
    }

    public int size() {
        return values.size();
    }

    public String getString(int index) {
        return (String) values.get(index);
    }

    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : values) list.add(ReadableMap.toPlain(value));
        return list;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
