/*
 * Builds the order confirmation screen shown after checkout. On first composition it stores the
 * order id in SessionStore, may ask OrderSummaryViewModel to refresh the order status, and logs a
 * screen_view event. The navigation bean's paymentStatus decides the state: "0" always shows a
 * fixed error, and any other value follows the view model's order state flow.
 * OrderConfirmationStatusUI stacks a status card from OrderStatus and, for a Success state, adds
 * per-shipment item cards, a price summary, and the first shipment's payment rows and delivery
 * address. Composing OrderStatus with a Success state also calls onSuccessStatusStoreTracking,
 * which sends the purchase analytics events.
 */
package app.checkout.ui

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.analytics.AnalyticsParam
import analytics.AnalyticsTracker
import app.bag.ui.priceSummary
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.OrderSummaryViewModel
import com.galsavik.valnodor.bag.models.OrderConfig
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.pdp.OrderUIState
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.SessionStore
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import com.galsavik.valnodor.utils.formatDate
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.DisplayBreakup
import com.sdk.application.order.Address
import com.sdk.application.order.Bags
import com.sdk.application.order.OrderById
import com.sdk.application.order.ShipmentPaymentInfo
import com.sdk.application.order.Shipments
import ui.components.text.CustomTextView
import ui.components.text.CustomImageView
import app.dashboard.header.customButton
import app.dashboard.header.HomeScreenSlot
import destinations.HomeDestination
import app.valnodor.NavigationMapper
import app.pdp.utility.CustomDivider

/**
 * Entry composable for the confirmation route. navigationBean carries the order id, paymentStatus
 * and the shouldFetchOrderStatus flag. cartVM supplies the cart state whose loyalty points and
 * applied promo details are passed to priceSummary.
 */
