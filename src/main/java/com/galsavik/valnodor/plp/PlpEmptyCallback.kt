/*
 * Callback that takes any value, including null, and returns null.
 */
package com.galsavik.valnodor.plp

object PlpEmptyCallback : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
