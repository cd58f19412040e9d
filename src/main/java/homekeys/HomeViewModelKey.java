package homekeys;

/**
 * The key under which the view model factory knows MainViewModel: its class name.
 */
public final class HomeViewModelKey {
  private HomeViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.ui.MainViewModel";
  }
}
