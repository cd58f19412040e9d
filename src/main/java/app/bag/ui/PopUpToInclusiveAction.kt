/*
 * Marks a popUpTo call inclusive, so the target destination is popped too.
 */
package app.bag.ui

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveAction : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