@Composable
fun OrderConfirmationScreen(
    navigationBean: NavigationBean,
    navigator: DestinationsNavigator,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navController: NavController
) {
    // System back first resets the main view model's tab state to home (pageIndex 0, tab content
    // copied with "home" and 0) and then navigates. This keeps the tab selection in step with the
    // home destination, and launchSingleTop reuses an existing home entry at the top of the stack.
    BackHandler {
        mainViewModel.pageIndex.intValue = 0
        mainViewModel.getTabbarViewContentDetail.value =
            mainViewModel.getTabbarViewContentDetail.value.copy("home", 0)
        navigator.navigate(HomeDestination.route) { launchSingleTop = true }
    }
    // hiltViewModel() returns the OrderSummaryViewModel for the current ViewModel store owner, so
    // the refresh started below and the state collected here use the same instance.
    val orderSummaryViewModel : OrderSummaryViewModel= hiltViewModel()
    // Kept as a State and not delegated, because it is read later as orderStatusState.value and
    // cast to OrderUIState. The cast throws if the flow emits anything else.
    val orderStatusState= orderSummaryViewModel.orderStateFlow.collectAsStateLifecycleAware()
    val cartState by cartVM.bagUiState.collectAsStateLifecycleAware()
    // Recomputed only when cartState changes. Any state other than UIState.SuccessState gives
    // null, and then the loyalty points and promo details passed to priceSummary are null as well.
    val cartResponse = remember(cartState) {
        (cartState as? UIState.SuccessState<*>)?.data as CartDetailResponse?
    }
    // Keyed on Unit, so the session write, the refresh request and the screen_view event run once
    // while this screen stays in composition, not on every recomposition.
    LaunchedEffect(Unit) {
        // A null id is stored as "1" here but passed as "" to refreshOrderStatus below, so the two
        // values differ for a bean without an id.
        SessionStore.put("orderId", navigationBean.id ?: "1")
        // The refresh runs only when payment did not report "0" and the bean still asks for a
        // fetch. The last argument is a callback that sets shouldFetchOrderStatus to false on this
        // shared NavigationBean. Once it has run, composing the screen again with the same bean
        // skips the refresh.
        if (navigationBean.paymentStatus != "0" && navigationBean.shouldFetchOrderStatus) {
            orderSummaryViewModel.refreshOrderStatus(
                navigationBean.id ?: "",
                mainViewModel.dyConfigurations.orderStatusRefreshTime,
                mainViewModel.dyConfigurations.orderStatusRetryCount,
                { navigationBean.shouldFetchOrderStatus = false }
            )
        }
        // The Firebase screen name comes from screenPath, while the SCREEN_NAME parameter carries
        // "Checkout-Purchase-Success".
        var screenPath = "checkout-order-summary"
        AnalyticsTracker.logFirebaseEvent(
            "screen_view",
            hashMapOf(
                AnalyticsParam.HOST_NAME to "shop.example",
                AnalyticsParam.CONTENT_GROUP to "Purchase",
                AnalyticsParam.SCREEN_CLASS to "Purchase",
                AnalyticsParam.SCREEN_NAME to "Checkout-Purchase-Success"
            ),
            screenName = screenPath
        )

    }
    val screenName by lazy { "Checkout-Purchase-Success" }
    // Read once per composition from orderConfigState. A null header falls back to a default
    // ValnodorHeader.
    val valnodorHeader = mainViewModel.orderConfigState.value.headerViewContentDetails
    // HomeScreenSlot supplies the header and back handling. The content lambda ignores its
    // parameter and draws on a light grey Box with 16dp of bottom padding.
    HomeScreenSlot(
        navigationBean = navigationBean,
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = valnodorHeader ?: ValnodorHeader(),
        content = { _ ->
            Box(
                modifier = Modifier
                    .background(Color(0xFFE5E5E5))
                    .padding(bottom = 16.dp)
            ) {
                // The "0" branch also matches the case where no refresh was requested above, so
                // the order state flow is never consulted for it.
                when (navigationBean.paymentStatus) {

                    "0" -> {
                        // An Error state built locally with the message "error" shows the failure
                        // card with the retry-payment button.
                        OrderConfirmationStatusUI(state = OrderUIState.Error("error"), navigator, mainViewModel, orderSummaryViewModel,navController,navigationBean,cartResponse)
                    }
                    else-> {
                        // Every other paymentStatus value, including null, shows whatever state
                        // the view model currently holds, so Loading, Success or Error decides the
                        // card.
                        OrderConfirmationStatusUI(state = orderStatusState.value as OrderUIState, navigator, mainViewModel, orderSummaryViewModel,navController,navigationBean,cartResponse)
                    }
                }
            }
        },
        onBack = {
            // navigate back to the home page
            navController.navigate(HomeDestination.route) { launchSingleTop = true }
        },
    )

}

/**
 * Lays out the status card, then adds the order details only for a Success state. For any other
 * state the column holds only the status card and its buttons.
 */
