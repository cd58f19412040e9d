/*
 * Stores promotion offers from a wrapped response in the view model and leaves them unchanged when
 * the result is null.
 */
package com.galsavik.valnodor.pdp

import app.http.TypedValue2
import com.galsavik.valnodor.pdp.utility.PDPUIState
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.cart.PromotionOffersResponse

internal suspend fun promotionOffersUpdate(vm: PdpVM, p: TypedValue2<*>?) {
    // The nullable cast yields null for a null value, but throws for a value of any other type.
    val getSalesDetails = p?.value as PromotionOffersResponse?
    if (p == null || getSalesDetails == null) {
        // The error state is created but not published
        PDPUIState.Error("Error")
    } else {
        // Only a non-null response overwrites the current offers.
        vm.promotionOffers.value = getSalesDetails
        RtssLog.logDebugTagged("getPromotions--data", p.value.toString())
    }
}
