package app.valnodor;

import components.ActivityComponent;
import factories.ViewModelFactory;
import factories.ViewModelFactoryHolder;
import generated.GeneratedComponent;

/**
 * Groups every interface an activity-level component must satisfy; it declares no members of its
 * own.
 */
public abstract class BaseActivityComponent implements ActivityInjector, ActivityComponent,
    ViewModelFactory.ActivityEntry, ViewModelFactoryHolder, GeneratedComponent {

}
