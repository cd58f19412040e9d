package com.galsavik.valnodor.plp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.f_2
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.DyWidgetType
import app.navigation.Navigator

/**
 * Renders a PLP section in the lazy list as a DY widget when its campaign is PLP widget 01 or 02.
 */
class PlpSectionItemRenderer(
    private val sectionList: List<Sections>,
    private val vm: CartVM,
    private val itemContent: @Composable (
        RowScope,
        Boolean,
        Pd2Input,
        String?,
        Modifier,
        @Composable () -> Unit,
        Boolean,
        LoyaltyProductInput,
        @Composable () -> Unit,
        () -> Unit,
        () -> Unit,
        () -> Unit,
        String,
        String?,
    ) -> Unit,
    private val overlayContent: @Composable (labelText: String?, isDY: Boolean, itemFlag: Boolean?) -> Unit,
    private val model: MainViewModel,
    private val navigator: Navigator,
    private val navController: f_2
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // The index must be within sectionList, or this throws.
        val s = sectionList[index]
        // Only the two PLP widget labels, 01 and 02, are matched. Any other section emits nothing,
        // so its lazy item has no content.
        if (s.props?.campagin?.value == DyWidgetType.labelFor(
                DyWidgetType.PLP_WIDGETS,
                "01"
            ) || s.props?.campagin?.value == DyWidgetType.labelFor(
                DyWidgetType.PLP_WIDGETS,
                "02"
            )
        ) {
            // A new click handler is built on every composition of this item.
            val call = UrlClickHandler(navigator, navController)
            PlotDy(
                productPairsViewModel = vm,
                sections = s,
                itemContent = itemContent,
                imageBottomRightContent = overlayContent,
                model = model,
                onProductViewAllClick = call,
                nav = navigator
            )
        }
    }
}
