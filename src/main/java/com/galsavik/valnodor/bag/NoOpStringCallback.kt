/*
 * Callback that takes a String and ignores it, for callers needing no result.
 */
package com.galsavik.valnodor.bag

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(dataObj: String): Unit {}
}
