package app.browse.compose;

/**
 * The key under which the view model factory knows BrowseVM: its class name.
 */
public final class BrowseViewModelKey {
  private BrowseViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.browse.BrowseVM";
  }
}
