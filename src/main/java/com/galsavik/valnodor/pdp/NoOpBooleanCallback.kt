package com.galsavik.valnodor.pdp

// Default callback that ignores the result
internal object NoOpBooleanCallback : (Boolean) -> Unit {
    /**
     * Delegates to an empty handler, so the result is discarded.
     */
    override fun invoke(p1: Boolean) = onValueChanged(p1)

    fun onValueChanged(value: Boolean) {
    }
}
