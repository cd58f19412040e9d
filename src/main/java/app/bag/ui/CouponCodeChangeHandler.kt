/*
 * Handles each edit of the coupon field: stores the new text, then resets promoText to an empty
 * string.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState

internal class CouponCodeChangeHandler(
    private val couponText: MutableState<String>,
    private val promoText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newCouponCode: String) {
        setCouponText(couponText, newCouponCode)
        setPromoText(promoText, "")
    }
}
