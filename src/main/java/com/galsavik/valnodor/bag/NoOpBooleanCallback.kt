/*
 * Callback that takes a Boolean and ignores it, for callers needing no result.
 */
package com.galsavik.valnodor.bag

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(boolValue: Boolean): Unit {}
}
