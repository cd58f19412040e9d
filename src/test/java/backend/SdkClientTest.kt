/*
 * Checks the SdkClient application client against the fixture backend in two ways. An error reply
 * reaches ApiResult's caller as an FdkError. An OTP login through AuthRepository makes the loyalty
 * calls answer. init must run first in each test: it sets valnodor.backend, clears cached clients
 * and creates the client with the app id and token.
 */
package backend

import app.http.ApiResult
import app.user.auth.AuthRepository
import com.client.network.RepositoryResult
import com.client.network.SdkClient
import com.sdk.application.user.SendOtpRequestSchema
import com.sdk.application.user.VerifyOtpRequestSchema
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkClientTest {

    /**
     * The subclass adds nothing; it exists so that ApiResult's getResponseResult can be called
     * directly.
     */
    private val results = object : ApiResult() {}

    private fun init(token: String) {
        BackendFixture.config()
        SdkClient.initApplicationClient("000000000000000000000001", token)
    }

    @Test
    fun errorRepliesReachTheCallerAsFdkError() = runBlocking {
        init("valnodor-app-token")
        // getResponseResult gives a pair: the result first, or null, and the error second, or
        // null.
        val missing = results.getResponseResult { it.pushService.getProductDetails("no-such-product") }!!
        assertNull(missing.first)
        assertEquals(404, missing.second!!.status)
        assertEquals("Product not found", missing.second!!.message)
        // A 404 carries its status, the server's message, and the error type in exception.
        assertEquals("NotFoundError", missing.second!!.exception)

        val found = results.getResponseResult { it.pushService.getProductDetails("aurelle-body-mist-citrus") }!!
        // On success, the first element wraps the product in value.
        assertEquals("Body Mist Citrus", found.first!!.value!!.name)
    }

    @Test
    fun otpLoginThenLoyaltyPoints() = runBlocking {
        init("valnodor-app-token")
        // This is the client init just created; if it were null, the test would fail here.
        val client = SdkClient.applicationClient!!
        // Before login, the user call is refused with 401.
        assertEquals(401, client.syncService.getUser()!!.code())
        lateinit var requestId: String
        // The server prints the OTP it sends, and printed captures it so the code can be read
        // below.
        val printed = BackendFixture.printed {
            runBlocking { requestId = AuthRepository.sendOtp(SendOtpRequestSchema(mobile = "9876543210")).data!!.value!!.requestId!! }
        }
        val otp = Regex("OTP for 9876543210: (\\d{4})").find(printed)!!.groupValues[1]
        val wrong = AuthRepository.verifyOtp(VerifyOtpRequestSchema(requestId, null, if (otp == "1234") "4321" else "1234"))
        // A wrong code comes back as an ERROR result carrying the server's message, rather than as
        // an exception.
        assertEquals(RepositoryResult.Status.ERROR to "Invalid OTP", wrong.status to wrong.message)
        assertEquals(true, AuthRepository.verifyOtp(VerifyOtpRequestSchema(requestId, null, otp)).data!!.value!!.userExists)
        val payload = client.syncService.getUser()!!.body()!!.payload!!
        // After login, the user has 800 points earned and 550 available.
        assertEquals(800.0, payload.points!!.totalEarned!!, 0.0)
        assertEquals(550, payload.points!!.totalAvailable)
        // The history gives points for each entry, here 100 and then 300.
        val expiring = client.syncService.getUserHistory()!!.body()!!.items.map { it.points }
        assertEquals(listOf(100, 300), expiring)
    }
}
