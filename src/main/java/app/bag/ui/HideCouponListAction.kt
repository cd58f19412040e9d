package app.bag.ui

import androidx.compose.runtime.MutableState

/** Hides the coupon list (sets expanded = false). */
internal class HideCouponListAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    /**
     * Always writes false, so repeated calls keep the list hidden, unlike ToggleFlagAction.
     */
    override fun invoke() = setCouponExpanded(expanded, false)
}
