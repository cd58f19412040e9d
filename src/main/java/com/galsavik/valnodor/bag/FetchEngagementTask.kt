/*
 * Collects the repository's engagement flow for one id into a CartVMSInnerCollector; collectLatest
 * cancels handling of an older value once a newer one arrives.
 */
package com.galsavik.valnodor.bag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FetchEngagementTask(
    private val cartVm: CartVM,
    private val engagementId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val engagementFlow = cartVm.dyRepository.fetchEngagement(engagementId)
        engagementFlow.collectLatest(CartVMSInnerCollector(cartVm))
    }
}
