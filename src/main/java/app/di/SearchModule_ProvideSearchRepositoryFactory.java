/*
 * Passes the ServiceLocator, database, context and IO dispatcher to
 * AppModule.provideSessionRepository and returns the SuggestionRepository it builds.
 */
package app.di;

import android.content.Context;
import app.deeplink.ServiceLocator;
import app.search.data.SuggestionRepository;
import com.galsavik.valnodor.db.DashboardAppDataBase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides what AppModule.provideSessionRepository builds, for the application component.
 */
public final class SearchModule_ProvideSearchRepositoryFactory {
  /**
   * Private, so only the static method is used.
   */
  private SearchModule_ProvideSearchRepositoryFactory() {
  }

  public static SuggestionRepository provideSearchRepository(ServiceLocator serviceLocator, DashboardAppDataBase database, Context context, CoroutineDispatcher ioDispatcher) {
    // A null repository from AppModule throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionRepository(serviceLocator, database, context, ioDispatcher));
  }
}
