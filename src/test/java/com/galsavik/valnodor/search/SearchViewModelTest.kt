/*
 * Tests SearchViewModel wired to real repositories: an in-memory Room database, the SDK client on
 * the local backend, and a DY repository. The init block runs before the property initializers
 * below, so those can use the configured client. The first test covers recent searches and the
 * landing picks: ordering, de-duplication, re-saving under a trimmed title, and clearing. The
 * second covers query suggestions and the empty query.
 */
package com.galsavik.valnodor.search

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigRepository
import app.context.AppContextHolder
import app.dy.DyRepositoryImpl
import app.files.FileDownloadRepository
import app.http.ApiClientRegistry
import app.http.DefaultInterceptor
import app.http.LoggingInterceptor
import app.network.ApiHeaders
import app.network.DyApi
import app.network2.NetworkApi
import app.search.data.SuggestionRepositoryImpl
import backend.BackendFixture
import backend.await
import com.client.network.SdkClient
import com.galsavik.valnodor.db.DashboardAppDataBase
import com.galsavik.valnodor.search.model.RecentSearches
import com.galsavik.valnodor.search.viewmodel.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search's landing page, suggestions and the empty query against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    init {
        BackendFixture.config()
        SdkClient.initApplicationClient("000000000000000000000001", "valnodor-app-token")
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Main-thread queries are allowed because the test reads and writes the DAO directly from its
     * own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, DashboardAppDataBase::class.java).allowMainThreadQueries().build()
    /**
     * The !! fails fast if the registry returns no client.
     */
    private val dy = DyRepositoryImpl(ApiClientRegistry.getOrCreateClient("https://api.example/api/", ApiHeaders.getHeaders(context),
        hashMapOf("interceptor" to arrayListOf(DefaultInterceptor(), LoggingInterceptor())), "com.galsavik.valnodor")!!
        .createService(DyApi::class.java) as DyApi, context, Dispatchers.IO)
    private val vm = SearchViewModel(SuggestionRepositoryImpl(SdkClient.applicationClient, db, context, Dispatchers.IO),
        ConfigRepository(FileDownloadRepository(NetworkApi.instance, db, context, Dispatchers.IO), db, context, Dispatchers.IO),
        SdkClient.applicationClient, dy)

    @Test
    fun landingListsNewestDistinctRecentSearchesAndPicks() {
        // Four rows in a fresh database, so the next row saved gets id 5, as a check below relies
        // on.
        runBlocking { listOf("Serum", "lipstick", "serum", "Mascara").forEach { db.getSyncDao().saveRecentSearch(RecentSearches(title = it)) } }
        // Newest first, with the older Serum dropped as a case-insensitive duplicate of the later
        // serum; takeIf waits until three titles are listed.
        assertEquals(listOf("Mascara", "serum", "lipstick"), await { vm.getSearchItems().map { it.title }.takeIf { it.size == 3 } })
        // The first landing section is expected to hold 4 items.
        assertEquals(4, await { vm.sections.value.firstOrNull() }.items?.size)

        // A search is kept under its trimmed title, replacing the one of that title.
        vm.deleteRecentSearch(RecentSearches(title = "Mascara "))
        // The Mascara row is replaced by a new one with id 5. Mascara was already the newest, so
        // the order of titles stays the same.
        assertEquals(listOf("Serum", "lipstick", "serum", "Mascara"),
            await { runBlocking { db.getSyncDao().getAllSearches() }.takeIf { it.lastOrNull()?.id == 5 } }.map { it.title })
        // Viewing all results of a query keeps it as the newest recent search.
        vm.deleteRecentSearch(RecentSearches(title = "toner"))
        assertEquals("toner", await { runBlocking { db.getSyncDao().getAllSearches() }.lastOrNull()?.title?.takeIf { it == "toner" } })
        vm.clearSearchItems()
        // takeIf waits until the cleared list is seen as empty.
        assertEquals(0, await { vm.getSearchItems().size.takeIf { it == 0 } })
    }

    @Test
    fun queryGivesTopSuggestionsAndTheEmptyQueryClearsThem() {
        vm.onSearchTextChanged("lipstick")
        // Suggestions come in this order: ruby, then nude.
        assertEquals(listOf("lumiere-velvet-lipstick-ruby", "lumiere-velvet-lipstick-nude"), await { vm.searchListResult }.map { it.slug })

        assertFalse(vm.isNotBlankQuery(""))
        vm.onSearchTextChanged("")
        // The earlier results stay until the empty query clears them, so the wait holds out for an
        // empty list.
        assertEquals(emptyList<Any>(), await { vm.searchListResult?.takeIf { it.isEmpty() } })
    }
}
