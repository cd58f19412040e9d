/*
 * Builds the DashboardAppDataBase from the context through AppModule.provideDatabase.
 */
package app.di;

import android.content.Context;
import com.galsavik.valnodor.db.DashboardAppDataBase;
import dagger.internal.Preconditions;

/**
 * Provides what AppModule.provideDatabase builds, for the application component.
 */
public final class PrefsModule_ProvidePrefsFactory {
  private PrefsModule_ProvidePrefsFactory() {
  }

  public static DashboardAppDataBase providePrefs(Context context) {
    // A null database from AppModule throws here rather than being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context));
  }
}
