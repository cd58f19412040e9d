/*
 * Holds one engagement fixed at construction and sends it again on every invocation, ignoring the
 * passed scope.
 */
package com.galsavik.valnodor.ui

import com.galsavik.valnodor.dy.DyEngagement
import kotlinx.coroutines.CoroutineScope

/**
 * Hands [engagement] to the view model's engagement API.
 */
class SubmitEngagementAction(
    private val model: MainViewModel,
    private val engagement: DyEngagement,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any exception from saveEngagement reaches the caller.
        model.engagementApi.saveEngagement(engagement)
    }
}
