/*
 * Shows the order summary for the address held by the bag: the shipments and their items, the
 * payable total, and one button per payment mode, with a bottom sheet and an OTP dialog for the
 * later steps. On entry, and again whenever the address id changes, it asks the order summary view
 * model for the shipment total, then shows a spinner, the error message or the summary according
 * to that model's UI state. The mode buttons, the sheet and the OTP dialog all act through helper
 * objects that share the same flags for the payment branch, the details sheet, mode loading and
 * order placing. While either loading flag is set, the mode buttons are disabled and a spinner
 * covers the screen.
 */
package app.checkout.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dashboard.header.HomeScreenSlot
import app.dashboard.header.customButton
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.OrderSummaryViewModel
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.login.LoginViewModel
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import com.sdk.application.cart.Address
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartShipmentsResponse
import sms.SmsVerificationHelper
import ui.components.text.CustomTextView

/**
 * The shipments of the bag for the address chosen in the bag, their total and the payment modes
 * the pincode allows. Choosing a mode goes through [PaymentModeSelected]; cash on delivery is
 * confirmed in a sheet, a guest confirms the mobile number by OTP first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderSummaryScreen(
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {
    // Both view models are scoped to this back stack entry, so they live as long as this
    // destination does.
    val orderSummaryViewModel: OrderSummaryViewModel = hiltViewModel(navBackStackEntry)
    val loginViewModel: LoginViewModel = hiltViewModel(navBackStackEntry)
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Created once per composition; the context must be an Activity, as the cast fails otherwise.
    val smsHelper = remember { SmsVerificationHelper(context, context as Activity, ExceptionLogger, SmsInfoLogger) }

    // If the bag summary does not hold an Address, address is null and both the mobile number and
    // the address id fall back to empty strings.
    val address = cartVM.getBagSummary().value as? Address
    val bagState by cartVM.bagUiState.collectAsStateLifecycleAware()
    // Present only while the bag state is a success holding a CartDetailResponse; it feeds the
    // sheet's item count.
    val cartDetail = (bagState as? UIState.SuccessState<*>)?.data as? CartDetailResponse
    val uiState by orderSummaryViewModel.uiStateFlow.collectAsStateLifecycleAware()

    // These four flags survive recomposition and are shared by the payment-mode, sheet and OTP
    // handlers below.
    val showPaymentBranch = remember { mutableStateOf(false) }
    val showOrderDetails = remember { mutableStateOf(false) }
    val modeLoading = remember { mutableStateOf(false) }
    val placingOrder = remember { mutableStateOf(false) }
    // Re-read on each recomposition; a logged-out user counts as needing login.
    val requiresLogin = !mainViewModel.isLoggedIn.value
    val mobile = address?.phone ?: ""
    val addressId = address?.id ?: ""

    // Keyed on the address id, so the total is fetched once on entry and again only when the
    // address changes; the area code falls back to an empty string.
    LaunchedEffect(addressId) {
        orderSummaryViewModel.fetchShipmentTotal(
            cartVM.getPincode().value,
            addressId,
            PriceUpdater(orderSummaryViewModel, address?.areaCode ?: "", cartVM)
        )
    }

    HomeScreenSlot(
        navigationBean = navBean,
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = OrderSummaryHeaderProvider().first(),
        onBack = { navigator.navigateUp() }
    ) { padding ->
        val response = (uiState as? UIState.SuccessState<*>)?.data as? CartShipmentsResponse
        Box(modifier = Modifier.fillMaxSize().padding(padding).background(Color(0xFFF5F5F5))) {
            val error = uiState as? UIState.ErrorState<*>
            // Until a summary arrives, an error state shows its message and any other state shows
            // the spinner.
            if (response == null) {
                if (error != null) {
                    CustomTextView(
                        modifier = Modifier.align(Alignment.Center).padding(16.dp),
                        text = error.message,
                        color = Color.Black
                    )
                } else {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(40.dp), color = Color.Black)
                }
            } else {
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    OrderSummaryShipments(response, address)
                    // As on the bag, the last display entry is the payable total.
                    val total = response.breakupValues?.display?.lastOrNull()
                    Row(
                        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The entry's label comes first, then the currency symbol and value run
                        // together into the formatter; e.g. label Total, symbol Rs and value 999
                        // pass Rs999 to it.
                        CustomTextView(
                            text = "${total?.display ?: ""} ${ViewUtils.formatFullNumberWithPrefix((total?.currencySymbol ?: "") + (total?.value ?: ""))}",
                            color = Color.Black,
                            fontWeight = FontWeight.Bold
                        )
                        // Tapping View Details only sets showOrderDetails, which opens the bottom
                        // sheet below.
                        CustomTextView(
                            modifier = Modifier.noRippleClickable(SetTrueAction(showOrderDetails)),
                            text = "View Details",
                            color = Color(0xFFDD00A0),
                            fontSize = 14.sp
                        )
                    }
                    CustomTextView(
                        modifier = Modifier.padding(16.dp),
                        text = "Payment Mode",
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                    // Built on each composition from the current response and shared flags; each
                    // mode button calls it with its mode name, or an empty string when that is
                    // null.
                    val onModeSelected = PaymentModeSelected(
                        response, scope, showPaymentBranch, cartVM, requiresLogin, loginViewModel, mobile,
                        orderSummaryViewModel, navigator, addressId, modeLoading, smsHelper, placingOrder
                    )
                    // COD is listed only while the view model reports cash on delivery as
                    // available, other modes always; buttons are disabled while a mode loads or an
                    // order is being placed.
                    orderSummaryViewModel.paymentModes.value.paymentOptions?.paymentOption
                        ?.filter { it.name != "COD" || orderSummaryViewModel.codAvailable.value }
                        ?.forEach { mode ->
                            customButton(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                                text = mode.displayName ?: mode.name ?: "",
                                enabled = !modeLoading.value && !placingOrder.value,
                                onClick = { onModeSelected(mode.name ?: "") },
                                backgroundColor = Color.White,
                                textColor = Color.Black,
                                borderColor = Color.Black
                            )
                        }
                }

                // The sheet shows while either flag is set; dismissing it clears both through
                // ResetFlagsAction.
                if (showPaymentBranch.value || showOrderDetails.value) {
                    // The item count sums the cart line quantities with null counted as 0, e.g.
                    // lines of 1 and 2 give 3, and is null when there is no cart detail.
                    val sheet = OrderSummarySheetContent(
                        showPaymentBranch, showOrderDetails, requiresLogin, loginViewModel, mobile, scope, smsHelper,
                        response, orderSummaryViewModel, navigator, addressId, placingOrder, cartDetail,
                        cartDetail?.items?.sumOf { it.quantity ?: 0 },
                        mainViewModel.cartConfigState.value.cartViewContent
                    )
                    ModalBottomSheet(
                        onDismissRequest = ResetFlagsAction(showPaymentBranch, showOrderDetails),
                        containerColor = Color.White
                    ) {
                        // The sheet content draws itself into the sheet's column scope.
                        sheet.renderContent(this)
                    }
                }

                // Once the login model reports an OTP as sent, the SMS consent listener and the
                // OTP dialog show together; a code read from the SMS is written into smsOtp.
                if (loginViewModel.otpSent) {
                    smsHelper.SmsRetrieverUserConsentBroadcast(parseOTPFromSMS = SmsFormatter) {
                        loginViewModel.smsOtp.value = it
                    }
                    // Cancel, verify and resend each go to their own action object; verify gets
                    // the shared flags, response and address id it needs to go on to the order.
                    OtpDialog(
                        onCancelClick = HideLoginAction(loginViewModel),
                        isVerifyClicked = LoginThenPlaceOrderAction(
                            loginViewModel, scope, cartVM, showPaymentBranch, response,
                            orderSummaryViewModel, navigator, addressId, placingOrder
                        ),
                        loginViewModel = loginViewModel,
                        onResendClick = LoginFlowAction(smsHelper, loginViewModel),
                        titleSuffix = " $mobile",
                        configDialogContent = mainViewModel.cartConfigState.value.otpDialogContent
                    )
                }
            }

            // Drawn last in the Box, so this spinner lies over the summary and its buttons.
            if (placingOrder.value || modeLoading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(40.dp), color = Color.Black)
            }
        }
    }
}

/**
 * Lists the delivery address and, for each shipment, the formatted maximum of its delivery promise
 * followed by one line per item.
 */
