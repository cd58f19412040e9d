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
 * busyFlag and pendingRemove are state held by the caller. The item callbacks here write to them
 * and never read them.
 */
class CartItemsListContent(
    private val items: List<CartProductInfo>?,
    private val allItems: List<Any?>,
    private val promotions: List<Any?>,
    private val pendingRemove: MutableState<Pair<CartProductInfo, Int>?>,
    private val cartVM: CartVM,
    private val busyFlag: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val navigator: Navigator,
) {

    @Composable
    fun RenderItems(scope: LazyItemScope) {
        // A null items list renders nothing. totalItems is taken from allItems, not items, so the
        // two counts can differ.
        items?.let { itemsList ->
            BagItems.bagItemsList(
                cartItems = itemsList,
                totalItems = allItems.size,
                onRemoveClick = { position, quantity, cartInfo, showRemoveItems ->
                    if (showRemoveItems) {
                        // With showRemoveItems set, removal is deferred: only the item and
                        // quantity are stored in pendingRemove, and no call is made here.
                        pendingRemove.value = cartInfo to quantity
                    } else {
                        // On this path busyFlag is cleared before loadBagItems(isRemoving = true)
                        // is called. The quantity path below clears it after loadBagItems().
                        setFlag(busyFlag, true)
                        cartVM.updateCartItem(
                            position = position,
                            quantity = quantity,
                            cartProductInfo = cartInfo,
                            actionType = CartActionType.REMOVE_ITEM
                        ) { _, _ ->
                            setFlag(busyFlag, false)
                            // The markers "1" and "2" tell the remove reload apart from the
                            // quantity-change reload in the log.
                            RtssLog.log("bag_apicall--", "1")
                            cartVM.getBagItems()
                        }
                    }
                },
                onQuantityChange = { position, quantity, cartInfo, action ->
                    setFlag(busyFlag, true)
                    cartVM.updateCartItem(
                        position = position,
                        quantity = quantity,
                        cartProductInfo = cartInfo,
                        actionType = CartActionType.UPDATE_ITEM
                    ) { it, cart ->
                        if (it) {
                            // The toast and analytics need a successful update and an action of
                            // exactly "add" or "remove"; any other string gets neither. The reload
                            // below runs whether or not the update succeeded.
                            if (action == "add") {
                                ViewUtils.showToast(
                                    ToastModel(
                                        type = "apiSuccess",
                                        message = "Product Added Successfully",
                                        icon = R.drawable.ic_sortfiltercloseicon.toString()
                                    )
                                )
                                collectEvents(eventType = "Product Added", cart = cart, cartInfo = cartInfo, position = position)
                            } else if (action == "remove") {
                                ViewUtils.showToast(
                                    ToastModel(
                                        type = "apiSuccess",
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
                onPdpRouteClick = { title, slug ->
                    this.scope.launch(Dispatchers.IO) {
                        CdnConfig.sessionToken = slug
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
                promotionTimerList = promotions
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
        // l() falls back to an empty string.
        AnalyticsTracker.trackEvent(
            eventType,
            "cart",
            cart.c().toString(),
            cartInfo.k()?.h().toString(),
            cartInfo.k()?.c()?.firstOrNull()?.a(),
            cartInfo.k()?.f(),
            cartInfo.k()?.b()?.a(),
            cartInfo.i()?.a()?.c().toString(),
            position.toString(),
            cart.d()?.b(),
            cart.b()?.a()?.firstOrNull()?.a(),
            cartInfo.l() ?: ""
        )
    }
}
