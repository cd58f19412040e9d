/*
 * Forwards a clicked link's url and label to PLPScreenComposable.handleNavigationUrl, passing
 * along the navigator and navController it holds.
 */
package pdp.composables

import androidx.navigation.NavController
import app.navigation.Navigator
import com.galsavik.valnodor.plp.PLPScreenComposable

internal class PlpLinkClickHandler(
    private val navigator: Navigator,
    private val navController: NavController,
) : (String, String) -> Unit {
    override operator fun invoke(url: String, label: String) {
        PLPScreenComposable.handleNavigationUrl(url, navigator, navController, label)
    }
}
