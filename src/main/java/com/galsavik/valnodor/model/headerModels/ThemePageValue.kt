/*
 * Holds page identifier strings that Gson fills from the JSON keys named in each annotation.
 */
package com.galsavik.valnodor.model.headerModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson leaves keys
 * absent from the JSON at these values.
 */
@Keep
data class ThemePageValue constructor(
    @SerializedName("home") val home: String = "home",
    @SerializedName("beatyDeals") val beatyDeals: String = "beauty-deals",
    @SerializedName("cart") val cart: String = "cart-landing",
    @SerializedName("productDiscription") val productDiscription: String = "product-description",
    @SerializedName("productListing") val productListing: String = "collection-listing",
) : CommonBean()
