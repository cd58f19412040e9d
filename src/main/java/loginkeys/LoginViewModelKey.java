package loginkeys;

/**
 * The key under which the view model factory knows LoginViewModel: its class name.
 */
public final class LoginViewModelKey {
  private LoginViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.login.LoginViewModel";
  }
}
