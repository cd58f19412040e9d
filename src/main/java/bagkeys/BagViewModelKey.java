package bagkeys;

/**
 * The key under which the view model factory knows BagViewModel: its class name.
 */
public final class BagViewModelKey {
  private BagViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.bag.BagViewModel";
  }
}
