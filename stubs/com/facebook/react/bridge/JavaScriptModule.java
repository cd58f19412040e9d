// Stand-in for React Native's com.facebook.react.bridge.JavaScriptModule (not served): an interface
// whose calls go to JS.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
