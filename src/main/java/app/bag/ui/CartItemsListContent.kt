/*
 * Binds the cart's product rows to bagItemsList and connects its callbacks to CartVM, toasts,
 * analytics and navigation. A remove or quantity click sets busyFlag and calls
 * cartVM.updateCartItem, and its callback reloads the bag with getBagItems. A successful "add" or
 * "remove" quantity change also shows a toast and sends an event through collectEvents. A removal
 * can instead be deferred through pendingRemove, state the caller shares. A product tap stores the
 * slug as CdnConfig.sessionToken on the IO dispatcher, then navigates to a pdp_screen route on
 * Main.
 */
package app.bag.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import analytics.AnalyticsTracker
import app.bag.model.CartActionType
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import app.toast.ToastModel
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.models.CartViewContent
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartProductInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * pendingRemove and busyFlag are MutableState owned by the caller, so Compose recomposes whatever
 * reads them when they are written here.
 */
class CartItemsListContent(
    private val items: List<CartProductInfo>?,
    private val allItems: List<Any?>,
    private val promotions: List<CartViewContent>?,
    private val pendingRemove: MutableState<Pair<CartProductInfo, Number>?>,
    private val cartVM: CartVM,
    private val busyFlag: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val navigator: Navigator,
) {

    @Composable
    fun RenderItems(scope: LazyItemScope) {
        // Nothing renders when items is null, but an empty list is still passed on. itemCount
        // comes from allItems, not items, so it counts a separate list from the rows shown.
        items?.let { itemsList ->
            bagItemsList(
                items = itemsList,
                itemCount = allItems.size,
                onRemoveClick = { quantity, position, cartInfo, showRemoveItems ->
                    if (showRemoveItems) {
                        // With showRemoveItems set, removal is deferred: only the item and
                        // its list position are stored in pendingRemove, and no call is made here.
                        pendingRemove.value = cartInfo to position
                    } else {
                        // On this path busyFlag is cleared before getBagItems() is called. The
                        // quantity path below clears it after getBagItems().
                        setFlag(busyFlag, true)
                        // The callback ignores both of its arguments, so the bag is reloaded
                        // whether or not the removal succeeded.
                        cartVM.updateCartItem(
                            itemIndex = position,
                            quantity = quantity,
                            item = cartInfo,
                            operation = CartActionType.REMOVE_ITEM
                        ) { _, _ ->
                            setFlag(busyFlag, false)
                            // The "1" and "2" log values tell this reload apart from the one on
                            // the quantity path.
                            RtssLog.log("bag_apicall--", "1")
                            cartVM.getBagItems()
                        }
                    }
                },
                onUpdateClick = { quantity, position, cartInfo, action ->
                    setFlag(busyFlag, true)
                    cartVM.updateCartItem(
                        itemIndex = position,
                        quantity = quantity,
                        item = cartInfo,
                        operation = CartActionType.UPDATE_ITEM
                    ) { it, cart ->
                        if (it) {
                            // The toast and event need both a true success flag and a matching
                            // action. Any other action string still reloads the bag but shows
                            // nothing.
                            if (action == "add") {
                                ViewUtils.showToast(
                                    ToastModel(
                                        status = "apiSuccess",
                                        message = "Product Added Successfully",
                                        icon = R.drawable.ic_sortfiltercloseicon.toString()
                                    )
                                )
                                // collectEvents gets the cart passed to this update callback, not
                                // one held by this class.
                                collectEvents(eventType = "Product Added", cart = cart, cartInfo = cartInfo, position = position)
                            } else if (action == "remove") {
                                ViewUtils.showToast(
                                    ToastModel(
                                        status = "apiSuccess",
                                        message = "Product Removed Successfully",
                                        icon = R.drawable.ic_sortfiltercloseicon.toString()
                                    )
                                )
                                collectEvents(eventType = "Product Removed", cart = cart, cartInfo = cartInfo, position = position)
                            }
                        }
                        RtssLog.log("bag_apicall--", "2")
                        cartVM.getBagItems()
                        setFlag(busyFlag, false)
                    }
                },
                callPDPApi = { title, slug ->
                    this.scope.launch(Dispatchers.IO) {
                        // A null slug is stored as an empty token.
                        CdnConfig.sessionToken = slug.orEmpty()
                        val navigationBean = NavigationBean().apply {
                            pageType = "pdp_screen"
                            navigationTitle = title
                        }

                        // The route is mapped and used back on Main. A null result from NavigationMapper.toRoute
                        // means no navigation happens.
                        withContext(Dispatchers.Main) {
                            NavigationMapper.toRoute(navigationBean)?.let {
                                navigator.navigate(it)
                            }
                        }
                    }
                },
                uiContent = promotions
            )
        }
    }

    // Sends the cart analytics event for a successful quantity change
    private fun collectEvents(
        eventType: String,
        cart: CartDetailResponse,
        cartInfo: CartProductInfo,
        position: Int
    ) {
        // Nullable values passed through toString() are sent as the text "null" when missing. Only
        // the item key falls back to an empty string.
        AnalyticsTracker.trackEvent(
            eventType,
            "cart",
            cart.id.toString(),
            cartInfo.product?.uid.toString(),
            cartInfo.product?.categories?.firstOrNull()?.name,
            cartInfo.product?.name,
            cartInfo.product?.brand?.name,
            cartInfo.price?.base?.effectivePrice?.toString() ?: "",
            position.toString(),
            cart.breakupValues?.coupon?.code,
            cart.breakupValues?.display?.firstOrNull()?.currencyCode,
            cartInfo.key ?: ""
        )
    }
}
