/*
 * Drives DyRepositoryImpl against the shared fixture backend, checking which campaign each call
 * returns and that a click is reported back. The DyApi service is built through ApiClientRegistry
 * with two interceptors, after BackendFixture.config has set valnodor.backend and cleared cached
 * clients. Each EngagementApi call returns exactly one campaign. The engagement sent by
 * saveEngagement is read back from what the backend recorded.
 */
package app.dy

import androidx.test.core.app.ApplicationProvider
import app.http.ApiClientRegistry
import app.http.DefaultInterceptor
import app.http.LoggingInterceptor
import app.network.ApiHeaders
import app.network.DyApi
import backend.BackendFixture
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DyRepositoryTest {

    @Test
    fun eachPageGetsItsCampaignAndAClickIsReported() = runBlocking {
        // This must come before the client is built, because config clears the registry's cached
        // clients and sets the backend property.
        BackendFixture.config()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val api = ApiClientRegistry.getOrCreateClient("https://api.example/api/", ApiHeaders.getHeaders(context),
            hashMapOf("interceptor" to arrayListOf(DefaultInterceptor(), LoggingInterceptor())), "com.galsavik.valnodor")!!
            .createService(DyApi::class.java) as DyApi
        // The repository is held as EngagementApi, so the test calls only that interface's
        // methods.
        val dy: EngagementApi = DyRepositoryImpl(api, context, Dispatchers.IO)

        // clearEngagements returns the home page's single campaign, which has four items.
        val home = dy.clearEngagements().first()
        assertEquals(true, home.status)
        assertEquals("Home recommendations", home.data.single().meta?.campaignName)
        assertEquals(4, home.data.single().items.size)
        assertEquals("DY PLP Widget 01", dy.updateEngagement("", "makeup", "").first().data.single().meta?.campaignName)
        assertEquals("Search suggestions", dy.deleteEngagement("").first().data.single().meta?.campaignName)
        val cart = dy.fetchEngagement("107").first().data.single()
        assertEquals("Complete the look", cart.meta?.campaignName)
        // The campaign fetched for item 107 leaves item 107 itself out of its items.
        assertFalse(cart.items.any { it.uid == 107 })
        assertEquals("More from the brand", dy.fetchEngagementStatus("aurelle-body-mist-citrus", "product").first().data.single().meta?.campaignName)

        val slot = home.data.single().items.first()
        // The click is reported with the home campaign's decision id, the first slot's id and the
        // type SLOT_CLICK.
        dy.saveEngagement(DyEngagement(listOf(Engagement(home.data.single().meta?.decisionId, slot.slotId, "SLOT_CLICK"))))
        // The backend keeps each report as JSON. The last report holds the engagements array that
        // was just sent.
        val report = BackendFixture.backend.reportedEngagements.last().getAsJsonArray("engagements")[0].asJsonObject
        assertEquals(slot.slotId, report["slotId"].asString)
        assertEquals("v-home-1", report["decisionId"].asString)
    }
}
