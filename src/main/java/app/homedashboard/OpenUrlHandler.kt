/*
 * Builds a NavigationBean from a link string and navigates to the route mapped from it. The part
 * before the first comma is parsed as a deep link. The link's params and query become JSON extras.
 * Section links may take their page type from the extras, and brands links with no extras set
 * CdnConfig.retryCount to 1. When no route maps, nothing happens.
 */
package app.homedashboard

import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.RtssLog
import app.deeplink.DeepLinkParser
import app.navigation.Navigator
import org.json.JSONObject
import app.valnodor.NavigationMapper

/** Resolves a comma-separated "url,title" string into a route and navigates to it. */
internal class OpenUrlHandler(private val navigator: Navigator) : (String, String) -> Unit {
    override fun invoke(url: String, label: String) {
        val items = url.split(',')
        if (items.isNotEmpty()) {
            // Parse the URL part into an ActionPage
            val data = DeepLinkParser.parseUrl(items[0])
            val navigationBean = NavigationBean()

            // Only exactly two parts use the second one as the title; "a,b,c" has three parts, so
            // the label is used and the rest is ignored.
            if (items.size == 2) {
                navigationBean.navigationTitle = items[1]
            } else {
                navigationBean.navigationTitle = label
            }

            navigationBean.pageType = data?.type?.value
            navigationBean.actionWebURL = items[0]

            val objectExtra = data?.params
            val querynone = data?.query

            // Query entries are merged into the params map, so a query key replaces a param with
            // the same key.
            if (querynone != null && objectExtra != null) {
                objectExtra.putAll(querynone)
            }

            // The extras are JSON object text; a null objectExtra gives an empty object.
            navigationBean.extras = JSONObject(objectExtra.orEmpty()).toString()


            RtssLog.logDebugTagged("check_url>>", navigationBean.extras ?: "")
            RtssLog.logDebugTagged("check_url>>", url)

            RtssLog.logDebugTagged("check_url>>", data.toString())
            // For a sections link, the first entry of the extras' "group" array becomes the page
            // type; optString keeps the earlier page type when that entry is missing.
            if (data?.type?.value == "sections") {
                val jsonArrayData =
                    JSONObject(navigationBean.extras).optJSONArray("group")
                if (jsonArrayData != null) {
                    navigationBean.pageType = jsonArrayData.optString(0, navigationBean.pageType)
                }
            } else if (((navigationBean.pageType == "brands"))) {
                // An extras text of "{}" has length 0, which is the case here.
                if (JSONObject(navigationBean.extras).length() == 0) {
                    CdnConfig.retryCount = 1
                }
            }

            RtssLog.logDebugTagged("check_url", data.toString())
            RtssLog.logDebugTagged("check_url", navigationBean.extras.toString())
            RtssLog.logDebugTagged("check_url", data?.type?.value ?: "")
            val nextRoute = NavigationMapper.toRoute(navigationBean)
            if (nextRoute != null) {
                navigator.navigate(nextRoute)
            }
        }
    }
}
