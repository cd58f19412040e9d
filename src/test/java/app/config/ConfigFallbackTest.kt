package app.config

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.files.FileSource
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

    private class Files(var server: String) : FileSource {
        override suspend fun fetchRemote(fileName: String, fromCache: Boolean) = Pair(server, "2")
        override suspend fun readLocal(fileName: String) = """{"profileViewContent":[{}]}"""
    }

    @Test
    fun profileConfigComesFromServerThenDatabaseThenAsset() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = Room.inMemoryDatabaseBuilder(context, DashboardAppDataBase::class.java).allowMainThreadQueries().build()
        db.openHelper.writableDatabase
        val files = Files("""{"profileViewContent":[{},{},{}]}""")
        val repository = ConfigRepository(files, db, context, Dispatchers.IO)

        assertEquals(3, repository.loadProfileConfig().first().profileViewContent.size)
        files.server = ""
        assertEquals(3, repository.loadProfileConfig().first().profileViewContent.size)
        db.dashboardDao.deleteFile("ProfileConfigurationV3")
        assertEquals(1, repository.loadProfileConfig().first().profileViewContent.size)
        assertEquals("0", db.dashboardDao.findFile("ProfileConfigurationV3")?.version)
    }
}
