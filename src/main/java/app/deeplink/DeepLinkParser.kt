/*
 * Turns a deep-link URL into an ActionPage. The URL's page target selects a RouteType through
 * findRouteByPageType. The trailing path segments go under that route's first path parameter, and
 * the query string becomes a multi-valued map. If the target maps to no route, nothing is parsed
 * and the result is null.
 */
package app.deeplink

import android.net.Uri
import android.util.Log
import com.sdk.application.theme.ActionPage

internal object DeepLinkParser {

    /**
     * Path segments after the first go, as one list, under the first declared path parameter's
     * key. Any later path parameters are ignored.
     */
    internal fun parseUrl(url: String): ActionPage? {
        val baseUri = Uri.parse(url)
        val pageTarget = PageTarget.fromUrl(url)
        var routeType: RouteType? = null
        pageTarget?.let { pgTarget ->
            routeType = findRouteByPageType(pgTarget)
        }

        val pathSegments = baseUri.pathSegments
        val queryStr = baseUri.encodedQuery

        val dummyList = arrayListOf<String?>()
        val podQueryParams = HashMap<String?, ArrayList<String?>>()
        val podPath = HashMap<String?, ArrayList<String?>>()

        // Without a matching route, no maps are built and control falls through to return null.
        routeType?.let { rt ->
            val routeParams = rt.pathParams
            routeParams?.let { prms ->
                if (prms.isNotEmpty()) {
                    // value to hold the path param url section
                    val field = prms[0]
                    if (field.required) {
                        // If the parameter is required and only the first segment is present, it
                        // is logged and left out of the path map.
                        if (pathSegments.size == 1) {
                            Log.d("cosmos", "slug is required and it is not found")
                        } else {
                            for (i in 1 until pathSegments.size) {
                                dummyList.add(pathSegments[i])
                            }
                            podPath[field.key] = dummyList
                        }
                    } else {
                        if (pathSegments.size > 1) {
                            for (i in 1 until pathSegments.size) {
                                dummyList.add(pathSegments[i])
                            }
                            podPath[field.key] = dummyList
                        }
                    }
                }
            }

            queryStr?.let { queryString ->
                if (queryString.isNotEmpty()) {
                    val queryParams = queryString.split("&")
                    if (queryParams.isNotEmpty()) {
                        // Each piece is split at its first '=' only, so a value may itself contain
                        // '='. Both halves are URI-decoded. A key with no '=' gets an empty list,
                        // and repeated keys append, so "a=1&a=2&b" gives a=[1,2] and b=[].
                        queryParams.forEach { query ->
                            val keyValue = query.split("=", limit = 2).map { Uri.decode(it) }
                            val value = arrayListOf<String?>()
                            if (keyValue.isNotEmpty() && keyValue.size > 1) {
                                value.add(keyValue[1])
                            }
                            if (podQueryParams[keyValue[0]] == null) {
                                podQueryParams[keyValue[0]] = value
                            } else {
                                podQueryParams[keyValue[0]]?.addAll(value)
                            }
                        }
                    }
                }
            }

            return ActionPage(podPath, podQueryParams, null, pageTarget)
        }
        return null
    }

    fun findRouteByPageType(pageType: PageTarget): RouteType? {
        // Scans the routes in enum declaration order and returns the first one whose page type is
        // equal.
        RouteType.values().forEach { rout ->
            if (rout.pageType == pageType) {
                return rout
            }
        }
        return null
    }

}
