/*
 * Identity function over Int that returns each index unchanged.
 */
package com.galsavik.valnodor.plp

object IndexBoxer : (Int) -> Int {
    override fun invoke(i: Int): Int = i
}
