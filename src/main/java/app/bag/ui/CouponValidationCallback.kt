/*
 * Applies a coupon result to promoText and the navigator, and every branch falls through to
 * setCouponLoading(loading, false).
 */
package app.bag.ui

import androidx.compose.runtime.MutableState
import app.navigation.Navigator
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.CartDetailResponse

internal class CouponValidationCallback(
    private val navigator: Navigator,
    private val promoText: MutableState<String>,
    private val loading: MutableState<Boolean>,
) : (UIState<*>) -> Unit {
    override fun invoke(result: UIState<*>) {
        when (result) {
            UIState.LoadingState, UIState.UIStateIdle -> Unit
            is UIState.SuccessState<*> -> {
                // Same cast as in ApplyCouponResultCallback: a non-null payload of another type
                // throws, and loading is then not reset.
                val data = (result.data as CartDetailResponse?)
                    ?.breakupValues?.coupon

                when {
                    // Missing coupon, or a null or false isApplied: the server message, or an
                    // empty string, goes to promoText.
                    data?.isApplied != true -> {
                        setPromoText(promoText, data?.message.orEmpty())
                    }

                    else -> {
                        // Pops back only when the coupon is also applied; otherwise nothing on screen
                        // changes.
                        if (data?.isApplied == true) {
                            navigator.popBackStack()
                        }
                    }
                }
            }

            is UIState.ErrorState<*> -> Unit
        }

        // Also reached after ErrorState, which leaves promoText unchanged here.
        setCouponLoading(loading, false)
    }
}
