/*
 * Declares what an object hosting React Native content in an activity must offer: lifecycle
 * forwarding, attaching and detaching a ReactContext, view lookup by tag, loading, fullscreen and
 * visibility toggles, event emission with a ReadableArray payload, and reload and cache control.
 */
package app.dallano;

import android.app.Activity;
import android.view.View;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;

import presenter.ReactPresenter;
import reactinstance.ReactInstanceHolder;

/**
 * Extending JSExceptionHandler makes every host also responsible for handling JavaScript
 * exceptions passed to handleException.
 */
public interface ReactActivityHost extends JSExceptionHandler {
    void setUseDeveloperSupport(boolean useDeveloperSupport);

    String getBundleName();

    View findViewByTag(String tag);

    void reloadApp();

    boolean hasPendingUpdate();

    void setLoadingEnabled(boolean loadingEnabled);

    ReactInstanceHolder getInstanceHolder(String str);

    void clearCache();

    void startTask(String str, PlatformClient platformClient);

    void setFullscreen(boolean fullscreen);

    String getMainComponentName();

    void setRootView(View ct);

    void setListener(RepositoryResult repositoryResult);

    void onResume();

    void onPause();

    void emitEvent(String str, ReadableArray readableArray, int i);

    Activity getCurrentActivity();

    void attachContext(ReactContext reactContext);

    void dismissLoading();

    void setVisible(boolean visible);

    ReactPresenter getPresenter();

    boolean isReady();

    void detachContext(ReactContext reactContext);
}
