/*
 * Forwards a url and its label to handleNavigationUrl with both the Navigator and the
 * NavController; the label is passed as the title.
 */
package app.bag.ui

import androidx.navigation.NavController
import com.galsavik.valnodor.plp.PLPScreenComposable.handleNavigationUrl
import app.navigation.Navigator

internal class OpenPlpHandler(
    private val navigator: Navigator,
    private val navController: NavController,
) : (String, String) -> Unit {
    override fun invoke(url: String, label: String) {
        handleNavigationUrl(
            url = url,
            navigator = navigator,
            navController = navController,
            title = label,
        )
    }
}
