/*
 * Checks NetworkApi.fetchUrl against the fixture backend. The files-version JSON is served with
 * content. A file the server does not have comes back as a reply with code 404 rather than as a
 * thrown error.
 */
package app.network2

import backend.BackendFixture
import com.galsavik.valnodor.utils.CdnConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkApiTest {

    @Test
    fun configFilesComeFromTheCdnAndAMissingOneIsAnError() = runBlocking {
        // valnodor.backend must be set before the first fetch.
        BackendFixture.config()
        val versions = NetworkApi.instance.fetchUrl(CdnConfig.baseUrl + "FilesVersionV1" + CdnConfig.jsonExtension)
        assertTrue(versions.isSuccessful)
        assertTrue(versions.body()!!.size() > 0)
        assertEquals(404, NetworkApi.instance.fetchUrl(CdnConfig.baseUrl + "NoSuchFile.json").code())
    }
}
