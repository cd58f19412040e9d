/*
 * Click handler that sends a section's redirect URL and header to onRedirect.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.page.SectionProps

class SectionRedirectLambda(
    private val onRedirect: (String, String) -> Unit,
    private val item: SectionProps?
) : () -> Unit {

    override fun invoke() {
        val link = item?.redirectUrl?.value ?: ""
        val title = item?.header?.value ?: ""
        // A null item or field gives an empty string.
        onRedirect(link, title)
    }
}
