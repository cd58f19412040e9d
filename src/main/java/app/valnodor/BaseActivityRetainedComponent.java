package app.valnodor;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Groups the interfaces required of the activity-retained component; it declares no members of its
 * own.
 */
public abstract class BaseActivityRetainedComponent implements ActivityRetainedComponent, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {

}
