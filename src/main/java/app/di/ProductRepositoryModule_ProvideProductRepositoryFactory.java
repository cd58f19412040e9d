/*
 * Passes the FileSource, database, context and IO dispatcher to AppModule.provideFileRepository
 * and returns the CommonRepository it builds.
 */
package app.di;

import android.content.Context;
import app.config.CommonRepository;
import app.files.FileSource;
import com.galsavik.valnodor.db.DashboardAppDataBase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides what AppModule.provideFileRepository builds, for the application component.
 */
public final class ProductRepositoryModule_ProvideProductRepositoryFactory {
  /**
   * Private, so only the static method is used.
   */
  private ProductRepositoryModule_ProvideProductRepositoryFactory() {
  }

  public static CommonRepository provideProductRepository(FileSource fileSource, DashboardAppDataBase database, Context context, CoroutineDispatcher ioDispatcher) {
    // A null repository from AppModule throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFileRepository(fileSource, database, context, ioDispatcher));
  }
}
