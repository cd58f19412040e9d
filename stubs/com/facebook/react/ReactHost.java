// Stand-in for React Native's com.facebook.react.ReactHost (not served): the new-architecture host,
// which this app does not run (DefaultReactNativeHost.isNewArchEnabled is false).
package com.facebook.react;

public interface ReactHost {
}
