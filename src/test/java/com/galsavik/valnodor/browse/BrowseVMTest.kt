/*
 * Builds BrowseVM and MainViewModel on the real application SDK client and on a ConfigRepository
 * backed by an in-memory Room database. It then checks the browse tabs, the brand list and the
 * category tree the local backend serves. Each result is read from the view models' state and
 * polled with await until it reaches the expected shape.
 */
package com.galsavik.valnodor.browse

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigRepository
import app.context.AppContextHolder
import app.dy.EngagementApi
import app.files.FileDownloadRepository
import app.network2.NetworkApi
import backend.BackendFixture
import backend.await
import com.client.network.SdkClient
import com.galsavik.valnodor.browse.state.BrandUIState
import com.galsavik.valnodor.browse.state.CategoriesUIState
import com.galsavik.valnodor.db.DashboardAppDataBase
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.catalog.BrandItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The browse page's tabs, A–Z brands and category tree against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseVMTest {

    /**
     * This init block runs before the property initializers below it, so the backend config, SDK
     * client and app context are in place before the database and repository are built.
     */
    init {
        BackendFixture.config()
        SdkClient.initApplicationClient("000000000000000000000001", "valnodor-app-token")
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Opening the writable database at once makes Room create it now rather than on the first
     * query; main-thread queries are allowed so reads from the test's thread are not refused.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, DashboardAppDataBase::class.java).allowMainThreadQueries().build().also { it.openHelper.writableDatabase }
    private val config = ConfigRepository(FileDownloadRepository(NetworkApi.instance, db, context, Dispatchers.IO), db, context, Dispatchers.IO)

    @Test
    fun tabsBrandsAToZAndCategoryTree() {
        val vm = BrowseVM(SdkClient.applicationClient, config)
        vm.loadBrowseConfig()
        // Polls until both tab titles have been loaded.
        assertEquals(listOf("Categories", "Brands"), await { vm.tabTitles.toList().takeIf { it.size == 2 } })

        vm.fetchBrands()
        // Each item is cast to BrandItem to read its name; the names must come back ordered A to
        // Z.
        val brands = await { (vm.brandStateFlow.value as? BrandUIState.Success)?.data }
        assertEquals(listOf("Aurelle", "Lumiere", "Nordhaus", "Verdant"), brands.map { (it as BrandItem).name })

        // Every call on this EngagementApi proxy returns an empty flow, whatever the method.
        val engagement = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EngagementApi::class.java)) { _, _, _ -> emptyFlow<Any>() } as EngagementApi
        val main = MainViewModel(config, SdkClient.applicationClient, engagement)
        main.loadCategories()
        // The tree must hold exactly one top-level item; its navigation list is what the checks
        // below walk.
        val tree = await { (main.categoriesState.value as? CategoriesUIState.Success)?.data }.items!!.single().navigation!!
        assertEquals(listOf("Lips", "Eyes"), tree.first { it.display == "Makeup" }.subNavigation!!.map { it.display })
        // A leaf opens the listing only when it is active and its page names a slug.
        val lips = tree.first { it.display == "Makeup" }.subNavigation!!.first()
        assertEquals(true, lips.active)
        // The slug parameter is a list, here holding the single value makeup.
        assertEquals(listOf("makeup"), lips.action?.page?.params?.get("slug"))
        assertEquals("collection", lips.action?.page?.type?.value)
    }
}
