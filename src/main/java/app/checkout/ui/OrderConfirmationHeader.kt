/*
 * Builds a new one-element header list on every invocation for the order confirmation screen. The
 * header has a visible back icon on the left and a title configuration.
 */
package app.checkout.ui

import com.galsavik.valnodor.login.models.HeaderIconConfig
import com.galsavik.valnodor.login.models.HeaderTitleConfiguration
import com.galsavik.valnodor.model.headerModels.ValnodorHeader

internal object OrderConfirmationHeader : () -> List<ValnodorHeader> {

    override fun invoke(): List<ValnodorHeader> {
        val leftImages: List<HeaderIconConfig> = listOf(HeaderIconConfig(visibility = true, iconAssest = "ic_headerbackicon"))
        // The two booleans are positional, so their meaning follows HeaderTitleConfiguration's
        // parameter order.
        val buttonList: List<HeaderTitleConfiguration> = listOf(HeaderTitleConfiguration(true, false, "Order Confirmation", "#FFFFFF"))
        val valnodorHeader: ValnodorHeader = ValnodorHeader(leftBarButtonFirst = leftImages, titleConfiguration = buttonList)
        return listOf(valnodorHeader)
    }
}
