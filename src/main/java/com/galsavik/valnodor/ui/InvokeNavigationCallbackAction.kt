package com.galsavik.valnodor.ui

import com.galsavik.valnodor.data.NavigationBean
import kotlinx.coroutines.CoroutineScope

/**
 * Invokes the captured navigation [callback] with the captured [bean].
 */
class InvokeNavigationCallbackAction(
    private val callback: (NavigationBean) -> Unit,
    private val bean: NavigationBean,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs the callback directly in the calling coroutine; its exceptions propagate to the
        // caller.
        callback(bean)
    }
}
