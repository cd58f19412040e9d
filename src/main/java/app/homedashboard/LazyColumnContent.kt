/*
 * Renders the dashboard's sections as one lazy-list item, choosing a composable for each section
 * by its name string and wiring its clicks to the callbacks given at construction. Each section is
 * first filtered by its user predicate against the current login state, so only sections flagged
 * for that state are drawn. Because isLoggedIn is read as Compose state inside the composable, a
 * login change recomposes it and filters again. For dy_mobile sections using the horizontal slider
 * drawer template, composition also pushes the section's items and meta into homeDashboardVM.
 */
package app.homedashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dashboard.actions.renderSection
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.dy.Custom
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.order.Shipments
import com.galsavik.valnodor.utils.RtssLog

class LazyColumnContent(
    private val sections: List<Sections>, private val isLoggedIn: MutableState<Boolean>,
    private val  columnScope: ColumnScope, private val cartVM: CartVM, private val dyItemRenderer:
        (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit, private val
        onAction: (Action?, String, String?, String?) -> Unit,
        private val onSectionClick: (value: String?, subType: String?) -> Unit, private val
        dyProductClick: (String, Int, String, String, String, String, String, String, String, String) -> Unit, private val model:
        MainViewModel, private val homeDashboardVM: HomeDashboardVM, private val screenName:
        String, private val onOrderClick: (item: Shipments) -> Unit,
) {
    /**
     * Registers the whole section column as a single item of the caller's lazy list, so all
     * sections compose together rather than one by one as they scroll into view.
     */
    fun defineItems(lazyListScope: LazyListScope) {
        lazyListScope.item { Content() }
    }

    @Composable
    fun Content() {
        run {


            // Sections are drawn in list order, and a name that matches no branch below draws
            // nothing.
            sections.forEach { section ->
                RtssLog.log("ViewType", "${section.name} is logged in = ${isLoggedIn.value}")

                // A missing predicate, user or flag counts as false, so a section without
                // predicate data is hidden whether or not the user is logged in.
                val userAuthenticated = section.predicate?.user?.authenticated == true
                val userAnonymous = section.predicate?.user?.anonymous == true
                // Example: a section with authenticated true and anonymous false shows while
                // logged in and disappears after logout, because only the anonymous flag is
                // checked then.
                val canShow = if (isLoggedIn.value) userAuthenticated else userAnonymous

                if (canShow) {
                    when (section.name) {
                        "loyalty_points" -> {
                            // When logged out, canShow can still be true for a section marked
                            // anonymous, so this check makes loyalty points render only while
                            // logged in.
                            if (isLoggedIn.value) {
                                LoyaltyPointsUI(section.props, screenName)
                            }
                        }

                        "lightning_categories" -> {
                            // Blocks without props are dropped, and a click forwards the item's
                            // redirect link, when the item is a Props, with the section label as
                            // the sub type.
                            LighteningCategories(
                                items = section.blocks.mapNotNull { it.props },
                                title = section?.props?.header?.value,
                                itemClicked = { item, _ -> onSectionClick((item as? Props)?.redirectLink?.value, section.label) },
                                subtitle = section.label
                            )

                        }

                        "category-listing" -> {
                            // Here the click passes the name supplied by ShopCategories instead of
                            // the section label, and the header value is used both as the header
                            // label and as the deep link domain.
                            ShopCategories(
                                categories = section.blocks.mapNotNull { it.props },
                                categoriesHeaderLabel = section?.props?.header?.value,
                                onItemClick = { props, name -> onSectionClick(props?.redirectLink?.value, name) },
                                shopCategoriesDeepLinkDomain = section.props?.header?.value
                            )

                        }

                        "image_slideshow" -> {
                            // Unlike the other lists, blocks are mapped without dropping nulls, so
                            // a block lacking props gives a null entry.
                            TopImageBanners(
                                blocks = section.blocks.map { it.props },
                                props = section.props,
                                onItemClick = onSectionClick,
                                scrollTitle = section.label

                            )
                        }

                        "your_orders" -> {

                            // Like loyalty points, orders render only while logged in, even for a
                            // section marked anonymous.
                            if (isLoggedIn.value) {
                                // The order list comes from cartVM, and the header click uses
                                // redirectUrl rather than the redirectLink used by the other
                                // sections.
                                YourOrders(
                                    section.props, cartVM.getOrderList(), { props, _ -> onSectionClick(props?.redirectUrl?.value, section.label) }, onOrderClick
                                )
                            }
                        }

                        "latest_at_valnodor_mobile" -> {
                            LatestAtValnodor(
                                items = section.blocks.mapNotNull { it.props },
                                sectionProps = section.props,
                                onItemClick = onSectionClick,
                                sectionKey = section.label
                            )

                        }

                        "shortcuts_mobile" -> {
                            ShortCuts(
                                items = section.blocks.mapNotNull { it.props },
                                props = section.props,
                                itemClicked = { props, _ -> onSectionClick(props?.redirectLink?.value, section.label) },
                                pageType = section.label
                            )

                        }

                        "brand_of_the_month_mobile" -> {
                            BrandOfTheMonth(
                                data = section.props, onItemClick = onSectionClick,
                                headerName = section.label
                            )

                        }

                        "brand-listing" -> {
                            // Each block becomes its image value, and a missing image gives an
                            // empty string, so the list keeps one entry per block.
                            ShopBrands(
                                brands = section.blocks.map { it.props?.image?.value.orEmpty() },
                                shopBrandsLabel = section?.props?.header?.value,
                                itemClicked = ShortcutClickHandler(section, onSectionClick))

                        }

                        "hero_image_mobile" -> {
                            SingleTopBanner(
                                title = section.label,
                                props = section.props,
                                onItemClick = { value, subType -> onSectionClick(value, subType) })

                        }

                        "dy_mobile" -> {
                            // Copies the current login value into a local that shadows the state
                            // field, so renderSection receives a plain Boolean for the wishlist
                            // state.
                            val isLoggedIn = isLoggedIn.value
                            renderSection(
                                cartVM,
                                section,
                                dyItemRenderer,
                                modifier = columnScope.run { Modifier.align(Alignment.CenterHorizontally) },
                                onItemClick = onAction,
                                onCommonCTAClick = onSectionClick,
                                callAddToCart = dyProductClick,
                                showWishlistState = isLoggedIn,
                                mainViewModel = model
                            )

                            // Only a section whose meta names this exact template updates
                            // homeDashboardVM; other dy_mobile sections are just rendered.
                            section.meta?.templateName?.let {

                                if (it == "Slider Drawer Horizontal") {
                                    // This runs on every composition of a matching section, so the
                                    // items and customState are written again each time Content
                                    // recomposes.
                                    homeDashboardVM.updateItems(section.items)
                                    val oldMeta = section?.meta ?: Custom()
                                    homeDashboardVM.customState.value = oldMeta
                                }
                            }
                        }

                    }

                }

            }
        }
    }

}
