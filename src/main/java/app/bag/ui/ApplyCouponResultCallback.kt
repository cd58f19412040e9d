/*
 * Turns an apply-coupon UIState into screen effects, reading the coupon from the success payload's
 * breakup values; onDone is the one hook the caller gets after each state.
 */
package app.bag.ui

import app.navigation.Navigator
import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.ViewUtils
import app.toast.ToastModel
import com.galsavik.valnodor.R
import com.sdk.application.cart.CartDetailResponse

/**
 * Handles an apply-coupon result. Null data, a coupon not applied or an error writes a message into
 * couponCodeState; otherwise a toast is shown and the screen is popped.
 */
internal class ApplyCouponResultCallback(
    private val navigator: Navigator,
    private val onDone: () -> Unit,
    private val couponCodeState: MutableState<String>,
) : (UIState<*>) -> Unit {
    override fun invoke(result: UIState<*>) {
        when (result) {
            UIState.LoadingState, UIState.UIStateIdle -> Unit
            is UIState.SuccessState<*> -> {
                // data must be null or a CartDetailResponse; any other type makes the cast throw,
                // and onDone is then skipped.
                val data = (result.data as CartDetailResponse?)
                    ?.breakupValues?.coupon

                when {
                    // A missing coupon, a null isApplied and false all land here; a null message
                    // becomes an empty string.
                    data?.isApplied != true -> {
                        updateCouponCode(couponCodeState, data?.message.orEmpty())
                    }

                    else -> {
                        ViewUtils.showToast(
                            ToastModel(
                                message = "Coupon Applied Successfully",
                                status = "apiSuccess",
                                suffix = R.drawable.ic_sortfiltercloseicon.toString()
                            )
                        )
                        navigator.popBackStack()
                    }
                }
            }

            is UIState.ErrorState<*> -> {
                updateCouponCode(couponCodeState, result.message)
            }
        }

        // Reached after every branch of the when, including Loading and Idle, so callers get it
        // even when nothing else happened.
        onDone()
    }
}
