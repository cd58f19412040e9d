/*
 * Loads the variants of a product, found by slug, into the view model and reconciles them with the
 * locally held variantList. After storing the response in _productVariants it compares the first
 * variant's items as sets: equal sets put the local list back into the response, different ones
 * replace the local list with the response's. Each successful load then flips isAddedToBag.
 * Offline, HTTP and parse failures log and build PDPUIState.Error, while a missing push service or
 * a null response returns without either.
 */
package com.galsavik.valnodor.pdp

import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.pdp.utility.PDPUIState
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import org.json.JSONException
import org.json.JSONObject

class VariantFetchCoroutine(
    private val pdpVm: PdpVM,
    private val slug: String
) {
    suspend fun run() {
        val pushService = pdpVm.appClient?.pushService ?: return

        val context = AppContextHolder.context
        if (context == null || !DeviceInfo.isNetworkConnected(context)) {
            val mError = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            RtssLog.logDebugTagged("getProductVariants--error", "null " + mError.message)
            PDPUIState.Error("Error")
            return
        }

        AuthRepository.initDataLoader()

        try {
            val p = pushService.getProductVariants(slug) ?: return
            if ((p.code() == 200 || p.code() == 201) &&
                (p.body() != null || p.raw().request.method == "HEAD")
            ) {
                val f = TypedValue2(p.body(), p.headers())
                RtssLog.logDebugTagged("getProductVariants--error", f.value.toString() + " " + null)
                val data = f.value
                if (data != null) {
                    // Assigned first so the read just below sees the fresh response, not the
                    // previous value.
                    pdpVm._productVariants.value = data
                    // Keep the locally held variant list when the first variant's entries are unchanged
                    val original = pdpVm._productVariants.value?.variants?.getOrNull(0)?.items?.toSet()
                    val current = pdpVm.variantList?.getOrNull(0)?.items?.toSet()
                    if (original == current) {
                        pdpVm._productVariants.value?.variants = pdpVm.variantList
                    } else {
                        pdpVm.variantList = pdpVm._productVariants.value?.variants
                    }
                    // Null counts as false, so the first load sets true and each later one inverts
                    // the value, giving a change on every successful load.
                    pdpVm.isAddedToBag.value = !(pdpVm.isAddedToBag.value ?: false)
                    RtssLog.logDebugTagged("getProductVariants--data", "${pdpVm._productVariants.value?.variants}")
                } else {
                    PDPUIState.Error("Error")
                }
            } else {
                // An error body that doesn't parse as a JSON object throws JSONException, so the
                // handler below logs "Something went wrong" instead of the server message.
                val rawErrorResponse = p.errorBody()?.string() ?: ""
                val mJsonObject = JSONObject(rawErrorResponse)
                val mJsonString = mJsonObject.toString()
                val mError = ApiClientRegistry.gson.fromJson(mJsonString, FdkError::class.java)
                mError.status = p.code()
                mError.rawError = mJsonString
                RtssLog.logDebugTagged("getProductVariants--error", "null " + mError.message)
                PDPUIState.Error("Error")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            val mError = FdkError(
                message = "Something went wrong",
                status = 500,
                exception = e::class.java.canonicalName
            )
            RtssLog.logDebugTagged("getProductVariants--error", "null " + mError.message)
            PDPUIState.Error("Error")
        } catch (e: Exception) {
            e.printStackTrace()
            val mError = FdkError(
                message = e.message,
                status = 500
            )
            RtssLog.logDebugTagged("getProductVariants--error", "null " + mError.message)
            PDPUIState.Error("Error")
        }
    }
}
