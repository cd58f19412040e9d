/*
 * Returns a fixed, fully qualified class name for a search view model.
 */
package app.search;

public abstract class SearchViewModelNames {
  public static String getViewModelClassName() {
    return "com.galsavik.valnodor.search.viewmodel.SearchViewModel";
  }
}
