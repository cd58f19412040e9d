/*
 * Single-method hook through which an activity-level component injects a ValnodorActivity.
 */
package app.valnodor;

import com.galsavik.valnodor.ValnodorActivity;

public interface ActivityInjector {
  void injectActivity(ValnodorActivity valnodorActivity);
}