@Composable
private fun OrderSummaryShipments(response: CartShipmentsResponse, address: Address?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp).background(Color.White).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CustomTextView(text = "Deliver to ${address?.name ?: ""}", color = Color.Black, fontWeight = FontWeight.Bold)
        // Joins address, city and area code with commas, skipping nulls; e.g. 12 Main St, Pune and
        // 411001 give 12 Main St, Pune, 411001.
        CustomTextView(
            text = listOfNotNull(address?.address, address?.city, address?.areaCode).joinToString(", "),
            color = Color.Gray,
            fontSize = 14.sp
        )
        response.shipments?.forEach { shipment ->
            CustomTextView(
                modifier = Modifier.padding(top = 8.dp),
                text = "Delivery by ${shipment.promise?.formatted?.max ?: ""}",
                color = Color.Black,
                fontSize = 14.sp
            )
            // Each item line shows brand, name and quantity, with a missing brand or name empty
            // and a missing quantity as 0, e.g. Acme Mug x 2.
            shipment.items?.forEach { item ->
                CustomTextView(
                    text = "${item.product?.brand?.name ?: ""} ${item.product?.name ?: ""} x ${item.quantity ?: 0}",
                    color = Color.Black,
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * Asks to confirm a cash on delivery order.
 */
@Composable
fun ColumnScope.CodBottomSheet(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // As a ColumnScope extension it stacks inside the caller's column, such as a bottom sheet's
    // content.
    CustomTextView(
        modifier = Modifier.padding(16.dp),
        text = "Pay by cash when your order is delivered?",
        color = Color.Black,
        fontWeight = FontWeight.Bold
    )
    // The sheet holds no state; the callbacks alone decide what confirming and cancelling do.
    customButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        text = "PLACE ORDER",
        onClick = onConfirm
    )
    customButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = "CANCEL",
        onClick = onDismiss,
        backgroundColor = Color.White,
        textColor = Color.Black,
        borderColor = Color.Black
    )
}
