/*
 * Renders LoginScreen_benefits with one visible row and one hidden row, and collects whatever its
 * click callback hands back. The test checks that the hidden row produces no node. It also checks
 * that tapping the visible row yields a NavigationBean built from the row's first click model,
 * whose relative url "orders" comes back as a full web address.
 */
package login.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.login.models.ProfileClickModel
import com.galsavik.valnodor.login.models.ProfileViewContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account page's benefit rows: hidden rows are left out, a tap opens the row's first link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginBenefitsTest {

    /**
     * Not annotated as a rule itself; it runs inside the chain below, after the outer rule has
     * prepared the context.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            AppContextHolder.context = context
            // createComposeRule hosts its content in a ComponentActivity, which Robolectric starts
            // only when the package manager lists it. addActivityIfNotPresent leaves an existing
            // entry alone.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun aVisibleRowOpensItsFirstLinkAndHiddenRowsAreLeftOut() {
        val clicked = mutableListOf<NavigationBean>()
        val rows = listOf(
            ProfileViewContent(title = "Orders", subTitle = "Track them", deeplinkData = arrayListOf(
                ProfileClickModel(url = "orders", pageType = "external", title = "My Orders"),
                ProfileClickModel(url = "other", pageType = "other", title = "Other"))),
            ProfileViewContent(title = "Hidden", visibility = false)
        )
        compose.setContent { LoginScreen_benefits(rows) { clicked.add(it) } }

        assertEquals(0, compose.onAllNodes(androidx.compose.ui.test.hasText("Hidden")).fetchSemanticsNodes().size)
        compose.onNodeWithText("Orders").performClick()
        // Lets the click's work finish before the callback's list is read.
        compose.waitForIdle()

        val bean = clicked.single()
        assertEquals("external", bean.pageType)
        assertEquals("My Orders", bean.navigationTitle)
        assertEquals("https://beauty-store.example/orders", bean.actionWebURL)
    }
}
