/*
 * Builds the DyApi through AppModule.provideApiService, handing on the HTTP logging level it is
 * given.
 */
package app.di;

import app.network.DyApi;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides what AppModule.provideApiService builds, for the application component.
 */
public final class LoginModule_ProvideLoginApiFactory {
  private LoginModule_ProvideLoginApiFactory() {
  }

  public static DyApi provideLoginApi(HttpLoggingInterceptor.Level level) {
    // A null result from AppModule throws here rather than being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiService(level));
  }
}
