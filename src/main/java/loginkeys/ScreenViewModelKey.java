package loginkeys;

/**
 * The key under which the view model factory knows BeautyDealsViewModel: its class name.
 */
public final class ScreenViewModelKey {
  private ScreenViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.login.BeautyDealsViewModel";
  }
}
