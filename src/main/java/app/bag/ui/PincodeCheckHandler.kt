/*
 * Checks a pincode for delivery. A non-empty code goes to CartVM.callPincodeApi with success and
 * error handlers, and an empty one puts a prompt into the pincode state.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.bag.CartVM

class PincodeCheckHandler(
    private val cartVm: CartVM,
    private val pincodeState: MutableState<String>,
    private val pincodeOpen: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(pincode: String) {
        if (pincode.orEmpty().isNotEmpty()) {
            cartVm.callPincodeApi(
                pincode,
                PincodeSuccessHandler(cartVm, pincode, pincodeOpen)
            ) { PincodeErrorHandler(pincodeState)(it?.toString().orEmpty()) }
        } else {
            pincodeState.value = "Enter pincode to check delivery"
        }
    }
}
