package attributiondata

import android.net.Uri

interface Attribution {

    /**
     * Where an image request came from: the view's bounds and touch point, its source and URI,
     * and the attribution maps of the component, shortcut, campaign, deep link and extras.
     */
    class AttributionData {
        var boundsWidth: Int = -1
        var boundsHeight: Int = -1
        var source: String? = null
        var touchX: Float = -1f
        var touchY: Float = -1f
        var payload: Any? = null
        var isOrganic: Boolean = false
        var uri: Uri? = null
        var campaignAttribution: Map<String, Any>? = null
        var deepLinkAttribution: Map<String, Any>? = null
        var shortcutAttribution: Map<String, Any>? = null
        var componentAttribution: Map<String, Any>? = null
        var extraAttribution: Map<String, Any>? = null
    }
}
