package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.page.SectionProps
import com.galsavik.valnodor.utils.ViewUtils

/** A tiny capturing lambda that runs a section callback through [ViewUtils.debounce]. */
internal class DelayedSectionCallback(
    private val handler: (Any?, Any?) -> Unit,
    private val props: SectionProps
) : () -> Unit {
    override fun invoke() {
        // A new SectionRedirectLambda is built on each run from the handler and props captured at
        // construction.
        ViewUtils.debounce { SectionRedirectLambda(handler, props).invoke() }
    }
}
