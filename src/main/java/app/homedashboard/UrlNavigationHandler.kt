/*
 * Turns a clicked url, optionally followed by a comma and a title, into a NavigationBean and
 * navigates to its mapped route. The part before the first comma is parsed by DeepLinkParser; its
 * type becomes the page type, and its params merged with its query become JSON extras. Sections
 * and brands pages get extra handling from those extras before the route is chosen.
 */
package app.homedashboard

import app.deeplink.DeepLinkParser
import app.navigation.Navigator
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.RtssLog
import org.json.JSONObject

internal class UrlNavigationHandler(
    private val navigator: Navigator,
) {
    fun handleUrlClick(url: String, label: String) {
        // The url may carry a title after a comma.
        url.split(',').let { parts ->
            if (parts.isNotEmpty()) {
                val parseUrl = DeepLinkParser.parseUrl(parts[0])
                val navBean = com.galsavik.valnodor.data.NavigationBean()
                // Exactly two parts use the second as title: "x,Sale" gives "Sale". One part, or
                // three or more as in "x,a,b", fall back to label.
                if (parts.size == 2) {
                    navBean.navigationTitle = parts[1]
                } else {
                    navBean.navigationTitle = label
                }
                navBean.pageType = parseUrl?.type?.value
                navBean.actionWebURL = parts[0]
                // Query entries go into the parsed params map itself and replace equal keys; with
                // no params the query is dropped and extras become "{}".
                val params = parseUrl?.params
                parseUrl?.query?.let { query ->
                    params?.putAll(query)
                }

                navBean.extras = JSONObject(params.orEmpty()).toString()

                RtssLog.logDebugTagged(
                    "check_url>>",
                    navBean.extras ?: ""
                )
                RtssLog.logDebugTagged("check_url>>", url)
                RtssLog.logDebugTagged("check_url>>", "${parseUrl}")



                // For sections, the first "group" entry replaces the page type; without a group
                // entry the parsed type stays.
                if (parseUrl?.type?.value == "sections") {
                    val groupArray = JSONObject(navBean.extras!!).optJSONArray("group")
                    if (groupArray != null) {
                        // optString keeps the current page type when the array has no first entry.
                        navBean.pageType = groupArray.optString(0, navBean.pageType)
                    }
                } else if (navBean.pageType == "brands") {
                    if (JSONObject(navBean.extras!!).length() == 0) {
                        CdnConfig.retryCount = 1
                    }
                }

                RtssLog.logDebugTagged("check_url", "${parseUrl}")
                RtssLog.logDebugTagged("check_url", "${navBean.extras}")
                RtssLog.logDebugTagged("check_url", "${parseUrl?.type?.value ?: ""}")

                app.valnodor.NavigationMapper.toRoute(navBean)?.let {
                    navigator.navigate(it)
                }
            }
        }
    }
}
