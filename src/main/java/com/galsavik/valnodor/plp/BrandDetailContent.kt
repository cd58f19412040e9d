/*
 * Renders a brand's header on a listing page inside a lazy list item. Image URLs, link targets and
 * logo data are pulled from the untyped customJson map under its "_app" key. They are then passed,
 * with the brand description, to showPlpImageBanner in one call. Every list is rebuilt on each
 * composition, and none is held as state.
 */
package com.galsavik.valnodor.plp

import com.sdk.application.catalog.BrandDetailResponse
import plp.filter.showPlpImageBanner
import app.navigation.Navigator
import androidx.compose.foundation.lazy.LazyItemScope

class BrandDetailContent(
    private val response: BrandDetailResponse,
    private val navigator: Navigator
) {
    @androidx.compose.runtime.Composable
    fun LazyItemScope.renderBrandContent() {
        // A missing customJson, a missing "_app" entry or a value of the wrong type all give null
        // here, which the elvis below turns into an empty list.
        val carouselImages = (response.customJson?.get("_app") as? Map<*, *>)
            ?.get("am-brand-app-caraousel") as? List<*>

        val bannerImageUrls = carouselImages?.mapNotNull {
            (it as Map<*, *>)["url"] as? String
        } ?: emptyList()

        val image =
            (response.customJson?.get("_app") as? Map<*, *>)
                ?.get("am-brand-app-content") as? List<*>

        val banner_image_desc = image?.mapNotNull {
            (it as Map<*, *>)["url"] as? String
        } ?: emptyList()


        val logo =
            (response.customJson?.get("_app") as? Map<*, *>)
                ?.get("am-brand-app-logo") as? List<*>

        val brand_logo = logo?.mapNotNull {
            (it as Map<*, *>)["url"] as? String
        } ?: emptyList()

        // When logo is present this is a List, and otherwise it is "", so its type is Any; ["k1",
        // "k2"] later prints as "[k1, k2]" and becomes "k1, k2", while "" stays "".
        val brand_logo_link = logo?.mapNotNull {
            (it as Map<*, *>)["asset_key"] as? String
        } ?: ""

        val bannerLinks = (response.customJson?.get("_app") as? Map<*, *>)
            ?.get("am-brand-app-content") as? List<*>

        // Unlike mapNotNull for the URLs, map keeps a null for an item without a string target, so
        // this list has one entry per content item.
        val redirectionBannerLinks = bannerLinks?.map {
            (it as Map<*, *>)["target"] as? String
        } ?: emptyList()


        val carousalLinks = (response.customJson?.get("_app") as? Map<*, *>)
            ?.get("am-brand-app-caraousel") as? List<*>

        val redirectionBannerCarousalLinks = carousalLinks?.map {
            (it as Map<*, *>)["target"] as? String
        } ?: emptyList()


        showPlpImageBanner(
            redirectionBannerCarousalLinks,
            redirectionBannerLinks,
            navigator,
            data = bannerImageUrls,
            154,
            aboutBrand = response.description,
            urlMultiList = banner_image_desc,
            appLogo = brand_logo.getOrNull(0) ?: "",
            // asset keys as one string without the list brackets
            logoText = brand_logo_link.toString().filterNot { it in "[]" },
            DyData = {}
        )
    }
}
