/*
 * Watches a lifecycle and, once it is DESTROYED, removes the hosted fragment by popping its back
 * stack entry. Nothing is popped if the activity is finishing or if no fragment carries the
 * class-name tag FragmentContainer used when adding it.
 */
package react

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galsavik.valnodor.ValnodorActivity
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog

class FragmentLifecycleObserver(private val activity: ValnodorActivity, private val fragment: Fragment): LifecycleEventObserver{
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        RtssLog.d("FRAG", ">>>>> 0000 source ${source.lifecycle.currentState}")
        RtssLog.d("FRAG", ">>>>> 1111 event as ${event.targetState}")
        // This switches on the source's current state, not the event, so only events that leave it
        // DESTROYED do anything and every other state is ignored.
        when (source.lifecycle.currentState) {
            Lifecycle.State.DESTROYED -> {
                try {
                    RtssLog.d("FragmentContainer", ">>>>> 2222 Inside DisposableEffect AndroidView 12")
                    val fragmentAlreadyAdded = activity.supportFragmentManager.findFragmentByTag(fragment::class.java.canonicalName) != null
                    RtssLog.d("FragmentContainer", ">>>>> 3333 Inside DisposableEffect AndroidView 13 fragmentAlreadyAdded -> $fragmentAlreadyAdded")
                    if (activity.isFinishing.not() && fragmentAlreadyAdded) {
                        RtssLog.d("FragmentContainer", ">>>>> 4444 Inside DisposableEffect AndroidView 14")
                        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named
                        // with this tag is popped as well, undoing the add that FragmentContainer
                        // committed under the same name.
                        activity.supportFragmentManager.popBackStack(fragment.tag, 1)
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }

            else -> {
            }
        }
    }
}
