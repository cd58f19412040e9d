/*
 * AddressesVM sends an address to the cart service, either as a new address or as an update by id,
 * and hands the result to a caller callback on the main thread. Each call runs in viewModelScope
 * on the IO dispatcher. It stamps fixed country fields onto the address, makes the request, checks
 * connectivity and HTTP status, and stores a usable body in the matching Compose state holder
 * before the callback runs. The two state holders and the address property last across calls, so a
 * later call can see values left by an earlier one. updateAddress reads only the address property,
 * so callers must fill it before calling.
 */
package com.galsavik.valnodor.bag.checkout.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.CommonRepository
import app.context.AppContextHolder
import app.deeplink.ServiceLocator
import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.cart.Address
import com.sdk.application.cart.SaveAddressResponse
import com.sdk.application.cart.UpdateAddressResponse
import com.sdk.common.FdkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class AddressesVM(
    private val appClient: ServiceLocator?,
    private val commonRepository: CommonRepository,
): ViewModel() {

    /**
     * Starts as an empty response and is replaced only when a save returns a non-null body; failed
     * saves leave the previous value in place.
     */
    private val _saveAddressResponse = mutableStateOf(SaveAddressResponse())
    /**
     * Returns the same MutableState object rather than a read-only view, so callers can also
     * assign its value.
     */
    val saveAddressResponse : MutableState<SaveAddressResponse>
        get() = _saveAddressResponse


    /**
     * Follows the same rule for updates: only a non-null body from a successful update replaces
     * it.
     */
    private val _updateAddressResponse = mutableStateOf(UpdateAddressResponse())
    val updateAddressResponse : MutableState<UpdateAddressResponse>
        get() = _updateAddressResponse

    /**
     * Working copy that updateAddress sends. Its isoCode, phoneCode and country are overwritten
     * before each update, so values callers put in those fields are not sent.
     */
    var address = Address()

    /**
     * onSuccess runs on the main thread on every path, including offline, HTTP errors and
     * exceptions. After a failure it gets an empty response, whose success is not true. If
     * eventService is null or the call yields null, onSuccess never runs.
     */
    fun saveAddress(addressObject: Address, onSuccess: (SaveAddressResponse) -> Unit) {
        // This try covers only the launch call; exceptions thrown inside the launched block do not
        // reach the catch below.
        try {
            viewModelScope.launch {
                // The country writes below change the caller's Address object in place, so the
                // caller's object keeps these values after the call.
                withContext(Dispatchers.IO){
                    // Addresses are always submitted with India's country data
                    addressObject.isoCode = "IN"
                    addressObject.phoneCode = "+91"
                    addressObject.country = "India"
                    // A thrown exception gives null here only after the empty-response callback
                    // has already run, so the let block below is skipped and the callback does not
                    // run twice for that failure.
                    val saveResult = try {
                        appClient?.eventService?.saveAddress(addressObject)
                    } catch (ex: Exception) {
                        ExceptionLogger.logException(ex)
                        withContext(Dispatchers.Main) {
                            onSuccess(SaveAddressResponse())
                        }
                        null
                    }
                    saveResult?.let{
                        val context= AppContextHolder.context
                        // Connectivity is checked only after the response has arrived. With no
                        // context or no network the response is set aside, the FdkError built here
                        // is only logged, and the caller gets an empty response.
                        if (context == null || !DeviceInfo.isNetworkConnected(context)) {
                            val fdkError = FdkError(
                                message = "Please check your internet and try again",
                                status = -1
                            )
                            RtssLog.logDebugTagged("getCategories", "${null} ${fdkError.message}")
                            withContext(Dispatchers.Main) {
                                onSuccess(SaveAddressResponse())
                            }


                        } else {
                            // Runs for every response that passes the connectivity check, before
                            // its status is examined.
                            AuthRepository.initDataLoader()
                            try {
                                // A response fails when its code is anything but 200 or 201, or
                                // when it has no body and the request was not HEAD. Example: a 204
                                // fails on its code, and a 200 with a null body on a non-HEAD
                                // request also fails.
                                if ((!(it.code() == 200 || it.code() == 201)) || (it.body() == null && it.raw().request.method != "HEAD")) {
                                    // A missing or non-JSON error body makes this constructor
                                    // throw JSONException, which the first catch below handles;
                                    // either way the caller ends up with an empty response.
                                    val fdkErrorJsonObject = JSONObject(it.errorBody()?.string() ?: "")
                                    val fdkErrorJsonString = fdkErrorJsonObject.toString()
                                    val gson = ApiClientRegistry.gson
                                    // The parsed error gets the HTTP status and the raw JSON, but
                                    // it is only logged and never passed to onSuccess.
                                    val fdkError = gson.fromJson(fdkErrorJsonString, FdkError::class.java)
                                    fdkError.status = it.code()
                                    fdkError.rawError = fdkErrorJsonString
                                    RtssLog.logDebugTagged("getCategories", "${null} ${fdkError.message}")
                                    withContext(Dispatchers.Main) {
                                        onSuccess(SaveAddressResponse())
                                    }
                                } else {
                                    val apiResponse = TypedValue2(it.body(), it.headers())
                                    RtssLog.logDebugTagged("getCategories", "${apiResponse.value.toString()} ${null}")
                                    // If the wrapped value is null, the state keeps its previous
                                    // content, so onSuccess below receives the last stored
                                    // response, or the initial empty one, rather than null.
                                    apiResponse.value?.let {
                                        _saveAddressResponse.value = it
                                    }
                                    withContext(Dispatchers.Main) {
                                        onSuccess(_saveAddressResponse.value)
                                    }
                                }

                            } catch (ex: JSONException) {
                                // Handles JSON failures while reading the error body; the 500
                                // FdkError carrying the exception class name is built only for
                                // logging.
                                ex.printStackTrace()
                                val fdkError = FdkError(
                                    message = "Something went wrong",
                                    status = 500,
                                    exception = ex::class.java.canonicalName
                                )
                                RtssLog.logDebugTagged("getCategories", "${null} ${fdkError.message}")
                                withContext(Dispatchers.Main) {
                                    onSuccess(SaveAddressResponse())
                                }
                            } catch (ex: Exception) {
                                // Any other failure during status handling, including a Gson parse
                                // error, ends here with its message logged under status 500.
                                ex.printStackTrace()
                                val fdkError = FdkError(
                                    message = ex.message,
                                    status = 500
                                )
                                RtssLog.logDebugTagged("getCategories", "${null} ${fdkError.message}")
                                withContext(Dispatchers.Main) {
                                    onSuccess(SaveAddressResponse())
                                }
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Mirrors saveAddress, but sends the shared address property under the given id. onSuccess
     * also runs on every failure path and gets an empty update response.
     */
    fun updateAddress(id: String, onSuccess: (UpdateAddressResponse) -> Unit) {
        // As in saveAddress, this try covers only starting the coroutine.
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO){
                    // Addresses are always submitted with India's country data
                    address.isoCode = "IN"
                    address.phoneCode = "+91"
                    address.country = "India"
                    val updateResult = try {
                        // Sends whatever the address property holds when this line runs on the IO
                        // thread, not what it held when updateAddress was called.
                        appClient?.eventService?.updateAddress(id, address)
                    } catch (ex: Exception) {
                        ExceptionLogger.logException(ex)
                        withContext(Dispatchers.Main) {
                            onSuccess(UpdateAddressResponse())
                        }
                        null
                    }
                    // Null here means there was no client, no eventService or a null result, or
                    // that an exception was already reported above. None of these cases reaches
                    // onSuccess again.
                    updateResult?.let{
                        val context= AppContextHolder.context
                        // The same after-response connectivity check as in saveAddress applies,
                        // with an empty UpdateAddressResponse on failure.
                        if (context == null || !DeviceInfo.isNetworkConnected(context)) {
                            val fdkError = FdkError(
                                message = "Please check your internet and try again",
                                status = -1
                            )
                            RtssLog.logDebugTagged("getCategories", "${null} ${fdkError.message}")
                            withContext(Dispatchers.Main) {
                                onSuccess(UpdateAddressResponse())
                            }


                        } else {
                            AuthRepository.initDataLoader()
                            try {
                                // Example: a 404 with a JSON error body is parsed, logged with
                                // status 404, and the caller still gets an empty
                                // UpdateAddressResponse.
                                if ((!(it.code() == 200 || it.code() == 201)) || (it.body() == null && it.raw().request.method != "HEAD")) {
                                    val fdkErrorJsonObject = JSONObject(it.errorBody()?.string() ?: "")
                                    val fdkErrorJsonString = fdkErrorJsonObject.toString()
                                    val gson = ApiClientRegistry.gson
                                    val fdkError = gson.fromJson(fdkErrorJsonString, FdkError::class.java)
                                    fdkError.status = it.code()
                                    fdkError.rawError = fdkErrorJsonString
                                    RtssLog.logDebugTagged("getCategories", "${null} ${fdkError.message}")
                                    withContext(Dispatchers.Main) {
                                        onSuccess(UpdateAddressResponse())
                                    }
                                } else {
                                    val apiResponse = TypedValue2(it.body(), it.headers())
                                    RtssLog.logDebugTagged("getCategories", "${apiResponse.value.toString()} ${null}")
                                    // A null value keeps the previous update response, and that
                                    // older response is what onSuccess receives.
                                    apiResponse.value?.let {
                                        _updateAddressResponse.value = it
                                    }
                                    withContext(Dispatchers.Main) {
                                        onSuccess(_updateAddressResponse.value)
                                    }
                                }

                            } catch (ex: JSONException) {
                                // Reached when the error body is missing or is not valid JSON.
                                ex.printStackTrace()
                                val fdkError = FdkError(
                                    message = "Something went wrong",
                                    status = 500,
                                    exception = ex::class.java.canonicalName
                                )
                                RtssLog.logDebugTagged("getCategories", "${null} ${fdkError.message}")
                                withContext(Dispatchers.Main) {
                                    onSuccess(UpdateAddressResponse())
                                }
                            } catch (ex: Exception) {
                                // Catches everything else raised while handling the update
                                // response, reporting only the exception message.
                                ex.printStackTrace()
                                val fdkError = FdkError(
                                    message = ex.message,
                                    status = 500
                                )
                                RtssLog.logDebugTagged("getCategories", "${null} ${fdkError.message}")
                                withContext(Dispatchers.Main) {
                                    onSuccess(UpdateAddressResponse())
                                }
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

}
