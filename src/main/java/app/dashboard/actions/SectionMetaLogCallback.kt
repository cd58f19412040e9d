/*
 * Logs the section's CTA URL at debug level, then passes the URL and the title text to the
 * callback. A missing meta or a null field becomes an empty string.
 */
package app.dashboard.actions

import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.utils.RtssLog

internal class SectionMetaLogCallback(
    private val section: Sections,
    private val callback: (String, String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val widgetCommonCtaUrl = section.meta?.widgetCommonCtaUrl ?: ""
        RtssLog.logDebugTagged("widgetCommonCtaUrl", widgetCommonCtaUrl)
        val widgetTitleText = section.meta?.widgetTitleText ?: ""
        callback(widgetCommonCtaUrl, widgetTitleText)
    }
}
