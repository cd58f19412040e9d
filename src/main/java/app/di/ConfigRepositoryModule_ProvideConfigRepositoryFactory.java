/*
 * Builds the NetworkApi from the context through AppModule.provideNetworkService and returns it.
 */
package app.di;

import android.content.Context;
import app.network2.NetworkApi;
import dagger.internal.Preconditions;

/**
 * Provides what AppModule.provideNetworkService builds, for the application component.
 */
public final class ConfigRepositoryModule_ProvideConfigRepositoryFactory {
  private ConfigRepositoryModule_ProvideConfigRepositoryFactory() {
  }

  public static NetworkApi provideConfigRepository(Context context) {
    // A null result from AppModule throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkService(context));
  }
}
