/*
 * Renders a fixed-width card from values the caller has already extracted; the only data it reads
 * itself is the wishlist ids from cartVM. Wishlist and add-to-bag clicks go out through the
 * caller's lambdas, with missing values replaced by empty strings, 0 or "products". The heart's
 * on/off state lives only in this composable.
 */
package app.dashboard.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.header.customButton
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.dy.Custom
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

/**
 * One product card of a recommendation strip: image with the wishlist heart, brand, name, variant
 * line, prices and the add-to-bag button. A tap on the card opens the product.
 */
@Composable
fun showProductCarouselItem(
    isOutOfStock: Boolean,
    image: String,
    exclusive: String,
    brand: String,
    title: String,
    offText: String,
    rating: Double,
    price: String,
    offPrice: String,
    allowAddToCart: Boolean,
    callWishListApi: (Boolean, String, Int, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    type: String?,
    uid: Int?,
    pdpUrl: String,
    ratingCount: String,
    showRatings: Boolean,
    variantName: String,
    ctaText: String?,
    ctaColor: Color,
    showTags: Boolean,
    action: Action?,
    onItemClick: (Action, String, String, String) -> Unit,
    slug: String?,
    callAddToCart: (String, Int, String, String, String, String, String, String, String, String) -> Unit,
    cartVM: CartVM,
    index: Int,
    currencySymbol: String,
    showWishlist: Boolean?,
    priceValue: Double?,
    name: String?,
    meta: Custom,
    customAttribute: String?,
    customAttribute_2: String?,
    customAttribute_3: String?,
    decisionId: String?,
    slotId: String?,
    size: String,
    productNameAttr7: String?,
    discountPercentage: String,
    currency: String,
    category: String?
) {
    // The initial heart state checks whether uid is among cartVM's wishlist ids. It is recomputed
    // only when uid changes, so a local toggle survives recomposition for the same uid.
    val wishlisted = remember(uid) { mutableStateOf(cartVM.getWishlistIds().contains(uid)) }
    Column(
        modifier = Modifier.width(140.dp).noRippleClickable {
            // With a null action the tap does nothing. Otherwise, missing name, decision id and
            // slot id are sent as empty strings.
            action?.let { onItemClick(it, name ?: "", decisionId ?: "", slotId ?: "") }
        },
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Box {
            CustomImageView(Modifier.size(140.dp), image)
            // showWishlist is nullable, and only true shows the heart; null hides it, just like
            // false.
            if (showWishlist == true) {
                CustomImageView(
                    Modifier.size(20.dp).align(Alignment.TopEnd).noRippleClickable {
                        // The heart is flipped before the call, so callWishListApi receives the
                        // state after the tap.
                        wishlisted.value = !wishlisted.value
                        // The argument order differs from ProductListItem's callback: type comes
                        // before uid here. discountPercentage and the three custom attributes fill
                        // positions that the list row leaves empty.
                        callWishListApi(
                            wishlisted.value, type ?: "products", uid ?: 0, discountPercentage, price, name ?: "",
                            customAttribute ?: "", customAttribute_2 ?: "", customAttribute_3 ?: "",
                            decisionId ?: "", slotId ?: "", category ?: "", brand, ""
                        )
                    },
                    (if (wishlisted.value) R.drawable.ic_heart_red else R.drawable.ic_heart).toString()
                )
            }
        }
        // The exclusive tag needs both showTags and a non-empty label.
        if (showTags && exclusive.isNotEmpty()) {
            CustomTextView(text = exclusive, color = Color(0xFFDD0031), fontSize = 10.sp)
        }
        CustomTextView(text = brand, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        CustomTextView(text = title, color = Color.Black, fontSize = 12.sp, maxLines = 2)
        // The variant line is skipped when empty, so cards without a variant are shorter.
        if (variantName.isNotEmpty()) {
            CustomTextView(text = variantName, color = Color.Gray, fontSize = 10.sp)
        }
        // Only the rating value is shown here, without a count.
        if (showRatings) {
            CustomTextView(text = "★ $rating", color = Color.Black, fontSize = 10.sp)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            CustomTextView(text = price, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            // The struck-through second price appears only when it is non-empty and differs as a
            // string from price. "$40" with "$50" shows both prices; "$40" with "$40" shows one.
            if (offPrice.isNotEmpty() && offPrice != price) {
                CustomTextView(text = offPrice, color = Color.Gray, fontSize = 12.sp, textDecoration = TextDecoration.LineThrough)
            }
            if (offText.isNotEmpty()) {
                CustomTextView(text = offText, color = Color(0xFFDD0031), fontSize = 12.sp)
            }
        }
        // allowAddToCart alone decides whether the button exists. When isOutOfStock is true, the
        // button reads "OUT OF STOCK" and is disabled, so callAddToCart cannot fire. Otherwise the
        // label is ctaText, or "ADD TO BAG" if ctaText is null.
        if (allowAddToCart) {
            customButton(
                text = if (isOutOfStock) "OUT OF STOCK" else ctaText ?: "ADD TO BAG",
                enabled = !isOutOfStock,
                onClick = {
                    callAddToCart(slug ?: "", uid ?: 0, name ?: "", discountPercentage, price, decisionId ?: "", slotId ?: "", brand, category ?: "", currency)
                },
                backgroundColor = ctaColor
            )
        }
    }
}
