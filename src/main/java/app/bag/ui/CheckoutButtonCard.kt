/*
 * Builds the cart's bottom checkout bar. It reads the breakup, button text, coupon status and
 * points flag from the response and the first content entry. It hands bagItemBnb a
 * CheckoutClickHandler for checkout and a SetCheckoutDialogShown that sets showCouponDialog to
 * true.
 */
package app.bag.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.models.CartViewContent
import com.galsavik.valnodor.ui.MainViewModel
import app.navigation.Navigator
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartProductInfo
import com.sdk.application.cart.GetAddressesResponse
import kotlin.jvm.internal.Ref

class CheckoutButtonCard(
    private val response: CartDetailResponse?,
    private val contents: List<CartViewContent>?,
    private val hidePoints: Ref.BooleanRef,
    private val showCouponDialog: MutableState<Boolean>,
    private val activeBannerResIndex: Int,
    private val highlightedProductTags: List<CartProductInfo>,
    private val model: MainViewModel,
    private val addresses: GetAddressesResponse?,
    private val vm: CartVM,
    private val navigator: Navigator,
    private val context: Context
) {

    @Composable
    fun ColumnScope.renderCard() {

        // response.isValid is passed on as isCouponDialogueVisible. It is null when the response
        // is null.
        val hideCheckbox = response?.isValid
        val checkoutBtnText = contents?.firstOrNull()?.checkoutBtnText ?: ""
        val displayBreakup = response?.breakupValues

        // The flag is read once per composition. Changing hidePoints.element alone does not
        // trigger recomposition, since a Ref is not Compose state.
        val points = hidePoints.element
        val couponStatus = contents?.firstOrNull()?.btnTitle ?: ""

        // A new handler is built on each composition, capturing the current response and
        // addresses.
        val handler = CheckoutClickHandler(
            response,
            model,
            addresses,
            vm,
            navigator,
            context
        )

        bagItemBnb(
            displayBreakup = displayBreakup,
            onCheckoutClick = handler,
            checkoutBtnText = checkoutBtnText,
            onShowPopUp = SetCheckoutDialogShown(showCouponDialog),
            activeBannerResIndex = activeBannerResIndex,
            couponStatus = couponStatus,
            highlightedProductTags = highlightedProductTags,
            hidePoints = points,
            isCouponDialogueVisible = hideCheckbox
        )
    }
}
