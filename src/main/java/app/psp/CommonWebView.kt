/*
 * Shows a web page inside a Compose screen, either loading a URL or posting form data for a
 * payment, and ties the page to app navigation. CommonWebViewScreen remembers one WebView, a
 * bridge object and the cookie manager, then hands them to WebComposable, which sets up the view,
 * copies session cookies into it and starts the first load. Main-frame navigations and back
 * presses call syncBridgeForUrl, so the "android" JavaScript interface stays registered only while
 * the page shares the scheme, host and port of the starting URL. For payment beans,
 * handlePaymentRedirect turns URLs containing success=true or success=false into a payment result
 * screen, and page titles flow back up through headerUpdated to the header.
 */
package app.psp

import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.deeplink.DeepLinkParser
import app.destinations.DestinationsRoute
import app.dashboard.header.HomeScreenSlot
import app.lifecycle.OnLifecycleEvent
import app.navigation.Navigator
import app.session.SessionCookieStore
import com.galsavik.valnodor.ValnodorActivity
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.login.models.HeaderIconConfig
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.web.WebViewModel
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONObject

/**
 * Builds the screen around a single remembered WebView, so recompositions reuse the same instance
 * and its history; the view is destroyed only on the ON_DESTROY lifecycle event.
 */
@Composable
fun CommonWebViewScreen(
    navigationBean: NavigationBean,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator
) {
    // Obtained through Hilt and shared by the bridge and the web content.
    val webVm = hiltViewModel<WebViewModel>()

    val context = LocalContext.current
    // remember keeps this instance across recompositions, and the view is created with the
    // composition's context.
    val webView = remember { WebView(context) }
    val jsInterface = remember {
        UpiJsBridge()
    }
    val cookieManager = remember {
        CookieManager.getInstance()
    }
    LaunchedEffect(Unit) {
        RtssLog.logDebugTagged("webUrl", navigationBean.actionWebURL ?: "")
        // Runs once because the key is Unit. The cast requires the hosting context to be that
        // activity type; any other context throws ClassCastException.
        jsInterface.attachView(
            webView,
            navigationBean,
            webVm,
            context as ValnodorActivity,
            navigator
        )
        // The tracked title is the text after "/profile/", so ".../profile/orders" gives "orders".
        // substringAfter returns the whole URL when the marker is missing, and a null URL gives
        // "".
        val title = navigationBean.actionWebURL?.substringAfter("/profile/") ?: ""
        ViewUtils.trackScreenView("Account", title, "Account-Page")
    }


    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                RtssLog.logDebugTagged(
                    "CommonWebViewCompose",
                    "CommonWebViewCompose ON_START"
                )
            }
            Lifecycle.Event.ON_PAUSE -> {
                RtssLog.logDebugTagged(
                    "CommonWebViewCompose",
                    "CommonWebViewCompose ON_PAUSE"
                )
            }
            Lifecycle.Event.ON_RESUME -> {
                RtssLog.logDebugTagged(
                    "CommonWebViewCompose",
                    "CommonWebViewCompose ON_RESUME"
                )
            }
            Lifecycle.Event.ON_DESTROY -> {
                RtssLog.logDebugTagged(
                    "CommonWebViewCompose",
                    "CommonWebViewCompose ON_DESTROY"
                )
                // After this call the remembered WebView is unusable, so nothing may load into it
                // again.
                webView.destroy()
            }
            else -> {
                RtssLog.logDebugTagged(
                    "CommonWebViewCompose",
                    "else"
                )
            }
        }
    }

    // Filled from onPageFinished through headerUpdated, and starts empty until the first page
    // finishes.
    var headerTitle by remember { mutableStateOf("") }

    // The bean's own title wins; otherwise the title reported by the loaded page is shown
    val screenTitle = if (!navigationBean.title.isNullOrEmpty()) navigationBean.title else headerTitle

    BackHandler {
        // Back first walks the WebView's history, but only while the view is attached. The
        // previous entry's URL, at currentIndex - 1, is read before goBack so the bridge is added
        // or removed for the page about to show.
        if (webView.isAttachedToWindow && webView.canGoBack()) {
            val history = webView.copyBackForwardList()
            history.getItemAtIndex(history.currentIndex - 1)?.url?.let {
                syncBridgeForUrl(webView, Uri.parse(it), jsInterface, navigationBean)
            }
            webView.goBack()
        } else {
            // With no history left, back leaves the screen.
            navigator.navigateUp()
        }
    }

    // The header gets a copy of the bean carrying the resolved title, plus a fixed back icon.
    HomeScreenSlot(
        navigationBean = navigationBean.copy(
            title = screenTitle,
        ),
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = ValnodorHeader(
            leftBarButtonFirst = listOf(
                HeaderIconConfig(
                    iconAssest = "ic_headerbackicon",
                    visibility = true
                )
            )
        ),
        showHeader = true,
        content = { _ ->
            WebComposable(
                webView,
                navigator,
                navigationBean,
                webVm,
                jsInterface,
                cookieManager,
                headerUpdated = {
                    headerTitle = it
                },
            )
        },
        onBack = {
            navigator.navigateUp()
        }
    )
}

