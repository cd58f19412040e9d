// Stand-in for React Native's com.facebook.react.bridge.ReadableMapKeySetIterator (not served).
package com.facebook.react.bridge;

import java.util.Iterator;

/**
 * A class here; React Native declares this iterator as an interface.
 */
public class ReadableMapKeySetIterator {
    private final Iterator<String> keys;

    ReadableMapKeySetIterator(Iterator<String> keys) {
        this.keys = keys;
    }

    public boolean hasNextKey() {
        return keys.hasNext();
    }

    public String nextKey() {
        return keys.next();
    }
}
