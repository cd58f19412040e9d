package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.cart.PromiseFormatted
import kotlinx.parcelize.Parcelize

/**
 * The price and article of one size of a product.
 */
@Parcelize
data class ProductSizePriceResponseV3(
    @SerializedName("article_id")
    var articleId: String? = null,
    @SerializedName("item_type")
    var itemType: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("discount")
    var discount: String? = null,
    @SerializedName("price")
    var price: ProductListingPrice? = null,
    @SerializedName("pincode")
    var pincode: Int? = null,
    @SerializedName("return_config")
    var returnConfig: ReturnConfig? = null,
    @SerializedName("delivery_promise")
    var deliveryPromise: PromiseFormatted? = null,
    @SerializedName("seller")
    var seller: SellerV3? = null,
    @SerializedName("store")
    var store: StoreV3? = null,
    @SerializedName("marketplace_attributes")
    var marketplaceAttributes: ArrayList<ProductDetailAttribute>? = null
) : Parcelable
