package ui.bottombar;

/**
 * The key under which the view model factory knows OrderSummaryViewModel: its class name.
 */
public final class BottomBarViewModelKey {
  private BottomBarViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.bag.OrderSummaryViewModel";
  }
}
