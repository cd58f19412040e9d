/*
 * Renders a collapsible strip of recently viewed products: a fixed side tab holding a trapezoid
 * image and a vertically rotated title, next to a panel that slides open to show a horizontal list
 * of product cards. Tapping the tab flips one remembered expanded flag, and that flag drives an
 * animated width fraction for the panel. For each item the strip works out a colour label and a
 * variant summary from its first variant. It then hands the item's fields, the widget settings in
 * meta and the caller's callbacks to showProductCarouselItem. The rotateVertically modifier gives
 * the rotated title a layout box that matches how it looks on screen.
 */
package pdp.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.dy.Custom
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.ViewUtils.parseColorOrDefault
import app.dashboard.actions.showProductCarouselItem
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable

/**
 * Draws the tab and the product panel in one Row. The wishlist, item-click and add-to-cart
 * callbacks and cartVM are not called here; they go unchanged to showProductCarouselItem for every
 * card. The showRatings argument is also passed through as given, beside the separate flag taken
 * from meta.productShowRatings.
 */
@Composable
fun RecentlyViewedItems(
    cartVM: CartVM,
    modifier: Modifier,
    items: List<Items>,
    meta: Custom,
    callWishListApi: (
        isAdd: Boolean,
        type: String,
        index: Int,
        offprice: String,
        price: String,
        name: String,
        attr1: String,
        attr2: String,
        attr3: String,
        decisionId: String,
        slotId: String,
        category: String,
        brand: String,
        coupon: String
    ) -> Unit,
    onItemClick: (action: Action, title: String, decisionId: String, slotId: String) -> Unit,
    callAddToCart: (
        slug: String,
        index: Int,
        name: String,
        offprice: String,
        price: String,
        decisionId: String,
        slotId: String,
        brand: String,
        category: String,
        currency: String
    ) -> Unit,
    showRatings :Boolean?
) {
    // The strip starts collapsed. Only a tap on the tab image changes this flag, and it survives
    // recomposition but not leaving the composition.
    var isExpanded by remember { mutableStateOf(false) }
    // Despite its name, this value is used as the panel's width fraction, not as an alpha. It goes
    // from 0 when collapsed to 0.9 when expanded, so the panel is hidden at first and then widens
    // to 90% of the width available to it. Because the change is animated, the panel slides
    // instead of jumping.
    val textAlpha by animateFloatAsState(
        targetValue = if (isExpanded) 0.9f else 0f,
        label = ""
    )

    // The zIndex values decide what draws on top where the children overlap. The tab at 3 draws
    // over the panel at 2, and both sit inside the Row at 1.
    Row(modifier = modifier.zIndex(1f).noRippleClickable { }, content = {
        Box(
            modifier = Modifier.zIndex(3f).align(Alignment.CenterVertically),
            contentAlignment = Alignment.CenterEnd,
            content = {
                CustomImageView(
                    modifier = Modifier
                        .height(176.dp)
                        .width(24.dp)
                        .noRippleClickable { isExpanded = !isExpanded },
                    R.drawable.ic_trapez_shape.toString(),
                )
                CustomTextView(
                    modifier = Modifier.rotateVertically().rotate(-90f).wrapContentSize().padding(bottom = 6.dp),
                    text = meta.widgetTitleText.toString(),
                    color = meta.widgetTitleTextColor.parseColorOrDefault(),
                    fontSize =12.sp,
                    fontStyle = FontStyle.Normal,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.ExtraLight
                )
            }
        )
        Box(
            modifier = Modifier.zIndex(2f).fillMaxWidth(textAlpha).wrapContentHeight()
                .background(meta.widgetBackgroundColor.parseColorOrDefault()),
            content = {
                LazyRow(
                    modifier = Modifier.padding(vertical = 16.dp).padding(start = 16.dp),
                    contentPadding = PaddingValues(end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    content = {
                        itemsIndexed(items,
                            itemContent = { index, item ->
                                var color = ""
                                var variantTotal = ""
                                if (item.variants.isNotEmpty()) {

                                    // The colour label comes from the first entry of the first
                                    // variant. It uses that entry's colorName if it is non-empty,
                                    // otherwise its value, otherwise an empty string. For example,
                                    // a null colorName and a value of "M" give "M".
                                    color =
                                        if (!item.variants.getOrNull(0)?.items?.getOrNull(0)?.colorName.isNullOrEmpty()) {
                                            // The isNullOrEmpty check just above ensures that
                                            // element 0 exists here, so get(0) is reached only
                                            // when items has at least one entry.
                                            item.variants.getOrNull(0)?.items?.get(0)?.colorName ?: ""
                                        }
                                        else {if (item.variants.getOrNull(0)?.items?.getOrNull(0)?.value.isNullOrEmpty()) ""
                                        else item.variants.getOrNull(0)?.items?.getOrNull(0)?.value ?: ""
                                            }

                                    // Builds the label as colour, then the count of other options,
                                    // then the first variant's header. For example, colour "Red",
                                    // total 4 and header "Colours" give "Red(3 more Colours)".
                                    // Nullable parts are joined by string templates, so a missing
                                    // total or header appears in the text as "null".
                                    variantTotal = color +"(" +(item.variants.getOrNull(0)?.total?.minus(1)) + " more " + item.variants.getOrNull(0)?.header+")"
                                }
                                showProductCarouselItem(
                                    item.sellable == false,
                                    item.medias[0].url ?: "",
                                    item.attributes?.shortDescription ?: "",
                                    item.brand?.name ?: "",
                                    (if (item.attributes?.customAttribute7?.getOrNull(0).isNullOrEmpty()) item.name else if (!item.attributes?.customAttribute8?.getOrNull(0).isNullOrEmpty()) item.attributes?.customAttribute7?.getOrNull(0) + " \u2022 " + item.attributes?.customAttribute8?.getOrNull(0) else item.attributes?.customAttribute7?.getOrNull(0).toString()) ?: "",
                                    item.discount ?: "",
                                    4.8,
                                    item.price?.effective?.currencySymbol + item.price?.effective?.max + " ",
                                    item.price?.marked?.currencySymbol + item.price?.marked?.max + " ",
                                    meta.productAllowAddToCart == "Yes",
                                    callWishListApi,
                                    item.brand?.action?.page?.type,
                                    item.uid,
                                    pdpUrl = "",
                                    "",
                                    meta.productShowRatings == "Yes",
                                    variantTotal,
                                    meta.widgetCommonCtaText,
                                    meta.widgetCommonCtaTextColor.parseColorOrDefault(),
                                    meta.productShowTags == "Yes",
                                    item.action,
                                    onItemClick,
                                    item.slug,
                                    callAddToCart,
                                    cartVM,
                                    index ,
                                    item.price?.effective?.currencySymbol ?: "",
                                    showRatings,
                                    item.price?.effective?.max,
                                    item.name,
                                    meta = meta,
                                    customAttribute = item.attributes?.customAttribute,
                                    customAttribute_2 = item.attributes?.customAttribute_2,
                                    customAttribute_3 = item.attributes?.customAttribute_3,
                                    decisionId = meta.decisionId,
                                    slotId = item.slotId,
                                    size = item.variants.getOrNull(0)?.header + " " + color,
                                    productNameAttr7 = item.attributes?.customAttribute7?.getOrNull(0),
                                    discountPercentage = (item.price?.effective?.max?.toInt()?.let { item.price?.marked?.max?.minus(it) }).toString(),
                                    currency = item.price?.effective?.currencyCode?:"",
                                    category = item.categories.firstOrNull()?.name,
                                )
                            })
                    }
                )
            }
        )
    })
}

/**
 * Lays the content out with its width and height swapped, so that content rotated by 90 degrees
 * occupies its rotated bounds.
 */
fun Modifier.rotateVertically(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Reports a layout box with the measured width and height swapped. A title measuring 100 by 20
    // therefore takes up 20 wide by 100 tall in the tab, which matches its size after the later
    // rotate(-90f).
    layout(placeable.height, placeable.width) {
        // This offset puts the center of the unrotated content on the center of the swapped box.
        // For content 100 wide and 20 tall, x = -(50 - 10) = -40 and y = -(10 - 50) = 40. The
        // content's center then falls at (10, 50), which is the center of the 20 by 100 box. The
        // rotation that follows turns the content about that center, so after rotating it fills
        // the box exactly.
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}
