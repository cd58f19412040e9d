/*
 * Logs a check marker, then hands the slug to PdpVM's setSlugAndLoad and loadProduct, in that
 * order.
 */
package pdp.composables

import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.utils.RtssLog

class SlugNavigationHandler(
    private val pdpVm: PdpVM
) : (String) -> Unit {

    override fun invoke(slug: String) {
        RtssLog.log("check_pdp", "2")
        pdpVm.setSlugAndLoad(slug)
        pdpVm.loadProduct(slug)
    }
}
