/*
 * Declares the contract for a pluggable module. It has one callback for each activity lifecycle
 * step, each given the Activity, plus hooks that take a Context and an SdkInstance for app open,
 * initialisation, user change, logout, saved state, clearing data and event tracking. Extending
 * ModuleInfoProvider adds that contract's members too.
 */
package app.analytics2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.analytics4.EventData;
import app.analytics4.ErrorLogger2;
import app.analytics4.PdpSizeComposable;
import app.analytics4.SdkInstance;

import storage.DbAdapter;

import modules.ModuleInfoProvider;

import org.json.JSONException;

public interface AnalyticsModule extends ModuleInfoProvider {
  /**
   * Both this and onLogout declare JSONException, so callers must handle a JSON failure.
   */
  ErrorLogger2 buildPayload(PdpSizeComposable input) throws JSONException;

  void clearData(Context context, SdkInstance sdkInstance);

  void initialiseModule(Context context);

  void onActivityCreated(Activity activity);

  void onActivityDestroyed(Activity activity);

  void onActivityPaused(Activity activity);

  void onActivityResumed(Activity activity);

  void onActivityStarted(Activity activity);

  void onActivityStateSaved(Context context, SdkInstance sdkInstance, Bundle bundle);

  void onActivityStopped(Activity activity);

  void onAppOpen(Context context, SdkInstance sdkInstance);

  /**
   * Each side of the migration comes with its own instance and DbAdapter.
   */
  void onDatabaseMigration(Context context, SdkInstance sourceInstance, SdkInstance targetInstance,
      DbAdapter sourceAdapter, DbAdapter targetAdapter);

  void onLogout(Context context, SdkInstance sdkInstance) throws JSONException;

  void onSdkInitialised(Context context, SdkInstance sdkInstance);

  void onUserChanged(Context context, SdkInstance sdkInstance);

  void trackEvent(Context context, SdkInstance sdkInstance, EventData event);
}
