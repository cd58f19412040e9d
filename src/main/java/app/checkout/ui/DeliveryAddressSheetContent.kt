/*
 * Renders the address entry form inside a scrollable list whose scroll state is owned by the
 * caller. The constructor only collects the form's MutableState holders, the address config, the
 * existing Address, the map camera state and the view model. renderDeliverySheet passes each of
 * them unchanged to DeliveryAddressForm. Because the state holders are object references, text
 * typed into the form lands in the same objects the caller holds.
 */
package app.checkout.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import com.galsavik.valnodor.bag.addressmodels.AddressConfig
import com.galsavik.valnodor.bag.checkout.viewmodels.AddressesVM
import com.sdk.application.cart.Address

internal class DeliveryAddressSheetContent(
    private val sheetState: LazyListState,
    private val phoneError: MutableState<String>,
    private val city: MutableState<String>,
    private val addressConfig: AddressConfig,
    private val pincode: MutableState<String>,
    private val pincodeValue: MutableState<String>,
    private val addressLine: MutableState<String>,
    private val addressLine2: MutableState<String>,
    private val addressLine3: MutableState<String>,
    private val addressLine5: MutableState<String>,
    private val addressLine7: MutableState<String>,
    private val address: Address,
    private val addressLine8: MutableState<String>,
    private val addressState: CameraPositionState,
    private val pincodeError: MutableState<String>,
    private val addressLine4: MutableState<String>,
    private val addressLine6: MutableState<String>,
    private val addressLine9: MutableState<String>,
    private val addressLine10: MutableState<String>,
    private val addressLine11: MutableState<String>,
    private val addressLine12: MutableState<String>,
    private val addressLine13: MutableState<String>,
    private val addressLine14: MutableState<String>,
    private val addressesVM: AddressesVM
) {

    @Composable
    fun renderDeliverySheet() {
        // Passing sheetState keeps the scroll position outside this class, so the caller can read
        // or change it.
        LazyColumn(state = sheetState) {
            // The whole form is a single lazy item, so it is composed as one unit; the list adds
            // scrolling rather than per-field laziness.
            item {
                // Named arguments bind each value to its parameter by name, so reordering either
                // the constructor or this call cannot swap two states.
                DeliveryAddressForm(
                    phoneError = phoneError,
                    city = city,
                    addressConfig = addressConfig,
                    pincode = pincode,
                    pincodeValue = pincodeValue,
                    addressLine = addressLine,
                    addressLine2 = addressLine2,
                    addressLine3 = addressLine3,
                    addressLine5 = addressLine5,
                    addressLine7 = addressLine7,
                    address = address,
                    addressLine8 = addressLine8,
                    addressState = addressState,
                    pincodeError = pincodeError,
                    addressLine4 = addressLine4,
                    addressLine6 = addressLine6,
                    addressLine9 = addressLine9,
                    addressLine10 = addressLine10,
                    addressLine11 = addressLine11,
                    addressLine12 = addressLine12,
                    addressLine13 = addressLine13,
                    addressLine14 = addressLine14,
                    addressesVM = addressesVM
                )
            }
        }
    }
}
