/*
 * Sends one cart-line change (product, size, article, quantity, store and action name) through the
 * view model's event service and turns the outcome into UI states for the cart screen. run builds
 * the request, checks connectivity, calls updateCart and passes the HTTP response to
 * processResponse. The offline, exception and non-success paths each go through nextState and
 * UpdateCartResultCoroutine on the main dispatcher, then show a red error toast. nextState reduces
 * the raw state to what the view consumes and, on errors, also writes into the view model's
 * pincode input.
 */
package com.galsavik.valnodor.bag

import androidx.compose.ui.graphics.Color
import app.bag.model.CartActionType
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.cart.CartProductInfo
import com.sdk.application.cart.UpdateCartDetailResponse
import com.sdk.application.cart.UpdateCartRequest
import com.sdk.application.cart.UpdateProductCart
import com.sdk.common.FdkError
import app.context.AppContextHolder
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.auth.AuthRepository
import com.sdk.application.cart.CartDetailResponse
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.util.Locale
import app.toast.ToastModel

internal class UpdateCartCoroutine(
    private val info: CartProductInfo?,
    private val quantity: Int,
    private val storeId: Int,
    private val actionType: CartActionType,
    private val vm: CartVM,
    private val callback: (Boolean, CartDetailResponse) -> Unit
) {

    suspend fun run() {
        // With null info all three fields stay null, yet the request is still built.
        val articleId = info?.article?.uid
        val size = info?.article?.size
        val itemId = info?.product?.uid

        // Locale.ROOT keeps the lowercased action name the same on every device language; a
        // Turkish locale would otherwise turn "I" into a dotless "ı".
        val updateCartRequest = UpdateCartRequest(
            arrayListOf(
                UpdateProductCart(itemId, size, quantity, storeId, articleId)
            ), actionType.name.lowercase(Locale.ROOT)
        )

        // With no client or event service the update ends silently, with no callback and no toast.
        val service = vm.appClient?.eventService ?: return

        val context = AppContextHolder.context
        // Offline, or with no context, reports status -1 through the callback and a toast, and no
        // request is sent.
        if (context == null || !DeviceInfo.isNetworkConnected(context)) {
            val errorData = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            publishError(errorData)
            toastError(errorData.message)
            return
        }

        AuthRepository.initDataLoader()

        try {
            // A null response also ends the update without any callback or toast.
            processResponse(service.updateCart(null, true, true, updateCartRequest = updateCartRequest) ?: return)
        } catch (e: JSONException) {
            e.printStackTrace()
            val errorData = FdkError(
                message = "Something went wrong",
                status = 500,
                exception = e.javaClass.canonicalName
            )
            publishError(errorData)
            toastError(errorData.message)
        } catch (e: Exception) {
            e.printStackTrace()
            val errorData = FdkError(message = e.message, status = 500)
            publishError(errorData)
            toastError(errorData.message)
        }
    }

    private suspend fun processResponse(response: Response<*>) {
        // && binds tighter than ||, so this is an error when the code is neither 200 nor 201, or
        // when the body is null on a non-HEAD request; a 204, for example, takes this branch.
        if (response.code() != 200 && response.code() != 201 ||
            (response.body() == null) && (response.raw().request.method != "HEAD")
        ) {
            val jsonData = response.errorBody()?.string() ?: ""
            // The JSONObject round trip rejects non-object text before Gson parses it, and
            // rawError stores this re-serialized text.
            val jsonString = JSONObject(jsonData).toString()
            val errorData =
                ApiClientRegistry.gson.fromJson(jsonString, FdkError::class.java)
            // The HTTP code replaces any status parsed from the body.
            errorData.status = response.code()
            errorData.rawError = jsonString

            val resultUiState = UIState.UIStateIdle.getUIState<Any>(null, errorData)
            val viewState = nextState(resultUiState)

            // Result delivery runs on the main dispatcher; the toast after it runs back on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                UpdateCartResultCoroutine(resultUiState, vm, null, callback, viewState).run()
            }
            toastError(errorData.message)
        } else {
            val typedValue = TypedValue2(response.body(), response.headers())
            val resultUiState = UIState.UIStateIdle.getUIState(typedValue, null)
            val viewState = nextState(resultUiState)

            withContext(Dispatchers.Main) {
                UpdateCartResultCoroutine(resultUiState, vm, typedValue, callback, viewState).run()
            }
            if (typedValue == null) {
                toastError("")
            }
        }
    }

    /**
     * Success keeps only the response cart, falling back to idle when it is null; an error also
     * writes its message into vm.pincodeInput.
     */
    private fun nextState(resultUiState: UIState<*>): UIState<*> {
        return when (resultUiState) {
            is UIState.SuccessState<*> -> {
                // Success data is expected to be UpdateCartDetailResponse; any other type throws
                // ClassCastException, which run reports as status 500.
                val list = (resultUiState.data as UpdateCartDetailResponse).cart
                if (list != null) {
                    UIState.SuccessState(list)
                } else {
                    UIState.UIStateIdle
                }
            }

            is UIState.ErrorState<*> -> {
                vm.getPincodeInput().value = resultUiState.message
                // Only the message is kept; status and raw error text are dropped from the view
                // state.
                UIState.ErrorState<Any>(resultUiState.message)
            }

            else -> {
                UIState.UIStateIdle
            }
        }
    }

    /**
     * Reports errors that have no HTTP response, through the same route as the error branch of
     * processResponse.
     */
    private suspend fun publishError(errorData: FdkError) {
        val resultUiState = UIState.UIStateIdle.getUIState<Any>(null, errorData)
        val viewState = nextState(resultUiState)

        withContext(Dispatchers.Main) {
            UpdateCartResultCoroutine(resultUiState, vm, null, callback, viewState).run()
        }
    }

    /**
     * A null message shows as empty text, and the prefix is the drawable resource id as a decimal
     * string.
     */
    private fun toastError(errorMessage: String?) {
        ViewUtils.showToast(
            ToastModel(
                status = "apiError",
                message = errorMessage ?: "",
                prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                color = Color(0xFFDD0031)
            )
        )
    }
}
