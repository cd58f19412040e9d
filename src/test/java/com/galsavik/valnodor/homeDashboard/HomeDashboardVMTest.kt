/*
 * Exercises HomeDashboardVM on the real SDK client against the local backend, with an
 * EngagementApi proxy that answers every call with an empty flow. Constructing the view model
 * starts loading the home page, so the first test only waits for its success state. The second
 * test logs in through AuthRepository with the printed code, asks the view model to sync the
 * loyalty user, then polls the server's user attributes.
 */
package com.galsavik.valnodor.homeDashboard

import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import app.dy.EngagementApi
import app.user.auth.AuthRepository
import backend.BackendFixture
import backend.await
import com.client.network.SdkClient
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.sdk.application.user.SendOtpRequestSchema
import com.sdk.application.user.VerifyOtpRequestSchema
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home page's data through HomeDashboardVM against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeDashboardVMTest {

    private val engagement = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EngagementApi::class.java)) { _, _, _ -> emptyFlow<Any>() } as EngagementApi

    /**
     * Runs after the engagement proxy is built but before client below, which reads the
     * application client that initApplicationClient has just set.
     */
    init {
        BackendFixture.config()
        SdkClient.initApplicationClient("000000000000000000000001", "valnodor-app-token")
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
    }

    private val client = SdkClient.applicationClient!!

    @Test
    fun homePageSectionsLoadAndRefreshLoadsThemAgain() {
        val vm = HomeDashboardVM(client, engagement)
        val sections = await { (vm.uiState.value as? HomeUIState.Success)?.data }
        // Section names in the order the page lists them; the indices used below rely on this
        // order.
        assertEquals(listOf("image_slideshow", "shortcuts_mobile", "lightning_categories", "brand_of_the_month_mobile", "brand-listing",
            "dy_mobile", "loyalty_points", "your_orders"), sections.map { it.name })
        assertEquals("https://shop.example/collection/makeup,Makeup", sections[1].blocks[0].props?.redirectLink?.value)
        // The campagin property is read under that name.
        assertEquals("Home recommendations", sections[5].props?.campagin?.value)
        assertEquals(false, sections[6].predicate?.user?.anonymous)

        // initState drops back to Loading at once and loads again, so the next success must hold a
        // new list rather than the same instance.
        vm.initState()
        assertSame(HomeUIState.Loading, vm.uiState.value)
        assertNotSame(sections, await { (vm.uiState.value as? HomeUIState.Success)?.data })
    }

    @Test
    fun beautyPassSyncPushesDobPointsAndTierToTheUserAttributes() {
        lateinit var requestId: String
        val printed = BackendFixture.printed {
            runBlocking { requestId = AuthRepository.sendOtp(SendOtpRequestSchema(mobile = "9876543210")).data!!.value!!.requestId!! }
        }
        // Takes the first code printed for this number.
        val otp = Regex("OTP for 9876543210: (\\d{4})").find(printed)!!.groupValues[1]
        runBlocking { AuthRepository.verifyOtp(VerifyOtpRequestSchema(requestId, null, otp)) }
        val vm = HomeDashboardVM(client, engagement)
        vm.loadBeautyPassUser(null)
        // Reads the attributes from the server on each poll until both the tier name and the
        // birthday have been written.
        val attributes = await {
            runBlocking { client.sessionService.getUserAttributes()?.body()?.attributes }?.takeIf { it["tier-name"] != null && it["birthday"] != null }
        }
        // Numeric attributes come back as doubles, so 550 points is 550.0 and the birthday's day
        // and month are 12.0 and 3.0.
        assertEquals(550.0, attributes["engage-points"])
        assertEquals(listOf(12.0, 3.0), listOf(attributes["birthday"], attributes["birthday-month"]))
        // The view model exposes the same points as the string 550.
        assertEquals("550", await { vm.pageAttributes["points"] })
    }
}
