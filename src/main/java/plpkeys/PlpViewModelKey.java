package plpkeys;

/**
 * The key under which the view model factory knows PLPViewModel: its class name.
 */
public final class PlpViewModelKey {
  private PlpViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.plp.PLPViewModel";
  }
}
