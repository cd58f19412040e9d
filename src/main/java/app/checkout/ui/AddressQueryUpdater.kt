/*
 * String callback that writes each received text, unfiltered, into addressType of the view model's
 * address.
 */
package app.checkout.ui

import com.galsavik.valnodor.bag.checkout.viewmodels.AddressesVM

class AddressQueryUpdater(
    private val vm: AddressesVM,
) : (String) -> Unit {
    override fun invoke(p1: String) = pushAddressQuery(p1)

    fun pushAddressQuery(text: String) {
        vm.address.addressType = text
    }
}
