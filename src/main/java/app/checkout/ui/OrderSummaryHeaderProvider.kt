package app.checkout.ui

import com.galsavik.valnodor.login.models.HeaderIconConfig
import com.galsavik.valnodor.login.models.HeaderTitleConfiguration
import com.galsavik.valnodor.model.headerModels.ValnodorHeader

/**
 * There is a single shared instance, but each call builds a new list, so callers never share one
 * list.
 */
object OrderSummaryHeaderProvider : () -> List<ValnodorHeader> {

    override fun invoke(): List<ValnodorHeader> {
        // Holds one header with a left-side back icon and a left-aligned title, with containsText
        // set to false.
        return listOf(
            ValnodorHeader(
                headerIconConfigs = listOf(
                    HeaderIconConfig(
                        isLeft = true,
                        icon = "ic_headerbackicon"
                    )
                ),
                headerTitleConfigs = listOf(
                    HeaderTitleConfiguration(
                        isLeftAligned = true,
                        title = "Order Summary",
                        color = "#FFFFFF",
                        containsText = false
                    )
                )
            )
        )
    }
}
