/*
 * Opens a product listing screen by clearing the model's selected filters, storing the slug and
 * type in the shared model, and navigating to the route mapped from a bean titled with the display
 * text.
 */
package pdp.composables

import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import app.valnodor.NavigationMapper
import app.navigation.Navigator

internal class PlpNavigationHandler(
    private val model: MainViewModel,
    private val navigator: Navigator
) : (String, String, String) -> Unit {
    override fun invoke(slug: String, type: String, display: String) {
        // Clearing first means the listing opens without earlier filters; a null filter set is
        // skipped.
        model.selectedFilters?.clear()
        model.plpSlug.value = slug
        model.plpType.value = type

        val navigationBean = NavigationBean().apply {
            pageType = "plp_screen"
            navigationTitle = display
        }

        // A null mapping result means no navigation.
        NavigationMapper.toRoute(navigationBean)?.let { navigation ->
            navigator.navigateToRoute(navigation.route)
        }
    }
}
