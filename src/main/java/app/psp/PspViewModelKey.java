package app.psp;

/**
 * The key under which the view model factory knows WebViewModel: its class name.
 */
public final class PspViewModelKey {
  private PspViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.web.WebViewModel";
  }
}
