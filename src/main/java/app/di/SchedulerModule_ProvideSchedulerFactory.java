/*
 * Returns the CoroutineDispatcher that AppModule.provideIoDispatcher builds, with no inputs.
 */
package app.di;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides what AppModule.provideIoDispatcher builds, for the application component.
 */
public final class SchedulerModule_ProvideSchedulerFactory {
  private SchedulerModule_ProvideSchedulerFactory() {
  }

  public static CoroutineDispatcher provideScheduler() {
    // A null dispatcher throws here rather than being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIoDispatcher());
  }
}
