/*
 * Hosts a Fragment in Compose: AndroidView creates a FrameLayout, and the update block adds the
 * fragment into it with a back-stacked transaction. Both use the fragment's canonical class name
 * as the tag, which is also how the factory and FragmentLifecycleObserver find the fragment again.
 * A DisposableEffect keyed on the lifecycle owner registers that observer and returns a
 * RemoveObserverHandle to clean it up. The factory has to run before update, because the
 * transaction targets the container view's id.
 */
package react

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.galsavik.valnodor.ValnodorActivity
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import kotlin.jvm.internal.Ref

@Composable
fun FragmentContainer(
    fragment: Fragment,
) {
    val context = LocalContext.current
    // The cast throws unless the resolved activity is a ValnodorActivity; its
    // supportFragmentManager runs every transaction here.
    val activity = with(ViewUtils) { context.getActivity() } as ValnodorActivity
    val lifeCycleRegistry = LocalLifecycleOwner.current.lifecycle
    // This is created anew with element true on each recomposition. It is shared by reference with
    // RemoveObserverHandle, which sets it back to true on dispose.
    val isFragmentRemoveOnDispose = Ref.BooleanRef().apply { element = true }
    // Holds the tag of the fragment class the update block has already added. It is null until the
    // first transaction and stops later updates from adding again.
    var fragAttached by remember { mutableStateOf<String?>(null) }

    DisposableEffect(LocalLifecycleOwner.current) {
        val lifecycleEventObserver = FragmentLifecycleObserver(
            activity = activity,
            fragment = fragment
        ).also {
            lifeCycleRegistry.addObserver(it)
        }

        RemoveObserverHandle(lifeCycleRegistry,lifecycleEventObserver,isFragmentRemoveOnDispose)

    }

    AndroidView(factory = { context ->
        val valnodorActivity = context as ValnodorActivity
        val existingFragment = valnodorActivity.supportFragmentManager.findFragmentByTag(fragment::class.java.canonicalName)
        if (existingFragment == null) {
            RtssLog.d("FragmentContainer", "Inside AndroidView 2")
            FrameLayout(context).apply {
                // A generated id is needed because the add transaction in update places the
                // fragment by this container's id.
                id = ViewCompat.generateViewId()
                RtssLog.d("FragmentContainer", "Inside AndroidView 3")
            }
        } else {
            RtssLog.d("FragmentContainer", "Inside AndroidView 4")
            (existingFragment.view?.parent as? ViewGroup)?.removeAllViews()
            RtssLog.d("FragmentContainer", "Inside AndroidView 5")
            FrameLayout(context).apply {
                RtssLog.d("FragmentContainer", "Inside AndroidView 6")
                if (!existingFragment.isAdded || isFragmentRemoveOnDispose.element)
                   addView(existingFragment.view).also { RtssLog.d("FragmentContainer", "Inside AndroidView 7") }
            }
        }
    }, modifier = Modifier.fillMaxSize(), update = { containerView ->
        val fragmentAlreadyAdded = activity.supportFragmentManager.findFragmentByTag(fragment::class.java.canonicalName) != null
        RtssLog.d("FragmentContainer", "Inside AndroidView 8 fragmentAlreadyAdded - $fragmentAlreadyAdded fragAttached $fragAttached")
        try {
            // The comparison is by class name, so a new instance of the same fragment class passed
            // on recomposition is not added a second time while this state is remembered.
            if (fragAttached != fragment::class.java.canonicalName) {
                    fragAttached = fragment::class.java.canonicalName
                activity.supportFragmentManager.beginTransaction().apply {
                    try {
                        RtssLog.d("FragmentContainer", "Inside AndroidView 9 ${fragment::class.java.canonicalName}")
                        add(containerView.id, fragment, fragment::class.java.canonicalName)
                        RtssLog.d("FragmentContainer", "Inside AndroidView 10")
                       // The entry is named with the same tag the fragment receives, which lets
                       // FragmentLifecycleObserver pop it inclusively by fragment.tag.
                       addToBackStack(fragment::class.java.canonicalName)
                        RtssLog.d("FragmentContainer", "Inside AndroidView 11")
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                    // This runs even if add or addToBackStack threw inside the inner try; a
                    // failure of commit itself is caught by the outer try.
                    commit()
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    })
}
