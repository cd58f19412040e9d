/*
 * Runs the pin-code helpers of SharedPreferencesUtils against a Robolectric application. An unset
 * pin reads back as the empty string, and a pin that has been set reads back unchanged.
 */
package com.galsavik.valnodor.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferencesUtilsTest {

    @Test
    fun pincodeRoundTripsThroughTheStoreAndAMissingKeyGivesTheDefault() = runBlocking {
        AppContextHolder.context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("", SharedPreferencesUtils.getPinCode())
        SharedPreferencesUtils.setPinCode("400001")
        assertEquals("400001", SharedPreferencesUtils.getPinCode())
        // Even after setPinCode, the plain key "Pincode" still gives the caller's default, so the
        // pin is not stored under that key in this store.
        assertEquals("none", SharedPreferencesUtils.getString("Pincode", "none"))
    }
}
