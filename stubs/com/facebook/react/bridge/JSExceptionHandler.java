// Stand-in for React Native's com.facebook.react.bridge.JSExceptionHandler (not served).
package com.facebook.react.bridge;

public interface JSExceptionHandler {
    void handleException(Exception e);
}
