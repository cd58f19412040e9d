/*
 * Copies a click's context onto a fresh AttributionData in one call: the rect's size, touch
 * coordinates, source, payload, organic flag, uri and five attribution maps. The rect and the
 * touch point are optional; when either is null, its fields are not set and keep whatever
 * AttributionData gives them by default.
 */
package app.attribution

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import attributiondata.Attribution.AttributionData

object AttributionFactory {

    @JvmStatic
    fun createAttributionData(
        componentAttribution: Map<String, Any>,
        shortcutAttribution: Map<String, Any>,
        campaignAttribution: Map<String, Any>?,
        extraAttribution: Map<String, Any>?,
        bounds: Rect?,
        source: String?,
        touchPoint: PointF?,
        deepLinkAttribution: Map<String, Any>?,
        payload: Any?,
        isOrganic: Boolean,
        uri: Uri?
    ): AttributionData {
        return AttributionData().apply {
            // Set the bounds-related properties if a rect is provided
            bounds?.let {
                // Only the rect's size is kept; its left and top position is dropped.
                boundsWidth = it.width()
                boundsHeight = it.height()
            }

            // Set the source, touch point, and payload/etc.
            this.source = source
            touchPoint?.let {
                touchX = it.x
                touchY = it.y
            }
            this.payload = payload
            this.isOrganic = isOrganic
            this.uri = uri

            // Apply the attribution map extensions
            this.campaignAttribution = campaignAttribution
            this.deepLinkAttribution = deepLinkAttribution
            this.shortcutAttribution = shortcutAttribution
            this.componentAttribution = componentAttribution
            this.extraAttribution = extraAttribution
        }
    }
}
