package pdpkeys;

/**
 * The key under which the view model factory knows PdpVM: its class name.
 */
public final class PdpViewModelKey {
  private PdpViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.pdp.PdpVM";
  }
}
