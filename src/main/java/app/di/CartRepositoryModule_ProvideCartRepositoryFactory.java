/*
 * Passes the DyApi, database, context and IO dispatcher to AppModule.provideDataRepository and
 * returns the EngagementApi it builds.
 */
package app.di;

import android.content.Context;
import app.dy.EngagementApi;
import app.network.DyApi;
import com.galsavik.valnodor.db.DashboardAppDataBase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides what AppModule.provideDataRepository builds, for the application component.
 */
public final class CartRepositoryModule_ProvideCartRepositoryFactory {
  /**
   * Private, so the class is used only through its static method.
   */
  private CartRepositoryModule_ProvideCartRepositoryFactory() {
  }

  public static EngagementApi provideCartRepository(DyApi dyApi, DashboardAppDataBase database, Context context, CoroutineDispatcher ioDispatcher) {
    // A null result from AppModule throws here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataRepository(dyApi, database, context, ioDispatcher));
  }
}
