// Stand-in for React Native's com.facebook.react.ReactApplication (not served): an Application that
// gives React Native its host.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();

    ReactHost getReactHost();
}
