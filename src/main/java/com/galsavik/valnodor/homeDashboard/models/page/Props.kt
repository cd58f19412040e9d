/*
 * Holds the properties of a page element decoded from JSON with kotlinx.serialization, mapping the
 * various key names used by different element kinds onto one shared set of Kotlin fields. Every
 * field is nullable and defaults to a fresh object, so a key missing from the payload yields an
 * empty instance, while an explicit JSON null yields null.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The JsonNames aliases only affect decoding; the property name is also accepted as a key, and
 * encoding writes the property names. Note that "shortcut_badge" fills label, while badge reads
 * "show_shortcut_badge".
 */
@Serializable
data class Props(
    @JsonNames(
        "category_image",
        "image",
        "brand_image",
        "lightning_categories_image",
        "latest_at_valnodor_image",
        "shortcut_image"
    )
    var image: ValueType? = ValueType(),

    @JsonNames("mobile_image")
    var mobileImage: ValueType? = ValueType(),

    @JsonNames(
        "redirect_url",
        "redirect_link",
        "latest_at_valnodor_item_link",
        "shortcut_item_link",
        "lightning_categories_item_link",
        "slide_link"
    )
    var redirectLink: RedirectLink? = RedirectLink(),

    @JsonNames(
        "label",
        "lightning_categories_text",
        "latest_at_valnodor_title",
        "shortcut_badge",
    )
    var label: Label? = Label(),

    @JsonNames(
        "shortcut_label",
    )
    var shortcutLabel: Label? = Label(),

    @JsonNames(
        "show_shortcut_badge",
    )
    var badge: Badge? = Badge(),

    @JsonNames("latest_at_valnodor_subtitle")
    var subTitle: Label? = Label(),

    @JsonNames("title")
    var title: ValueType? = ValueType(),

    @JsonNames("preview_code")
    var previewCode: ValueType? = ValueType(),

    @JsonNames("more_detail_code")
    var moreDetailCode: ValueType? = ValueType(),

    @JsonNames("view_more_btn")
    var viewMoreBtn: ValueType? = ValueType(),

    @JsonNames("view_less_btn")
    var viewLessBtn: ValueType? = ValueType(),

    @JsonNames("btn_one")
    var btnOne: ValueType? = ValueType(),

    @JsonNames("btn_one_url")
    var btnOneUrl: ValueType? = ValueType(),
)
