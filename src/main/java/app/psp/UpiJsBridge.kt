package app.psp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.navigation.Navigator
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.web.WebViewModel
import destinations.HomeDestination
import java.io.ByteArrayOutputStream
import org.json.JSONArray
import org.json.JSONObject

class UpiJsBridge() {

    private var webView: WebView? = null
    private var navigator: Navigator? = null
    /**
     * Assigned only when attachView gets a non-null activity; dialing, app listing and launching
     * all read it.
     */
    private lateinit var mActivity: Activity
    private var navigationBean: NavigationBean? = null

    // Actions
    private val closeAction = "close"
    /**
     * These strings must match the incoming type exactly; a type matching none of them is ignored.
     */
    private val getPspAppsAction = "getPspAppsList"
    private val accountDeleteAction = "accountDelete"
    private val callAction = "call"
    private val launchUpiAction = "launchPspAppForUpiPayment"

    /** Attaches the web view, navigation bean, navigator and, if given, the activity. */
    fun attachView(
        webView: WebView,
        navigation: NavigationBean,
        mWebViewModel: WebViewModel?,
        activity: Activity?,
        navigator: Navigator
    ) {
        this.webView = webView
        this.navigationBean = navigation
        this.navigator = navigator
        activity?.let { this.mActivity = it }
    }

    // ---------- JS Bridge ----------
    @JavascriptInterface
    fun __externalCall(jsonData: String) {
        RtssLog.logDebugTagged("Javas>>>", jsonData)
        var data = jsonData
        // The payload may be Base64-encoded; when decoding fails it is used as it is.
        try {
            // Plain JSON holds characters outside the Base64 alphabet, so decoding throws and the
            // text passes through unchanged.
            data = String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: Exception) {
        }
        RtssLog.logDebugTagged("Javas", data)

        // The data must parse as a JSON object; otherwise JSONException leaves this method before
        // any action runs, since this parse sits outside every try.
        val type = JSONObject(data).optString("type", "")
        val value = JSONObject(data).optString("value", "")

        when (type) {
            closeAction -> {
                try {
                    (webView)?.let {
                        it.post { clearWebView(it) }
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }

            callAction -> {
                try {
                    // value is itself JSON text; a missing number yields an empty string, so the
                    // dial link is just tel:.
                    val phone = JSONObject(value).optString("number")
                    dialNumber(phone)
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }

            getPspAppsAction -> {
                val list = queryUpiApps(mActivity)
                try {
                    webView?.let { it.post { sendPspAppsList(list) } }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }

            accountDeleteAction -> {
                RtssLog.logDebugTagged(
                    "accountDelete",
                    JSONObject(data).optBoolean("success", false).toString()
                )
                // success is read from the top-level payload, not from value, and a missing flag
                // counts as failure.
                if (JSONObject(data).optBoolean("success", false)) {
                    webView?.let { it.post { notifyAccountDeleted() } }
                } else {
                    webView?.let { it.post { notifyAccountDeleteFailed() } }
                }
            }

            launchUpiAction -> {
                try {
                    webView?.let { it.post { launchUpiFromCallback(value) } }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }
        }
    }

    // ---------- Helpers ----------
    private fun sendPspAppsList(value: JSONArray) {
        RtssLog.logDebugTagged("PSP", value.toString())
        // JSONArray.toString() is a valid JavaScript array literal, so it is embedded directly as
        // the argument, e.g. pspAppsResponseList([{"appName":"…","image":"…","packageName":"…"}]).
        // The callback receives the script's result.
        webView?.evaluateJavascript("javascript:pspAppsResponseList($value)") { resp ->
            logPspResponse(resp)
        }
    }

    private fun logPspResponse(resp: String?) {
        RtssLog.logDebugTagged("PSP", "resp -> $resp")
    }

    private fun clearWebView(wv: WebView) {
        // clearCache(true) clears disk files as well as memory; after destroy the WebView must not
        // be used again.
        wv.clearCache(true)
        wv.destroy()
    }

    private fun notifyAccountDeleted() {
        navigator?.navigateToDirection(HomeDestination.buildRoute())
    }

    private fun notifyAccountDeleteFailed() {
        navigator?.navigateUp()
    }

    private fun dialNumber(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in, without placing the call.
        intent.data = Uri.parse("tel:$phone")
        if (intent.resolveActivity(mActivity.packageManager) != null) {
            mActivity.startActivity(intent)
        }
    }

    private fun launchUpiFromCallback(value: String) {
        launchUpiApp(mActivity, value!!)
    }

    // ---------- Utility functions ----------
    fun drawableToBase64(drawable: Drawable): String {
        return try {
            // Drawables without an intrinsic size report -1, so a 1x1 bitmap is used instead.
            val bmp = Bitmap.createBitmap(
                drawable.intrinsicWidth.takeIf { it > 0 } ?: 1,
                drawable.intrinsicHeight.takeIf { it > 0 } ?: 1,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bmp)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            ByteArrayOutputStream().let { os ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os)
                // Base64.DEFAULT wraps lines, so line breaks are stripped to keep the string on
                // one line inside the JSON.
                Base64.encodeToString(os.toByteArray(), Base64.DEFAULT).replace("\n", "")
            }
        } catch (ex: Exception) {
            // On failure the app entry gets an empty image string.
            ExceptionLogger.logException(ex)
            ""
        }
    }

    fun queryUpiApps(context: Context, operationType: String = ""): JSONArray {
        val upiArray = JSONArray()
        try {
            Log.e("PSP", "PSP apps listing thread -> " + Thread.currentThread().name)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("upi://pay?")
            val mainIntent = context.applicationContext
            val intentQueries = mainIntent.packageManager.queryIntentActivities(i, 0)

            RtssLog.logDebugTagged("data", intentQueries.size.toString())
            // Entries built before an exception stay in the returned array, since the try wraps
            // the whole loop.
            for (i in intentQueries) {
                val `object` = JSONObject()
                RtssLog.logDebugTagged(
                    "appName",
                    i.loadLabel(mainIntent.packageManager).toString()
                )
                val iconImg: Drawable = i.loadIcon(mainIntent.packageManager)
                `object`.put(
                    "appName",
                    i.loadLabel(mainIntent.packageManager).toString()
                )
                `object`.put("image", drawableToBase64(iconImg))
                `object`.put("packageName", i.activityInfo.packageName)
                upiArray.put(`object`)
            }
        } catch (ex: java.lang.Exception) {
            ExceptionLogger.logException(ex)
        }
        return upiArray
    }

    /** [upiUrl] holds the target package name and the payment link, separated by '|'. */
    fun launchUpiApp(activity: Activity, upiUrl: String) {
        try {
            val parts = upiUrl.split("\\|".toRegex())
            val packageId = parts[0]
            val link = parts[1]
            val intent = Intent()
            // Restricting the intent to one package makes the launch fail with
            // ActivityNotFoundException, caught below, when that app cannot handle the link.
            intent.setPackage(packageId)
            intent.action = Intent.ACTION_VIEW
            intent.flags = 0
            intent.data = Uri.parse(link)
            // The result returns to the activity's result callback under request code 101.
            activity.startActivityForResult(intent, 101)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
