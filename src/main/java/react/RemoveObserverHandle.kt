/*
 * Serves as the cleanup returned by FragmentContainer's DisposableEffect. On dispose it resets the
 * shared removal flag to true and unregisters the fragment observer only once the lifecycle is
 * destroyed.
 */
package react

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.galsavik.valnodor.utils.RtssLog
import kotlin.jvm.internal.Ref

class RemoveObserverHandle(private val lifeCycleRegistry:Lifecycle,private val lifecycleEventObserver:LifecycleEventObserver,private val isFragmentRemoveOnDispose:Ref.BooleanRef):DisposableEffectResult{
    override fun dispose() {
        if (lifeCycleRegistry.currentState ==Lifecycle.State.DESTROYED) {
            // While the lifecycle is not yet destroyed the observer stays registered, so it can
            // still pop the fragment when destruction comes.
            lifeCycleRegistry.removeObserver(lifecycleEventObserver)
        }
        isFragmentRemoveOnDispose.element = true
        RtssLog.d("FragmentContainer", ">>>>> 5555 Inside DisposableEffect AndroidView 15 lifecycle.removeObserver isFragmentRemoveOnDispose -> ${isFragmentRemoveOnDispose.element}")
    }
}
