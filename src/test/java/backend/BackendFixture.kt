package backend

import app.deeplink.ApplicationConfig
import app.deeplink.ServiceLocator
import app.http.ApiClientRegistry
import com.client.network.SdkClient
import com.galsavik.valnodor.db.DashboardAppDataBase
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.common.FdkError
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import retrofit2.Response

/**
 * One backend server per test class, and an application config whose stores reach it through the
 * valnodor.backend setting.
 */
object BackendFixture {
    val backend = CommerceBackend()
    private val port = backend.start()

    fun config(port: Int = this.port): ApplicationConfig {
        System.setProperty("valnodor.backend", "http://127.0.0.1:$port")
        ApiClientRegistry.clearClients()
        return ApplicationConfig("000000000000000000000001", "valnodor-app-token", "https://api.example/")
    }

    /**
     * Stores on that server whose session cookie is already set, so that a view model's first
     * requests and the test's do not each start a session and keep whichever cookie came last.
     */
    fun client(port: Int = this.port) = ServiceLocator(config(port), null).also { runBlocking { it.eventService.fetchCart() } }

    /**
     * Points the app, as its launcher starts it, at that server: its storefront base URL too, so
     * that the application builds its client anew rather than keep the last test's.
     */
    fun app(port: Int = this.port) {
        config(port)
        System.setProperty("valnodor.baseUrl", "http://127.0.0.1:$port/")
        System.setProperty("valnodor.applicationId", "000000000000000000000001")
        System.setProperty("valnodor.applicationToken", "valnodor-app-token")
        forgetTheApp()
    }

    /**
     * Each test is a new process for the app: the client, the database and the last tap's time the
     * last one kept for the process (its session, a closed connection, a time on its own clock) go
     * before the next application is created.
     */
    fun forgetTheApp() {
        ViewUtils::class.java.getDeclaredField("lastDebounceTime").apply { isAccessible = true }.setLong(null, 0L)
        SdkClient::class.java.getDeclaredField("applicationClient").apply { isAccessible = true }.set(null, null)
        DashboardAppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The error a caller reads from a failed reply, as the stores' callers parse it. */
    fun error(response: Response<*>): FdkError =
        ApiClientRegistry.gson.fromJson(response.errorBody()!!.string(), FdkError::class.java).apply { status = response.code() }

    /** What the block prints, where the server prints the OTP it would send by SMS. */
    fun printed(block: () -> Unit): String {
        val out = System.out
        val buffer = ByteArrayOutputStream()
        System.setOut(PrintStream(buffer, true))
        try { block() } finally { System.setOut(out) }
        return buffer.toString()
    }
}
