package app.valnodor;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Groups the interfaces required of the application component, which is what AppComponent.Builder
 * returns.
 */
public abstract class BaseApplicationComponent implements ApplicationInjector, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {

}
