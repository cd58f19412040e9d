package app.valnodor;

import components.ViewModelComponentEntry;
import factories.ViewModelComponentHolder;
import generated.GeneratedComponent;

/**
 * Groups the interfaces required of the view-model component; it declares no members of its own.
 */
public abstract class BaseViewModelComponent implements ViewModelComponentEntry, ViewModelComponentHolder.CompositeEntry,
    GeneratedComponent {

}
