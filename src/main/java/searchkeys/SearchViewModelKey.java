package searchkeys;

/**
 * The key under which the view model factory knows ScannerViewModel: its class name.
 */
public final class SearchViewModelKey {
  private SearchViewModelKey() {
  }

  public static String getKey() {
    return "com.galsavik.valnodor.scanner.viewmodel.ScannerViewModel";
  }
}
