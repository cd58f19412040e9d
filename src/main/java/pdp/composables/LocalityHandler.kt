/*
 * Reacts to a locality result by calling PdpVM.loadProduct with CdnConfig's current session token.
 */
package pdp.composables

import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.utils.CdnConfig
import com.sdk.application.logistic.GetLocality

class LocalityHandler(
    private val pdpVm: PdpVM
) : (GetLocality) -> Unit {

    override fun invoke(locality: GetLocality) {
        val token = CdnConfig.sessionToken
        pdpVm.loadProduct(token)
    }
}
