package bagkeys;

/**
 * The key under which the view model factory knows AddressesVM: its class name.
 */
public final class CheckoutViewModelKey {
  private CheckoutViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.bag.checkout.viewmodels.AddressesVM";
  }
}
