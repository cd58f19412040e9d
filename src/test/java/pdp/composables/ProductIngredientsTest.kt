/*
 * Composes ProductIngredients with a product held in Compose state, so assigning a new product
 * recomposes the section. While active ingredients are present, four pieces show: the title, the
 * detail's label with a trailing space, the actives joined by a comma with no space, and the plain
 * ingredients text. Once the actives attribute is removed, the whole section, title included, is
 * no longer drawn.
 */
package pdp.composables

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.galsavik.valnodor.pdp.models.DescriptionDetail
import com.galsavik.valnodor.pdp.models.PdpViewContent
import com.sdk.application.catalog.ProductDetail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductIngredientsTest {

    /**
     * Not annotated as a rule itself; it runs inside the chain, after the outer rule registers the
     * host activity.
     */
    private val compose = createComposeRule()

    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun activeIngredientsShowJoinedUnderTheirLabelAndWithoutThemTheSectionIsHidden() {
        val content = PdpViewContent(title = "Ingredients", descriptionDetails = listOf(DescriptionDetail("Key actives", "", "115")))
        // Backing the product with mutableStateOf means the composition reads it, and replacing
        // the product later schedules a recomposition.
        var product by mutableStateOf(
            ProductDetail(attributes = hashMapOf("active_ingredients" to listOf("Niacinamide", "Zinc"), "ingredients" to "Aqua, Glycerin"))
        )
        compose.setContent { ProductIngredients(product, content) }
        compose.onNodeWithText("Ingredients").assertExists()
        // The label's node text ends with a space, so the exact match has to include it.
        compose.onNodeWithText("Key actives ").assertExists()
        compose.onNodeWithText("Niacinamide,Zinc").assertExists()
        compose.onNodeWithText("Aqua, Glycerin").assertExists()

        product = ProductDetail(attributes = hashMapOf("ingredients" to "Aqua, Glycerin"))
        // Waits for the recomposition triggered by the state change before checking that the
        // section is gone.
        compose.waitForIdle()
        compose.onNodeWithText("Ingredients").assertDoesNotExist()
    }
}
