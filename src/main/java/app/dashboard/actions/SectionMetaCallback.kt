/*
 * Reads the section's CTA URL and title text and passes both to the callback. A missing meta or a
 * null field becomes an empty string.
 */
package app.dashboard.actions

import com.galsavik.valnodor.homeDashboard.models.page.Sections

internal class SectionMetaCallback(
    private val callback: (String, String) -> Unit,
    private val section: Sections
) : Function0<Unit> {
    override fun invoke() {
        val widgetCommonCtaUrl = section.meta?.widgetCommonCtaUrl ?: ""
        val widgetTitleText = section.meta?.widgetTitleText ?: ""
        callback(widgetCommonCtaUrl, widgetTitleText)
    }
}
