package app.valnodor;

import components.ActivityRetainedComponentEntry;
import managers.ComponentCache;
import managers.ComponentFactories;
import generated.GeneratedComponent;

/**
 * Groups the interfaces required of the activity-retained component; it declares no members of its
 * own.
 */
public abstract class BaseActivityRetainedComponent implements ActivityRetainedComponentEntry, ComponentCache.ActivityRetainedCache,
    ComponentFactories.ActivityRetainedEntryPoint, GeneratedComponent {

}
