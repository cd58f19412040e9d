/*
 * Checks the typed coupon, then asks BagViewModel to apply it with code, routing the reply through
 * CouponValidationCallback.
 */
package app.bag.ui

import com.galsavik.valnodor.utils.UIState
import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.bag.BagViewModel
import app.navigation.Navigator
import com.galsavik.valnodor.model.headerModels.CouponsViewContent

internal class CouponApplyAction(
    private val content: CouponsViewContent,
    private val model: BagViewModel,
    private val code: String,
    private val couponText: MutableState<String>,
    private val promoText: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        // An empty entry never reaches the model; only the content's error text is shown, and
        // loading stays untouched.
        if (getCouponText(couponText).isEmpty()) {
            setPromoText(
                promoText,
                content.errorMessage.orEmpty()
            )
            return
        }

        setCouponLoading(loading, true)
        // The model reports a String?: a message becomes ErrorState and null becomes UIStateIdle,
        // and both reach only the final setCouponLoading(loading, false) call in
        // CouponValidationCallback.
        model.applyCoupon(
            getCouponText(couponText),
            code,
            CouponValidationCallback(
                navigator,
                promoText,
                loading
            ).let { callback -> { message: String? -> callback(message?.let { UIState.ErrorState<Any>(it) } ?: UIState.UIStateIdle) } }
        )
    }
}
