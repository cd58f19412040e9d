/*
 * Runs the order-summary screen's network work: it polls an order's status into orderStateFlow,
 * updates the cart pincode to refresh the payment modes and the COD flag, loads the shipment total
 * into uiStateFlow and a callback, and checks out with a chosen payment mode. The four network
 * methods share one pattern. Each calls a service from appClient, returns quietly on a null result
 * and checks connectivity only after a response arrives. Each then reinitialises AuthRepository's
 * data loader and treats 200 or 201 with a body (or a HEAD request) as success, parsing the error
 * body into FdkError otherwise. checkoutWithPaymentMode reads the paymentModes that a successful
 * updateCartPincode stored, so the pincode update must succeed first.
 */
package com.galsavik.valnodor.bag

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import app.deeplink.ServiceLocator
import com.client.helper.DeviceInfo
import com.google.gson.Gson
import com.galsavik.valnodor.R
import com.galsavik.valnodor.pdp.OrderUIState
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.cart.CartCheckoutDetailV2Request
import com.sdk.application.cart.PaymentMeta
import com.sdk.application.cart.PaymentMethod
import com.sdk.application.payment.PaymentModeRouteResponse
import com.sdk.common.FdkError
import com.sdk.common.LocationHeader
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.user.auth.AuthRepository
import org.json.JSONException
import org.json.JSONObject
import app.config.CommonRepository
import app.toast.ToastModel

/**
 * appClient is nullable, and every service lookup goes through ?., so a null client or service
 * makes each method return without callbacks, toasts or state changes. In updateCartPincode,
 * reportLocation is skipped in that case too.
 */
