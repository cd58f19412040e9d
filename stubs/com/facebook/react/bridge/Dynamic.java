// Stand-in for React Native's com.facebook.react.bridge.Dynamic (not served): one JS value of any type.
package com.facebook.react.bridge;

public class Dynamic {
    private final Object value;

    Dynamic(Object value) {
        this.value = value;
    }

    public String asString() {
        return (String) value;
    }
}
