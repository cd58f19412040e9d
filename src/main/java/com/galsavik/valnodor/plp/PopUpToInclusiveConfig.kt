package com.galsavik.valnodor.plp

import j5.n

/**
 * Passes true to d on the given options and sets nothing else.
 */
object PopUpToInclusiveConfig : (n) -> Unit {
    override fun invoke(options: n) {
        options.d(true)
    }
}
