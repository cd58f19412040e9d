package app.bag.ui

import j5.n

/**
 * Used as the popUpTo configuration block by NavigateAction; always passes true.
 */
internal object PopUpToInclusiveAction : (n) -> Unit {
    override fun invoke(popUpTo: n) {
        popUpTo.c(true)
    }
}
