/*
 * Checks ScannerViewModel.searchSuggestions against the local backend and an in-memory Room
 * database. A known phrase should give the matching product, and an unknown code should give a
 * toast and no selection. Kotlin runs the init block and the property initializers in textual
 * order, so the backend config, SDK client and app context are all set before the view model is
 * built.
 */
package com.galsavik.valnodor.scanner

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import app.search.data.SuggestionRepositoryImpl
import backend.BackendFixture
import backend.await
import com.client.network.SdkClient
import com.galsavik.valnodor.db.DashboardAppDataBase
import com.galsavik.valnodor.scanner.viewmodel.ScannerViewModel
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.ProductListingDetail
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A scanned code looked up in the catalog against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScannerViewModelTest {

    init {
        BackendFixture.config()
        SdkClient.initApplicationClient("000000000000000000000001", "valnodor-app-token")
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val vm = ScannerViewModel(SuggestionRepositoryImpl(SdkClient.applicationClient,
        Room.inMemoryDatabaseBuilder(context, DashboardAppDataBase::class.java).build(), context, Dispatchers.IO))

    @Test
    fun scannedCodeOpensItsProductAndAnUnknownOneShowsNoResult() {
        var found: ProductListingDetail? = null
        // await waits until the callback has stored a product.
        vm.searchSuggestions("Eau de Parfum") { found = it }
        assertEquals("aurelle-eau-de-parfum-noir", await { found }.slug)

        // This callback clears found. The outcome is therefore read from the toast and the
        // selected product, not from the callback.
        vm.searchSuggestions("0000000000000") { found = null }
        // takeIf keeps the wait going until that exact message is the current toast, so an earlier
        // toast cannot satisfy it.
        assertEquals("No Result Found", await { ViewUtils.toastState.value.second.message.takeIf { it == "No Result Found" } })
        assertNull(vm.getSelectedProduct())
    }
}
