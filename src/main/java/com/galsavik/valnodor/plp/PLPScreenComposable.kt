package com.galsavik.valnodor.plp

import org.json.JSONObject
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.dashboard.actions.renderSection
import app.deeplink.DeepLinkParser
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.ui.MainViewModel

/**
 * The listing screen's shared parts: DY sections drawn as product widgets, and links opened from
 * them.
 */
object PLPScreenComposable {

    fun setPlpSlug(slugState: MutableState<String>, slug: String) {
        slugState.value = slug
    }

    /**
     * Draws one DY section. A card tap opens the product page through onOpenPdpPage(title, slug,
     * decisionId); a section's common CTA opens its URL through onOpenPLPPage(url, title).
     */
    @Composable
    fun PlotDy(
        cartVM: CartVM,
        sections: Sections,
        onSlotItemClick: (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
        onOpenPdpPage: (String, String, String) -> Unit,
        mainViewModel: MainViewModel,
        navigator: Navigator,
        onOpenPLPPage: (String, String) -> Unit,
        tag: String = ""
    ) {
        val addToCart: (String, Int, String, String, String, String, String, String, String, String) -> Unit =
            { slug, itemId, _, _, _, decisionId, slotId, brand, category, _ ->
                cartVM.fetchProductSize(slug, AddToBagClickHandler(mutableStateOf(false), cartVM, itemId, slotId, decisionId,
                    mainViewModel, slug, brand, category, tag, "", "plp"))
            }
        renderSection(
            cartVM,
            sections,
            onSlotItemClick,
            Modifier,
            { action, title, decisionId, _ ->
                onOpenPdpPage(title, action?.page?.params?.slug?.firstOrNull() ?: "", decisionId ?: "")
            },
            onOpenPLPPage,
            addToCart,
            true,
            mainViewModel
        )
    }

    /**
     * Opens the page a storefront link or deep link names, with title as its title. A link that
     * maps to no screen does nothing.
     */
    fun handleNavigationUrl(url: String, navigator: Navigator, navController: NavController, title: String = "") {
        val page = DeepLinkParser.parseUrl(url)
        val bean = NavigationBean(title = title, navigationTitle = title)
        bean.pageType = page?.type?.value
        bean.actionWebURL = url
        val extras = page?.params
        page?.query?.let { extras?.putAll(it) }
        bean.extras = extras?.let { JSONObject(it).toString() } ?: ""
        NavigationMapper.toRoute(bean)?.let { navigator.navigate(it) }
    }
}
