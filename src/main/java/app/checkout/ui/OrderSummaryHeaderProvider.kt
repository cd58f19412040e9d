/*
 * Supplies the header configuration for the order summary screen as one header. That header has a
 * visible back icon on the left and a white "Order Summary" title aligned to the top. The title
 * stays shown when the user is logged in.
 */
package app.checkout.ui

import com.galsavik.valnodor.login.models.HeaderIconConfig
import com.galsavik.valnodor.login.models.HeaderTitleConfiguration
import com.galsavik.valnodor.model.headerModels.ValnodorHeader

object OrderSummaryHeaderProvider : () -> List<ValnodorHeader> {

    /**
     * Builds a new list and header objects on every call rather than reusing a cached instance.
     */
    override fun invoke(): List<ValnodorHeader> {
        return listOf(
            ValnodorHeader(
                leftBarButtonFirst = listOf(
                    HeaderIconConfig(
                        visibility = true,
                        iconAssest = "ic_headerbackicon"
                    )
                ),
                titleConfiguration = listOf(
                    HeaderTitleConfiguration(
                        isTitleAllignedTop = true,
                        title = "Order Summary",
                        titleColor = "#FFFFFF",
                        hideTitleOnLoggedIn = false
                    )
                )
            )
        )
    }
}
