package com.galsavik.valnodor.plp

import androidx.navigation.f_2
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.ui.MainViewModel
import app.navigation.Navigator
import u0.d_2

class CartSectionContent(
    private val vm: CartVM,
    private val sections: Sections,
    private val function14: Any,
    private val function3: Any,
    private val model: MainViewModel,
    private val navigator: Navigator,
    private val navController: f_2
) {
    @androidx.compose.runtime.Composable
    fun d_2.renderCartSection() {
        // PlotDy gets the nav controller only through this callback: each (url, label) is routed
        // by handleNavigationUrl with the navigator and nav controller held here.
        PlotDy(
            vm = vm,
            sections = sections,
            function14 = function14,
            function3 = function3,
            model = model,
            navigator = navigator,
            navController = { url, label ->
                handleNavigationUrl(
                    url,
                    navigator,
                    navController,
                    label
                )
            }
        )
    }
}
