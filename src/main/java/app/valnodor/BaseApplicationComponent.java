package app.valnodor;

import managers.ComponentFactories;
import generated.GeneratedComponent;

/**
 * Groups the interfaces required of the application component, which is what AppComponent.Builder
 * returns.
 */
public abstract class BaseApplicationComponent implements ApplicationInjector, ComponentFactories.ApplicationEntryPoint,
    GeneratedComponent {

}
