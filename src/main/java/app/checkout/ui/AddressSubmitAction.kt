/*
 * Handles the address form's submit. It runs validateAddress over the form states and, only when
 * that returns true, asks AddressesVM to update or create the address. Each success callback pops
 * one screen off the navigation stack. Implementing () -> Unit lets an instance be handed straight
 * to a click handler.
 */
package app.checkout.ui

import androidx.navigation.NavController
import destinations.DeliveryScreenDestination
import com.galsavik.valnodor.bag.addressmodels.ErrorMessageContent
import com.galsavik.valnodor.bag.checkout.viewmodels.AddressesVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.utils.ViewUtils.isRouteInBackStack
import androidx.compose.runtime.MutableState

internal class AddressSubmitAction(private val bean: NavigationBean, private val vm: AddressesVM, private val content: ErrorMessageContent, private val phoneError: MutableState<String>, private val regex: Regex, private val city: MutableState<String>, private val pincode: MutableState<String>, private val pincodeValue: MutableState<String>, private val addressLine: MutableState<String>, private val addressLine2: MutableState<String>, private val addressLine3: MutableState<String>, private val addressLine5: MutableState<String>, private val addressLine7: MutableState<String>, private val addressLine8: MutableState<String>, private val pincodeError: MutableState<String>, private val addressLine4: MutableState<String>, private val addressLine6: MutableState<String>, private val addressLine9: MutableState<String>, private val navController: NavController) : () -> Unit {

    override fun invoke() {
        // When validation returns false, the method ends here without calling the view model.
        if (validateAddress(
                content,
                phoneError,
                regex,
                city,
                pincode,
                pincodeValue,
                addressLine,
                addressLine2,
                addressLine3,
                addressLine5,
                addressLine7,
                addressLine8,
                pincodeError,
                addressLine4,
                addressLine6,
                addressLine9
            )
        ) {
            // Only the exact string "edit" picks the update path, keyed by bean.id; any other
            // actionType, null included, falls through to creating a new address.
            if (bean.actionType == "edit") {
                // A response whose success is false or null leaves the user on this screen.
                vm.updateAddress(bean.id, onSuccess = { response ->
                    if (response.success==true) {
                        // popBackStack is called only when the delivery route is present on the controller.
                        if (navController.isRouteInBackStack(DeliveryScreenDestination.route)) {
                            navController.popBackStack()
                        }
                    }
                })
            } else {
                // The create path sends vm.address, not values read from the MutableState fields
                // held by this class.
                vm.saveAddress(vm.address, onSuccess = { response ->
                    if (response.success==true) {
                        if (navController.isRouteInBackStack(DeliveryScreenDestination.route)) {
                            navController.popBackStack()
                        }
                    }
                })
            }
        }
    }
}
