/*
 * Builds the bag screen's sheets and bottom bar and logs the begin_checkout event. Each composable
 * gets plain data and callbacks, so state and navigation stay with the caller. The remove sheet
 * reads only its first content entry, and both the bottom bar and the checkout event take the last
 * display breakup entry as the payable total.
 */
package app.bag.ui

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.header.customButton
import com.galsavik.valnodor.bag.models.CartViewContent
import com.galsavik.valnodor.bag.models.Disclaimer
import com.galsavik.valnodor.bag.models.RemoveItemViewContent
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.cart.CartBreakup
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartProductInfo
import ui.components.text.CustomTextView

/**
 * The remove sheet's content: its title and one button per configured action, the wishlist
 * action moving the line to the wishlist and any other removing it.
 */
@Composable
fun showRemoveBottomSheet(
    item: CartProductInfo,
    onRemove: (CartProductInfo) -> Unit,
    onMoveToWishlist: () -> Unit,
    content: List<RemoveItemViewContent>?
) {
    // Only the first content entry and its first view content are read; a null or empty list
    // leaves view null, so title and subtitle fall back to the entry's own texts and then to empty
    // strings.
    val view = content?.firstOrNull()?.viewContent?.firstOrNull()
    Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        CustomTextView(text = view?.title ?: content?.firstOrNull()?.title ?: "", color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        CustomTextView(text = view?.subTitle ?: content?.firstOrNull()?.subTitle ?: "", color = Color.DarkGray, fontSize = 14.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Buttons whose visibility is false or null are dropped; a null button list leaves the
            // row empty.
            view?.removeItemButton?.filter { it.visibility == true }?.forEach { button ->
                val toWishlist = button.actionType?.contains("wishlist", true) == true
                // An action type containing wishlist in any case, e.g. MOVE_TO_WISHLIST, gets the
                // black filled style and calls onMoveToWishlist; every other visible button, e.g.
                // REMOVE, is white and calls onRemove with this item.
                customButton(
                    modifier = Modifier.weight(1f),
                    text = button.title ?: "",
                    onClick = { if (toWishlist) onMoveToWishlist() else onRemove(item) },
                    backgroundColor = if (toWishlist) Color.Black else Color.White,
                    textColor = if (toWishlist) Color.White else Color.Black,
                    borderColor = Color.Black
                )
            }
        }
    }
}

/**
 * The price summary sheet's content: the cart's price breakup under the configured heading.
 */
@Composable
fun viewSummaryBottomSheet(
    response: CartDetailResponse,
    itemCount: Int,
    onClose: () -> Unit,
    content: CartViewContent?,
    estimateTitle: String
) {
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        // The X is end-aligned above the breakup and closes the sheet through onClose without a
        // ripple.
        CustomTextView(
            modifier = Modifier.align(Alignment.End).padding(16.dp).noRippleClickable { onClose() },
            text = "X", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold
        )
        // Passes the display breakup, loyalty points and applied promotions; the first two are
        // null when the response has no breakup values.
        priceSummary(
            response.breakupValues?.display, itemCount, content, estimateTitle,
            response.breakupValues?.loyaltyPoints, response.appliedPromoDetails
        )
    }
}

/**
 * The bag's bottom bar: the total, a link opening the price summary and the checkout button,
 * which a cart the server marks invalid cannot use.
 */
@Composable
fun bagItemBnb(
    displayBreakup: CartBreakup?,
    onCheckoutClick: () -> Unit,
    checkoutBtnText: String,
    onShowPopUp: () -> Unit,
    activeBannerResIndex: Int,
    couponStatus: String,
    highlightedProductTags: List<CartProductInfo>,
    hidePoints: Boolean,
    isCouponDialogueVisible: Boolean?
) {
    // The last display entry is the total; with no breakup it is null and the currency symbol
    // falls back to empty.
    val total = displayBreakup?.display?.lastOrNull()
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            CustomTextView(
                text = "${total?.currencySymbol ?: ""} ${ViewUtils.formatFullNumberWithPrefix(total?.value.toString())}",
                color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold
            )
            // Tapping the coupon status line opens the coupon popup through onShowPopUp.
            CustomTextView(
                modifier = Modifier.noRippleClickable { onShowPopUp() },
                text = couponStatus, color = Color(0xFFDD0031), fontSize = 12.sp
            )
        }
        // Only an explicit false disables checkout; null or true leaves the button enabled.
        customButton(
            modifier = Modifier.weight(1f),
            text = checkoutBtnText,
            enabled = isCouponDialogueVisible != false,
            onClick = onCheckoutClick
        )
    }
}

/**
 * Shows the disclaimer's bold title over its grey subtitle, each empty when null.
 */
@Composable
fun disclaimerUi(disclaimer: Disclaimer) {
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        CustomTextView(text = disclaimer.title ?: "", color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        CustomTextView(text = disclaimer.subTitle ?: "", color = Color.Gray, fontSize = 12.sp)
    }
}

/**
 * Logs begin_checkout with the cart's payable total and its product ids.
 */
internal fun sendBeginCheckoutEvent(response: CartDetailResponse?) {
    // Currency code and value go out as empty strings when there is no total.
    val total = response?.breakupValues?.display?.lastOrNull()
    val bundle = Bundle()
    // Product uids are joined with commas, e.g. lines with uids 12 and 34 give 12,34.
    bundle.putString("item_id", response?.items?.joinToString(",") { it.product?.uid.toString() })
    // Quantity sums all lines with a missing quantity counted as 0, e.g. 2 and 3 give 5, and is
    // sent as text.
    bundle.putString("quantity", response?.items?.sumOf { it.quantity ?: 0 }.toString())
    AnalyticsTracker.logItemsEvent(
        "cart", "begin_checkout", total?.currencyCode.orEmpty(), total?.value?.toString().orEmpty(), bundle = bundle
    )
}
