/*
 * Holds a page section's settings decoded from JSON; each field accepts its property name or any
 * listed alternative key, so differently named section payloads fill one shape.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * A missing key keeps the default empty instance, while an explicit JSON null sets null; encoding
 * writes the Kotlin property names, because JsonNames only affects decoding.
 */
@Serializable
data class SectionProps(
    @JsonNames("autoplay")
    var autoplay: Autoplay? = Autoplay(),
    @JsonNames("slide_interval")
    var slideInterval: SlideInterval? = SlideInterval(),
    @JsonNames(
        "header",
        "heading",
        "brand_of_the_month_header",
        "latest_at_valnodor_header",
        "shortcuts_header",
        "order_header",
        "dy_header",
        "prefix"
    )
    var header: ValueType? = ValueType(),
    @JsonNames("brand_of_the_month_image", "mobile_image")
    var image: ValueType? = ValueType(),
    @JsonNames("brand_of_the_month_image_description")
    var description: ValueType? = ValueType(),
    @JsonNames("brand_of_the_month_button_text")
    var buttonText: ValueType? = ValueType(),
    @JsonNames("background_color")
    var color: ValueType? = ValueType(),
    @JsonNames("campaign_id")
    var campagin: ValueType? = ValueType(),
    @JsonNames("redirect_url")
    var redirectUrl: ValueType? = ValueType()
)
