/*
 * Checks CartVM.removeAddress against the local backend, once for an address saved just beforehand
 * and once for an id the server does not know. The remove helper starts the removal, then pumps
 * Robolectric's main looper until the callback has delivered a UI state and a toast. The book
 * helper reads the saved addresses straight from the backend to confirm the deletion.
 */
package com.galsavik.valnodor.bag.checkout

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.CommonRepository
import app.context.AppContextHolder
import app.dy.EngagementApi
import app.toast.ToastModel
import backend.BackendFixture
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.Address
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Deleting a saved address from the address list through CartVM against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressRemovalTest {

    private val client = BackendFixture.client()
    private val vm: CartVM

    init {
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        // Builds a proxy of any interface whose every method returns null; it stands for both
        // collaborators CartVM needs.
        val none = { type: Class<*> -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null } }
        vm = CartVM(client, none(CommonRepository::class.java) as CommonRepository, none(EngagementApi::class.java) as EngagementApi)
    }

    /**
     * Returns the state and toast passed to removeAddress's callback.
     */
    private fun remove(id: String): Pair<UIState<*>, ToastModel?> {
        var result: Pair<UIState<*>, ToastModel?>? = null
        vm.removeAddress(id) { state, toast -> result = state to toast }
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds of
        // sleep in all, before giving up with an AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns from remove as soon as the callback has fired.
            result?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    private fun book() = runBlocking { client.eventService.getAddresses() }!!.body()!!.address!!

    @Test
    fun aRemovedAddressLeavesTheBookWithASuccessToast() {
        val id = runBlocking {
            client.eventService.saveAddress(Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "Mumbai", areaCode = "400001"))
        }!!.body()!!.id!!
        val (state, toast) = remove(id)
        // The message carries the state and the toast text, so a failure shows what came back.
        assertTrue("$state ${toast?.message}", state is UIState.SuccessState<*>)
        assertEquals("apiSuccess", toast!!.status)
        assertEquals("Address removed successfully", toast.message)
        assertTrue(book().none { it.id == id })
    }

    @Test
    fun removingAnUnknownAddressShowsTheServersMessage() {
        // The error state and the toast both carry the server's message unchanged.
        val (state, toast) = remove("missing")
        assertEquals("Address not found", (state as UIState.ErrorState<*>).message)
        assertEquals("apiError", toast!!.status)
        assertEquals("Address not found", toast.message)
    }
}
