// Stand-in for React Native's com.facebook.react.ReactInstanceManager (not served): makes the React
// context with the native modules of its packages (at once; there is no JS bundle to load) and
// follows the host activity. With no JS here, a back press that JS would be told of goes on to the
// default handler, as it does in React Native when JS has no back handler.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Context context;
    private final List<ReactPackage> packages;
    private ReactContext currentReactContext;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler defaultBackButtonImpl;

    public ReactInstanceManager(Context context, List<ReactPackage> packages) {
        this.context = context;
        this.packages = packages;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public void createReactContextInBackground() {
        ReactApplicationContext reactContext = new ReactApplicationContext(context);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
        }
        reactContext.initializeWithInstance(new CatalystInstance(modules));
        if (currentActivity != null) reactContext.onHostResume(currentActivity);
        currentReactContext = reactContext;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        currentActivity = activity;
        this.defaultBackButtonImpl = defaultBackButtonImpl;
        if (currentReactContext != null) currentReactContext.onHostResume(activity);
    }

    public void onHostDestroy() {
        currentActivity = null;
        defaultBackButtonImpl = null;
        if (currentReactContext != null) currentReactContext.onHostDestroy();
    }

    public void onBackPressed() {
        if (currentReactContext != null) {
            currentReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("hardwareBackPress", null);
        }
        if (defaultBackButtonImpl != null) defaultBackButtonImpl.invokeDefaultOnBackPressed();
    }
}
