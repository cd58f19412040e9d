package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One line of a cart.
 */
@Parcelize
data class CartProductInfo(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("product")
    var product: CartProduct? = null,
    @SerializedName("article")
    var article: ProductArticle? = null,
    @SerializedName("price")
    var price: ProductPriceInfo? = null,
    @SerializedName("availability")
    var availability: ProductAvailability? = null,
    @SerializedName("discount")
    var discount: String? = null,
    @SerializedName("coupon_message")
    var couponMessage: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("coupon")
    var coupon: CouponDetails? = null,
    @SerializedName("delivery_promise")
    var deliveryPromise: ShipmentPromise? = null,
    @SerializedName("price_per_unit")
    var pricePerUnit: ProductPricePerUnitInfo? = null,
    @SerializedName("promotions_applied")
    var promotionsApplied: ArrayList<AppliedPromotion>? = null
) : Parcelable
