package dagger.hilt.android.internal.lifecycle;

/**
 * The public face of Hilt's package-private entry point, through which hiltViewModel() reads the
 * activity component's view model keys and builder; the app's activity component implements it.
 */
public interface HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint extends HiltViewModelFactory.ActivityCreatorEntryPoint {
}
