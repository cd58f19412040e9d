package com.galsavik.valnodor.plp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.f_2
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.ProductListingDetail
import app.navigation.Navigator
import t0.e_2

/**
 * Encapsulates the productItemCompat Composable call for a single PLP grid card.
 * Receives MainViewModel explicitly from the calling Composable scope.
 */
class PlpGridItemContent(
    private val vm: CartVM,
    private val model: MainViewModel,
    private val itemContent: @Composable (
        RowScope,
        Boolean,
        Pd2Input,
        String?,
        Modifier,
        @Composable () -> Unit,
        Boolean,
        LoyaltyProductInput,
        @Composable () -> Unit,
        () -> Unit,
        () -> Unit,
        () -> Unit,
        String,
        String?,
    ) -> Unit,
    private val overlayContent: @Composable (String?, Boolean, Boolean?) -> Unit,
    private val navigator: Navigator,
    private val navController: f_2,
    private val extraLabel: String,
) {
    /**
     * Maps one listing item onto a grid card. Missing fields fall back to empty text, 0.0 rating
     * or false, so the card still renders.
     */
    @Composable
    fun renderGridItem(
        scope: e_2,
        item: ProductListingDetail,
        finalVariant: String,
        shadeName: String,
        i: Int
    ) {
        val attrs = item.a()

        // Each custom attribute is read from the same map. Later steps test these values with
        // isEmpty().
        val messageLabel = ViewUtils.getUserAttribute(attrs, "custom-attribute-8")
        val bannerLabel = ViewUtils.getUserAttribute(attrs, "custom-attribute-7")
        val freeshippingProduct = ViewUtils.getUserAttribute(attrs, "custom-attribute-1")
        val halflist = ViewUtils.getUserAttribute(attrs, "custom-attribute-2")
        val offer = ViewUtils.getUserAttribute(attrs, "custom-attribute-3")

        // Product name without a banner, the banner alone without a message, otherwise "banner • message"
        val label = bannerLabel.ifEmpty { item.h() }.let {
            // For example, banner "New" with message "Online only" gives "New • Online only".
            if (bannerLabel.isEmpty() || messageLabel.isEmpty()) it else "$bannerLabel • $messageLabel"
        }

        val price = item.i()?.a()?.c()
        // Null when either c() is missing. For example, 1000 from b() minus 800 from a() gives
        // 200.
        val discount = item.i()?.a()?.c()?.let { c ->
            item.i()?.b()?.c()?.minus(c)
        }
        // A missing key gives an empty title. A value that is not a String makes the cast throw.
        val description = (item.a()?.get("short_description") ?: "") as String

        // The label falls back to an empty string because item.h() may be null.
        productItemCompat(
            model = model,
            productId = item.q(),
            isPreload = item.k() == true,
            imageUrl = item.g()?.takeIf { it.isNotEmpty() }?.firstOrNull()?.b() ?: "",
            title = description,
            brand = item.b()?.b() ?: "",
            label = label ?: "",
            badgeColor = item.f() ?: "",
            rating = item.j() ?: 0.0,
            discountedPrice = item.i()?.a()?.b() + item.i()?.a()?.c() + " ",
            effectivePrice = item.i()?.b()?.b() + item.i()?.b()?.c() + " ",
            variantBadge = finalVariant,
            variantEnabled = item.n(),
            itemContent = itemContent,
            overlayContent = overlayContent,
            currency = item.b()?.a()?.a()?.b(),
            itemId = item.o(),
            gender = item.a()?.let { if (it.containsKey("collection")) it["collection"].toString() else null } ?: "",
            outOfStock = item.m(),
            navigator = navigator,
            ratingCount = item.e()?.ratingCount,
            zoomVideoLink = item.i()?.a()?.b() ?: "",
            durationPrice = price,
            navController = navController,
            hideSavoxx = item.h(),
            bannerLabel = bannerLabel,
            halfList = halflist,
            offer = offer,
            freeShippingProduct = freeshippingProduct,
            effectivePriceVal = discount,
            currencyCode = item.i()?.a()?.a() ?: "",
            trackingCategory = extraLabel,
            variant = shadeName,
            position = i,
            wishlistIds = vm.getWishlistIds(),
            badges = item.c()?.firstOrNull()?.b()
        )
    }
}
