/*
 * Passes the NetworkApi, database, context and IO dispatcher to
 * AppModule.provideAkamaizeFileRepository and returns the FileSource it builds.
 */
package app.di;

import android.content.Context;
import app.files.FileSource;
import app.network2.NetworkApi;
import com.galsavik.valnodor.db.DashboardAppDataBase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides what AppModule.provideAkamaizeFileRepository builds, for the application component.
 */
public final class OrderRepositoryModule_ProvideOrderRepositoryFactory {
  /**
   * Private, so only the static method is used.
   */
  private OrderRepositoryModule_ProvideOrderRepositoryFactory() {
  }

  public static FileSource provideOrderRepository(NetworkApi networkApi, DashboardAppDataBase database, Context context, CoroutineDispatcher ioDispatcher) {
    // A null result from AppModule throws here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAkamaizeFileRepository(networkApi, database, context, ioDispatcher));
  }
}
