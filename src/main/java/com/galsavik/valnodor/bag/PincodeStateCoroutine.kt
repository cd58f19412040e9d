/*
 * Applies the UIState of a pincode lookup. On success with localities, it stores them in the view
 * model, reports the city name and pincode as a location header, saves the pincode and calls
 * onSuccess. Missing localities or an error state call onError.
 */
package com.galsavik.valnodor.bag

import com.galsavik.valnodor.utils.SharedPreferencesUtils
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.logistic.GetLocality
import com.sdk.common.LocationHeader

internal class PincodeStateCoroutine(
    private val state: UIState<*>,
    private val onError: (String?) -> Unit,
    private val pincode: String,
    private val vm: CartVM,
    private val onSuccess: (Any?) -> Unit,
) {
    suspend fun execute() {
        if (state is UIState.SuccessState<*>) {
            val localities = (state.data as GetLocality).localities
            if (localities != null) {
                vm.getLocality().value = state.data
                vm.appClient?.reportLocation(
                    LocationHeader(
                        "IN",
                        localities.first { it.type == "city" }.name,
                        null,
                        pincode
                    )
                )
                SharedPreferencesUtils.setPinCode(pincode)
                onSuccess(state.data)
            } else {
                onError("The Pincode - $pincode is invalid or does not exist")
            }
        } else if (state is UIState.ErrorState<*>) {
            onError(state.message)
        }
    }
}
