/*
 * Holds one entry of a home dashboard payload, combining product data such as name, codes, price,
 * variants, media, categories, brand and wishlist state with card and widget styling values such
 * as colours, edges, padding, spacing, aspect ratio and cards per row. Collections start as empty
 * lists, and price, custom JSON, brand and action start as fresh default objects, so code reading
 * an unparsed or partly filled entry finds empty values, not null, for those fields. Attributes is
 * the only nested object that defaults to null. Most item fields are var, so they can be changed
 * after parsing, while the styling fields are val and stay fixed once the object is built.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The JSON keys in the SerializedName annotations apply only when Gson maps this class; kotlinx
 * serialization ignores them and keys each field by its Kotlin property name, for example itemType
 * rather than item_type. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor for the JVM. Under Gson, a key missing from the JSON therefore keeps its
 * default, so an absent card_width_percent reads as 0 and an absent card_background_color reads as
 * an empty string.
 */
@Serializable
data class Items(
    @SerializedName("item_type")
    var itemType: String? = null,
    @SerializedName("discount")
    var discount: String? = null,
    @SerializedName("variants")
    var variants: ArrayList<Variant> = arrayListOf(),
    @SerializedName("price")
    var price: Price? = Price(),
    @SerializedName("_custom_meta")
    var customMeta: ArrayList<CustomMetaFields> = arrayListOf(),
    @SerializedName("medias")
    var medias: ArrayList<Medias> = arrayListOf(),
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("item_code")
    var itemCode: String? = null,
    @SerializedName("_custom_json")
    var CustomJson: CustomJson? = CustomJson(),
    @SerializedName("keywords")
    var keywords: String? = null,
    @SerializedName("categories")
    var categories: ArrayList<Categories> = arrayListOf(),
    @SerializedName("attributes")
    var attributes: Attributes? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("brand")
    var brand: Brand? = Brand(),
    @SerializedName("sellable")
    var sellable: Boolean? = null,
    @SerializedName("action")
    var action: Action? = Action(),
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("uid")
    var uid: Int? = null,
    @SerializedName("slotId")
    var slotId: String? = null,
    @SerializedName("isWishlisted")
    var isWishlisted: Boolean? = false,
    @SerializedName("card_background_color")
    val cardBackgroundColor: String? = "",
    @SerializedName("card_border_color")
    val cardBorderColor: String? = "",
    @SerializedName("card_border_edges")
    val cardBorderEdges: String? = "",
    @SerializedName("card_border_effect")
    val cardBorderEffect: String? = "",
    @SerializedName("card_content_cta")
    val cardContentCta: String? = "",
    @SerializedName("card_content_image")
    val cardContentImage: String? = "",
    @SerializedName("card_content_text")
    val cardContentText: String? = "",
    @SerializedName("card_cta_bg_color")
    val cardCtaBgColor: String? = "",
    @SerializedName("card_cta_border_color")
    val cardCtaBorderColor: String? = "",
    @SerializedName("card_cta_edges")
    val cardCtaEdges: String? = "",
    @SerializedName("card_cta_text_color")
    val cardCtaTextColor: String? = "",
    @SerializedName("card_image_aspect_ratio")
    val cardImageAspectRatio: Double? = 0.0,
    @SerializedName("card_redirect_url")
    val cardRedirectUrl: String? = "",
    @SerializedName("card_width_percent")
    val cardWidthPercent: Int? = 0,
    @SerializedName("carousel_card_scroll_timer")
    val carouselCardScrollTimer: String? = "",
    @SerializedName("fynd_template_name")
    val fyndTemplateName: String? = "",
    @SerializedName("grid_cards_per_row")
    val gridCardsPerRow: Int? = 0,
    @SerializedName("inter_card_spacing_horizontal")
    val interCardSpacingHorizontal: Int? = 0,
    @SerializedName("inter_card_spacing_vertical")
    val interCardSpacingVertical: Int? = 0,
    @SerializedName("variationId")
    val variationId: Int? = 0,
    @SerializedName("widget_background_color")
    val widgetBackgroundColor: String? = "",
    @SerializedName("widget_border_color")
    val widgetBorderColor: String? = "",
    @SerializedName("widget_border_edges")
    val widgetBorderEdges: String? = "",
    @SerializedName("widget_show_title")
    val widgetShowTitle: String? = "",
    @SerializedName("widget_title_text")
    val widgetTitleText: String? = "",
    @SerializedName("widget_title_text_color")
    val widgetTitleTextColor: String? = "",
    @SerializedName("widget_top_bottom_padding")
    val widgetTopBottomPadding: Int? = 0,
    @SerializedName("card_inside_padding")
    val cardInsidePadding:Int?=0
)
