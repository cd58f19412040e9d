package app.bag.ui

import analytics.AnalyticsTracker
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartProductInfo
import p1.MutableState

class RemoveFromCartTracker(
    private val errorState: MutableState<Any?>,
    private val vm: CartVM,
    private val item: CartProductInfo,
    private val isRemoving: MutableState<Any?>
) : (Boolean, CartDetailResponse) -> Unit {
    /**
     * Runs on every reply whatever success is: clears the error and removing flag, force-reloads
     * the bag, then logs Product Removed.
     */
    override fun invoke(success: Boolean, cartProductInfo: CartDetailResponse) {
        errorState.value = null
        setFlag(isRemoving, false)
        RtssLog.log("bag_apicall--", "4")
        vm.getBagItems(forceRefresh = true)
        AnalyticsTracker.trackEvent(
            "Product Removed", "cart",
            cartProductInfo.c().toString(),
            item.k()?.h().toString(),
            item.k()?.c()?.firstOrNull()?.a(),
            item.k()?.f(),
            item.k()?.b()?.a(),
            item.i()?.a()?.c()?.toString() ?: "",
            item.n().toString(),
            cartProductInfo.d()?.b(),
            item.i()?.a()?.a().toString()
        )
    }
}
