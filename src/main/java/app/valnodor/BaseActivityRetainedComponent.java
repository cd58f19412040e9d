/*
 * Abstract retained-scope type combining Hilt's retained component marker with entry points for
 * its lifecycle and for building activity components, met by ActivityRetainedImpl through
 * getActivityRetainedLifecycle and activityComponentBuilder.
 */
package app.valnodor;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityRetainedComponent implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {

}