class OrderSummaryViewModel(
    private val appClient: ServiceLocator?,
    private val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * Only fetchShipmentTotal writes this flow, always through UIState.LoadingState.getUIState
     * with either the response wrapper or an FdkError.
     */
    private val _uiState = MutableStateFlow<UIState<*>>(UIState.LoadingState)
    val uiStateFlow: StateFlow<UIState<*>> = _uiState.asStateFlow()

    /**
     * Set to LoadingState when a refresh starts and when the attempt budget runs out. It changes
     * to Success only on a 2xx response whose decoded value is non-null.
     */
    private val _orderState = MutableStateFlow<OrderUIState>(OrderUIState.LoadingState)
    val orderStateFlow: StateFlow<OrderUIState> = _orderState.asStateFlow()

    private var paymentResult = Triple(false, "", JSONObject())

    /**
     * Counts the attempts of the current polling run. refreshOrderStatus resets it under
     * orderMutex, and fetchOrderStatus raises it, so a second run cannot reset the count while the
     * first is still retrying.
     */
    private var retryCount = 0
    private val orderMutex = Mutex()
    /**
     * Holds the checkout response's orderId, or "" when it is null, and is written just before the
     * aggregator hand-off.
     */
    var orderLink = ""
        private set


    /**
     * Replaced by each successful updateCartPincode response. It still holds the empty default
     * until then, and checkoutWithPaymentMode returns early while it has no payment options.
     */
    var paymentModes = mutableStateOf(PaymentModeRouteResponse())
        private set
    /**
     * Becomes true when any payment option in the latest qualifying pincode response is named
     * exactly "COD".
     */
    var codAvailable = mutableStateOf(false)
        private set
    private var cartId = ""

    // Every failed attempt calls itself again until refreshCount attempts have been used.
    private suspend fun fetchOrderStatus(
        orderId: String,
        refreshTime: Int,
        refreshCount: Int,
        onSuccess: () -> Unit
    ) {
        try {
            RtssLog.logDebugTagged("orderStatus", orderId)
            // retryCount rises before the fetch, so every attempt uses up one unit of the budget,
            // the offline branch included. Each fetch after the first waits refreshTime
            // milliseconds before it runs.
            if (refreshCount > retryCount) {
                if (retryCount > 0) delay(refreshTime.toLong())
                retryCount++
                val rawResponse = try {
                    // A null client, service or response ends the run with no retry and no state
                    // change, so orderStateFlow stays at the LoadingState set by
                    // refreshOrderStatus.
                    appClient?.authService?.fetchOrder(orderId)
                } catch (e: IOException) {
                    // A transport failure is only logged, and then the next attempt starts. The
                    // recursion depth is bounded by refreshCount because retryCount has already
                    // been raised.
                    val error = FdkError(null, e.message, -1)
                    RtssLog.logDebugTagged("orderStatus", Gson().toJson(null as Any?) + "  " + error)
                    fetchOrderStatus(orderId, refreshTime, refreshCount, onSuccess)
                    return
                } ?: return
                val dataLoader = AuthRepository
                // Connectivity is checked after the response has been received. When offline, that
                // response is dropped and the next attempt runs.
                if (AppContextHolder.getContext() == null ||
                    !DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)
                ) {
                    val error = FdkError(null, "Please check your internet and try again", -1)
                    RtssLog.logDebugTagged("orderStatus", Gson().toJson(null as Any?) + "  " + error)
                    fetchOrderStatus(orderId, refreshTime, refreshCount, onSuccess)
                    return
                }
                dataLoader.initDataLoader()
                try {
                    // A success needs status 200 or 201 plus a body, or a HEAD request whose body
                    // may be absent. Any other code, for example 204 with no body on a GET, falls
                    // through to the retry path below.
                    if ((rawResponse.code() == 200 || rawResponse.code() == 201) &&
                        (rawResponse.body() != null || rawResponse.raw().request.method == "HEAD")
                    ) {
                        val orderResponse =
                            TypedValue2(
                                rawResponse.body(),
                                rawResponse.headers()
                            )
                        RtssLog.logDebugTagged(
                            "orderStatus",
                            Gson().toJson(orderResponse) + "  " + null
                        )
                        val response = orderResponse.value
                        // A null decoded value returns without retrying, without Success and
                        // without calling onSuccess. onSuccess runs on the IO dispatcher, inside
                        // the withContext of refreshOrderStatus.
                        if (response != null) {
                            RtssLog.logDebugTagged("orderStatus", response.order?.orderId ?: "")
                            _orderState.update { OrderUIState.Success(response) }
                            onSuccess.invoke()
                        }
                        return
                    }

                    // The error body is parsed as a JSONObject first. A missing or empty body
                    // makes JSONObject("") throw, so that case ends in the JSONException branch,
                    // which also retries.
                    val jObjError = JSONObject(rawResponse.errorBody()?.string() ?: "").toString()
                    val error = ApiClientRegistry.gson.fromJson(
                        jObjError, FdkError::class.java
                    )
                    // The HTTP status and the normalised JSON text are copied onto the parsed
                    // FdkError, but here the error is only logged.
                    error.status = rawResponse.code()
                    error.rawError = jObjError
                    RtssLog.logDebugTagged(
                        "orderStatus",
                        Gson().toJson(null as Any?) + "  " + error
                    )
                    fetchOrderStatus(orderId, refreshTime, refreshCount, onSuccess)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    val error = FdkError(e.javaClass.canonicalName, "Something went wrong", 500)
                    RtssLog.logDebugTagged("orderStatus", Gson().toJson(null as Any?) + "  " + error)
                    fetchOrderStatus(orderId, refreshTime, refreshCount, onSuccess)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val error = FdkError(null, e.message, 500)
                    RtssLog.logDebugTagged("orderStatus", Gson().toJson(null as Any?) + "  " + error)
                    fetchOrderStatus(orderId, refreshTime, refreshCount, onSuccess)
                }
            } else {
                // Running out of budget yields LoadingState, not an error. For example,
                // refreshCount 3 and refreshTime 2000 make fetches at about 0, 2000 and 4000 ms,
                // and the fourth call lands here. A refreshCount of 0 or less lands here at once.
                _orderState.update { OrderUIState.LoadingState }
            }
        } catch (e: Exception) {
            // Exceptions that escape the inner handlers are only logged, and orderStateFlow keeps
            // whatever value it last had.
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Starts a polling run on viewModelScope, so the run is cancelled with the ViewModel. The
     * surrounding try covers only the launch call, and failures inside the coroutine are handled
     * by fetchOrderStatus.
     */
    fun refreshOrderStatus(
        orderId: String,
        refreshTime: Int,
        refreshCount: Int,
        onSuccess: () -> Unit
    ) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // This is set before the lock is taken. A second refresh during an active run
                    // shows loading at once, but its attempts wait for the first run to release
                    // orderMutex, including that run's delays.
                    _orderState.update { OrderUIState.LoadingState }

                    orderMutex.withLock {
                        retryCount = 0
                        fetchOrderStatus(orderId, refreshTime, refreshCount, onSuccess)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * The value is multiplied by 100 and truncated toward zero before it is sent, so 12.5 becomes
     * 1250 and 12.345 becomes 1234. Results land only in paymentModes, codAvailable and toasts,
     * and nothing is returned to the caller.
     */
    fun updateCartPincode(pincode: String, cartId: String, value: Double) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // The location report carries only the pincode and is sent before the update
                    // call, whatever the update's outcome.
                    appClient?.reportLocation(LocationHeader(null, null, null, pincode))

                    val paymentService = appClient?.cacheService ?: return@withContext
                    val rawResponse =
                        try {
                            paymentService.updatePincode((value * 100).toInt(), cartId, "self")
                        } catch (e: IOException) {
                            // A transport failure shows a toast with the exception's message and
                            // leaves paymentModes and codAvailable unchanged.
                            ViewUtils.showToast(
                                ToastModel(
                                    status = "apiError",
                                    color = Color(0xFFDD0031),
                                    icon = R.drawable.ic_sortfiltercloseicon.toString(),
                                    message = e.message ?: ""
                                )
                            )
                            return@withContext
                        } ?: return@withContext

                    val dataLoader = AuthRepository
                    // As in the other calls, the offline check follows the response. When offline,
                    // a toast is shown and the response is ignored.
                    if (AppContextHolder.getContext() == null ||
                        !DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)
                    ) {
                        val error = FdkError(null, "Please check your internet and try again", -1)
                        ViewUtils.showToast(
                            ToastModel(
                                status = "apiError",
                                color = Color(0xFFDD0031),
                                icon = R.drawable.ic_sortfiltercloseicon.toString(),
                                message = error.message ?: ""
                            )
                        )
                        return@withContext
                    }
                    dataLoader.initDataLoader()

                    try {
                        // This is the exact negation of the success test in fetchOrderStatus: any
                        // status but 200 or 201, or a missing body on a non-HEAD request.
                        if ((rawResponse.code() != 200 && rawResponse.code() != 201) ||
                            (rawResponse.body() == null && rawResponse.raw().request.method != "HEAD")
                        ) {
                            // An empty error body throws here, which moves control to the
                            // JSONException branch, where a toast is built from that exception.
                            val jObjError = JSONObject(rawResponse.errorBody()?.string() ?: "").toString()
                            val error = ApiClientRegistry.gson.fromJson(jObjError, FdkError::class.java)
                            error.status = rawResponse.code()
                            error.rawError = jObjError
                            ViewUtils.showToast(
                                ToastModel(
                                    status = "apiError",
                                    color = Color(0xFFDD0031),
                                    icon = R.drawable.ic_sortfiltercloseicon.toString(),
                                    message = error.message ?: ""
                                )
                            )
                            return@withContext
                        }

                        val checkoutResponse =
                            TypedValue2(
                                rawResponse.body(),
                                rawResponse.headers()
                            ).value

                        // A null decoded value leaves both paymentModes and codAvailable
                        // untouched.
                        checkoutResponse?.let {
                            paymentModes.value = it
                            // codAvailable is rewritten only when success is true and both lists are
                            // present; otherwise it keeps its previous value, while paymentModes
                            // was replaced regardless.
                            if (it.success == true && it.paymentOptions != null &&
                                it.paymentOptions?.paymentOption != null && it.paymentOptions?.paymentFlows != null
                            ) {
                                // The name match is exact and case-sensitive. An empty option list
                                // gives false.
                                val hasCod =
                                    it.paymentOptions?.paymentOption?.any { mode -> mode.name == "COD" } ?: false
                                codAvailable.value = hasCod
                            }
                        }
                    } catch (e: JSONException) {
                        // A fresh FdkError is built from the exception and only its message is
                        // toasted. Neither state holder changes.
                        e.printStackTrace()
                        val error = FdkError(e.javaClass.canonicalName, "Something went wrong", 500)
                        ViewUtils.showToast(
                            ToastModel(
                                status = "apiError",
                                color = Color(0xFFDD0031),
                                icon = R.drawable.ic_sortfiltercloseicon.toString(),
                                message = error.message ?: ""
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val error = FdkError(null, e.message, 500)
                        ViewUtils.showToast(
                            ToastModel(
                                status = "apiError",
                                color = Color(0xFFDD0031),
                                icon = R.drawable.ic_sortfiltercloseicon.toString(),
                                message = error.message ?: ""
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }


    /**
     * Runs directly on Dispatchers.IO, so onSuccess is invoked on a background thread. Every
     * failure path passes null to onSuccess, but a null service or null response returns without
     * calling it at all.
     */
    fun fetchShipmentTotal(
        cartStringId: String,
        addressID: String,
        onSuccess: (shipmentValue: Double?) -> Unit,
    ) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                val cartService = appClient?.eventService ?: return@launch
                val rawResponse = try {
                    cartService.getShipments(id = cartStringId, addressId = addressID)
                } catch (e: IOException) {
                    val error = FdkError(null, e.message, 500)
                    // Each failure path follows the same order: publish the error state, call
                    // onSuccess(null), then show a toast.
                    val uiState = UIState.LoadingState.getUIState<Any>(null, error)
                    _uiState.update { uiState }
                    onSuccess(null)
                    ViewUtils.showToast(
                        ToastModel(
                            status = "apiError",
                            color = Color(0xFFDD0031),
                            icon = R.drawable.ic_sortfiltercloseicon.toString(),
                            message = error.message ?: ""
                        )
                    )
                    return@launch
                } ?: return@launch

                val dataLoader = AuthRepository
                if (AppContextHolder.getContext() == null ||
                    !DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)
                ) {
                    // When offline, the already received response is discarded and reported like a
                    // failure.
                    val error = FdkError(null, "Please check your internet and try again", -1)
                    val uiState = UIState.LoadingState.getUIState<Any>(null, error)
                    _uiState.update { uiState }
                    onSuccess(null)
                    ViewUtils.showToast(
                        ToastModel(
                            status = "apiError",
                            color = Color(0xFFDD0031),
                            icon = R.drawable.ic_sortfiltercloseicon.toString(),
                            message = error.message ?: ""
                        )
                    )
                    return@launch
                }
                dataLoader.initDataLoader()

                try {
                    if ((rawResponse.code() != 200 && rawResponse.code() != 201) ||
                        (rawResponse.body() == null && rawResponse.raw().request.method != "HEAD")
                    ) {
                        // The HTTP status and raw JSON are attached to the parsed error before it
                        // is published through uiStateFlow.
                        val jObjError = JSONObject(rawResponse.errorBody()?.string() ?: "").toString()
                        val error = ApiClientRegistry.gson.fromJson(jObjError, FdkError::class.java)
                        error.status = rawResponse.code()
                        error.rawError = jObjError
                        val uiState = UIState.LoadingState.getUIState<Any>(null, error)
                        _uiState.update { uiState }
                        onSuccess(null)
                        ViewUtils.showToast(
                            ToastModel(
                                status = "apiError",
                                color = Color(0xFFDD0031),
                                icon = R.drawable.ic_sortfiltercloseicon.toString(),
                                message = error.message ?: ""
                            )
                        )
                        return@launch
                    }

                    val shipmentResponse =
                        TypedValue2(
                            rawResponse.body(),
                            rawResponse.headers()
                        )
                    // The whole TypedValue2 wrapper is published on success, not only its decoded
                    // value.
                    val uiState = UIState.LoadingState.getUIState(shipmentResponse, null)
                    _uiState.update { uiState }
                    val shipments = shipmentResponse.value
                    // The caller gets the value of the last display breakup entry. For display
                    // entries [a, b, c] it receives c's value, and an empty list or a null
                    // anywhere along the chain gives null, the same result as a failure.
                    onSuccess(shipments?.breakupValues?.display?.lastOrNull()?.value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    val error = FdkError(e.javaClass.canonicalName, "Something went wrong", 500)
                    val uiState = UIState.LoadingState.getUIState<Any>(null, error)
                    _uiState.update { uiState }
                    onSuccess(null)
                    ViewUtils.showToast(
                        ToastModel(
                            status = "apiError",
                            color = Color(0xFFDD0031),
                            icon = R.drawable.ic_sortfiltercloseicon.toString(),
                            message = error.message ?: ""
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    val error = FdkError(null, e.message, 500)
                    val uiState = UIState.LoadingState.getUIState<Any>(null, error)
                    _uiState.update { uiState }
                    onSuccess(null)
                    ViewUtils.showToast(
                        ToastModel(
                            status = "apiError",
                            color = Color(0xFFDD0031),
                            icon = R.drawable.ic_sortfiltercloseicon.toString(),
                            message = error.message ?: ""
                        )
                    )
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }


    /**
     * An empty route list, no option whose name equals paymentMode, or an option without meta all
     * return without calling getResult. Success is delivered from sendPostRequest on the main
     * dispatcher, while failures are delivered on the caller's own context.
     */
    suspend fun checkoutWithPaymentMode(
        addid: String,
        paymentMode: String,
        getResult: (data: Triple<Boolean, String, JSONObject>) -> Unit
    ) {
        try {
            // Both values are read once from the current paymentModes, so they reflect the last
            // successful updateCartPincode.
            val routeLink = paymentModes.value.paymentOptions?.paymentOption
            val aggregator_route =
                paymentModes.value.paymentOptions?.paymentFlows?.aggregatorRoute?.apiLink
            if (routeLink == null || routeLink.isEmpty()) return
            val selectedPaymentOption =
                routeLink.firstOrNull { it.name == paymentMode }
            // The option is chosen by exact name, taking the first match, and it must have at
            // least one meta entry.
            if (selectedPaymentOption == null || selectedPaymentOption.list.isNullOrEmpty()) return
            val meta = selectedPaymentOption.list
            // Only the first meta entry is used. Its name feeds mode, name and the meta code, and
            // its aggregatorName feeds the aggregator field. With name A and aggregatorName B, the
            // method is mode A, name A, code A and aggregator B.
            val priorityID = meta?.firstOrNull()?.aggregatorName ?: ""
            val priorityName = meta?.firstOrNull()?.name ?: ""
            val priorityCode = meta?.firstOrNull()?.name ?: ""

            val paymentMethod = PaymentMethod()
            paymentMethod.mode = priorityName
            paymentMethod.name = priorityName
            paymentMethod.payment = "required"
            paymentMethod.paymentMeta = (PaymentMeta(null, null, priorityID, priorityCode))

            val cartService = appClient?.eventService ?: return
            // The request is positional. The payment method list is followed by priorityName,
            // priorityID and addid, and addid appears again as the last argument.
            val cartCheckoutRequest =
                CartCheckoutDetailV2Request(
                    null, null, null, null, null, null,
                    arrayListOf(paymentMethod), priorityName, priorityID, addid,
                    null, null, null, null, null, null, null, null, null,
                    addid
                )

            // The checkout call runs on the caller's context because this is a suspend function. A
            // transport failure reports false with the exception message and, unlike the later
            // failures, shows no toast.
            val rawResponse = try {
                cartService.checkout(cartCheckoutRequest = cartCheckoutRequest)
            } catch (e: IOException) {
                getResult.invoke(Triple(false, e.message ?: "", JSONObject()))
                return
            } ?: return

            val dataLoader = AuthRepository
            // When offline, getResult is called first and the toast is shown second.
            if (AppContextHolder.getContext() == null ||
                !DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)
            ) {
                val error = FdkError(null, "Please check your internet and try again", -1)
                getResult.invoke(Triple(false, error.message ?: "", JSONObject()))
                ViewUtils.showToast(
                    ToastModel(
                        status = "apiError",
                        color = Color(0xFFDD0031),
                        icon = R.drawable.ic_sortfiltercloseicon.toString(),
                        message = error.message ?: ""
                    )
                )
                return
            }
            dataLoader.initDataLoader()

            try {
                if ((rawResponse.code() != 200 && rawResponse.code() != 201) ||
                    (rawResponse.body() == null && rawResponse.raw().request.method != "HEAD")
                ) {
                    // An unparseable or empty error body moves control to the JSONException
                    // branch, which reports failure through getResult.
                    val jObjError = JSONObject(rawResponse.errorBody()?.string() ?: "").toString()
                    val error = ApiClientRegistry.gson.fromJson(jObjError, FdkError::class.java)
                    error.status = rawResponse.code()
                    error.rawError = jObjError
                    getResult.invoke(Triple(false, error.message ?: "", JSONObject()))
                    ViewUtils.showToast(
                        ToastModel(
                            status = "apiError",
                            color = Color(0xFFDD0031),
                            icon = R.drawable.ic_sortfiltercloseicon.toString(),
                            message = error.message ?: ""
                        )
                    )
                    return
                }

                val checkoutResponse =
                    TypedValue2(
                        rawResponse.body(),
                        rawResponse.headers()
                    ).value
                checkoutResponse?.let { response ->
                    if (aggregator_route != null) {
                        RtssLog.logDebugTagged("apiLink", aggregator_route)
                        orderLink = response.orderId ?: ""
                        // The hand-off is asynchronous, so this method returns before getResult
                        // receives its success result.
                        sendPostRequest(aggregator_route, response.data, getResult)
                    } else {
                        // Without an aggregator route the checkout is reported as failed, with
                        // response.message as the message.
                        getResult.invoke(
                            Triple(
                                false,
                                response.message ?: "",
                                JSONObject()
                            )
                        )
                    }
                } ?: run {
                    // A null decoded value reports failure with an empty message and shows no
                    // toast.
                    getResult.invoke(Triple(false, "", JSONObject()))
                }
            } catch (e: JSONException) {
                // JSON failures and other exceptions both report false through getResult with the
                // built error's message, then show a toast.
                e.printStackTrace()
                val error = FdkError(e.javaClass.canonicalName, "Something went wrong", 500)
                getResult.invoke(Triple(false, error.message ?: "", JSONObject()))
                ViewUtils.showToast(
                    ToastModel(
                        status = "apiError",
                        color = Color(0xFFDD0031),
                        icon = R.drawable.ic_sortfiltercloseicon.toString(),
                        message = error.message ?: ""
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                val error = FdkError(null, e.message, 500)
                getResult.invoke(Triple(false, error.message ?: "", JSONObject()))
                ViewUtils.showToast(
                    ToastModel(
                        status = "apiError",
                        color = Color(0xFFDD0031),
                        icon = R.drawable.ic_sortfiltercloseicon.toString(),
                        message = error.message ?: ""
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions escaping the inner handlers are only logged, so getResult may never be
            // called on this path.
            ExceptionLogger.logException(e)
        }
    }

    /**
     * No request is sent here. The method copies each map entry into a JSONObject and passes
     * (true, url, json) to getResult on the main dispatcher. Null data yields (false, "Error",
     * empty JSON). A null map value ends up absent from the JSON, because JSONObject.put with null
     * removes the key.
     */
    private fun sendPostRequest(
        url: String, data: HashMap<String, Any>?,
        getResult: (data: Triple<Boolean, String, JSONObject>) -> Unit
    ) {
        try {
            viewModelScope
                .launch {
                    withContext(Dispatchers.Main) {
                        data?.let { map ->
                            val json = JSONObject()
                            map.keys.forEach { key -> json.put(key, map[key]) }
                            getResult.invoke(Triple(true, url, json))
                        } ?: getResult.invoke(Triple(false, "Error", JSONObject()))
                    }
                }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
        }
    }
}