@Composable
private fun OrderConfirmationStatusUI(
    state: OrderUIState,
    navigator: DestinationsNavigator,
    mainViewModel: MainViewModel,
    orderSummaryViewModel: OrderSummaryViewModel,
    navHostController: NavController,
    navigatedBean: NavigationBean,
    cartV: CartDetailResponse?
) {
    // Reads the cart configuration at composition time to find the helper text used by the price
    // summary.
    val cartItemBagModelList = mainViewModel.cartConfigState.value
    // Keeps cart view content entries whose viewIdentifier is "103". Only the first match is used,
    // both as the model and for its headingValue, which is "" when there is no match.
    val valnodorOrderStatusHelperText =
        cartItemBagModelList.cartViewContent?.filter { contentData -> contentData.viewIdentifier == "103" }
    // The order configuration supplies the status texts, the buttons and the track-order web URL.
    val orderConfig=mainViewModel.orderConfigState.value
    // The bean id is forwarded to OrderStatus, where it replaces "..." in the success description
    // title.
    var orderId=navigatedBean.id
    // The whole page scrolls as one column. rememberScrollState keeps the scroll position across
    // recompositions.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // Track order builds an "external" NavigationBean from the success first button's
        // actionWebURL and navigates only when NavigationMapper gives a route. Continue shopping
        // goes to home. Retry payment pops the back stack, returning to the previous destination.
        OrderStatus(state, orderSummaryViewModel,onTrackOrder={

           val navBean=NavigationBean()
            navBean.title = "Orders"
            navBean.pageType = "external"
            navBean.actionWebURL = orderConfig.orderStatusViewContent?.success?.firstButtonView?.actionWebURL
            NavigationMapper.toRoute(navBean)?.let {
                // When NavigationMapper.toRoute returns null for the deep link, tapping track order does
                // nothing.
                navigator.navigate(it)
            }
        }, onContinueShopping = {
            navHostController.navigate(HomeDestination.route) { launchSingleTop = true }
        }, onRetryPayment = {
            navHostController.popBackStack()
        }, mainViewModel = mainViewModel,orderId,orderConfig)

        // Details below the status card exist only for Success. Loading and Error add nothing
        // more.
        when (state) {
            is OrderUIState.Success ->{
                // The order from the Success payload. The filter below keeps only breakup entries
                // with a non-zero value.
                val shipment=state.data.order
                // Entries whose value is null, 0.0 or -0.0 are dropped. The null case fails the
                // second test because it falls back to 0.0.
                val filteredImportantSummary=shipment?.breakupValues?.filter { breakupValues ->
                    (breakupValues.value != -0.0 && (breakupValues.value ?: 0.0) != 0.0)
                }
                // qty sums totalBags over every shipment in shipments, with null counted as 0, so shipments
                // with 2 and 1 give 3. A ConfirmedOrderedItems card is emitted for each shipment
                // during the same pass, so all cards come before BagItems.
                var qty = 0
                shipment?.shipments?.forEach { shipmentQuantity->
                    qty += shipmentQuantity.totalBags ?: 0
                   // Each shipment gets its own card inside this loop, so the cards appear in the
                   // order of shipments.
                   ConfirmedOrderedItems(shipment = shipmentQuantity)
                    }

                // Each kept breakup entry is copied into a DisplayBreakup with name, display,
                // value, currency code and symbol. A null list stays null, and qty is the bag
                // total counted above.
                priceSummary(
                    filteredImportantSummary?.map { DisplayBreakup(it.name, it.display, it.value, it.currencyCode, it.currencySymbol) },
                    qty,
                    valnodorOrderStatusHelperText?.firstOrNull(),
                    valnodorOrderStatusHelperText?.firstOrNull()?.headingValue ?: "",
                    cartV?.breakupValues?.loyaltyPoints,
                    cartV?.appliedPromoDetails)

                // Only the first shipment supplies the payment and address sections. With null or
                // empty shipments, both sections are left out.
                shipment?.shipments?.firstOrNull()?.let { shipments ->
                    PaymentCode(shipments)
                    OrderAddressSection(shipments)
                }
            }

            else -> {}
        }

    }
}
/**
 * Shows the delivery address of the order.
 *
 * @param shipments shipment whose delivery address is shown */
