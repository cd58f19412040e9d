/*
 * Passes the class name from SearchViewModelNames through Dagger's provides-method null check
 * before returning it.
 */
package app.search;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SearchViewModelProvider implements Provider {
  public static String getSearchViewModel() {
    return (String) Preconditions.checkNotNullFromProvides(SearchViewModelNames.getViewModelClassName());
  }
}
