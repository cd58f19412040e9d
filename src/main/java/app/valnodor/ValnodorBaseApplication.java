package app.valnodor;

import androidx.multidex.MultiDexApplication;

import com.galsavik.valnodor.ValnodorApplication;

import contextmodule.ApplicationModule;
import generated.GeneratedComponentManager;
import generated.GeneratedComponents;
import managers.ComponentProvider;
import managers.SingletonProvider;

public abstract class ValnodorBaseApplication extends MultiDexApplication implements GeneratedComponentManager {
  /**
   * The application component is built only when componentHolder asks this ComponentProvider for a
   * value. It receives this application as its ApplicationModule argument.
   */
  private final SingletonProvider componentHolder = new SingletonProvider(new ComponentProvider() {
      @Override
      public Object get() {
        return  AppComponent.builder()
            .applicationModule(new ApplicationModule(ValnodorBaseApplication.this))
            .build();
      }
    });

  private boolean injected = false;

  @Override
  public final Object getComponentHolder() {
    return getComponentInstance().get();
  }

  public final SingletonProvider getComponentInstance() {
    return componentHolder;
  }

  /**
   * The injected flag limits injection to one run per application instance, even if initComponent
   * is called again.
   */
  protected void initComponent() {
    if (!injected) {
      injected = true;
      ((ApplicationInjector) getComponentHolder()).inject(GeneratedComponents.<ValnodorApplication>unwrap(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so work done there can already use the component.
    initComponent();
    super.onCreate();
  }
}
