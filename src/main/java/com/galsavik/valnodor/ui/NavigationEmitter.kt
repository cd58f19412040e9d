package com.galsavik.valnodor.ui

import com.galsavik.valnodor.data.NavigationBean
import kotlinx.coroutines.CoroutineScope

/** Delivers the navigation bean to the given callback. */
class NavigationEmitter(
    private val callback: (NavigationBean) -> Unit,
    private val bean: NavigationBean,
) {
    /**
     * Hands the callback the same bean fixed at construction on every call.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        callback(bean)
    }
}
