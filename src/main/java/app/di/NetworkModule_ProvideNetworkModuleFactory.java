/*
 * Returns the HTTP logging level from AppModule.provideLoggingLevel, taking no inputs.
 */
package app.di;

import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides what AppModule.provideLoggingLevel builds, for the application component.
 */
public final class NetworkModule_ProvideNetworkModuleFactory {
  private NetworkModule_ProvideNetworkModuleFactory() {
  }

  public static HttpLoggingInterceptor.Level provideNetworkModule() {
    // A null level throws here rather than being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoggingLevel());
  }
}
