/*
 * Holds the display settings for one dashboard widget as they arrive in JSON: title and background
 * colours, a shared call-to-action, product-card options and slider behaviour. Each value is a
 * mutable, nullable property that defaults to null, so a key missing from the payload simply stays
 * null and callers must handle that. Most on/off options are kept as text rather than Boolean, so
 * readers compare strings. Only a few fields are numeric: the minimum product count, slider scroll
 * time and image aspect ratio are Int, and slots per screen is Float.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Custom (

    @SerializedName("decisionId") var decisionId : String? = null,
    @SerializedName("fynd_template_name") var templateName : String? = null,
    @SerializedName("widget_title_text") var widgetTitleText : String? = null,
    @SerializedName("widget_title_text_color") var widgetTitleTextColor : String? = null,
    @SerializedName("widget_background_color") var widgetBackgroundColor : String? = null,
    @SerializedName("widget_show_common_cta") var widgetShowCommonCta : String? = null,
    @SerializedName("widget_common_cta_text") var widgetCommonCtaText : String? = null,
    @SerializedName("widget_common_cta_text_color") var widgetCommonCtaTextColor : String? = null,
    @SerializedName("product_grid_columns") var productGridColumns : String? = null,
    @SerializedName("product_card_border_effect") var productCardBorderEffect : String? = null,
    @SerializedName("product_card_bg_color") var productCardBgColor : String? = null,
    @SerializedName("product_show_Brand") var productShowBrand : String? = null,
    @SerializedName("product_show_product_name") var productShowProductName : String? = null,
    @SerializedName("product_show_product_variant") var productShowProductVariant : String? = null,
    @SerializedName("product_show_product_price") var productShowProductPrice : String? = null,
    @SerializedName("product_show_ratings") var productShowRatings : String? = null,
    @SerializedName("product_allow_wishlist") var productAllowWishlist : String? = null,
    @SerializedName("product_allow_add_to_cart") var productAllowAddToCart : String? = null,
    @SerializedName("widget_min_products_to_show") var widgetMinProductsToShow : Int? = null,
    @SerializedName("widget_common_cta_url") var widgetCommonCtaUrl : String? = null,
    @SerializedName("product_card_border_edges") var productCardBorderEdges : String? = null,
    @SerializedName("product_show_tags") var productShowTags : String? = null,
    @SerializedName("product_show_image") var productShowImage : String? = null,
    @SerializedName("slider_drawer_location") var sliderDrawerLocation : String? = null,
    @SerializedName("slider_slots_per_screen") var sliderSlotsPerScreen : Float? = null,
    @SerializedName("slider_auto_scroll") var sliderAutoScroll : String? = null,
    @SerializedName("slider_scroll_time") var sliderScrollTime : Int? = null,
    @SerializedName("slider_scroll_type") var sliderScrollType : String? = null,
    @SerializedName("slider_show_progress_dots") var sliderShowProgressDots : String? = null,
    @SerializedName("slider_show_left_right_arrows") var sliderShowLeftRightArrows : String? = null,
    @SerializedName("product_image_aspect_ratio") var productImageAspectRatio : Int? = null

)
