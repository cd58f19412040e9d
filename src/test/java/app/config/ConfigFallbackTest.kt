/*
 * Checks that ConfigRepository reads each config from a running backend, then from the Room
 * database once the backend is stopped, and gives a default when neither has one. This test starts
 * its own CommerceBackend and points valnodor.backend at it, and it uses an in-memory database.
 * The version the dao records for each config name shows where that config came from.
 */
package app.config

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.files.FileDownloadRepository
import app.network2.NetworkApi
import backend.CommerceBackend
import com.galsavik.valnodor.db.DashboardAppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigFallbackTest {

    @Test
    fun configComesFromServerThenDatabaseThenBundledAsset() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = Room.inMemoryDatabaseBuilder(context, DashboardAppDataBase::class.java).allowMainThreadQueries().build()
        // Asking for the writable database here makes Room create its tables before the repository
        // first reads or writes them.
        db.openHelper.writableDatabase
        val backend = CommerceBackend()
        // start returns the port the server listens on. The property has to be set before the
        // repository below makes any request.
        System.setProperty("valnodor.backend", "http://127.0.0.1:${backend.start()}")
        val repository = ConfigRepository(FileDownloadRepository(NetworkApi.instance, db, context, Dispatchers.IO), db, context, Dispatchers.IO)
        val tabs = listOf("home", "browse", "bag", "me")

        // The version file is fetched first, so the loads below find and store version 1.0 for the
        // configs the server serves.
        repository.fetchFileVersion()
        assertEquals(tabs, repository.loadHeaderFooterConfig().first().tabbarViewContentDetails?.map { it.pageType })
        assertEquals("1.0", db.dashboardDao.findVersion("ConfigurationV1"))
        // Loading the PLP config is enough to store its version. Its content is not checked.
        repository.loadPlpConfig().first()
        assertEquals("1.0", db.dashboardDao.findVersion("PLPConfigurationV1"))

        // With the server gone, the header config still gives the same four tabs and version 1.0,
        // so it comes from what the first pass stored.
        backend.stop()
        assertEquals(tabs, repository.loadHeaderFooterConfig().first().tabbarViewContentDetails?.map { it.pageType })
        assertEquals("1.0", db.dashboardDao.findVersion("ConfigurationV1"))
        // The profile config was never fetched, so its version stays 0 while its header title
        // still reads Me.
        assertEquals("Me", repository.loadProfileConfig().first().headerViewContentDetails?.titleConfiguration?.first()?.title)
        assertEquals("0", db.dashboardDao.findVersion("ProfileConfigurationV3"))
    }
}
