/*
 * Resolves a deeplink into a NavigationBean in three stages. run takes the URI's last path segment
 * as a short-link hash and resolves it through the payment service on the model's service locator.
 * It then wraps the HTTP outcome, or a connectivity or parse failure, in a UIState. handleState
 * sends success to handleSuccess, which parses the resolved original URL, and errors to
 * handleError, which parses the incoming URI itself. Both paths may write shared CdnConfig fields
 * before invoking the callback on the main dispatcher.
 */
package com.galsavik.valnodor.ui

import android.net.Uri
import app.context.AppContextHolder
import app.deeplink.DeepLinkParser
import app.http.ApiClientRegistry
import app.http.TypedValue2
import loader.DataLoaderProvider
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.share.ShortLinkRes
import com.sdk.common.FdkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

// Resolves the short-link hash of a deeplink URI into a NavigationBean and
// hands it to the callback on the main dispatcher.
internal class DeeplinkHandler(
    private val uri: Uri?,
    private val model: MainViewModel,
    private val callback: ((NavigationBean) -> Unit)?,
) {
    /**
     * Each early return below ends the run without invoking the callback.
     */
    suspend fun run() {

        val hash = uri?.lastPathSegment
        RtssLog.logDebugTagged("DeeplinkData-->>" ,"${uri.toString()}")
        RtssLog.logDebugTagged("DeeplinkData-->>hash" ,"$hash")
        if (uri == null || hash == null) return

        val registry = model.serviceLocator ?: return
        val store = registry.paymentService ?: return

        val result = store.resolveShortLink(hash) ?: return
        val context = AppContextHolder.getContext()

        // The short link has already been resolved by this point; the connectivity check only
        // decides whether the data loader is initialised or an error state is built.
        if (context!=null && DeviceInfo.isNetworkConnected(context)) {

        DataLoaderProvider.dataLoaderInitializer.initDataLoader()
        }
        else
        {

            // Status -1 marks the offline case, separate from the HTTP codes and the 500 used
            // below.
            val fdkError = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            val st = UIState.LoadingState.getUIState<ShortLinkRes>(null, fdkError)
            RtssLog.logDebug("DeeplinkData-->>result, null $fdkError")
           handleState (uri!!,st, "null $fdkError")
            return
        }


        try {

            // A HEAD request carries no body, so it counts as success on 200 or 201 even when the
            // body is null.
            if ((result.code() == 200 || result.code() == 201) && (result.body() != null || result.raw().request.method == "HEAD")) {

                val typedValue = TypedValue2(result.body(), result.headers())
                val state: UIState<*> =
                    UIState.LoadingState.getUIState(typedValue, null)
                val data = typedValue.value


                RtssLog.logDebug("DeeplinkData-->>result, $data null")
                handleState (uri!!,state, "$data null")
            } else{

                // result.errorBody() to string
                val   errorBodyJsonString = result.errorBody()?.string()?:""



            // An empty or non-JSON error body makes JSONObject throw JSONException, which the
            // first catch turns into a status-500 error.
            val fdkError = ApiClientRegistry.gson.fromJson<FdkError>(
                JSONObject(errorBodyJsonString).toString(),
                FdkError::class.java
            )

            // The parsed status is overwritten with the real HTTP code, so a 404 response reports
            // 404 whatever the body says.
            fdkError.status = result.code()

            fdkError.rawError = JSONObject(errorBodyJsonString).toString()

            val st = UIState.LoadingState.getUIState<ShortLinkRes>(null, fdkError)
            RtssLog.logDebug("DeeplinkData-->>result, null $fdkError")
            handleState (uri!!,st, "null $fdkError")

        }

            } catch (error: JSONException) {
                // This catch must stay before the general Exception catch because JSONException is
                // a subclass and would otherwise never reach it.
                error.printStackTrace()
                val fdkError = FdkError(
                    message = "Something went wrong",
                    status = 500,
                    exception = error.javaClass.canonicalName,
                )
                val st = UIState.LoadingState.getUIState<ShortLinkRes>(null, fdkError)
                RtssLog.logDebug("DeeplinkData-->>result, null $fdkError")
                handleState(uri!!,st, "null $fdkError")
            } catch (error: Exception) {
                error.printStackTrace()
                val fdkError = FdkError(
                    message = error.message,
                    status = 500,
                )
                val st = UIState.LoadingState.getUIState<ShortLinkRes>(null, fdkError)
                RtssLog.logDebug("DeeplinkData-->>result, null $fdkError")
               handleState(uri!!,st, "null $fdkError")
            }

        }

    private suspend fun handleState( link:Uri,st: UIState<*>, s: String) {

        // Loading and idle states produce no callback.
        when (st) {
            is UIState.SuccessState<*> -> handleSuccess(st.data as ShortLinkRes)
            is UIState.ErrorState<*> -> handleError(link, s)

            UIState.LoadingState, UIState.UIStateIdle -> {}
        }
    }

    private suspend fun handleSuccess(data: ShortLinkRes) {
        val deeplinkData = data.url

        RtssLog.logDebugTagged(
            "DeeplinkData-->>success"
            , deeplinkData?.original?:"" )
        // A missing url or original string ends here without navigation.
        deeplinkData?.original?.let { openPage(it) }?:return

    }

    private suspend fun openPage(webUrl: String) {
        val result = DeepLinkParser.parseUrl(webUrl)
        val navTemp = NavigationBean()
        navTemp.pageType = result?.type?.value
        // A null parse result gives an empty object.
        navTemp.extras = JSONObject(result?.params.orEmpty()).toString()
        navTemp.actionWebURL = webUrl

        // For extras {"slug":["shoe-1"]}, sessionToken becomes "shoe-1"; an empty or absent slug
        // array leaves it unchanged.
        if (  navTemp.pageType=="product"){

            val jsonObject = JSONObject(navTemp.extras!!)
            val slugArray = jsonObject.optJSONArray("slug")
            slugArray?.let { jsonArray ->
                if (jsonArray.length() > 0) {
                    CdnConfig.sessionToken = jsonArray.getString(0)
                }
            }
        }

        // The callback runs on the main dispatcher, so it may touch UI.
        withContext(Dispatchers.Main) { callback?.invoke(navTemp) }
    }

    /**
     * On error the incoming deeplink itself is parsed, so navigation can still follow its own path
     * and query.
     */
    private suspend fun handleError( link:Uri,s: String) {
        RtssLog.logDebugTagged("DeeplinkData-->>error"
            , s )
        val result = DeepLinkParser.parseUrl(link.toString())
        val navTemp = NavigationBean()
        navTemp.pageType = result?.type?.value
        navTemp.extras = JSONObject(result?.params.orEmpty()).toString()

        // if navTemp.pageType is brands and navTemp.extras length  is empty
        if (navTemp.pageType == "brands") {
            val extras = JSONObject(navTemp.extras!!)
            // Only a brands link with no parameters sets retryCount to 1.
            if (extras.length() == 0) {
              CdnConfig.retryCount = 1

            }
        }
        if (  navTemp.pageType=="product"){
          val jsonObject = JSONObject(navTemp.extras!!)
            val slugArray = jsonObject.optJSONArray("slug")
            slugArray?.let { jsonArray ->
                if (jsonArray.length() > 0) {
                CdnConfig.sessionToken = jsonArray.getString(0)
            }
        }}

        // For a sections link the first "group" entry replaces the page type; optString keeps the
        // parsed type when the array has no first element.
        if (result?.type?.value == "sections") {

            val jsonObject = JSONObject(navTemp.extras!!)
            val groupArray = jsonObject.optJSONArray("group")
            groupArray?.let { jsonArray ->
                navTemp.pageType = jsonArray.optString(0, navTemp.pageType)
            }
        }

        RtssLog.logDebugTagged("DeeplinkData-->>pagetype"
            ,  navTemp.pageType?:"" )


        navTemp.actionWebURL = link.toString()

        // The "q" query value is cast to ArrayList<String>, so a value of another type would throw
        // here.
        if (result != null) {
            if (result.query != null && result.query?.get("q") != null && (result.query
                    ?.get("q") as ArrayList<String>).isNotEmpty()
            ) {
                // For ?q=shirt the id becomes "shirt"; without q the id keeps its default.
                navTemp.id = (result.query?.get("q") as ArrayList<String>?)?.get(0) ?: ""
            }
        }

        RtssLog.logDebugTagged("DeeplinkData!!!",  "$navTemp")
        // Like the success path, the callback is delivered on the main dispatcher.
        withContext(Dispatchers.Main) { callback?.invoke(navTemp) }
    }
}