@Composable
fun OrderAddressSection(shipments: Shipments) {
    // The address may be null. Every field below then falls back to a default.
    val addresses: Address? = shipments.deliveryAddress
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)
    ) {
        // The heading text is fixed and does not come from configuration.
        CustomTextView(
            text = "Delivery Address",
            fontSize = 16.sp,
            modifier = Modifier,
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )

        // Shared by the type badge, the name and the address lines. The city line uses 16.sp.
        val nameFontSize = 14.sp
        Row(
            modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The address type is upper-cased with the current locale list, so "home" shows as
            // "HOME". A null address or type also shows "HOME".
            CustomTextView(
                text = addresses?.addressType?.toUpperCase(LocaleList.current) ?: "HOME",
                fontSize = nameFontSize,
                modifier = Modifier
                    .background(Color(0xFFFCE5F6), RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color(0xFFDD00A0),
                fontWeight = FontWeight.Normal
            )
        }
        // capitalize upper-cases only the first character with the current locale list, so "asha
        // rao" becomes "Asha rao". A null name shows "".
        CustomTextView(
            text = addresses?.name?.capitalize(LocaleList.current) ?: "",
            fontSize = nameFontSize,
            modifier = Modifier,
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )

        // The street address shows in gray under the name, or "" when it is absent.
        CustomTextView(
            text = addresses?.address ?: "",
            fontSize = nameFontSize,
            modifier = Modifier.padding(top = 8.dp),
            color = Color.Gray,
            fontWeight = FontWeight.Normal
        )

        // Nullable values joined with + turn null into the text "null". A missing pincode with
        // city "Pune" shows "Pune  null". The two spaces separate the fields.
        CustomTextView(
            text = (addresses?.city)+"  "+(addresses?.pincode), fontSize = 16.sp, modifier = Modifier.padding(top = 8.dp), color = Color.Gray, fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Draws one row per paymentInfo entry, with logo, display name and amount. When paymentInfo is
 * null, only the heading is shown.
 */
@Composable
fun PaymentCode(shipments: Shipments) {
    // Only the first breakup entry's currencySymbol is used, and it labels every row in paymentInfo.
    val firstShipments = shipments.breakupValues.let { it?.firstOrNull() }
    // paymentMode holds a currency symbol, not a mode. When breakupValues is null or empty it is
    // null, and the string template prints "null".
    val paymentMode=firstShipments?.currencySymbol
    // The modifier order matters. The vertical 16dp padding comes before background, so it stays
    // outside the white area, and the inner 16dp padding sits inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .background(Color.White)
            .padding(16.dp)
    ) {

        CustomTextView(
            text = "Payment Mode",
            fontSize = 16.sp,
            modifier = Modifier,
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )

        // Rows are spread with SpaceBetween, so the logo and name sit at the start and the amount
        // sits at the end.
        shipments.paymentInfo?.forEach { it: ShipmentPaymentInfo ->

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row {
                    // The logo goes through a string template, so a null logo is passed as the
                    // text "null".
                    CustomImageView(Modifier.height(16.dp).width(22.dp), "${it.logo}", tint = Color.Black)

                    CustomTextView(
                        text = "${it.displayName}",
                        fontSize = 12.sp,
                        modifier = Modifier.padding(start = 8.dp),
                        color = Color.Black,
                        fontWeight = FontWeight.Medium
                    )
                }
                // amount is truncated toward zero by toInt, so 499.99 shows as "499". A null
                // amount shows "null".
                CustomTextView(
                    text = "${paymentMode} ${it.amount?.toInt()}",
                    fontSize = 12.sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Medium
                )
            }

        }

    }
}

/**
 * Draws one white card per shipment: a header with the shipment id, bag count and status, the
 * expected delivery date, and one row per distinct item id with its summed quantity and prices.
 */
@Composable
fun ConfirmedOrderedItems(shipment: Shipments){
    // Holds every bag of the shipment as is. Nothing is filtered here.
    val filteredByBarcode = shipment.bags

    // totalBarcodes counts bags before grouping, so three entries where two share item?.id
    // show "3 Items" above two rows. "Item" is used only for a size of exactly 1.
    val totalBarcodes = filteredByBarcode?.size
    // When bags is null, totalBarcodes is null, which is not 1, so the header reads "(null
    // Items)".
    val itemText = if (totalBarcodes == 1 ) "Item" else "Items"

    // Bottom padding comes before background, so the 16dp gap under each card shows the parent's
    // grey and separates consecutive cards.
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp).background(color = Color.White),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {

        // Header section
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Order ID
            CustomTextView(
                text = "#${shipment.shipmentId}",
                fontSize = 14.sp,
                color = Color.Black,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold
            )

            // The count is the number of bag entries, not the summed quantity shown on the rows.
            CustomTextView(
                text = "(${totalBarcodes} $itemText)",
                fontSize = 12.sp,
                color = Color.Black,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal
            )

            // uppercase() uses the invariant locale, so the status title's casing does not depend
            // on the device language.
            CustomTextView(
                text = shipment.shipmentStatus?.title?.uppercase() ?: "",
                fontSize = 12.sp,
                modifier = Modifier.fillMaxWidth().padding(start = 10.dp),
                color = Color(0xFFDD00A0),
                fontStyle = FontStyle.Normal,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Bold
            )
        }
        // Expected Delivery
        CustomTextView(
            text= "Expected Delivery by ${
                formatDate(
                    time =shipment.deliveryDate,
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    outPutPattern = "EEEE, MMMM dd, yyyy"
                )
            }",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.Black,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal
        )

        // Entries are grouped by item?.id, and entries with a null key share one group. groupBy
        // keeps first-appearance order. Each row shows the first entry of its group, with quantity
        // as the sum of quantity (null as 0), so quantity values 1 and 2 give "Qty: 3".
        val bagsWithQuantity = filteredByBarcode?.groupBy { it->
           it.item?.id
        }?.map { (_, bags) ->
            val quantity = bags.sumOf { it.quantity ?: 0 }
            // bags.first() cannot fail, because groupBy never makes an empty group.
            Pair(bags.first(), quantity)
        }
        // lastIndex is -1 for an empty list, and the fallback 0 applies only when bags is null.
        // For three rows it is 2, so dividers follow rows 0 and 1 only.
        val lastIndex = bagsWithQuantity?.lastIndex ?: 0
        // Each pair is the first bag of a group and that group's summed quantity. Image, brand,
        // name and prices all come from that first bag.
        bagsWithQuantity?.forEachIndexed { ind, (item: Bags, quantity: Int) ->
                val displayPrice=item.prices?.priceEffective
                val originalPrice=item.prices?.priceMarked
                // The struck-through original price shows whenever priceMarked differs from priceEffective,
                // including when only one of them is null.
                val isReducePrice= originalPrice != displayPrice


                // Each product row puts the image on the left and a text column on the right, with
                // 16dp between them.
                Row(
                    modifier = Modifier
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ){
                    // size(80.dp) comes before padding(start = 16.dp), so the image gets a 64dp by
                    // 80dp area inside the 80dp box. The graphicsLayer clip keeps the crop inside
                    // that box.
                    CustomImageView(
                        Modifier
                            .size(80.dp)
                            .padding(start = 16.dp)
                            .graphicsLayer { clip = true },
                        item.item?.image?.firstOrNull() ?: "",
                        ContentScale.Crop
                    )
                    // The 16dp padding on every side of this column adds to the row's own 16dp
                    // vertical padding.
                    Column(modifier = Modifier.padding(16.dp)) {
                        // Brand and name fall back to "" when the bag's item is null.
                        CustomTextView(
                            text = item.item?.brand ?: "",
                            fontSize = 14.sp,
                            color = Color.Black,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Bold
                        )
                        CustomTextView(
                            text = item.item?.name ?: "",
                            modifier = Modifier.padding(top = 4.dp),
                            fontSize = 14.sp,
                            color = Color.Black,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Normal
                        )
                        // Shows the quantity summed across the group, which can exceed the bag
                        // count in the header.
                        CustomTextView(
                            text = "Qty: $quantity",
                            modifier = Modifier.padding(vertical = 12.dp),
                            fontSize = 12.sp,
                            color = Color.Gray,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Normal
                        )
                        // The struck-through and effective prices sit side by side with 4dp
                        // between them.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            if(isReducePrice){
                                // original price, struck through
                                CustomTextView(
                                    text = ViewUtils.formatFullNumberWithPrefix((item.prices?.currencySymbol ?: "") + (item.prices?.priceMarked ?: "")),
                                    fontSize = 14.sp,
                                    color = Color.Black,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Normal,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }

                            // The effective price is always shown in bold, even when no marked
                            // price appears beside it.
                            CustomTextView(
                                text = ViewUtils.formatFullNumberWithPrefix((item.prices?.currencySymbol ?: "") + (item.prices?.priceEffective ?: "")),
                                fontSize = 14.sp,
                                color = Color.Black,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }

                // Item divider
                if(ind!=lastIndex){
                    // Only the rows in between get a divider. The last row ends the card without
                    // one.
                    CustomDivider(color = Color(0xFFE5E5E5))
                }
            }
    }
}

