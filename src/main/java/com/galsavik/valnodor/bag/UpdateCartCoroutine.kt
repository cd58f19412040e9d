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
import i3.g0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkModule
import org.json.JSONException
import org.json.JSONObject
import p3.g_2
import retrofit2.Response
import app.toast.ToastModel

internal class UpdateCartCoroutine(
    private val info: CartProductInfo?,
    private val quantity: Int,
    private val storeId: Int,
    private val actionType: CartActionType,
    private val vm: CartVM,
    private val callback: (CartViewState, AppState) -> Unit
) {

    suspend fun run() {
        // With null info all four fields stay null, yet the request is still built.
        val articleId = info?.k()?.h()
        val size = info?.a()?.b()
        val sellerId = info?.h()
        val selectedSize = info?.g()

        val updateCartRequest = UpdateCartRequest(
            listOf(
                UpdateProductCart(
                    null, null, quantity, "OS", storeId, selectedSize, size, sellerId, articleId, null
                )
            ), g0_2.b(actionType.name, g_2.b.a())
        )

        // No client or no request ends silently, with no callback and no toast.
        val service = vm.appClient?.eventService ?: return
        val request = service.updateCart(null, true, true, updateCartRequest = updateCartRequest) ?: return

        val context = AppContextHolder.context
        // Offline, or with no context, reports status -1 through the callback and a toast, and the
        // response is never processed.
        if (context == null || !DeviceInfo.isNetworkConnected(context)) {
            val errorData = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            publishError(errorData)
            toastError(errorData.a())
            return
        }

        NetworkModule.dataLoaderInitializer.initDataLoader()

        try {
            processResponse(request)
        } catch (e: JSONException) {
            e.printStackTrace()
            val errorData = FdkError(
                message = "Something went wrong",
                status = 500,
                exceptionMsg = e.javaClass.canonicalName
            )
            publishError(errorData)
            toastError(errorData.a())
        } catch (e: Exception) {
            e.printStackTrace()
            val errorData = FdkError(message = e.message, status = 500)
            publishError(errorData)
            toastError(errorData.a())
        }
    }

    private suspend fun processResponse(response: Response<*>) {
        // Failure when the status is neither 200 nor 201, or the body is null on a non-HEAD
        // request; && binds first, so a 200 HEAD with no body still succeeds.
        if (response.code() != 200 && response.code() != 201 ||
            (response.body() == null) && (response.raw().request.method != "HEAD")
        ) {
            val jsonData = response.errorBody()?.string() ?: ""
            val jsonString = JSONObject(jsonData).toString()
            val errorData =
                ApiClientRegistry.instance.gson.fromJson(jsonString, FdkError::class.java)
            // Records the HTTP status and the raw JSON on the parsed error.
            errorData.d(response.code())
            errorData.c(jsonString)

            val resultUiState = UIState.UIStateIdle.getUIState(null, errorData)
            val viewState = nextState(resultUiState)

            // The result is handed over on Main; the toast follows once that returns.
            withContext(Dispatchers.Main) {
                UpdateCartResultCoroutine(resultUiState, vm, null, callback, viewState).run()
            }
            toastError(errorData.a())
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
     * Success keeps only the response list, falling back to idle when it is null; an error also
     * writes its message into vm.pincodeInput.
     */
    private fun nextState(resultUiState: UIState): UIState {
        return when (resultUiState) {
            is UIState.SuccessState -> {
                val list = (resultUiState.data as UpdateCartDetailResponse).a()
                if (list != null) {
                    UIState.SuccessState(list)
                } else {
                    UIState.UIStateIdle
                }
            }

            is UIState.ErrorState -> {
                vm.pincodeInput.value = resultUiState.message
                UIState.ErrorState(resultUiState.message)
            }

            else -> {
                UIState.UIStateIdle
            }
        }
    }

    /**
     * Sends a locally built error through the same state path as server errors.
     */
    private suspend fun publishError(errorData: FdkError) {
        val resultUiState = UIState.UIStateIdle.getUIState(null, errorData)
        val viewState = nextState(resultUiState)

        withContext(Dispatchers.Main) {
            UpdateCartResultCoroutine(resultUiState, vm, null, callback, viewState).run()
        }
    }

    private fun toastError(errorMessage: String?) {
        ViewUtils.showToast(
            ToastModel(
                screenType = "apiError",
                message = errorMessage ?: "",
                imageUrl = R.drawable.ic_sortfiltercloseicon.toString(),
                textColor = Color(0xFFDD0031)
            )
        )
    }
}
