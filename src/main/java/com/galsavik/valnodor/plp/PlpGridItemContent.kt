/*
 * Builds one product card in the listing grid from a ProductListingDetail. It reads labels from
 * the item's custom attributes and derives the display label, price and discount from the item.
 * These values go to productItemCompat together with the caller's callbacks, the navigation
 * objects and the CartVM wishlist ids. Nothing is cached between calls, so every card value is
 * recomputed from item each time renderGridItem runs.
 */
package com.galsavik.valnodor.plp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.ProductListingDetail
import app.navigation.Navigator

/**
 * Encapsulates the productItemCompat Composable call for a single PLP grid card.
 * Receives MainViewModel explicitly from the calling Composable scope.
 */
class PlpGridItemContent(
    private val vm: CartVM,
    private val model: MainViewModel,
    private val itemContent: (
        Boolean, String?, Int,
        String?, String?, String?, String?, String?, String?, String?, String?, String?, String?, String?
    ) -> Unit,
    private val overlayContent: (String, String, String) -> Unit,
    private val navigator: Navigator,
    private val navController: NavController,
    private val extraLabel: String,
) {
    /**
     * Must be called from composition. i is forwarded as the card's position, finalVariant as its
     * variant badge, and shadeName as its tracking variant.
     */
    @Composable
    fun renderGridItem(
        scope: RowScope,
        item: ProductListingDetail,
        finalVariant: String,
        shadeName: String,
        i: Int
    ) {
        // attrs is passed unchanged to every getUserAttribute lookup below, even when the item has
        // no attributes.
        val attrs = item.attributes

        // The label logic below calls isEmpty and ifEmpty on these results, so they are treated as
        // non-null strings, with an empty string meaning the attribute is absent.
        val messageLabel = ViewUtils.getUserAttribute(attrs, "custom-attribute-8")
        val bannerLabel = ViewUtils.getUserAttribute(attrs, "custom-attribute-7")
        val freeshippingProduct = ViewUtils.getUserAttribute(attrs, "custom-attribute-1")
        val halflist = ViewUtils.getUserAttribute(attrs, "custom-attribute-2")
        val offer = ViewUtils.getUserAttribute(attrs, "custom-attribute-3")

        // Product name without a banner, the banner alone without a message, otherwise "banner • message"
        val label = bannerLabel.ifEmpty { item.name }.let {
            // Example: banner "Sale" with message "Ends today" gives "Sale • Ends today", and
            // banner "Sale" with no message gives "Sale". An empty banner gives item.name even
            // when a message is set.
            if (bannerLabel.isEmpty() || messageLabel.isEmpty()) it else "$bannerLabel • $messageLabel"
        }

        // This undiscounted effective maximum becomes durationPrice and stays null when the price
        // or its effective part is missing.
        val price = item.price?.effective?.max
        // Null when either max is missing. For example, 1000 from marked minus 800 from effective
        // gives 200.
        val discount = item.price?.effective?.max?.let { c ->
            item.price?.marked?.max?.minus(c)
        }
        // A missing short_description attribute gives an empty title.
        val description = (item.attributes?.get("short_description") ?: "") as String

        // The label falls back to an empty string because item.name may be null.
        productItemCompat(
            model = model,
            productId = item.slug,
            isPreload = item.sellable == true,
            imageUrl = item.medias?.takeIf { it.isNotEmpty() }?.firstOrNull()?.url ?: "",
            title = description,
            brand = item.brand?.name ?: "",
            label = label ?: "",
            badgeColor = item.discount ?: "",
            rating = item.rating ?: 0.0,
            discountedPrice = item.price?.effective?.currencySymbol + item.price?.effective?.max + " ",
            effectivePrice = item.price?.marked?.currencySymbol + item.price?.marked?.max + " ",
            variantBadge = finalVariant,
            variantEnabled = item.hasVariant,
            itemContent = itemContent,
            overlayContent = overlayContent,
            currency = item.brand?.action?.page?.type,
            itemId = item.uid,
            gender = item.attributes?.let { if (it.containsKey("collection")) it["collection"].toString() else null } ?: "",
            outOfStock = item.sellable == false,
            navigator = navigator,
            ratingCount = item.ratingCount,
            zoomVideoLink = item.price?.effective?.currencySymbol ?: "",
            durationPrice = price,
            navController = navController,
            hideSavoxx = item.name,
            bannerLabel = bannerLabel,
            halfList = halflist,
            offer = offer,
            freeShippingProduct = freeshippingProduct,
            effectivePriceVal = discount,
            currencyCode = item.price?.effective?.currencyCode ?: "",
            trackingCategory = extraLabel,
            variant = shadeName,
            position = i,
            wishlistIds = vm.getWishlistIds(),
            badges = item.sizes?.firstOrNull()
        )
    }
}
