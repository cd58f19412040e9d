package app.homedashboard;

/**
 * The key under which the view model factory knows HomeDashboardVM: its class name.
 */
public final class HomeDashboardViewModelKey {
  private HomeDashboardViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.homeDashboard.HomeDashboardVM";
  }
}
