package pdp.composables

import androidx.navigation.NavController
import app.navigation.Navigator
import com.galsavik.valnodor.plp.PLPScreenComposable

class UrlNavigationHandlerAlt(
    private val navigator: Navigator,
    private val navController: NavController
) : (String, String) -> Unit {

    /**
     * Delegates to PLPScreenComposable's URL handling. The label is passed as the navigation
     * title.
     */
    override fun invoke(url: String, label: String) {
        PLPScreenComposable.handleNavigationUrl(
            url = url,
            navigator = navigator,
            navController = navController,
            title = label
        )
    }
}
