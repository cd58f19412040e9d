/*
 * Named setters and a getter that write or read the Compose state holders for the bag's flags and
 * its coupon and promo texts.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState

/**
 * The in projection lets this take any holder whose type accepts a Boolean, e.g.
 * MutableState<Any>.
 */
internal fun setFlag(flag: MutableState<in Boolean>, value: Boolean) {
    flag.value = value
}

internal fun setCouponExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

internal fun setCouponLoading(loading: MutableState<Boolean>, value: Boolean) {
    loading.value = value
}

internal fun setCouponText(couponText: MutableState<String>, value: String) {
    couponText.value = value
}

internal fun getCouponText(couponText: MutableState<String>): String = couponText.value

internal fun setPromoText(promoText: MutableState<String>, value: String) {
    promoText.value = value
}

internal fun updateCouponCode(couponCode: MutableState<String>, value: String) {
    couponCode.value = value
}
