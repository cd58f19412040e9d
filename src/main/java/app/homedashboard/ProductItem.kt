/*
 * Renders one product card whose sections are switched on by "Yes" strings in item.meta and by the
 * showExclusive, showRating and showAddToCart arguments. All product data arrives as parameters,
 * and the card keeps only small local state: the rating holder, the wishlist flag, id and count,
 * and the addingToBag flag. Taps leave through caller callbacks. A card tap goes to onItemClick. A
 * heart tap hands the wishlist state holders to callWishListApi so it can write them back. The
 * button logs analytics, sets addingToBag, calls callAddToCart and then ProductEventTracker, in
 * that order, and its state comes from cartVM.cartUiState.
 */
package app.homedashboard

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.pdp.utility.CartUIState
import com.galsavik.valnodor.utils.ProductEventTracker
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import analytics.AnalyticsTracker
import app.dashboard.header.customButton
import ui.components.text.CustomImageView as CustomImage
import ui.components.text.CustomTextView as CustomText
import com.galsavik.valnodor.ui.helper.CustomModifier
import app.pdp.utility.PartialStarRating
import java.util.Locale

/*
 * Draws one product card: tags, image with wishlist toggle, exclusive label, brand,
 * name, price, rating, variant and the add-to-bag button.
 */
@Composable
fun ProductItem(
    isOutOfStock: Boolean = false,
    image: String,
    exclusive: String,
    title: String,
    subTitle: String,
    offText: String,
    rating: Double,
    price: String,
    offPrice: String,
    showAddToCart: Boolean = true,
    callWishListApi: (
        MutableState<Boolean>,
        MutableState<String>,
        String?,
        MutableIntState,
        Int?,
        String,
        String,
        String?,
        String?,
        String?,
        String?,
        String?,
        String?,
        String?
    ) -> Unit,
    wishlistCode: String?,
    itemId: Int?,
    tagText: String = "",
    subTagText: String = "",
    showRating: Boolean = false,
    shadename: String,
    label: String?,
    itemKey: Long,
    showExclusive: Boolean,
    onItemClick: (Action?, String, String?, String?) -> Unit,
    action: Action?,
    isSelected: Boolean = false,
    isWishlisted: Boolean = false,
    callAddToCart: (
        productCode: String,
        itemId: Int,
        productSize: String,
        offPrice: String,
        price: String,
        productLink: String,
        productType: String,
        brand: String,
        categoryId: String,
        currency: String
    ) -> Unit,
    productCode: String?,
    cartVM: CartVM,
    currency: String,
    ratingCount: String,
    isLoggedIn: Boolean?,
    priceValue: Int,
    productSize: String?,
    item: Sections,
    category: String?,
    category2: String?,
    category3: String?,
    productLink: String?,
    productType: String?,
    itemName: String?,
    discount: String,
    screenName: String?,
    index: Int,
    variantName: String,
    categoryId: String?,
) {
    // PartialStarRating is given this holder, not the plain number. Keyed on rating, so a new
    // rating from the caller creates a fresh holder with that value instead of keeping the old
    // one.
    val ratingState = remember(rating) { mutableDoubleStateOf(rating) }
    // Keyed on isWishlisted, so a new value from the caller resets the heart, while a tap between
    // such changes keeps the locally flipped state.
    val wishlistState = remember(isWishlisted) { mutableStateOf(isWishlisted) }
    // Starts at 0 on every new composition of this card. Only the wishlist callback changes it.
    val wishlistCount = remember { mutableIntStateOf(0) }
    // Like wishlistCount, this is remembered without a key. It survives recomposition but starts
    // again as an empty string whenever the card re-enters composition, and it is only handed to
    // callWishListApi.
    val wishlistId = remember { mutableStateOf("") }

    // Read here during composition because the add-to-bag click lambda is not composable and
    // cannot read LocalContext itself. The captured value is later passed to ProductEventTracker.
    val context = LocalContext.current
    // Reading the configuration ties this card to it, so a width change such as rotation
    // recomposes the card and all three sizes below are computed again.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The first value of the returned pair becomes the image width and the second its height, from
    // a 136 by 136 base.
    val (imageWidth, imageHeight) = ViewUtils.computeScaledSize(136f, 136f, 360f, screenWidth.value)
    val (statusWidth, statusHeight) = ViewUtils.computeScaledSize(158f, 40f, 360f, screenWidth.value)
    // Only the height is used. The 136f width is discarded, and the card width comes from
    // fillMaxWidth.
    val (_, cardHeight) = ViewUtils.computeScaledSize(136f, 370f, 360f, screenWidth.value)

    // The outer box adds only the spacing and the card-wide tap. The inner box carries the visible
    // card, so its border, shadow and background sit inside the 6 dp and 12 dp margins.
    Box(
        modifier = with(CustomModifier) {
            // The clickable comes after the padding in the chain, so it covers only the inset
            // area, and taps in the margins between cards do not open the product.
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 12.dp)
                .noRippleClickable {
                    // The whole card opens the product without a ripple. The heart has its own
                    // click handler, so a heart tap is handled separately.
                    onItemClick(action, title, productLink, productType)
                }
        }
    ) {
        // With showAddToCart, cardHeight is only a minimum and the card can grow with its content;
        // without it, the height is fixed at cardHeight minus 40 dp. The meta value "Line" draws a
        // 1 dp black border and "Shadow" draws an 8 dp shadow that is always rounded; any other
        // value, or null, draws neither. Any edge value other than "Sharp", null included, gives 8
        // dp rounded corners, and a null productCardBgColor falls back to white.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (showAddToCart) Modifier.heightIn(min = cardHeight.dp)
                    else Modifier.height(cardHeight.dp - 40.dp)
                )
                .then(
                    when (item.meta?.productCardBorderEffect) {
                        "Line" -> Modifier.border(
                            1.dp,
                            Color.Black,
                            if (item.meta?.productCardBorderEdges != "Sharp") RoundedCornerShape(8.dp)
                            else RoundedCornerShape(0.dp)
                        )

                        "Shadow" -> Modifier.shadow(8.dp, RoundedCornerShape(8.dp))
                        else -> Modifier
                    }
                )
                .background(
                    item.meta?.productCardBgColor?.let { with(ViewUtils) { it.parseColorOrDefault() } } ?: Color.White,
                    if (item.meta?.productCardBorderEdges != "Sharp") RoundedCornerShape(8.dp)
                    else RoundedCornerShape(0.dp)
                )
                .padding(horizontal = 4.dp, vertical = 4.dp)
        ) {
            // The add-to-bag button is not in this column. It is a sibling in the same box,
            // aligned to BottomCenter, so it is placed at the card bottom rather than after the
            // last section.
            Column(horizontalAlignment = Alignment.Start) {
                // Each section is shown only when its meta flag is exactly "Yes". A null meta
                // hides every flagged section.
                if (item.meta?.productShowTags == "Yes") {
                    // When tagText is empty, the icon is tinted transparent instead of removed, so
                    // the row keeps its size and layout whether or not a tag is present.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(R.drawable.ic_tag_left),
                            contentDescription = "Tag",
                            tint = if (tagText.isNotEmpty()) Color(0xFFDD0031) else Color.Transparent
                        )
                        CustomText(
                            Modifier.padding(start = 4.dp),
                            tagText,
                            Color.Black,
                            12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // subTagText is drawn even when it is empty, so this line is always part of
                    // the tag section.
                    CustomText(
                        Modifier.padding(top = 2.dp),
                        subTagText,
                        Color.Gray,
                        10.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

                // The wishlist heart is nested inside this section. With productShowImage set to
                // anything other than "Yes", the heart is hidden too, even when
                // productAllowWishlist is "Yes".
                if (item.meta?.productShowImage == "Yes") {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        val imageAlpha = if (!isOutOfStock) 1f else 0.6f
                        // Only the out-of-stock branch dims the image. The status badge is
                        // declared after it, so it draws on top, centred.
                        if (isOutOfStock) {
                            // Both branches use the same imageWidth by imageHeight box with
                            // ContentScale.Fit, which fits the whole image inside without
                            // cropping. The card layout therefore does not shift when the stock
                            // status changes.
                            CustomImage(
                                Modifier
                                    .width(imageWidth.dp)
                                    .height(imageHeight.dp)
                                    .graphicsLayer { alpha = imageAlpha },
                                image,
                                ContentScale.Fit
                            )
                            // Out-of-stock badge drawn over the dimmed product image
                            CustomImage(
                                Modifier
                                    .height(statusHeight.dp)
                                    .width(statusWidth.dp)
                                    .align(Alignment.Center),
                                R.drawable.ic_product_status.toString(),
                                ContentScale.FillBounds
                            )
                        } else {
                            CustomImage(
                                Modifier
                                    .height(imageHeight.dp)
                                    .width(imageWidth.dp),
                                image,
                                ContentScale.Fit
                            )
                        }

                        // The heart box is aligned to the bottom end of the full-width image box,
                        // not of the image itself, so it sits at the card's end edge even when the
                        // image is narrower.
                        if (item.meta?.productAllowWishlist == "Yes") {
                            // contentAlignment here is BottomEnd, but the heart sets its own
                            // align(Center), so it is centred on the 40 dp circle.
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .align(Alignment.BottomEnd),
                                contentAlignment = Alignment.BottomEnd
                            ) {
                                // A half-transparent white circle behind the heart keeps it
                                // visible on any product image.
                                Box(
                                    Modifier
                                        .size(40.dp)
                                        .graphicsLayer { alpha = 0.5f }
                                        .background(Color.White, CircleShape)
                                )
                                // Drawable ids are passed to the image view as strings through
                                // toString(), like the other drawables in this card. The red heart
                                // shows while wishlistState is true.
                                CustomImage(
                                    with(CustomModifier) {
                                        Modifier
                                            .size(24.dp)
                                            .align(Alignment.Center)
                                            .noRippleClickable {
                                                // Taps are ignored unless isLoggedIn is exactly
                                                // true; null counts as not logged in.
                                                if (isLoggedIn == true) {
                                                    // The state holders are passed in so the callback
                                                    // can write back: wishlistState drives the red or
                                                    // plain heart below, and wishlistId and
                                                    // wishlistCount are kept only for this card.
                                                    callWishListApi(
                                                        wishlistState,
                                                        wishlistId,
                                                        wishlistCode,
                                                        wishlistCount,
                                                        itemId,
                                                        offPrice,
                                                        price,
                                                        productSize,
                                                        category,
                                                        category2,
                                                        category3,
                                                        productLink,
                                                        productType,
                                                        categoryId
                                                    )
                                                }
                                            }
                                    },
                                    (if (wishlistState.value) R.drawable.ic_heart_red else R.drawable.ic_heart).toString(),
                                    ContentScale.FillBounds
                                )
                            }
                        }
                    }
                }

                // Unlike the sections around it, this one is switched by a caller argument rather
                // than a meta flag, so it shows even when item.meta is null.
                if (showExclusive) {
                    CustomText(
                        Modifier,
                        exclusive,
                        Color(0xFFDD0031),
                        10.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                if (item.meta?.productShowBrand == "Yes") {
                    // Locale.ROOT keeps the result independent of the device language; a Turkish
                    // locale would otherwise turn "i" into a dotted capital. The same title is
                    // sent as the brand in analytics and in callAddToCart.
                    CustomText(
                        Modifier.padding(vertical = 2.dp),
                        title.uppercase(Locale.ROOT),
                        Color(0xFF000000),
                        14.sp,
                        maxLines = 1,
                        fontWeight = FontWeight.Bold
                    )
                }

                if (item.meta?.productShowProductName == "Yes") {
                    // TextStyle(lineHeight = 18.sp).lineHeight is simply 18.sp. The name is capped
                    // at two lines, while the brand above is capped at one.
                    CustomText(
                        Modifier.padding(vertical = 2.dp),
                        subTitle,
                        Color(0xFF000000),
                        14.sp,
                        maxLines = 2,
                        lineHeight = TextStyle(lineHeight = 18.sp).lineHeight,
                        fontWeight = FontWeight.Normal
                    )
                }

                // The sample rule sits inside this flag. With productShowProductPrice set to
                // anything other than "Yes", a priceValue of 1 or less shows no notice, yet the
                // button below still stays disabled. For example, priceValue 0 shows the notice
                // and priceValue 2 shows the price row.
                if (item.meta?.productShowProductPrice == "Yes") {
                    // A priceValue of 1 or less is treated as a sample: the sample notice replaces
                    // the price row, and the button stays disabled.
                    if (priceValue > 1) {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            // The struck-through figure is offPrice. It is hidden when empty or
                            // equal to price, so the same amount never shows twice.
                            if (offPrice.isNotEmpty() && offPrice != price) {
                                // For example, offPrice "1200" and price "999" show a
                                // struck-through 1200 before a bold 999, while offPrice "999"
                                // leaves only the bold 999.
                                CustomText(
                                    Modifier.padding(bottom = 2.dp),
                                    ViewUtils.formatFullNumberWithPrefix(offPrice),
                                    Color(0xFF000000),
                                    14.sp,
                                    fontWeight = FontWeight.Normal,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }
                            CustomText(
                                Modifier.padding(bottom = 4.dp),
                                ViewUtils.formatFullNumberWithPrefix(price),
                                Color(0xFF000000),
                                14.sp,
                                fontWeight = FontWeight.Bold
                            )
                            if (offText.isNotEmpty()) {
                                // Only the exact text " OFF", with its leading space, is removed:
                                // "20% OFF" becomes "(-20%)", while "20% off" stays as "(-20%
                                // off)".
                                CustomText(
                                    Modifier.padding(bottom = 4.dp),
                                    "(-" + offText.replace(" OFF", "") + ")",
                                    Color(0xFFDD0031),
                                    14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    } else {
                        CustomText(
                            text = "Sample Product - not for sale",
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // ratingCount is parsed as a whole number. An empty or non-numeric value such as
                // "1.2k" shows a count of 0 rather than failing.
                if (showRating) {
                    PartialStarRating(
                        rating = ratingState,
                        reviewCount = ratingCount.toIntOrNull() ?: 0,
                        showCount = true
                    )
                }

                if (item.meta?.productShowProductVariant == "Yes") {
                    // shadename is shown here as the variant and is also sent as item_variant in
                    // the add_to_cart bundle.
                    CustomText(
                        Modifier.padding(top = 4.dp),
                        shadename,
                        Color.Gray,
                        12.sp,
                        maxLines = 2,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }

            // The cart state is collected only inside this branch, so cards without the button do
            // not read cartVM at all.
            if (showAddToCart) {
                // The state belongs to cartVM, not to this card, so every card given the same
                // CartVM sees the same isAdded value.
                val cartUiState by cartVM.cartUiState.collectAsStateLifecycleAware()
                // Any cart state other than Success2, or Success2 with null data, counts as not
                // added.
                val isAdded = (cartUiState as? CartUIState.Success2)?.data ?: false
                // Set on tap and cleared only by the effect below. While true, the button shows
                // the adding label and is disabled, which blocks repeated taps.
                var addingToBag by remember { mutableStateOf(false) }

                // Runs again only when isAdded changes value. A fall back to false is what
                // re-enables the button.
                LaunchedEffect(isAdded) {
                    if (!isAdded) {
                        // For example, a tap sets addingToBag. If the cart state then becomes
                        // Success2(true), the effect runs but leaves the flag set, so the button
                        // keeps the adding label. Only a later change of isAdded back to false
                        // clears it.
                        addingToBag = false
                    }
                    // Logs every value the effect sees, including the first one when the card
                    // enters composition.
                    RtssLog.debug("statusCart", isAdded.toString())
                }

                // Out of stock takes priority over the adding label. The button is enabled only
                // when the item is in stock, priceValue is above 1 and no add is in progress. For
                // example, an in-stock item with priceValue 1 shows "ADD TO BAG" but stays
                // disabled.
                customButton(
                    Modifier.align(Alignment.BottomCenter),
                    if (isOutOfStock) "OUT OF STOCK" else if (addingToBag) "ADDING TO BAG..." else "ADD TO BAG",
                    !isOutOfStock && priceValue > 1 && !addingToBag,
                    {
                        // A new Bundle is built on each tap, so no value from an earlier tap is
                        // carried over.
                        val bundle = Bundle()
                        // A null itemId is sent as the text "null", not left out; screenName below
                        // is treated the same way.
                        bundle.putString("item_id", itemId.toString())
                        // itemName and the three categories may be null, and putString then stores
                        // null for those keys.
                        bundle.putString("item_name", itemName)
                        bundle.putString("item_variant", shadename)
                        bundle.putString("index", index.toString())
                        bundle.putString("item_brand", title)
                        bundle.putString("item_category", category)
                        bundle.putString("item_category2", category2)
                        bundle.putString("item_category3", category3)
                        // Both this key and the event value use the integer priceValue, not the
                        // price or offPrice strings shown on the card.
                        bundle.putString("price", priceValue.toString())
                        bundle.putString("discount", discount)
                        bundle.putString("quantity", "1")
                        // The bundle stores prices and indexes as strings, and quantity is always
                        // "1" because each tap adds one unit.
                        AnalyticsTracker.logItemsEvent(
                            event = "add_to_cart",
                            screenName = screenName.toString(),
                            value = priceValue.toString(),
                            bundle = bundle
                        )
                        // Set before the cart call so the button disables on the same tap rather
                        // than after the call returns.
                        addingToBag = true
                        // Null product fields are sent as "" or 0 because the callback takes
                        // non-null values.
                        callAddToCart(
                            productCode ?: "",
                            itemId ?: 0,
                            productSize ?: "",
                            offPrice,
                            price,
                            productLink ?: "",
                            productType ?: "",
                            title,
                            categoryId ?: "",
                            currency
                        )
                        // Runs after callAddToCart returns. The reported price is offPrice unless
                        // it is empty, then price: offPrice "" with price "999" reports "999". A
                        // null itemId becomes the text "null" here, while callAddToCart receives
                        // 0.
                        ProductEventTracker.trackProductEvent(
                            context,
                            "Add To Cart",
                            ProductDataEvent(currency, itemId.toString(), title, offPrice.ifEmpty { price })
                        )
                    },
                    backgroundColor = Color(0xFFDD0031),
                    textColor = Color.White
                )
            }
        }
    }
}
