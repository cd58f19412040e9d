// Stand-in for React Native's com.facebook.react.modules.core.DefaultHardwareBackBtnHandler (not
// served): what a back press does when JS does not handle it.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
