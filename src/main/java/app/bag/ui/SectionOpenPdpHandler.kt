/*
 * Opens the "pdp_screen" page for a section item: the slug goes into CdnConfig.sessionToken, the
 * title onto a NavigationBean, and the third argument is ignored.
 */
package app.bag.ui

import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.utils.CdnConfig
import app.navigation.Navigator
import app.valnodor.NavigationMapper

internal class SectionOpenPdpHandler(private val navigator: Navigator) : (String, String, String) -> Unit {
    override fun invoke(title: String, slug: String, ignored: String) {
        CdnConfig.sessionToken = slug
        val navBean = NavigationBean().also {
            it.pageType = "pdp_screen"
            it.navigationTitle = title
        }
        // When toRoute returns null, nothing is navigated, yet the slug set above remains in
        // CdnConfig.
        NavigationMapper.toRoute(navBean)?.let(navigator::navigate)
    }
}
