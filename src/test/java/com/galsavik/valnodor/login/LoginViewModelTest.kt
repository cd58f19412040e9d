/*
 * Exercises LoginViewModel directly, without UI, against the backend set up by
 * BackendFixture.config(): sending an OTP, a wrong and then a right code, logout, and a number the
 * server refuses. Replies are delivered through the main looper, so each step is followed by
 * awaitIdle, which pumps that looper until a condition on the view model or a callback holds.
 */
package com.galsavik.valnodor.login

import android.os.Looper
import app.context.AppContextHolder
import backend.BackendFixture
import com.client.network.SdkClient
import com.sdk.application.user.UserSchema
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginViewModelTest {

    private lateinit var vm: LoginViewModel

    /**
     * Runs before each test; the context holder and the application client must be set before
     * LoginViewModel is built on that client.
     */
    @Before
    fun start() {
        BackendFixture.config()
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        SdkClient.initApplicationClient("000000000000000000000001", "valnodor-app-token")
        vm = LoginViewModel(SdkClient.applicationClient!!)
    }

    /** Runs the main looper until the view model's request has come back. */
    private fun awaitIdle(done: () -> Boolean) {
        // Polls for at most 10 s, idling the main looper every 20 ms; after one last idle the
        // condition is asserted, so a timeout fails the test.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done())
    }

    private fun sendOtp(number: String): String {
        val printed = BackendFixture.printed {
            vm.sendOtp(number) {}
            awaitIdle { !vm.loading.value }
        }
        // Returns the printed four-digit code, or an empty string when no OTP line was printed for
        // that number.
        return Regex("OTP for $number: (\\d{4})").find(printed)?.groupValues?.get(1) ?: ""
    }

    @Test
    fun wrongCodeShowsItsErrorRightCodeLogsInAndLogoutEndsTheSession() {
        val otp = sendOtp("9876543210")
        assertEquals("mobileReceiveOtp", vm.otpStep.value)

        // A code sure to differ from the real one: 4321 if the real code is 1234, else 1234.
        vm.otp.value = if (otp == "1234") "4321" else "1234"
        vm.verifyOtp { _, _ -> }
        awaitIdle { !vm.loading.value }
        // The error is held as a pair whose first value is true alongside the message.
        assertEquals(true to "Invalid OTP", vm.errorMessage)

        var name = ""
        var user: UserSchema? = null
        vm.otp.value = otp
        vm.verifyOtp { n, u -> name = n; user = u }
        // Waits for the success callback, which hands over the first name and the user.
        awaitIdle { user != null }
        assertEquals("Asha", name)
        assertEquals("9876543210", user!!.phoneNumbers!!.first().phone)

        var loggedOut = false
        vm.logout { loggedOut = it }
        awaitIdle { loggedOut }
        // After logout the same client's getUser answers 401, showing the session has ended.
        assertEquals(401, runBlocking { SdkClient.applicationClient!!.syncService.getUser()!!.code() })
    }

    @Test
    fun aNumberTheServerRefusesKeepsTheNumberStep() {
        // No code is printed, the step stays at number entry and otpSent stays false.
        assertEquals("", sendOtp("5123456789"))
        assertEquals("mobileSendOtp", vm.otpStep.value)
        assertEquals(false, vm.otpSent)
    }
}