@Composable
fun WebComposable(
    webView: WebView,
    navigator: Navigator,
    navigationBean: NavigationBean,
    webViewModel: WebViewModel,
    jsInterface: UpiJsBridge,
    cookieManager: CookieManager,
    headerUpdated: (String) -> Unit
) {

    // The loader is true until the first onPageFinished and is never set back to true, so later
    // in-page navigations show no loader.
    var showFullScreenLoader by remember {
        mutableStateOf(true)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Configuration, cookies and the initial load all happen in the factory, which runs when
        // AndroidView creates its view. The empty update block means recompositions never reload
        // the page.
        AndroidView({
            webView.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                settings.apply {

                    javaScriptEnabled = true //to load javascript pages
                    useWideViewPort = true //to use HTML meta tag as viewport or not
                    loadWithOverviewMode = true //viewport will be according to HTML meta
                    builtInZoomControls =
                        false //gesture using two fingers to in or out disable or not
                    domStorageEnabled = true
                    allowFileAccess = false
                    allowUniversalAccessFromFileURLs = false
                    allowFileAccessFromFileURLs = false
                    pluginState = WebSettings.PluginState.ON
                    pluginState = WebSettings.PluginState.ON_DEMAND
                    javaScriptCanOpenWindowsAutomatically = true
                    setGeolocationEnabled(true)
                    // Every load goes to the network and ignores any cached copy.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    mediaPlaybackRequiresUserGesture = false
                }

                // Registers the bridge for the first page; syncBridgeForUrl later adds or removes
                // this same "android" name as navigation moves between origins.
                addJavascriptInterface(
                    jsInterface,
                    "android"
                )

                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)


                        // WebViewClient has no title member, so title here is the title of the
                        // WebView that is the apply receiver.
                        headerUpdated(title ?: "")

                        RtssLog.logDebugTagged(
                            "LocalStorage",
                            "----Inside CommonWebView onPageFinished--- $url $title uuu"
                        )

                        // The first finished page hides the loader.
                        showFullScreenLoader = false
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        if (error != null) {
                            RtssLog.logDebugTagged(
                                "fireGATag",
                                "fireGATag onReceivedError $error"
                            )
                        }
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        if (errorResponse != null) {
                            val url = request?.getUrl()
                            // Logs both the failing request URL and the page currently shown,
                            // since a failing subresource differs from the page URL.
                            val resourceUrl = webView.url
                            RtssLog.logDebugTagged(
                                "fireGATag",
                                "fireGATag onReceivedHttpError $url $resourceUrl $errorResponse"
                            )

                        }
                    }

                    override fun shouldInterceptRequest(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): WebResourceResponse? {

                        // Continue loading the request
                        return super.shouldInterceptRequest(view, request)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        RtssLog.logDebugTagged(
                            "shouldOverrideUrlLoadingCustom",
                            request?.url.toString()
                        )
                        // Only top-level navigations change the bridge, so iframe loads leave it
                        // unchanged.
                        if (request?.isForMainFrame == true) {
                            syncBridgeForUrl(webView, request.url, jsInterface, navigationBean)
                        }
                        // Returning true cancels the WebView's own load, and false lets it
                        // continue.
                        return handlePaymentRedirect(
                            request,
                            navigator,
                            navigationBean
                        )
                    }

                }

                // Lets cross-site frames and requests in this WebView send and store cookies.
                cookieManager.setAcceptThirdPartyCookies(this, true)

                // Each stored session cookie with a non-null entry and name is written under one
                // fixed URL, with the cookie's own Domain attribute. A null list skips the copy
                // entirely.
                val list = SessionCookieStore.getCookies()
                if (list != null) {
                    for (cookie in list) {
                        if (cookie != null && cookie.name != null) {
                            cookieManager.setCookie(
                                "https://shop.example/api/",
                                "${cookie.name}=${cookie.value}; Domain=${cookie.domain}"
                            )
                        }
                    }

                }

                // Payment beans POST postData to actionWebURL as a form-encoded body. postData
                // must be valid JSON, or the JSONObject constructor throws JSONException. Other
                // beans load with fromApp=true appended: "/b" becomes "/b?fromApp=true", and
                // "/b?x=1" becomes "/b?x=1&fromApp=true". A null URL loads nothing.
                if (navigationBean.type == "payment") {
                    val jsonObject = JSONObject(navigationBean.postData)
                    val data = toQueryString(jsonObject)
                    RtssLog.logDebugTagged("webData", data)
                    postUrl(navigationBean.actionWebURL ?: "", data.toByteArray())
                } else {
                    navigationBean.actionWebURL?.let {
                        loadUrl(it + (if (it.contains("?")) "&" else "?") + "fromApp=true")
                    }
                }

            }
        }) {

        }
    }

    // Drawn while the first page is still loading.
    if (showFullScreenLoader) {
        FullScreenLoader()
    }
}

