/*
 * Checks that reverseGeocodeRemote maps a latitude and longitude to the pincode the local backend
 * gives for that position. The backend config and app context are set before any call is made.
 */
package com.galsavik.valnodor.utils

import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import backend.BackendFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address form's remote pincode lookup for a map position, answered by the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReverseGeocodeTest {

    @Test
    fun aMapPositionGivesTheNearestPincode() {
        BackendFixture.config()
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        // Latitude 28.63, longitude 77.22 should give 110001, and 18.94, 72.83 should give 400001.
        assertEquals("110001", runBlocking { reverseGeocodeRemote(28.63, 77.22) })
        assertEquals("400001", runBlocking { reverseGeocodeRemote(18.94, 72.83) })
    }
}
