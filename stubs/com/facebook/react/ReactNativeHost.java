// Stand-in for React Native's com.facebook.react.ReactNativeHost (not served): holds the app's one
// ReactInstanceManager, made from the packages the subclass gives.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = new ReactInstanceManager(application, getPackages());
        }
        return reactInstanceManager;
    }

    public boolean hasInstance() {
        return reactInstanceManager != null;
    }

    protected String getJSMainModuleName() {
        return "index.android";
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
