/*
 * Renders the order summary bottom-sheet contents from two shared MutableState flags. When the
 * payment-branch flag is true, it shows a COD bottom sheet wired to a PaymentBranchAction. That
 * action is built from the held login, cart shipment, payment and navigation values. When the
 * order-details flag is true, it shows the price summary and a close button. The flags are checked
 * independently, so both sections can render in the same pass.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galsavik.valnodor.bag.OrderSummaryViewModel
import com.galsavik.valnodor.bag.models.CartViewContent
import com.galsavik.valnodor.login.LoginViewModel
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartShipmentsResponse
import app.navigation.Navigator
import app.dashboard.header.customButton
import app.bag.ui.priceSummary
import sms.SmsVerificationHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Holds all inputs as constructor values; only the three MutableState flags can change between
 * compositions.
 */
internal class OrderSummarySheetContent(
    private val showPaymentBranch: MutableState<Boolean>,
    private val showOrderDetails: MutableState<Boolean>,
    private val isCod: Boolean,
    private val loginViewModel: LoginViewModel,
    private val paymentMode: String,
    private val scope: CoroutineScope,
    private val smsHelper: SmsVerificationHelper,
    private val response: CartShipmentsResponse,
    private val orderViewModel: OrderSummaryViewModel,
    private val navigator: Navigator,
    private val totalText: String,
    private val paymentFlag: MutableState<Boolean>,
    private val cartDetail: CartDetailResponse?,
    private val itemCount: Int?,
    private val items: List<CartViewContent>?
) {

    /**
     * Must be called inside a Column because it runs with the ColumnScope receiver. Reading each
     * flag's value makes the composition update when that flag changes.
     */
    @Composable
    fun renderContent(scope: ColumnScope) = with(scope) {
        if (showPaymentBranch.value) {
            CodBottomSheet(
                PaymentBranchAction(
                    isCod,
                    showPaymentBranch,
                    loginViewModel,
                    paymentMode,
                    this@OrderSummarySheetContent.scope,
                    smsHelper,
                    response,
                    orderViewModel,
                    navigator,
                    totalText,
                    paymentFlag
                ),
                ClearFlagAction2(showPaymentBranch)
            )
        }

        if (showOrderDetails.value) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Null cart details pass null breakup values through. A null item count becomes 0,
                // and a null or empty items list gives a null first item and a blank heading.
                priceSummary(
                    cartDetail?.breakupValues?.display,
                    itemCount ?: 0,
                    items?.firstOrNull(),
                    items?.firstOrNull()?.headingValue ?: "",
                    cartDetail?.breakupValues?.loyaltyPoints,
                    cartDetail?.appliedPromoDetails
                )
                // Always enabled; a click runs a ClearFlagAction3 built on the order-details flag.
                customButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = "CLOSE",
                    enabled = true,
                    onClick = ClearFlagAction3(showOrderDetails)
                )
            }
        }
    }
}
