package app.homedashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dashboard.actions.DYViews
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.dy.Custom
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog

/**
 * Renders the home dashboard sections in list order, choosing each section's UI from its name.
 */
class LazyColumnContent(
    private val sections: List<Sections>, private val isLoggedIn: MutableState<Boolean>,
    private val  columnScope: ColumnScope, private val cartVM: CartVM, private val dyItemRenderer:
        @Composable (item: Item, widgetType: String, modifier: Modifier, onAction: (Action) -> Unit,
        onClicked: (url: String, name: String) -> Unit, dyProductClick:
        @Composable (fn: () -> Unit) -> Unit, categoryClick: @Composable (action: Action,
        name: String, pageSubType: String, urlValue: String) -> Unit, meta:
        Custom?, isLoggedIn: Boolean, cartVM: CartVM, callback: DYCallback?, renderSkuOverview:
        (sku: String, name: String, callback: DYCallback?) -> Unit) -> Unit, private val
        onAction: (type: String, apiUrl: String?, url: String?, name: String?) -> Unit,
        private val onSectionClick: (value: String?, subType: String) -> Unit, private val
        dyProductClick: @Composable (onClick: () -> Unit) -> Unit, private val model:
        MainViewModel, private val homeDashboardVM: HomeDashboardVM, private val screenName:
        String, private val onOrderClick: (item: Order) -> Unit,
) {
    fun defineItems(lazyListScope: LazyListScope) {
        // All sections go into one lazy item, so they are composed together rather than lazily one
        // by one.
        lazyListScope.item {


            sections.forEach { section ->
                RtssLog.log("ViewType", "${section.name} is logged in = ${isLoggedIn.value}")

                // A missing predicate, user or flag counts as false, so such a section is hidden
                // whether or not the user is logged in.
                val userAuthenticated = section.predicate?.user?.authenticated == true
                val userAnonymous = section.predicate?.user?.anonymous == true
                // Logged-in users see only sections marked authenticated; others see only sections
                // marked anonymous.
                val canShow = if (isLoggedIn.value) userAuthenticated else userAnonymous

                if (canShow) {
                    // Section names not listed here render nothing.
                    when (section.name) {
                        "loyalty_points" -> {
                            if (isLoggedIn.value) {
                                loyaltyPointsUi(section.props, screenName)
                            }
                        }

                        "lightning_categories" -> {
                            lighteningCategories(
                                items = section.blocks.map { it.props },
                                title = section?.props?.header?.value,
                                onSectionClick = onSectionClick,
                                modelTitle = section.label
                            )

                        }

                        "category-listing" -> {
                            ShopCategories(
                                items = section.blocks.map { it.props },
                                title = section?.props?.header?.value,
                                onSectionClick = onSectionClick,
                                sectionName = section.props?.header?.value
                            )

                        }

                        "image_slideshow" -> {
                            TopImageBanners(
                                items = section.blocks.map { it.props },
                                props = section.props,
                                onSectionClick = onSectionClick,
                                modelTitle = section.label

                            )
                        }

                        "your_orders" -> {

                            // Orders are shown only while logged in, using the list cartVM holds
                            // at composition.
                            if (isLoggedIn.value) {
                                YourOrders(
                                    section.props, cartVM.getOrderList(), onSectionClick, onOrderClick
                                )
                            }
                        }

                        "latest_at_valnodor_mobile" -> {
                            LatestAtValnodor(
                                featuredCategories = section.blocks.map { it.props },
                                props = section.props,
                                onSectionClick = onSectionClick,
                                modelTitle = section.label
                            )

                        }

                        "shortcuts_mobile" -> {
                            ShortCuts(
                                items = section.blocks.map { it.props },
                                props = section.props,
                                onSectionClick = onSectionClick,
                                modelTitle = section.label
                            )

                        }

                        "brand_of_the_month_mobile" -> {
                            brandOfTheMonth(
                                props = section.props, onSectionClick = onSectionClick,
                                modelTitle = section.label
                            )

                        }

                        "brand-listing" -> {
                            // Only each block's image value is passed; clicks are forwarded with
                            // the section label as subtype.
                            ShopBrands(
                                items = section.blocks.map { it.props?.image?.value },
                                title = section?.props?.header?.value,
                                onSectionClick = { url ->
                                    onSectionClick(url, section.label)
                                })

                        }

                        "hero_image_mobile" -> {
                            SingleTopBanner(
                                modelTitle = section.label,
                                prop = section.props,
                                onClicked = { value, subType -> onSectionClick(value, subType) })

                        }

                        "dy_mobile" -> {
                            // Reads the login state once as a plain Boolean for this call,
                            // shadowing the MutableState property.
                            val isLoggedIn = isLoggedIn.value
                            DYViews.renderSection(
                                cartVM,
                                section,
                                dyItemRenderer,
                                modifier = columnScope.run { Modifier.align(Alignment.CenterHorizontally) },
                                onAction = onAction,
                                categoryClick = onSectionClick,
                                dyProductClick = dyProductClick,
                                isLoggedIn = isLoggedIn,
                                model = model
                            )

                            // Only the "Slider Drawer Horizontal" template publishes its items and
                            // meta to homeDashboardVM; other dy templates leave that state
                            // unchanged.
                            section.meta?.templateName?.let {

                                if (it == "Slider Drawer Horizontal") {
                                    homeDashboardVM.updateItems(section.items)
                                    val oldMeta = section?.meta ?: Custom()
                                    homeDashboardVM.metaState.value = oldMeta
                                }
                            }
                        }

                    }

                }

            }
        }
    }

}
