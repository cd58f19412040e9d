/*
 * Extends CartVM with loading of the coupon list. fetchCoupons runs the request on Dispatchers.IO
 * and writes the outcome into couponsState, which starts in LoadingState.
 */
package com.galsavik.valnodor.bag

import androidx.lifecycle.viewModelScope
import app.deeplink.ServiceLocator
import app.dy.EngagementApi
import app.config.CommonRepository
import app.http.TypedValue2
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.GetCouponResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * All three dependencies are passed unchanged to CartVM; it adds the coupon list of the coupon screen.
 */
class BagViewModel(
    appClient: ServiceLocator?,
    commonRepository: CommonRepository,
    dyRepository: EngagementApi
) : CartVM(appClient, commonRepository,dyRepository) {

    /**
     * fetchCoupons never resets this to LoadingState, so a repeated fetch keeps showing the
     * previous result until the new response arrives.
     */
    val couponsState = MutableStateFlow<UIState<GetCouponResponse>>(UIState.LoadingState)

    fun fetchCoupons() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = appClient?.eventService?.getCoupons()
            // If appClient, eventService or the body is null, getUIState receives null. Otherwise
            // the body is paired with the response headers.
            couponsState.value = UIState.UIStateIdle.getUIState(response?.body()?.let { TypedValue2(it, response.headers()) }, null)
        }
    }
}
