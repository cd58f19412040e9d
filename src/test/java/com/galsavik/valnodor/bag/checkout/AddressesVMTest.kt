/*
 * Tests AddressesVM's save and update paths against the local backend. The save helper wraps the
 * callback-based saveAddress and blocks in await until the response arrives. The tests then read
 * the address book directly through the client to check what the server stored. Updating takes the
 * new address from the view model's address property and the record id as an argument, so the
 * property must be set before updateAddress is called.
 */
package com.galsavik.valnodor.bag.checkout

import androidx.test.core.app.ApplicationProvider
import app.config.CommonRepository
import app.context.AppContextHolder
import backend.BackendFixture
import backend.await
import com.galsavik.valnodor.bag.checkout.viewmodels.AddressesVM
import com.sdk.application.cart.Address
import com.sdk.application.cart.SaveAddressResponse
import com.sdk.application.cart.UpdateAddressResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Saving and editing a delivery address through AddressesVM against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressesVMTest {

    private val client = BackendFixture.client()
    private val vm: AddressesVM

    init {
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        val none = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRepository::class.java)) { _, _, _ -> null }
        vm = AddressesVM(client, none as CommonRepository)
    }

    private fun save(address: Address): SaveAddressResponse {
        var saved: SaveAddressResponse? = null
        vm.saveAddress(address) { saved = it }
        return await { saved }
    }

    @Test
    fun saveListAndEditAnAddress() {
        val home = Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "Mumbai", areaCode = "400001", country = "Nepal")
        val id = save(home).id!!
        // The test expects saveAddress to overwrite the country on the very object passed in with
        // India, whatever it held.
        assertEquals("India", home.country)
        assertEquals(listOf("12 Marine Dr"), runBlocking { client.eventService.getAddresses() }!!.body()!!.address!!.filter { it.id == id }.map { it.address })

        // The copy is taken after the save, so it carries the country the save wrote; only the
        // street line changes.
        vm.address = home.copy(address = "14 Marine Dr")
        var updated: UpdateAddressResponse? = null
        vm.updateAddress(id) { updated = it }
        assertTrue(await { updated }.success!!)
        val book = runBlocking { client.eventService.getAddresses() }!!.body()!!.address!!
        assertEquals("14 Marine Dr", book.single { it.id == id }.address)
        // The phone code was never set on the address, yet the stored record is expected to carry
        // +91 after the update.
        assertEquals("+91", book.single { it.id == id }.phoneCode)

    }

    @Test
    fun anAddressWithTheCityLeftEmptyIsRefusedEvenAfterASavedOne() {
        // A save succeeds first, so the refusal below cannot be put down to nothing having been
        // saved yet.
        assertTrue(save(Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "Mumbai", areaCode = "400001")).success!!)
        val before = runBlocking { client.eventService.getAddresses() }!!.body()!!.address!!.size
        val reply = save(Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "", areaCode = "400001"))
        // A refused save still calls back, with neither id nor success set, and the book's size
        // must stay the same.
        assertNull(reply.id)
        assertNull(reply.success)
        assertEquals(before, runBlocking { client.eventService.getAddresses() }!!.body()!!.address!!.size)
    }
}
