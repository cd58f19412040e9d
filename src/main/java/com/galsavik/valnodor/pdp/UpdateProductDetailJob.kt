package com.galsavik.valnodor.pdp

import app.http.TypedValue2
import com.galsavik.valnodor.pdp.utility.PDPUIState
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.catalog.ProductDetail
import kotlinx.coroutines.flow.update

/** Publishes the loaded product to the PDP UI state, enables sharing and triggers the follow-up product calls. */
internal suspend fun PdpVM.updateProductDetailJob(
    product: ProductDetail,
    imageUrl: String,
    data: TypedValue2<*>,
) {
    // The product is published before the follow-up calls, so observers see it even if a later
    // call throws.
    _pdpState.update {
        PDPUIState.Success(product)
    }
    isShareEnable.value = true


    val productId = product.uid
    // A null uid gives an empty sku, which is still passed to addToWishlist.
    val sku = productId?.toString()?:""
    val bttId = "product-${product.slug}"
    addToWishlist(sku, bttId)

    refreshProduct(imageUrl)
    fetchPromotionOffers(this, imageUrl)
    RtssLog.logDebugTagged("getProductDetails--data", data.value.toString())
}