/**
 * Maps the order state to an OrderStatusInfo built from the order configuration: green for
 * success, amber for loading, red for error. Any other state gives null and draws nothing. The
 * title, subtitle and icon come from the matching config section, with "" for missing text.
 */
@Composable
fun OrderStatus(
    orderStatus: OrderUIState,
    orderSummaryViewModel: OrderSummaryViewModel,
    onTrackOrder: () -> Unit,
    onContinueShopping: () -> Unit,
    onRetryPayment: () -> Unit,
    mainViewModel: MainViewModel,
    orderId: String?,
    orderConfirmationConfig: OrderConfig
) {
    // isSuccess and orderById are worked out once and reused for the tracking call, the date line
    // and the track-order button.
    val isSuccess = orderStatus is OrderUIState.Success
    val orderById = (orderStatus as? OrderUIState.Success)?.data
    // The tracking call sits inside this composable branch, so it runs during composition each
    // time OrderStatus composes with a Success state.
    val statusUiData = if (isSuccess) {
        // send purchase tracking
        onSuccessStatusStoreTracking(orderById)
        // The success icon name comes from configuration. The pending and error icons are fixed
        // names.
        OrderStatusInfo(
            Color(0xFF007C5A),
            orderConfirmationConfig.orderStatusViewContent?.success?.menuTitle ?: "",
            orderConfirmationConfig.orderStatusViewContent?.success?.menuSubTitle ?: "",
            statusIcon = orderConfirmationConfig.orderStatusViewContent?.success?.iconName ?: ""
        )
    } else if (orderStatus == OrderUIState.LoadingState) {
        OrderStatusInfo(
            Color(0xFFECB63D),
            orderConfirmationConfig.orderStatusViewContent?.pending?.menuTitle ?: "",
            orderConfirmationConfig.orderStatusViewContent?.pending?.menuSubTitle ?: "",
            statusIcon = "ic_info"
        )
    } else if (orderStatus is OrderUIState.Error) {
        // Only the error branch passes the failure first button's text positionally as the button
        // label.
        OrderStatusInfo(
            Color(0xFFE81728),
            orderConfirmationConfig.orderStatusViewContent?.failure?.menuTitle ?: "",
            orderConfirmationConfig.orderStatusViewContent?.failure?.menuSubTitle ?: "",
            orderConfirmationConfig.orderStatusViewContent?.failure?.firstButtonView?.firstButtonText ?: "",
            "ic_sortfiltercloseicon"
        )
    } else {
        null
    }
    val context = LocalContext.current
    // The resolved URL is cached per icon name, so IconResolver runs again only when the status
    // icon changes. A null status resolves "".
    val iconUrl = remember(statusUiData?.statusIcon) {
        IconResolver.resolveIconUrl(context, statusUiData?.statusIcon ?: "")
    }
    // With no status info, the whole card, including both buttons, is skipped.
    if (statusUiData != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 64dp circle filled with the state colour holds a 24dp white-tinted icon.
            Box(
                modifier = Modifier.size(64.dp).background(statusUiData.backgroundColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                CustomImageView(
                    Modifier.align(Alignment.Center).size(24.dp),
                    iconUrl,
                    tint = Color.White
                )
            }
            // Title and subtitle come from the config section for the current state.
            CustomTextView(
                text = statusUiData.statusText,
                color = Color.Black,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
            CustomTextView(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = statusUiData.statusMessage,
                color = Color(0xFF4C4C4C),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The success description title is used for every state. Its "..." is replaced
                // with orderId, and a null orderId becomes the text "null" through toString.
                CustomTextView(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    text = orderConfirmationConfig.orderStatusViewContent?.success?.descriptionTitle
                        ?.replace("...", orderId.toString()) ?: "",
                    color = Color.Gray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal
                )
                // The order date line appears only when orderById has an order. A null orderCreatedTime is
                // formatted from "".
                if (orderById?.order != null) {
                    CustomTextView(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        text = orderConfirmationConfig.orderStatusViewContent?.success?.descriptionSubTitle?.replace(
                            "...",
                            formatDate(
                                time = orderById.order?.orderCreatedTime ?: "",
                                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                outPutPattern = "EEEE, MMMM dd, yyyy, hh:mm a"
                            )
                        ) ?: "",
                        color = Color.Gray,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            // The buttons sit in a row with 12dp between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Track order appears only for success, labelled with the success first button
                // text, and calls onTrackOrder.
                if (isSuccess) {
                    customButton(
                        text = orderConfirmationConfig.orderStatusViewContent?.success?.firstButtonView?.firstButtonText ?: "",
                        enabled = true,
                        onClick = { onTrackOrder() },
                        backgroundColor = Color.White,
                        textColor = Color.Black,
                        borderColor = Color.Black,
                        isLoading = false
                    )
                }
                // The second button's label comes from statusUiData. Its click calls
                // onRetryPayment for an Error state and onContinueShopping for every other state.
                customButton(
                    text = statusUiData.buttonText,
                    enabled = true,
                    onClick = {
                        if (orderStatus is OrderUIState.Error) {
                            onRetryPayment()
                        } else {
                            onContinueShopping()
                        }
                    },
                    backgroundColor = Color.White,
                    textColor = Color.Black,
                    borderColor = Color.Black,
                    isLoading = false
                )
            }
        }
    }
}

/**
 * One Bundle is built per bag across all shipments, flattening each shipment's bags. The purchase
 * is logged in INR with the "total" entry's value as value, or 0.0 when there is none. Three order
 * events with the same payload follow.
 */
private fun onSuccessStatusStoreTracking(orderById: OrderById?) {
    // Collects one Bundle per bag for the purchase event's items array.
    val itemsList = arrayListOf<Bundle>()
    // Bags from every shipment are flattened in shipment order, and a null bag list counts as
    // empty. A null order or shipments gives null, so no bundles are built and both loops are
    // skipped.
    val bags = orderById?.order?.shipments?.flatMap { it.bags ?: arrayListOf() }
    bags?.forEach { item: Bags ->
        val itemBundle = Bundle()
        // The item id is converted to Int and then to text, so a null id is stored as "null".
        itemBundle.putString("item_id",item.item?.id?.toInt().toString())
        // Name, variant and categories come from the item's attributes through
        // ViewUtils.getUserAttribute, using the keys "custom-attribute-7", "shade-name" and
        // "custom-attribute-1" to "-3".
        itemBundle.putString("item_name",ViewUtils.getUserAttribute(item.item?.attributes,"custom-attribute-7"))
        itemBundle.putString("item_variant",ViewUtils.getUserAttribute(item.item?.attributes,"shade-name"))
        // index is fixed at "0" for every bag.
        itemBundle.putString("index", "0")
        itemBundle.putString("item_brand",item.item?.brand)
        itemBundle.putString("item_category",ViewUtils.getUserAttribute(item.item?.attributes,"custom-attribute-1"))
        itemBundle.putString("item_category2",ViewUtils.getUserAttribute(item.item?.attributes,"custom-attribute-2"))
        itemBundle.putString("item_category3",ViewUtils.getUserAttribute(item.item?.attributes,"custom-attribute-3"))
        // price is stored as a Double, with 0.0 when the effective price is null.
        itemBundle.putDouble("price", item.prices?.priceEffective?:0.0)
        // discount is priceMarked minus priceEffective, truncated to Int, so 1200.0 and 999.5 give "200".
        // If either is null, toString yields "null".
        itemBundle.putString(
            "discount",
            item.prices?.priceEffective?.let { price -> item.prices?.priceMarked?.let { (it - price).toInt() }.toString() }
        )
        // quantity is written with toString, so a null quantity is stored as "null".
        itemBundle.putString("quantity", item.quantity.toString())
        // The value stored is the name of the breakup entry called "coupon", so it is either
        // "coupon" or, when no such entry exists, "null".
        itemBundle.putString(
            "coupon",
            orderById?.order?.breakupValues?.find { it.name == "coupon" }?.name.toString()
        )
        itemsList.add(itemBundle)
    }
    // Converted to an array for the bundle parameter of logPurchaseEvent.
    val itemBundles = itemsList.toTypedArray()
    val coupon = orderById?.order?.breakupValues?.find { it.name == "coupon" }?.name.toString()
    // The order total is the value of the breakup entry named "total". With no such entry, or a
    // null value, the event reports 0.0.
    val priceValue = orderById?.order?.breakupValues?.find { it.name == "total" }?.value ?: 0.0
    // Logs the purchase with the currency fixed at "INR", the order id ("" when absent), the
    // coupon text and the item bundles.
    AnalyticsTracker.logPurchaseEvent(
        "Checkout-Purchase-Success",
        "purchase",
        "INR",
        priceValue,
        orderById?.order?.orderId ?: "",
        coupon,
        bundle = itemBundles
    )

    // A second, smaller bundle per bag, using the same bags in the same order, is shared by all
    // three trackPurchase calls.
    val productList = arrayListOf<Bundle>()
    bags?.forEach { item: Bags ->
        val productBundle = Bundle()
        productBundle.putString("product_id", item.item?.id?.toInt().toString())
        productBundle.putString("name", ViewUtils.getUserAttribute(item.item?.attributes, "custom-attribute-7"))
        productBundle.putString("category", ViewUtils.getUserAttribute(item.item?.attributes, "custom-attribute-1"))
        // The price is truncated to Int before becoming text, so 999.5 gives "999" and a null
        // price gives "null".
        productBundle.putString("price", item.prices?.priceEffective?.toInt().toString())
        productBundle.putString("quantity", item.quantity.toString())
        productList.add(productBundle)
    }
    val productBundles = productList.toTypedArray()

    // The two amount arguments both carry the "total" value truncated to Int, and the count
    // argument carries the number of shipments. Without an order they all become "null". The three
    // coupon arguments repeat the coupon entry's name twice and then its currency symbol.
    AnalyticsTracker.trackPurchase(
        "Checkout-Purchase-Success",
        orderById?.order?.orderId ?: "",
        orderById?.order?.breakupValues?.find { it.name == "total" }?.value?.toInt().toString(),
        orderById?.order?.breakupValues?.find { it.name == "total" }?.value?.toInt().toString(),
        orderById?.order?.shipments?.size.toString(),
        "",
        orderById?.order?.breakupValues?.find { it.name == "coupon" }?.name.toString(),
        orderById?.order?.breakupValues?.find { it.name == "coupon" }?.name.toString(),
        orderById?.order?.breakupValues?.find { it.name == "coupon" }?.currencySymbol.toString(),
        productBundles
    )
    // The same payload is sent again under the "Purchase" name.
    AnalyticsTracker.trackPurchase(
        "Purchase",
        orderById?.order?.orderId ?: "",
        orderById?.order?.breakupValues?.find { it.name == "total" }?.value?.toInt().toString(),
        orderById?.order?.breakupValues?.find { it.name == "total" }?.value?.toInt().toString(),
        orderById?.order?.shipments?.size.toString(),
        "",
        orderById?.order?.breakupValues?.find { it.name == "coupon" }?.name.toString(),
        orderById?.order?.breakupValues?.find { it.name == "coupon" }?.name.toString(),
        orderById?.order?.breakupValues?.find { it.name == "coupon" }?.currencySymbol.toString(),
        productBundles
    )
    // The event name depends on whether CdnConfig still holds a search query id. Any non-empty id
    // selects "purchasedObjectIDsAfterSearch".
    AnalyticsTracker.trackPurchase(
        if (CdnConfig.searchQueryId.length > 0) "purchasedObjectIDsAfterSearch" else "purchasedObjectIDs",
        orderById?.order?.orderId ?: "",
        orderById?.order?.breakupValues?.find { it.name == "total" }?.value?.toInt().toString(),
        orderById?.order?.breakupValues?.find { it.name == "total" }?.value?.toInt().toString(),
        orderById?.order?.shipments?.size.toString(),
        "",
        orderById?.order?.breakupValues?.find { it.name == "coupon" }?.name.toString(),
        orderById?.order?.breakupValues?.find { it.name == "coupon" }?.name.toString(),
        orderById?.order?.breakupValues?.find { it.name == "coupon" }?.currencySymbol.toString(),
        productBundles
    )
    // Clearing the id after the events means a later purchase with no new search logs
    // "purchasedObjectIDs".
    CdnConfig.searchQueryId = ""
}
