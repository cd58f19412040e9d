/*
 * Builds the shopping bag screen in Jetpack Compose. It has a headed list of cart lines, a bottom
 * sheet of applied promotions and a price summary. bagItemsList draws the heading and calls
 * renderBagItem once per CartProductInfo inside a key block. It widens each card's two-argument
 * callbacks into four-argument ones by adding the list index and the model. Each card keeps its
 * own remembered flags for the max-quantity message and the offer sheet; setting the sheet flag
 * composes offerDetailView, which lists the promotions through offerItemDetailView. priceSummary
 * does not depend on the list and builds its rows from DisplayBreakup entries, grouped promotion
 * amounts and loyalty points.
 */
package app.bag.ui

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.models.CartViewContent
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.cart.AppliedPromotion
import com.sdk.application.cart.CartProductInfo
import com.sdk.application.cart.DisplayBreakup
import com.sdk.application.cart.LoyaltyPoints
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import kotlinx.coroutines.launch
import app.pdp.utility.CustomDivider
import app.checkout.ui.AppliedPromotionItems

/**
 * Draws one cart line card followed by a divider, and the offer sheet when it is opened. Every
 * label and icon name comes from the first CartViewContent entry. Stepper taps report through
 * updateProductWishStatus with the new count and "increment" or "decrement". Remove actions report
 * through onRemoveTapped with the current count and a flag. Taps on the card body that no inner
 * control handles go to callPDP with the brand name and product slug.
 */
