/*
 * Renders one product row of a home dashboard list in Compose: an optional image with a wishlist
 * heart, a text column (tag, brand, name, price, rating, variant) and an add-to-bag button. Each
 * of these sections is shown only when the matching field of custom is exactly "Yes", so a null
 * custom shows none of them. Taps leave through callbacks: the card goes to onItemClick, the heart
 * flips local wishlist state and then calls callWishListApi, and the bag button calls
 * callAddToCart. Whether the bag button reacts is decided by the local isAddEnabled flag together
 * with the cart result collected from cartVM.legacyCartUiFlow.
 */
package app.homedashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import com.galsavik.valnodor.ui.helper.CustomModifier
import app.pdp.utility.PartialStarRating
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.dy.Custom
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.pdp.utility.CartUIState
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware

/**
 * Both API callbacks take untyped positional arguments, so the order of the values passed below is
 * the only contract with the caller; swapping two arguments still compiles.
 */
@Composable
fun DyProductListItem(
    isWishlisted: Boolean,
    item: Items,
    onItemClick: (Items, String?, String?, String?) -> Unit,
    callWishListApi: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    productId: String?,
    cartQuantity: Int?,
    rating: Double,
    totalCount: String,
    isInBag: Boolean?,
    custom: Custom?,
    index: Int,
    count: Int,
    disableAddToCart: Boolean,
    cartVM: CartVM,
    variantCount: Int,
    callAddToCart: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    sku: String?,
    currency: String,
    title: String,
    pageName: String?,
    listName: String?,
    listId: String?,
    categoryId: String?
) {
    // Keyed on isWishlisted, so a new value from the caller replaces the local toggle; otherwise
    // the toggle made by a heart tap is kept across recompositions.
    val wishList = remember(isWishlisted) { mutableStateOf(isWishlisted) }
    // Keyed on rating so PartialStarRating gets a fresh state object whenever the caller's rating
    // changes.
    val ratingState = remember(rating) { mutableDoubleStateOf(rating) }
    // Remembered without a key, so this keeps the first cartQuantity seen (null becomes 0); later
    // values of the parameter are not picked up by this item.
    val quantity = remember { mutableIntStateOf(cartQuantity ?: 0) }
    // Also unkeyed, so the wishlist call keeps sending the productId from the first composition.
    val pid = remember { mutableStateOf(productId) }
    // Joins the currency symbol and max price into one display string, e.g. "$" and 40 give "$40";
    // a null part is written by the string template as "null".
    val effectiveCurrencySymbol = "${item.price?.effective?.currencySymbol}${item.price?.effective?.max}"
    val markedCurrencySymbol = "${item.price?.marked?.currencySymbol}${item.price?.marked?.max}"
    // A missing discount becomes an empty string, which later hides the discount label.
    val discount = item.discount ?: ""
    val variant = ViewUtils.getVariantLabel(item)
    val moreVariant = ViewUtils.getMoreVariantsLabel(item)
    val attr=item.attributes
    val customAttribute8 = attr?.customAttribute8?.getOrNull(0)
    val customAttribute7 = attr?.customAttribute7?.getOrNull(0)
    val customAttribute = attr?.customAttribute
    val customAttribute2 = attr?.customAttribute_2
    val customAttribute3 = attr?.customAttribute_3
    // Uses the first entry of customAttribute7, plus the first of customAttribute8 when it is
    // non-empty, e.g. "Red" and "Large" give "Red • Large"; if the first is missing or empty, the
    // item name is used.
    val productName= if (customAttribute7?.isNotEmpty()==true) {
        if (customAttribute8?.isNotEmpty() == true) {
            "$customAttribute7 • $customAttribute8"
        } else customAttribute7
    } else {
        item.name
    }
    val effectivePrice = item.price?.effective?.max
    // Saving shown next to the price: marked price minus effective price
    val min = item.price?.effective?.max?.let { effectiveMax -> item.price?.marked?.max?.minus(effectiveMax) }
    // toString on a null saving yields the text "null", which is what the wishlist callback then
    // receives.
    val marketMinus = min.toString()
    // Set to true when an add-to-cart tap is sent and cleared when the cart result turns false;
    // while true the bag button ignores taps.
    var isAddEnabled by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Uses the first media entry's URL, or an empty string when there is no media or its URL is
    // null.
    val imageUrl =IconResolver.
    resolveIconUrl(context,item.medias.firstOrNull()?.url ?:"")


    val configuration = LocalConfiguration.current
    // The 80 by 80 image size is scaled by ViewUtils.computeScaledSize against a 360 reference
    // width and the current screen width.
    val rawWidth = 80f ;
    val rawHeight =  80f ;
    val baseDpWidth = 360f
    val currentDpWidth = configuration.screenWidthDp.dp
    // Computed once when the item enters composition; a later change of screenWidthDp during the
    // same composition does not recompute the size.
    val (dpWidth, dpHeight) = remember {
        ViewUtils.computeScaledSize(
            originalWidth = rawWidth,
            originalHeight = rawHeight,
            newHeight = baseDpWidth,
            refHeight = currentDpWidth.value
        )
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        // A divider is drawn above the row only when index is neither 0 nor count; e.g. with count
        // 5, indices 1 to 4 get one and index 0 does not.
        if (index != count) {
            if (index != 0) {
                HorizontalDivider(color = Color(0xFFE5E5E5))
            }
        }
        // Card outline depends on the configured border effect
        val borderModifier = when (custom?.productCardBorderEffect) {
            "Line" -> Modifier.border(
                1.dp,
                Color.Black,
                if (custom?.productCardBorderEdges != "Sharp") RoundedCornerShape(8.dp) else RoundedCornerShape(0.dp)
            )

            "Shadow" -> Modifier.shadow(8.dp, RoundedCornerShape(8.dp))
            else -> Modifier
        }
        // Clickable and the outer vertical padding come before the border and background, so the
        // 6dp outer gap is outside the card and the inner 8dp/6dp padding is inside it.
        Row(
            modifier = with(CustomModifier) {
                Modifier
                    .fillMaxSize()
                    .padding(vertical = 6.dp)
                    .noRippleClickable {
                        // The fourth argument is always null from this row.
                        onItemClick(item, listName, listId, null)
                    }
            }
                .then(borderModifier)
                .background(
                    with(ViewUtils) { custom?.productCardBgColor.parseColorOrDefault() },
                    if (custom?.productCardBorderEdges != "Sharp") RoundedCornerShape(8.dp) else RoundedCornerShape(0.dp)
                )
                .padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left group holding the image and the text column, spaced 16dp apart; the bag button
            // sits at the far end because of SpaceBetween.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                //image
                if (custom?.productShowImage=="Yes")
                {
                    // The heart box is aligned inside this box, so the heart only exists when the
                    // image is shown.
                    Box(
                        modifier = Modifier.size(dpWidth.dp, dpHeight.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CustomImageView(
                            Modifier.size(dpWidth.dp, dpHeight.dp),
                            imageUrl,
                            ContentScale.FillBounds
                        )

                        //heart favourite

                        if (custom?.productAllowWishlist=="Yes")
                        {
                            // A 40dp corner area anchored bottom-end over the image, holding the
                            // tappable 24dp heart in its centre.
                            Box(
                                modifier = Modifier.size(40.dp).align(Alignment.BottomEnd),
                                contentAlignment = Alignment.BottomEnd
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(40.dp)
                                        .graphicsLayer { alpha = 0.5f }
                                        .background(Color.Transparent, CircleShape)
                                )
                                CustomImageView(
                                    with(CustomModifier) {
                                        Modifier
                                            .size(24.dp)
                                            .align(Alignment.Center)
                                            .noRippleClickable {
                                                // The flag is flipped before the call, so the API
                                                // receives the new wishlist state rather than the
                                                // old one.
                                                wishList.value = !wishList.value
                                                // Fourteen positional values; the last one is the
                                                // marked-minus-effective saving as text.
                                                callWishListApi(
                                                    item,
                                                    pid.value,
                                                    wishList.value,
                                                    isInBag,
                                                    quantity.intValue,
                                                    moreVariant,
                                                    customAttribute,
                                                    customAttribute2,
                                                    customAttribute3,
                                                    listName,
                                                    listId,
                                                    categoryId,
                                                    title,
                                                    marketMinus
                                                )
                                            }
                                    },
                                    (if (wishList.value) R.drawable.ic_heart_red else R.drawable.ic_heart).toString(),
                                    ContentScale.FillBounds
                                )
                            }

                        }

                    }
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ) {
                    if (custom?.productShowTags=="Yes")
                    {
                        // The tag line shows the item's short description; when it is missing an
                        // empty text is still laid out.
                        val shortDescription = item.attributes?.shortDescription ?: ""
                        CustomTextView(
                            text = shortDescription,
                            color = Color(0xFFDD0031),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.ExtraLight
                        )
                    }

                    if (custom?.productShowBrand=="Yes")
                    {
                        // Brand name is upper-cased for display; a missing brand gives an empty
                        // text.
                        val brandName = item.brand?.name?.uppercase() ?: ""
                        CustomTextView(
                            text = brandName,
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Black
                        )
                    }

                    if (custom?.productShowProductName=="Yes")
                    {
                        // Limited to 80% of the width and two lines so long names do not push into
                        // the bag button.
                        CustomTextView(
                            modifier = Modifier.fillMaxWidth(0.8f),
                            text = productName ?: "",
                            color = Color.Black,
                            fontSize = 14.sp,
                            maxLines = 2,
                            fontWeight = FontWeight.Light
                        )
                    }

                    //price
                    if (custom?.productShowProductPrice=="Yes" && effectivePrice != null)
                    {
                        // Only prices above 1 show the price row; an effective price of 1 or less
                        // shows the sample-product label instead, e.g. 1 shows the label and 2
                        // shows the price.
                        if (effectivePrice > 1) {
                            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {

                                // The struck-through original price appears only when both marked
                                // fields exist and the joined marked text differs from the
                                // effective one, e.g. "$50" against "$40"; equal texts hide it.
                                if (item.price?.marked?.currencySymbol != null && item.price?.marked?.max != null && markedCurrencySymbol.isNotEmpty() && markedCurrencySymbol != effectiveCurrencySymbol) {
                                    CustomTextView(
                                        modifier = Modifier.padding(bottom = 2.dp),
                                        text = ViewUtils.formatNumberWithPrefix(markedCurrencySymbol),
                                        color = Color(0xFF000000),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Light,
                                        textDecoration = TextDecoration.LineThrough
                                    )
                                }

                                // formatNumberWithPrefix receives the joined symbol-and-number
                                // string built near the top.
                                CustomTextView(
                                    modifier = Modifier.padding(bottom = 2.dp),
                                    text = ViewUtils.formatNumberWithPrefix(effectiveCurrencySymbol),
                                    color = Color(0xFF000000),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Black
                                )

                                // A discount such as "20% OFF" is shown as "(-20%)", since " OFF"
                                // is removed and the rest is wrapped.
                                if (discount.isNotEmpty()) {
                                    CustomTextView(
                                        modifier = Modifier.padding(bottom = 2.dp),
                                        text = "(-${discount.replace(" OFF", "")})",
                                        color = Color(0xFFDD0031),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(700)
                                    )
                                }
                            }
                        }
                        else {

                            CustomTextView(
                                text = "Sample Product - not for sale",
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Black
                            )

                        }

                    }

                    if (custom?.productShowRatings=="Yes")
                    {
                        //ratings
                        PartialStarRating(
                            rating = ratingState,
                            reviewCount = if (totalCount.isNotEmpty()) totalCount.toInt() else 0,
                            showCount = true
                        )

                    }

                    //variant
                    if (custom?.productShowProductVariant=="Yes")
                    {

                        // Variant label from ViewUtils.getVariantLabel, limited to 80% of the
                        // width like the name.
                        CustomTextView(
                            modifier = Modifier.fillMaxWidth(0.8f).padding(top = 4.dp),
                            text = variant.toString(),
                            color = Color.DarkGray,
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                            fontWeight = FontWeight.Light
                        )

                    }
                }
            }

            // The add state comes from the cart view model's flow rather than from this item's
            // parameters.
            val isInBagFlow=cartVM.legacyCartUiFlow


            val cartState by isInBagFlow.collectAsStateLifecycleAware()
            // isAdded is the data of a Success2 state and false for any other state, so a loading
            // or error state also reads as not added.
            val isAdded = (cartState as? CartUIState.Success2)?.data ?: false

            // The button is tappable only when add-to-cart is allowed, the product has more than
            // one variant and no add is waiting; e.g. variantCount 1 always gives false.
            val showCartSection = !disableAddToCart && variantCount > 1 && !isAddEnabled
            // Keyed on isAdded, so this runs on every change of the cart result; a false result
            // clears isAddEnabled and makes the button tappable again.
            LaunchedEffect(isAdded) {
                // Only a false result clears the flag; a true result leaves the button disabled.
                if (isAdded == false) {
                    isAddEnabled = false
                }

                // Logged on every change of isAdded, including the first composition.
                RtssLog.log("statusCart",isAdded.toString())
            }
            // The whole bag button is hidden unless productAllowAddToCart is exactly "Yes".
            if (custom?.productAllowAddToCart=="Yes")
            {

                Box(
                    modifier = with(CustomModifier) {
                        // The colour follows showCartSection: red while a tap will send an add,
                        // green when taps are ignored.
                        Modifier
                            .size(40.dp)
                            .background(
                                if (!showCartSection) Color.Green else Color(0xFFDD0031),
                                RoundedCornerShape(8.dp)
                            )
                            .align(Alignment.CenterVertically)
                            .noRippleClickable {
                                // Setting isAddEnabled first makes showCartSection false on the
                                // next recomposition, so repeated taps send no further calls until
                                // the cart result clears the flag.
                                if (showCartSection) {
                                    isAddEnabled = true
                                    // Ten positional values; the two price arguments are the
                                    // joined symbol-and-number display strings, not numbers.
                                    callAddToCart(
                                        item,
                                        sku,
                                        pageName,
                                        title,
                                        currency,
                                        effectiveCurrencySymbol,
                                        markedCurrencySymbol,
                                        categoryId,
                                        listName,
                                        listId
                                    )
                                }
                            }
                    },
                    contentAlignment = Alignment.Center
                ) {
                    // The bag icon is passed as the string form of its drawable id, as for the
                    // heart icon.
                    CustomImageView(
                        Modifier.size(24.dp),
                        R.drawable.ic_bag_with_plus.toString()
                    )
                }

            }
        }
    }
}
