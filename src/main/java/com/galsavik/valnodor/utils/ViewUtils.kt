/*
 * Collects app-wide helpers for cleaning and parsing strings and HTML, Base64 conversion, number
 * formatting, product variant labels, deep-link and short-URL handling, and analytics screen
 * views. It also holds shared state in plain vars with no synchronization: user attributes, UTM
 * params, theme values, a debounce timestamp, an enabled flag and the toast state. The toast works
 * in two steps: showToast pushes a visible model into a StateFlow that composables collect, and
 * hideToastAfterDelay later resets it. Most helpers return an empty string, null or the unchanged
 * input instead of throwing.
 */
package com.galsavik.valnodor.utils

import androidx.core.text.HtmlCompat
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.Uri
import android.util.Base64

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavController

import app.analytics.AnalyticsParam
import analytics.AnalyticsTracker
import app.toast.ToastModel

import com.facebook.react.bridge.ReadableMap
import app.context.AppContextHolder
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.model.headerModels.ThemePageValue


import java.io.InputStream
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ViewUtils {

    /**
     * Defaults to true and is read and written only through setEnabled and isEnabled.
     */
    private var enabled : Boolean = true

    /**
     * Returns true for null, empty, only whitespace or control characters (trim drops every char
     * <= ' '), or the literal "null" in any case, so "  NULL " counts as blank; any exception also
     * yields true.
     */
    fun isEmptyOrBlank(text: String?): Boolean {
        return try {
            text.isNullOrEmpty() || text.trim { it <= ' ' }.equals("") || text.trim { it <= ' ' }.equals(
                "null",
                ignoreCase = true
            ) || text.trim { it <= ' ' }.equals(" ", ignoreCase = true)
        } catch (ex: Exception) {
            true
        }
    }

    /**
     * Applies the same test as isEmptyOrBlank without the try/catch; the null check comes first,
     * so the trims never see null.
     */
    fun isBlank(text: String?): Boolean {
        return text == null || text.trim { it <= ' ' }.isEmpty() || text.trim { it <= ' ' }.equals("") || text.trim { it <= ' ' }
            .equals("null", ignoreCase = true) || text.trim { it <= ' ' }.equals(" ", ignoreCase = true)
    }

    // Checks whether the value can be decoded as Base64
    private fun isValidBase64(value: String?): Boolean {
        // Null or empty input is rejected before decoding is attempted.
        if (value.isNullOrEmpty()) return false
        return try {
            // The decoded bytes are discarded; the call only shows whether decoding throws, so
            // decodeBase64 ends up decoding a valid value twice.
            Base64.decode(value.toByteArray(), Base64.DEFAULT)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun decodeBase64(value: String): String {
        // Blank or undecodable input returns "" rather than throwing.
        if (!isBlank(value) && isValidBase64(value)) {
            return try {
                String(Base64.decode(value.toByteArray(), Base64.DEFAULT))
            } catch (e: Exception) {
                RtssLog.logError("decrypt_error", e.toString())
                ""
            }
        }
        return ""
    }

    /**
     * With the default flags Android's encoder wraps long output with line breaks; pass
     * Base64.NO_WRAP for a single-line result. Blank input returns "".
     */
    fun encodeBase64(value: String, flags: Int = Base64.DEFAULT): String {
        if (!isBlank(value)) {
            return try {
                String(Base64.encode(value.toByteArray(), flags))
            } catch (e: Exception) {
                ""
            }
        }
        return ""
    }

    // Compares routes without their query part, searching from the top of the back stack
    fun NavController.isRouteInBackStack(route: String): Boolean {
        // The query part is ignored on both sides, so "product?id=3" matches an entry registered
        // as "product?id={id}".
        val baseRoute = route.substringBefore("?")
        // The scan starts from the newest entry, but any match anywhere in the stack returns true.
        return currentBackStack.value.lastOrNull { entry ->
            entry.destination.route?.substringBefore("?") == baseRoute
        } != null
    }

    fun isValidPincode(pincode: String): Boolean {
        // Requires exactly six digits with a non-zero first digit: "560001" passes, while "060001"
        // and "5600011" fail.
        val pincodeRegex = "^[1-9][0-9]{5}$".toRegex()
        return pincode.matches(pincodeRegex)
    }

    fun stripHtmlTags(text: String): String {
        // Style blocks are removed first, including multi-line CSS via DOT_MATCHES_ALL, so their
        // content is gone before the generic tag strip, which would otherwise leave the CSS text
        // behind. Only &nbsp; is decoded; other entities stay as written.
        return text.replace(
            Regex("<style[^>]*>.*?</style>", RegexOption.DOT_MATCHES_ALL),
            ""
        )
            .replace(
                "Desc / T&amp;C",
                "",
                ignoreCase = true
            )
            .replace("&nbsp;", " ")
           .replace(Regex("<[^>]*>"), "").trim()
    }

    fun stripBasicTags(text: String): String {
        // Matching is exact and case-sensitive, so forms such as "<BR>", "<br/>" or "<p
        // class=...>" are left in place.
        return text.replace(
            "<Br>",
            ""
        )
            .replace("</Br>", "")
            .replace("<br>", "")
            .replace("</br>",
                "")
            .replace("<p>", "")
            .replace("</p>",
                "")
            .replace("<b>", "")
            .replace("</b>",
                "")
    }

    fun String?.parseColorOrDefault(
        default: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.White
    ): androidx.compose.ui.graphics.Color {
        return try {
            // Only strings containing '#' are parsed: "#FF0000" gives red. A name such as "red"
            // falls back to the default, and a malformed hex value makes parseColor throw, which
            // also returns the default.
            if (isHashRoute(this)) androidx.compose.ui.graphics.Color(Color.parseColor(this)) else default
        } catch (e: Exception) {
            default
        }
    }

    fun isHashRoute(route: String?): Boolean {
        // True for any non-blank string that contains '#', wherever the '#' appears.
        return !isEmptyOrBlank(route) && route?.contains("#") == true
    }

    fun isHttpUrl(url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            // The scheme is compared case-sensitively against lower-case "http" and "https".
            uri.scheme == "http" || uri.scheme == "https"
        } catch (e: Exception) {
            false
        }
    }

    fun debounce(intervalMillis: Long = 1000L, onDebounce: () -> Unit) {

        // Does nothing while offline. AppContextHolder.context must already be set, or the !!
        // throws.
        if (!DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) return

        val currentTime = System.currentTimeMillis()
        // Calls inside the window are dropped, not deferred: after a run at t=0, a call at 800 ms
        // is ignored and one at 1200 ms runs. The comparison is strict, so a call at exactly 1000
        // ms is also dropped.
        if (currentTime - lastDebounceTime > intervalMillis) {
            lastDebounceTime = currentTime
            onDebounce()
        }
    }

    /**
     * Shared by every caller of debounce, so a click on one screen can suppress a click on
     * another. Starting at 0 lets the first call through.
     */
    private var lastDebounceTime = 0L


    @Composable
    fun keyboardAsState(): State<Boolean> {
        val isImeVisible =
            WindowInsets.ime.getBottom(LocalDensity.current) > 0
        return rememberUpdatedState(isImeVisible)
    }

    fun loadJsonFromAsset(fileName: String?, context: Context?): String? {
        RtssLog.logDebugTagged(
            "Shop ViewUtills",
            "ClassName ViewUtilsFunctionName loadJSONFromAsset" + fileName
        )
        return try {
            // A null fileName or context throws from !!, which the catch logs before returning
            // null.
            val inputStream: InputStream = context!!.assets.open(fileName!!)
            // The whole file is read with one available()-sized buffer and a single read() call.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val jsonString = String(buffer, StandardCharsets.UTF_8)
            RtssLog.logDebugTagged(
                "FileData",
                jsonString
            )
            jsonString
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            null
        }
    }

    fun extractListItems(text: String): List<String> {
        // The match is non-greedy and does not span line breaks: "<li>A</li><li>B</li>" gives
        // ["A", "B"]. Items with attributes on <li> are not matched.
        val regexPattern =
            "<li>(.*?)</li>"
        return Regex(regexPattern).findAll(text).map { it.groupValues[1] }.toList()
    }

    var source:String = ""

    var deviceId:String = ""

    /**
     * Stored by reference, so the getter hands out the same mutable map the caller passed to the
     * setter.
     */
    private var userAttributes: HashMap<String, Any> = hashMapOf()

    fun setUserAttributes(userAttributes: HashMap<String, Any>) {
        this.userAttributes = userAttributes
    }

    fun getUserAttributes(): HashMap<String, Any> {
        return userAttributes
    }

    /**
     * A list value yields its first element if that is a String, a String value is returned as is,
     * and any other type, a missing key or a null map gives "". For example, {"tier":
     * ["gold","silver"]} gives "gold".
     */
    fun getUserAttribute(attributes: HashMap<String, Any>?, value: String): String {
        val valueList = attributes?.get(value)
        val version: String
        version = when {
            attributes != null && attributes.containsKey(value) -> {
                if (valueList is List<*>) {
                    valueList.firstOrNull() as? String ?: ""
                } else if (valueList is String) {
                    valueList
                } else {
                    ""
                }
            }
            else -> {
                ""
            }
        }
        RtssLog.logDebugTagged(
            "check_attr_val",
            version
        )
        return version
    }

    private var utmParams:String = ""

    fun setUtmParams(utm: String) {
        utmParams = utm
    }

    fun getUtmParams(): String {
        return utmParams
    }

    fun getVariantLabel(items: Items): String {
        // Only the first variant group and its first item are used.
        if (!items.variants.isNullOrEmpty()) {
            if (items.variants?.firstOrNull()?.items != null) {
                if (items.variants?.firstOrNull()?.items!!.isNotEmpty()) {
                    val colorName: String =
                        if (items.variants?.get(0)?.items?.get(0)?.colorName?.length ?: 0 > 0) {
                            items.variants?.firstOrNull()?.items?.get(0)?.colorName ?: ""
                        } else {
                            items.variants?.get(0)?.items?.get(0)?.value ?: ""
                        }
                    val remainingVariant: Int =
                        items.variants?.firstOrNull()?.total?.minus(1)?:0
                    // A label is shown only when total is at least 2: header "Shade", colorName
                    // "Red", total 3 gives "Shade:Red". A null total becomes 0 and gives "".
                    if (remainingVariant > 0) {
                        return items.variants?.firstOrNull()?.header+":"+colorName
                    }
                }
            }
        }
        return ""

    }

    fun getMoreVariantsLabel(items: Items): String {
        if (!items.variants.isNullOrEmpty()) {
            if (items.variants?.firstOrNull()?.items != null) {
                if (items.variants?.firstOrNull()?.items!!.isNotEmpty()) {
                    val colorName: String =
                        if (items.variants?.get(0)?.items?.get(0)?.colorName?.length ?: 0 > 0) {
                            items.variants?.firstOrNull()?.items?.get(0)?.colorName ?: ""
                        } else {
                            items.variants?.get(0)?.items?.get(0)?.value ?: ""
                        }
                    // Uses the same label choice as getVariantLabel, but the count is shown:
                    // colorName "Red", total 4, header "Shades" gives "Red(3 more Shades)". A null
                    // total or a total of 1 or less gives "".
                    val remainingVariant: Int? =
                        items.variants?.firstOrNull()?.total?.minus(1)
                    if (remainingVariant != null) {
                        if (remainingVariant > 0) {
                            return colorName+"("+remainingVariant + " more " + items.variants?.firstOrNull()?.header+")"
                        }
                    }
                }
            }
        }
        return ""
    }

    fun normalizeSentence(sentence: String): String {
        // The first matching rule wins, and matching and replacement both ignore case. "Red(3 more
        // Shade Variants)" gives "Red(3 more Shades)". The last rule rewrites any other "more"
        // tail, so "Red(3 more Colours)" gives "Red(3 more Types)".
        return when {
            Regex("(?i).*\\bShade Variants\\b.*").containsMatchIn(sentence) -> sentence.replace("Shade Variants", "Shades", true)
            Regex("(?i).*\\bPack Size\\b.*").containsMatchIn(sentence) -> sentence.replace("Pack Size", "Sizes", true)
            Regex("(?i).*\\bAdditional Flavours\\b.*").containsMatchIn(sentence) -> sentence.replace("Additional Flavours", "Types", true)
            Regex("(?i).*\\bmore\\b.*").containsMatchIn(sentence) -> sentence.substringBefore("more") + "more Types)"
            else -> sentence
        }
    }

    fun pxToDp(px: Int): Int {
        // Uses the system display density, not a particular context's, and truncates: 100 px at
        // density 2.75 gives 36.36, then 36.
        return (px / android.content.res.Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Starts as a default instance, so the getter never returns null.
     */
    private var themePageValues: ThemePageValue = ThemePageValue()

    fun setThemePageValues(themePageValues: ThemePageValue) {
        this.themePageValues = themePageValues
    }

    fun getThemePageValues(): ThemePageValue {
        return themePageValues
    }



    fun parseHtmlLinks(html: String): Triple<String, List<String>, List<String>> {
        // Extract <u> tags (main link text)
        val textRegex = """<u>(.*?)</u>""".toRegex()

        // Extract href URLs
        val hrefRegex = """<a\s+href=["'](.*?)["']""".toRegex()

        // Extract all <u> tags
        val linkTexts = textRegex.findAll(html).map { it.groupValues[1] }.toList()

        // Extract all href values
        val linkUrls = hrefRegex.findAll(html).map { it.groupValues[1] }.toList()

        var modifiedHtml = html

        // First, remove underlines by replacing <u> tags
        modifiedHtml = textRegex.replace(modifiedHtml, "$1")

        // Then, remove any <a> anchor tags together with their inner text
        val anchorRegex = """<a\s+href=['"].*?['"].*?>.*?</a>""".toRegex()
        modifiedHtml = anchorRegex.replace(modifiedHtml, "") // Just remove, don't keep text

        // Remove any remaining HTML tags
        modifiedHtml = modifiedHtml.replace("<.*?>".toRegex(), "")

        // Trim spaces and add paragraph spacing (\n\n)
        modifiedHtml = modifiedHtml.trim().lines().joinToString("\n\n").trim()

        return Triple(modifiedHtml, linkTexts, linkUrls)
    }

    fun trackScreenView(contentGroup: String, screenClass: String, screenName: String) {
        // The host name is fixed, and only the three given values vary between screens.
        val map:Map<AnalyticsParam, String> = mapOf(
            AnalyticsParam.HOST_NAME to "shop.example",
            AnalyticsParam.CONTENT_GROUP to contentGroup,
            AnalyticsParam.SCREEN_CLASS to screenClass,
            AnalyticsParam.SCREEN_NAME to screenName)

        AnalyticsTracker.logFirebaseEvent("screen_view", map)
    }

    fun resolveShortUrl(shortUrl:String, callback: (String?) -> Unit?) {
        // Each call starts its own scope, tied to no lifecycle, and the callback always runs on
        // the main thread.
        CoroutineScope(Dispatchers.IO).launch {

            try {
                val url = URL(shortUrl)
                val connection = (url.openConnection() as HttpURLConnection).apply {
                    // Only the first response is read, so the result is its Location header. That
                    // is null when the server does not redirect, and also null when any exception
                    // occurs.
                    instanceFollowRedirects = false  // Don't follow redirects
                    connect()
                }

                val originalUrl = connection.getHeaderField("Location")
                connection.disconnect()

                withContext(Dispatchers.Main) {
                    callback(originalUrl)  // Pass the redirect target
                }

            } catch (e: Exception) {
                RtssLog.logDebugTagged("ExtractURL", "Error extracting URL: ${e.message}")
                withContext(Dispatchers.Main) {
                    callback(null)
                }
            }

        }

    }

    fun parseDeepLink(data: ReadableMap): Pair<String, String>? {

        RtssLog.logDebugTagged("check_map",data.toString())
        // A page entry with params decides the result alone: (slug[0], page.type) when both exist,
        // otherwise null without checking actionWebURL. A page entry without params falls through.
        if (data.hasKey("page")) {
            if (data.getMap("page")?.hasKey("params") == true) {
                val params =
                    data.getMap("page")?.getMap("params")
                val type = data.getMap("page")?.getString("type")

                if (params?.hasKey("slug") == true) {
                    val array =
                        params.getArray("slug")
                    val slug =
                        array?.getString(0)  // assuming it's a string at index 0
                    slug?.let {
                        if (type != null) {
                            return Pair(it, type)
                        }
                    }
                }
                return null
            }
        }
        // Otherwise an actionWebURL gives (url, pageType or ""), and failing that a top-level slug
        // gives (slug, "").
        if (data.hasKey("actionWebURL")) {
            val baseUrl = data.getString("actionWebURL")
            var type = ""
            if(data.hasKey("pageType"))
                type = data.getString("pageType") ?: ""
            baseUrl?.let {
                return Pair(it, type)
            }
        }
        else {
            val slugUrl = data.getString("slug")
            slugUrl?.let {
                return Pair(it, "")
            }
        }
        return null
    }

    /**
     * Unwraps nested ContextWrappers until an Activity is found. Returns null if the chain ends
     * without one.
     */
    fun Context.getActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }

    // Splits off the text before the first number and formats the number with at most two decimals
    fun formatNumberWithPrefix(input: String): String {
        val prefix = input.takeWhile { !it.isDigit() && it != '.' }
        val numberPart = input.dropWhile { !it.isDigit() && it != '.' }
        val number = numberPart.takeIf { !it.startsWith('.') }?.toDoubleOrNull() ?: return input
        val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH)
        formatter.maximumFractionDigits = 2
        return prefix + formatter.format(number)
    }

    // Like formatNumberWithPrefix, but keeps negative numbers and drops an all-zero fraction
    fun formatFullNumberWithPrefix(input: String): String {
        // Here '-' ends the prefix, so "Rs-1234.50" splits into "Rs" and "-1234.50". An empty or
        // non-numeric number part makes BigDecimal throw, and the input is returned.
        val prefix = input.takeWhile { !it.isDigit() && it != '.' && it != '-' }
        val numberPart = input.dropWhile { !it.isDigit() && it != '.' && it != '-' }
        return try {
            val plain = BigDecimal(numberPart).toPlainString()
            val parts = plain.split(".")
            var integerPart = parts[0]
            val fractionPart = if (parts.size > 1) parts[1] else ""
            // The integer part is grouped with commas, giving "-1,234". Formatting 0 drops the
            // sign, so "-" is put back for inputs like "-0.5". Values too large for Long stay
            // ungrouped.
            integerPart = integerPart.toLongOrNull()?.let {
                (if (it == 0L && integerPart.startsWith("-")) "-" else "") +
                    NumberFormat.getIntegerInstance(Locale.ENGLISH).format(it)
            } ?: integerPart
            // An all-zero fraction is dropped, so "Rs 12.00" gives "Rs 12". Other fractions are
            // cut to two digits, not rounded: "1.239" gives "1.23".
            if (fractionPart.isNotEmpty() && fractionPart.toIntOrNull() != 0) {
                integerPart = if (fractionPart.length == 1) {
                    integerPart + "." + fractionPart.take(1)
                } else {
                    integerPart + "." + fractionPart.take(2)
                }
            }
            prefix + integerPart
        } catch (e: Exception) {
            input
        }
    }

    fun computeScaledSize(
        originalWidth: Float,
        originalHeight: Float,
        newHeight: Float,
        refHeight: Float
    ): Pair<Float, Float> {
        // Keeps the original aspect ratio. For a 200x100 original with newHeight 50 and refHeight
        // 20, the width is 20*(200/50)=80 and the height is 80*(100/200)=40. A zero originalWidth
        // or newHeight yields Infinity or NaN.
        val heightMultiplier = refHeight * (originalWidth / newHeight)
        val finalHeight = heightMultiplier * (1 / (originalWidth / originalHeight))
        return heightMultiplier to finalHeight
    }

    /**
     * Holds the pair (isVisible, model) and starts hidden with an empty model.
     */
    private val _toastState = MutableStateFlow(Pair(
        false,  // isVisible initially false
        ToastModel()
    ))
    val toastState: StateFlow<Pair<Boolean, ToastModel>> = _toastState.asStateFlow()

    fun hideToastAfterDelay() {
        // Each call starts a new scope. Any hide scheduled earlier also closes a toast shown
        // within those 300 ms.
        CoroutineScope(Dispatchers.IO).launch {
            delay(300)
            _toastState.update { currentState ->
                currentState.copy(false, ToastModel())
            }
        }
    }

    fun showToast(toastModel: ToastModel) {
        // Replaces any toast already showing and schedules no hide; callers pair it with
        // hideToastAfterDelay.
        _toastState.update {
            Pair(true, toastModel)
        }
    }

    // bag
    fun formatDescription(description: String): String {
        // Legacy mode decodes entities and turns block tags into line breaks, and toString drops
        // all styling spans.
        return HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
    }

    fun setEnabled(mEnabled: Boolean) {
        enabled = mEnabled
    }
    fun isEnabled(): Boolean {
        return enabled
    }
}
