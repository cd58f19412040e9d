/*
 * Result callback that empties the view model's pincode input and ignores the ok flag.
 */
package app.bag.ui

import com.galsavik.valnodor.bag.CartVM

class CouponFieldClearer(
    private val vm: CartVM
) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        vm.getPincodeInput().value = ""
    }
}
