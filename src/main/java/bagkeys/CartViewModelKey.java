package bagkeys;

/**
 * The key under which the view model factory knows CartVM: its class name.
 */
public final class CartViewModelKey {
  private CartViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.bag.CartVM";
  }
}
