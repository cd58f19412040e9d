package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.utils.RtssLog

/** Click handler that passes the item's redirect link and the section title on. */
class RedirectLinkLambda(
    private val items: List<Props>?,
    private val pageIndex: Int,
    private val onRedirect: (String, String) -> Unit,
    private val sectionTitle: String?
) : () -> Unit {

    /**
     * pageIndex must lie within items; a null list or a missing link passes an empty link on.
     */
    override fun invoke() {
        RtssLog.logDebugTagged("check_url", items?.get(pageIndex).toString())
        val link = items?.get(pageIndex)?.redirectLink?.value ?: ""
        onRedirect(link, sectionTitle ?: "")
    }
}