@Composable
private fun renderBagItem(
    model: CartProductInfo,
    onRemoveTapped: (Int, Boolean) -> Unit,
    updateProductWishStatus: (Int, String) -> Unit,
    callPDP: (String?, String?) -> Unit,
    uiContent: List<CartViewContent>?
) {

    // Each price string is the symbol, a space and the number, with 0 when the number is missing.
    // A symbol "X" and an effectivePrice of 400 give "X 400". These strings are later passed to
    // ViewUtils.formatNumberWithPrefix for display.
    val priceSymbol = model.pricePerUnit?.base?.symbol
    val unitPrice = "$priceSymbol ${model.pricePerUnit?.base?.effectivePrice ?: 0}"
    val unitMarkedPrice = "$priceSymbol ${model.pricePerUnit?.base?.markedPrice ?: 0}"
    val totalPrice = "$priceSymbol ${model.price?.base?.effectivePrice ?: 0}"
    val totalMarkedPrice = "$priceSymbol ${model.price?.base?.markedPrice ?: 0}"

    // Stays empty unless the product's customJson has the rewards-points key. The same key check
    // later picks the points layout over the stepper and prices.
    var pointsText = ""
    model.product?.let { product ->
        if (product.customJson?.containsKey("fynd-engage-rewards-points-value") == true) {
            val raw = product.customJson?.get("fynd-engage-rewards-points-value")

            // The stored value can have several types. A list gives its first element only if that
            // element is a String. A Double is truncated, so 12.7 becomes "12". An Int is
            // converted to text. Any other type gives an empty string.
            pointsText = when (raw) {
                is List<*> -> raw.firstOrNull() as? String ?: ""
                is String -> raw
                is Int -> raw.toString()
                is Double -> raw.toInt().toString()
                else -> ""
            }
        }
    }

    // This compares the built strings, not the numbers. "X 400" against "X 500" counts as a
    // discount only when discount also has a label to show, because that label is printed in the badge.
    val hasDiscount = totalMarkedPrice != totalPrice && !model.discount.isNullOrEmpty()

    val context = LocalContext.current
    // A missing availability object counts as out of stock. That dims the card, shows the banner
    // and hides the stepper, coupon line and delivery text.
    val isOutOfStock = model.availability?.outOfStock ?: true
    // The article quantity is the upper bound for the plus button, the number in the "Only N Left"
    // and "Maximum Quantity" messages, and the threshold for the low-stock warning.
    val quantity = model.article?.quantity ?: 0
    val couponAvailable = !model.coupon?.code.isNullOrEmpty()
    // The line's own count, shown between the stepper buttons and passed to both callbacks. The
    // plus button compares it with quantity, and the minus button compares it with 1.
    val maxQuantity = model.quantity ?: 0

    // These states use remember without a key. The list keys each item by its cart line (product
    // and size), so they stay with that line when an earlier item is removed.
    var showRemoveDialog by remember { mutableStateOf(false) }
    var promotionInCart by remember { mutableStateOf(false) }

    // The brand name and slug are the two arguments sent to callPDP when the card body is tapped.
    val brandName = model.product?.brand?.name
    val productName = model.product?.slug
    val promiseFormatted = model.deliveryPromise?.formatted
    // Both bounds fall back to 0.0, so a promise without timestamps counts as same-day and shows
    // "Delivery by" with the max text. Bounds of 10.0 and 12.0 give the "Delivery between" form
    // instead.
    val isToday = (model.deliveryPromise?.timestamp?.max ?: 0.0) == (model.deliveryPromise?.timestamp?.min ?: 0.0)
    // Used through graphicsLayer on the image, brand row, name and price labels. The
    // struck-through marked prices and discount badges are not dimmed.
    val contentAlpha = if (isOutOfStock) 0.3f else 1.0f
    // Scope tied to this card's composition, used by the remove icon to run its callback in a
    // coroutine.
    val coroutineScope = rememberCoroutineScope()

    val bundle = Bundle()
    bundle.putString("item_id", model.product?.uid.toString())
    bundle.putString("item_name", ViewUtils.getUserAttribute(model.product?.attributes, "custom-attribute-7"))
    bundle.putString("item_variant", ViewUtils.getUserAttribute(model.product?.attributes, "shade-name"))
    bundle.putString("index", "0")
    bundle.putString("item_brand", brandName)
    bundle.putString("item_category", ViewUtils.getUserAttribute(model.product?.attributes, "custom-attribute-1"))
    bundle.putString("item_category2", ViewUtils.getUserAttribute(model.product?.attributes, "custom-attribute-2"))
    bundle.putString("item_category3", ViewUtils.getUserAttribute(model.product?.attributes, "custom-attribute-3"))
    bundle.putString("price", model.price?.base?.effectivePrice?.toString())
    bundle.putString(
        "discount",
        model.price?.base?.markedPrice?.let { markedPrice ->
            model.price?.base?.effectivePrice?.let { markedPrice.toDouble() - it }.toString()
        }
    )
    bundle.putString("quantity", "1")

    // The card body sits in a white padded Box. The divider and the offer sheet are composed after
    // it, outside the Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp)
    ) {
        // This clickable wraps the whole card content, so any tap that no inner clickable consumes
        // opens the product page.
        Column(
            modifier = Modifier.noRippleClickable { callPDP(brandName, productName) },
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            // The banner's right-hand text removes the line with the flag false. It uses the same
            // callback as the trash icon, which passes true.
            if (isOutOfStock) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFFDE8E9), RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    CustomTextView(
                        text = uiContent?.firstOrNull()?.outofStockText ?: "",
                        color = Color(0xFFE81728),
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Bold
                    )
                    CustomTextView(
                        modifier = Modifier.noRippleClickable { onRemoveTapped(maxQuantity, false) },
                        text = uiContent?.firstOrNull()?.buttonTitle ?: "",
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // The coupon line needs the item in stock, a non-empty coupon code and a non-empty coupon message.
            if (!isOutOfStock && couponAvailable && !model.couponMessage.isNullOrEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The drawable id is turned into a String, as the other icons in this file
                    // are, before it reaches CustomImageView.
                    CustomImageView(
                        modifier = Modifier.size(16.dp),
                        model = R.drawable.ic_coupon_discount.toString(),
                        tint = Color(0xFFDD00A0)
                    )
                    CustomTextView(
                        text = model.couponMessage ?: "",
                        color = Color(0xFFDD00A0),
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Row(
                modifier = Modifier.padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Shows the first product image, or an empty model string when the product has no
                // images.
                CustomImageView(
                    modifier = Modifier
                        .size(80.dp)
                        .graphicsLayer { alpha = contentAlpha },
                    model = model.product?.images?.firstOrNull()?.url ?: "",
                    contentScale = ContentScale.Fit
                )

                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .graphicsLayer { alpha = contentAlpha },
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        CustomTextView(
                            text = model.product?.brand?.name?.uppercase() ?: "",
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Bold
                        )
                        // The trash icon is the only remove trigger that passes true as the second
                        // argument. bagItemsList forwards that flag as the fourth argument of
                        // onRemoveClick.
                        CustomImageView(
                            modifier = Modifier
                                .height(20.dp)
                                .width(17.dp)
                                .noRippleClickable {
                                    // The callback runs inside a coroutine launched from the
                                    // card's remembered scope, not directly in the click handler.
                                    coroutineScope.launch { onRemoveTapped(maxQuantity, true) }
                                },
                            model = IconResolver.getDrawableResId(
                                context,
                                uiContent?.firstOrNull()?.rightIconAsset ?: ""
                            ).toString()
                        )
                    }

                    CustomTextView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .graphicsLayer { alpha = contentAlpha },
                        text = model.product?.name ?: "",
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal
                    )

                    // Reward-point items show only the points, without quantity and price details
                    if (model.product?.customJson?.containsKey("fynd-engage-rewards-points-value") == true) {
                        CustomTextView(
                            modifier = Modifier.padding(vertical = 12.dp),
                            text = "Points : $pointsText",
                            color = colorResource(R.color.valnodor_red),
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        // The stepper is drawn only for in-stock items. Out-of-stock items get the
                        // productText line in its place, but the price rows are still drawn.
                        if (!isOutOfStock) {
                            Row(
                                modifier = Modifier.padding(vertical = 12.dp),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Row(
                                    modifier = Modifier.border(1.dp, Color.LightGray, RoundedCornerShape(4.dp)),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    CustomImageView(
                                        modifier = Modifier
                                            .padding(8.dp)
                                            .size(16.dp)
                                            .noRippleClickable {
                                                // A minus tap always clears the "Maximum Quantity"
                                                // message, even when the tap leads to removal.
                                                showRemoveDialog = false
                                                // A count above 1 is lowered by one, so 3 reports
                                                // (2, "decrement"). A count of 1 or less removes the
                                                // line with the flag false instead of reaching zero.
                                                if (maxQuantity > 1) {
                                                    updateProductWishStatus(maxQuantity - 1, "decrement")
                                                } else {
                                                    onRemoveTapped(maxQuantity, false)
                                                }
                                            },
                                        model = IconResolver.getDrawableResId(
                                            context,
                                            uiContent?.firstOrNull()?.quantityMinusIconAsset ?: ""
                                        ).toString()
                                    )
                                    CustomTextView(
                                        modifier = Modifier
                                            .border(1.dp, Color.LightGray)
                                            .padding(horizontal = 16.dp, vertical = 10.dp),
                                        text = maxQuantity.toString(),
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.Normal
                                    )
                                    CustomImageView(
                                        modifier = Modifier
                                            .padding(8.dp)
                                            .size(16.dp)
                                            .noRippleClickable {
                                                // Below the article quantity the count goes up by
                                                // one, so 3 of 5 reports (4, "increment"). At 5 of 5
                                                // no update is sent, and the flag below shows
                                                // "Maximum Quantity: 5".
                                                if (maxQuantity < quantity) {
                                                    updateProductWishStatus(maxQuantity + 1, "increment")
                                                } else {
                                                    showRemoveDialog = true
                                                }
                                            },
                                        model = IconResolver.getDrawableResId(
                                            context,
                                            uiContent?.firstOrNull()?.quantityPlusIconAsset ?: ""
                                        ).toString()
                                    )
                                }

                                // The warning appears for article quantities 0 to 5. A value of 5
                                // shows "Hurry! Only 5 Left!", and 6 or more shows nothing.
                                if (quantity < 6) {
                                    CustomTextView(
                                        text = "Hurry! Only $quantity Left!",
                                        color = Color(0xFFDD0031),
                                        fontSize = 14.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.Normal
                                    )
                                }
                            }
                        } else {
                            CustomTextView(
                                modifier = Modifier.padding(vertical = 12.dp),
                                text = uiContent?.firstOrNull()?.productText ?: "",
                                color = Color(0xFFDD0031),
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal
                            )
                        }

                        // Only the plus button at the limit sets this flag, and only the minus
                        // button clears it. Other updates leave the message in place.
                        if (showRemoveDialog) {
                            CustomTextView(
                                modifier = Modifier.padding(bottom = 12.dp),
                                text = "Maximum Quantity: $quantity",
                                color = Color(0xFFDD0031),
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal
                            )
                        }

                        // The unit price row. Its label takes 30% of the width, so the unit and
                        // total rows line up.
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            CustomTextView(
                                modifier = Modifier
                                    .fillMaxWidth(0.3f)
                                    .graphicsLayer { alpha = contentAlpha },
                                text = uiContent?.firstOrNull()?.priceText ?: "",
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal
                            )
                            CustomTextView(
                                modifier = Modifier.graphicsLayer { alpha = contentAlpha },
                                text = ViewUtils.formatNumberWithPrefix(unitPrice),
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal
                            )
                            // Both price rows share hasDiscount. Either both rows show the
                            // struck-through marked price and badge, or neither does.
                            if (hasDiscount) {
                                CustomTextView(
                                    text = ViewUtils.formatNumberWithPrefix(unitMarkedPrice),
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Normal,
                                    textDecoration = TextDecoration.LineThrough
                                )
                                // The badge drops " OFF" from the discount text, so "20% OFF"
                                // becomes "(-20%)". Text without that suffix is shown as it is.
                                CustomTextView(
                                    text = "(-${model.discount?.replace(" OFF", "")})",
                                    color = Color(0xFFDD0031),
                                    fontSize = 14.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }

                        // The total row uses the line's price instead of pricePerUnit and has the
                        // same layout as the unit row above.
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            CustomTextView(
                                modifier = Modifier
                                    .fillMaxWidth(0.3f)
                                    .graphicsLayer { alpha = contentAlpha },
                                text = uiContent?.firstOrNull()?.priceTotalText ?: "",
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal
                            )
                            CustomTextView(
                                modifier = Modifier.graphicsLayer { alpha = contentAlpha },
                                text = ViewUtils.formatNumberWithPrefix(totalPrice),
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal
                            )
                            if (hasDiscount) {
                                CustomTextView(
                                    text = ViewUtils.formatNumberWithPrefix(totalMarkedPrice),
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Normal,
                                    textDecoration = TextDecoration.LineThrough
                                )
                                CustomTextView(
                                    text = "(-${model.discount?.replace(" OFF", "")})",
                                    color = colorResource(R.color.valnodor_red),
                                    fontSize = 14.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }

                        // The chip appears only when promotionsApplied has at least one entry. Tapping it opens
                        // the offer sheet composed after the card.
                        if ((model.promotionsApplied?.size ?: 0) > 0) {
                            // Tapping the chip sets promotionInCart, which composes
                            // offerDetailView after the card's divider.
                            Row(
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .border(1.dp, Color(0xFFDD00A0), RoundedCornerShape(4.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                                    .clickable { promotionInCart = true },
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The "%@" placeholder takes the number of entries in promotionsApplied. A title
                                // "%@ applied" with 2 entries becomes "2 applied".
                                CustomTextView(
                                    text = uiContent?.firstOrNull()?.offerAppliedTitel
                                        ?.replace("%@", model.promotionsApplied?.size.toString()) ?: "",
                                    color = Color(0xFFDD00A0),
                                    fontSize = 14.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Normal
                                )
                                CustomImageView(
                                    modifier = Modifier.size(16.dp),
                                    model = IconResolver.getDrawableResId(
                                        context,
                                        uiContent?.firstOrNull()?.offerAppliedIconAsset ?: ""
                                    ).toString()
                                )
                            }
                        }

                        if (!isOutOfStock) {
                            // Delivery text needs the item in stock and a non-empty max date. Otherwise
                            // nothing is shown, even when min has a value.
                            if (promiseFormatted != null && !promiseFormatted.max.isNullOrEmpty()) {
                                // Chooses the single-date or range wording from isToday. The range
                                // form keeps the two spaces after "between" and uses an empty
                                // string for a missing min.
                                val deliveryText = if (isToday) {
                                    "Delivery by ${promiseFormatted.max ?: ""}"
                                } else {
                                    "Delivery between  ${promiseFormatted.min ?: ""} - ${promiseFormatted.max ?: ""}"
                                }
                                CustomTextView(
                                    modifier = Modifier.padding(top = 12.dp),
                                    text = deliveryText,
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }
                    }
                }
            }

            // This flattens the free-article lists of every entry into one list, skipping null or empty
            // ones. The block renders only if something is left.
            val promotionArticles = model.promotionsApplied
                ?.filter { !it.appliedFreeArticles.isNullOrEmpty() }
                ?.flatMap { it.appliedFreeArticles ?: arrayListOf() }

            // The free articles of all entries are passed in one call, with an empty string when
            // the line has no price symbol.
            if (!promotionArticles.isNullOrEmpty()) {
                AppliedPromotionItems(promotionArticles, priceSymbol ?: "")
            }
        }
    }

    // Drawn for every card, including the last one in the list.
    HorizontalDivider(color = Color(0xFFE5E5E5))

    // The sheet's onDismiss resets this card's flag, which takes offerDetailView out of the
    // composition on the next recomposition.
    if (promotionInCart) {
        offerDetailView(model.promotionsApplied, onDismiss = { promotionInCart = false })
    }
}

/**
 * Draws the bag heading and one renderBagItem card per entry in items. itemCount fills the heading
 * and is separate from items.size.
 */
@Composable
fun bagItemsList(
    items: List<CartProductInfo>,
    itemCount: Int,
    onRemoveClick: (Int, Int, CartProductInfo, Boolean) -> Unit,
    onUpdateClick: (Int, Int, CartProductInfo, String) -> Unit,
    callPDPApi: (String?, String?) -> Unit,
    uiContent: List<CartViewContent>?
) {

    // Only the first CartViewContent entry is read here. renderBagItem receives the whole list and
    // also reads its first entry.
    val content = uiContent?.firstOrNull()

    // The "%@" placeholder takes itemCount, and "Items" becomes "Item" only for a count of 1. "%@
    // Items" gives "1 Item" for 1 and "3 Items" for 3.
    val subHeading = content?.headingValue
        ?.replace("%@", itemCount.toString())
        ?.let { if (itemCount == 1) it.replace("Items", "Item") else it }

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            CustomTextView(
                text = content?.headingTitle ?: "",
                color = Color.Black,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold
            )
            CustomTextView(
                text = subHeading ?: "",
                color = Color.Black,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal
            )
        }

        // index is captured for each item, so a card's callbacks always report the position that
        // item had when the list was composed.
        items.forEachIndexed { index, model ->
            key(model.key ?: model.product?.uid) {
                // The lambdas add the list index and the model to the card's arguments. For
                // example, a minus tap on the third item at count 2 calls onUpdateClick(1, 2,
                // model, "decrement").
                renderBagItem(
                    model,
                    { idx, isRemove -> onRemoveClick(idx, index, model, isRemove) },
                    { idx, operation -> onUpdateClick(idx, index, model, operation) },
                    callPDPApi,
                    uiContent
                )
            }
        }
    }
}

/**
 * Shows the applied promotions in a fully expanded modal bottom sheet with a close icon and a
 * scrollable list of entries.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun offerDetailView(
    model: ArrayList<AppliedPromotion>?,
    onDismiss: () -> Unit
) {

    // An empty list returns before any state is remembered, so no sheet is shown. A null list
    // still goes on to compose the sheet.
    if (model != null && model.isEmpty()) return

    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Both the system dismiss request and the close icon call the same onDismiss. Closing the
    // sheet depends on the caller clearing its own flag.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        Column(modifier = Modifier.padding(24.dp)) {
            Row(
                modifier = Modifier.padding(bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count comes from the list size, so two promotions give "2 Offer".
                CustomTextView(
                    modifier = Modifier.weight(1f),
                    text = "${model?.size} Offer",
                    color = Color(0xFF000000),
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold
                )

                CustomImageView(
                    modifier = Modifier
                        .size(12.dp)
                        .clickable { onDismiss() },
                    model = R.drawable.close.toString()
                )
            }

            CustomDivider(horizontalPadding = 0.dp)

            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // An entry's details show only when its own flag is on and it was the last one
                // tapped. If you tap entry 0 and then entry 1, entry 1 is open and entry 0 is
                // hidden but its flag is still on. Tapping entry 0 again sets that flag on, so
                // it opens at once.
                var selectedIndex by remember { mutableIntStateOf(-1) }

                // Each entry keeps its own expanded flag through remember, matched to its position
                // in this loop.
                model?.forEachIndexed { index, promo ->
                    var isExpanded by remember { mutableStateOf(false) }
                    // The second argument decides whether the formatted description is shown under
                    // this entry.
                    offerItemDetailView(promo, isExpanded && selectedIndex == index) {
                        // Tapping the entry that is open and was last tapped turns its flag off
                        // and closes it. Tapping any other entry turns that entry's flag on and
                        // makes it the selected one.
                        isExpanded = selectedIndex != index || !isExpanded
                        selectedIndex = index
                    }
                }
            }
        }
    }

    // Runs once when the sheet enters the composition and starts the show animation on the
    // remembered state.
    LaunchedEffect(Unit) {
        sheetState.show()
    }
}

/**
 * Draws one promotion entry: an icon, the name, the offer text with a tappable T&C link, and a
 * divider. The formatted description is shown under it only when the caller asks for it.
 */
@Composable
private fun offerItemDetailView(
    model: AppliedPromotion,
    isFreeDelivery: Boolean,
    tncTapped: () -> Unit
) {

    Row {
        CustomImageView(
            modifier = Modifier.size(24.dp),
            model = R.drawable.sell.toString()
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            CustomTextView(
                text = model.promotionName ?: "",
                color = Color(0xFF000000),
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold
            )
            Row(modifier = Modifier.padding(top = 4.dp)) {
                CustomTextView(
                    text = model.offerText ?: "",
                    color = Color(0xFF000000),
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal
                )
                // Only this text reports taps to tncTapped, so taps on the name or offer text do
                // nothing.
                CustomTextView(
                    modifier = Modifier.clickable { tncTapped() },
                    text = " T&C",
                    color = Color(0xFFDD0031),
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    // Shown only when the caller passes true. offerDetailView passes true for the entry that is
    // both expanded and last tapped.
    if (isFreeDelivery) {
        CustomTextView(
            modifier = Modifier.padding(top = 16.dp),
            text = ViewUtils.formatDescription(model.description ?: ""),
            color = Color(0xFF000000),
            fontSize = 12.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal
        )
    }

    // Added after every entry, the last one included, with vertical padding around it.
    CustomDivider(horizontalPadding = 0.dp, verticalPadding = 16.dp)
}

/**
 * Draws the price summary card from top to bottom. The heading and item-count estimate come first,
 * then the middle breakup rows, grouped promotion totals and loyalty-point rows when points are
 * applied. The last breakup entry is shown in bold as the closing row. A null breakup is treated
 * as an empty list.
 */
@Composable
fun priceSummary(
    model: List<DisplayBreakup>?,
    itemCount: Int,
    uiContent: CartViewContent?,
    estimateTitle: String = "",
    deliveryMPoint: LoyaltyPoints? = null,
    offerDetail: ArrayList<AppliedPromotion>? = null
) {

    // Every row in this card reads from this list. The first entry supplies the currency symbol
    // for the promotion and points rows, and the last entry gives the bold closing row.
    val breakup = model ?: emptyList()
    // Remembered with uiContent as key, so a later uiContent updates the heading.
    val headingTitle = remember(uiContent) { uiContent?.headingTitle }

    // Sum of promotion amounts, grouped under the benefit or promotion label
    val promotionTotals: Map<String?, Double> = offerDetail
        ?.groupBy { promotion ->
            if ((promotion.promotionName ?: "").contains("(BPB)")) uiContent?.bpBenefits else uiContent?.promotion
        }
        ?.mapValues { (_, promotions) -> promotions.sumOf { it.amount?.toDouble() ?: 0.0 } }
        ?: emptyMap()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CustomTextView(
                text = headingTitle ?: "",
                color = Color.Black,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold
            )
            // The "%@" placeholder in estimateTitle takes itemCount, and the result is padded with
            // one space on each side.
            CustomTextView(
                text = " ${estimateTitle.replace("%@", itemCount.toString())} ",
                color = Color.Gray,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal
            )
        }

        // The first entry is never listed as a row, but its currency symbol is the prefix for the promotion
        // rows.
        if (breakup.size > 1) {
            // Entries labelled "Engage Discount" or "Promotion" are skipped, ignoring case.
            // Promotion amounts appear in the grouped rows below, which come from offerDetail.
            breakup.drop(1).forEach { item ->
                if (item.display.equals("Engage Discount", true)) return@forEach
                if (item.display.equals("Promotion", true)) return@forEach

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    CustomTextView(
                        text = item.display ?: "",
                        color = Color.Gray,
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal
                    )
                    CustomTextView(
                        text = item.currencySymbol + " " + ViewUtils.formatFullNumberWithPrefix(item.value.toString()),
                        color = if ((item.value ?: 0.0) < 0.0) Color(0xFFDD00A0) else Color.Black,
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }

        // Zero totals are hidden. With an empty breakup the rows show no currency symbol.
        promotionTotals.filter { it.value != 0.0 }.forEach { (label, total) ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                CustomTextView(
                    text = label ?: "",
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal
                )
                // The total is a Double printed after a minus sign. With symbol "X" and a total of
                // 80, the row reads "X -80.0".
                CustomTextView(
                    text = "${breakup.firstOrNull()?.currencySymbol ?: ""} -$total",
                    color = Color(0xFFDD00A0),
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        // Both points rows need isApplied to be true. When it is null or false, neither row is
        // drawn.
        if (deliveryMPoint?.isApplied == true) {
            // Inside the isApplied gate, this row also needs a non-zero applicable amount and a label that is not the
            // empty string. A null label passes and shows an empty label.
            if (deliveryMPoint.applicable != 0.0 && uiContent?.bpRedemption != "") {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    CustomTextView(
                        text = uiContent?.bpRedemption ?: "",
                        color = Color.Gray,
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal
                    )
                    // The applicable amount is printed as it is after a minus sign, with the first
                    // breakup entry's currency symbol.
                    CustomTextView(
                        text = "${breakup.firstOrNull()?.currencySymbol ?: ""} -${deliveryMPoint.applicable}",
                        color = Color(0xFFDD00A0),
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal
                    )
                }
            }

            // This row shows whenever isApplied is true, even if the redemption row above was hidden.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                CustomTextView(
                    text = uiContent?.bpRedeemed ?: "",
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal
                )
                // Shows the total points followed by " Points". A total of 120 reads "120 Points".
                CustomTextView(
                    text = "${deliveryMPoint.total} Points",
                    color = Color(0xFFDD00A0),
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        // Separates the itemised rows from the closing row below it.
        HorizontalDivider(color = Color(0xFFE5E5E5))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The last breakup entry is drawn as the closing row at 16sp bold, with its label and
            // its formatted value.
            CustomTextView(
                text = breakup.lastOrNull()?.display.toString(),
                color = Color.Black,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold
            )
            CustomTextView(
                text = "${breakup.lastOrNull()?.currencySymbol} " +
                    ViewUtils.formatFullNumberWithPrefix(breakup.lastOrNull()?.value.toString()),
                color = Color.Black,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
