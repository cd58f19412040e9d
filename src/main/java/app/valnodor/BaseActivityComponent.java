/*
 * Abstract activity-level component type that combines ActivityInjector with Hilt's activity
 * component and view model factory entry points, all of which ActivityImpl in AppComponent
 * implements.
 */
package app.valnodor;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityComponent implements ActivityInjector, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {

}
