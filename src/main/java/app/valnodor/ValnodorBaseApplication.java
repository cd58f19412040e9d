/*
 * Application base that owns the root component: ApplicationComponentManager creates it on first
 * request through the supplier, which builds AppComponent with an ApplicationContextModule
 * wrapping this application, and generatedComponent returns it. onCreate injects before
 * super.onCreate, and the injected flag keeps initComponent from injecting twice.
 */
package app.valnodor;

import androidx.multidex.MultiDexApplication;

import com.galsavik.valnodor.ValnodorApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public abstract class ValnodorBaseApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
  /**
   * The supplier runs when the manager first needs the component; ApplicationComponentManager
   * keeps that result, so later generatedComponent calls return the same graph.
   */
  private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return  AppComponent.builder()
            .applicationModule(new ApplicationContextModule(ValnodorBaseApplication.this))
            .build();
      }
    });

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentInstance().generatedComponent();
  }

  public final ApplicationComponentManager getComponentInstance() {
    return componentHolder;
  }

  protected void initComponent() {
    // The flag is set before injecting, so any later call, from onCreate or a subclass, becomes a
    // no-op.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject(UnsafeCasts.<ValnodorApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so the component graph already exists when the
    // superclass's onCreate work begins.
    initComponent();
    super.onCreate();
  }
}
