package com.galsavik.valnodor.pdp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchedLoadCoroutine(
    private val fromSizeOptions: Boolean,
    private val pdpVm: PdpVM,
    private val productCode: String,
    private val callback: (Boolean) -> Unit
) {
    /**
     * Runs the price fetch on the dispatcher from Dispatchers.IO, passing every argument through
     * unchanged.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            PriceFetchCoroutine(fromSizeOptions, pdpVm, productCode, callback).run()
        }
    }
}
