package app.bag.ui

import androidx.compose.runtime.MutableState
import app.navigation.Navigator
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.CartDetailResponse

/**
 * Handles a validation result from applyCoupon; an ErrorState leaves promoText unchanged.
 */
internal class CouponValidationCallback(
    private val navigator: Navigator,
    private val promoText: MutableState<String>,
    private val loading: MutableState<Boolean>,
) : (UIState) -> Unit {
    override fun invoke(result: UIState) {
        when (result) {
            UIState.LoadingState -> Unit
            is UIState.SuccessState<*> -> {
                val data = (result.data as CartDetailResponse?)
                    ?.d()

                when {
                    data?.f() != true -> {
                        setPromoText(promoText, data?.d().orEmpty())
                    }

                    else -> {
                        // Pops back only when e() is also true; otherwise nothing on screen
                        // changes.
                        if (data?.e() == true) {
                            navigator.popBackStack()
                        }
                    }
                }
            }

            is UIState.ErrorState -> Unit
        }

        // Runs for every result, so the loading flag set by CouponApplyAction is always cleared.
        setCouponLoading(loading, false)
    }
}
