/*
 * After a successful pincode lookup, reloads the bag items for that pincode and closes the pincode
 * sheet. The GetLocality result itself is not read.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.logistic.GetLocality

class PincodeSuccessHandler(
    private val cartVm: CartVM,
    private val pincode: String,
    private val pincodeOpen: MutableState<Boolean>
) : (GetLocality) -> Unit {

    override fun invoke(res: GetLocality) {
        RtssLog.logDebugTagged("bag_apicall--", "6")
        cartVm.getBagItems(pincode)
        pincodeOpen.value = false
    }
}
