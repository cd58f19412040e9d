package com.galsavik.valnodor.plp

import androidx.navigation.PopUpToBuilder

/**
 * Sets inclusive to true on the given options and sets nothing else.
 */
object PopUpToInclusiveConfig : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