/**
 * Shows a 40dp spinner centered in a full-size transparent box, so the content beneath stays
 * visible.
 */
@Composable
fun FullScreenLoader() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = Color.Cyan,
            strokeWidth = 3.dp
        )
    }
}

/**
 * Payment flows return at once and keep the bridge registered in WebComposable. Other flows
 * compare scheme, host and port with actionWebURL. Uri reports -1 for a missing port, so an
 * explicit :443 on one side and no port on the other count as different. A null url matches only
 * when the home URL is also null.
 */
private fun syncBridgeForUrl(
    webView: WebView,
    url: Uri?,
    jsInterface: UpiJsBridge,
    navigationBean: NavigationBean
) {
    if (navigationBean.type == "payment") return
    val home = navigationBean.actionWebURL?.let { Uri.parse(it) }
    if (url?.scheme == home?.scheme && url?.host == home?.host && url?.port == home?.port) {
        webView.addJavascriptInterface(jsInterface, "android")
    } else {
        webView.removeJavascriptInterface("android")
    }
}

/**
 * Form-encodes the object's top-level keys in the order its iterator gives them. optString turns
 * non-string values into text, so {"a":"x y","b":1} gives "a=x+y&b=1". An empty object gives "".
 */
fun toQueryString(jsonObject: JSONObject): String {
    val builder = StringBuilder()
    val keys = jsonObject.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = jsonObject.optString(key)
        try {
            // Adds the separator only between pairs, never before the first one.
            if (builder.isNotEmpty()) {
                builder.append("&")
            }
            builder.append(URLEncoder.encode(key, "UTF-8"))
                .append("=")
                .append(URLEncoder.encode(value, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            // A pair that fails to encode is logged and skipped, and the loop continues.
            e.printStackTrace()
        }
    }
    return builder.toString()
}

/**
 * For non-payment beans it only logs, then returns false so the WebView loads the URL itself.
 */
fun handlePaymentRedirect(
    request: WebResourceRequest?,
    navigator: Navigator,
    navigationBean: NavigationBean
): Boolean {
    if (navigationBean.type != "payment") {
        RtssLog.logDebugTagged("webUrl", request?.url.toString())
        RtssLog.logDebugTagged("webData", DeepLinkParser.parseUrl(request?.url.toString()).toString())
        return false
    }
    // Matches anywhere in the URL, and success=true is checked first. Either match pops the web
    // screen before opening the result screen, with paymentStatus "1" or "0". Any other payment
    // URL returns false and loads normally.
    return if (request?.url.toString().contains("success=true")) {
        navigator.popBackStack()
        navigator.navigate(
            DestinationsRoute.paymentResult(navigationBean.copy(paymentStatus = "1"))
        )
        true
    } else if (request?.url.toString().contains("success=false")) {
        navigator.popBackStack()
        navigator.navigate(
            DestinationsRoute.paymentResult(navigationBean.copy(paymentStatus = "0"))
        )
        true
    } else
        false
}
