package destinations

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A screen of the nav graph that takes its arguments from the route; the nav host builds them
 * with argsFrom and hands them to Content as navArgs.
 */
abstract class ArgDestination<T> : DestinationSpec<T> {
    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        argsFrom(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any>(it) }.toTypedArray()))
}

/**
 * A screen of the nav graph without arguments: it is its own route.
 */
abstract class ComposeDestination : DirectionDestinationSpec {
    override val baseRoute: String get() = route
}
