/*
 * Supplies pages of product listing items to Android Paging, from either the product search or a
 * collection, chosen by the listing type. Each load asks the service for the page after the last
 * response it stored, not the key Paging passes in, so pages depend on the order of load calls.
 * Every response body is handed to the moreData callback, and the next page id becomes the next
 * key only while the response reports more pages.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.deeplink.ServiceLocator
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.catalog.ProductListingDetail
import com.sdk.application.catalog.ProductListingResponse
import java.io.IOException
import listing.ListingType
import retrofit2.HttpException

class ProductListingPager(
    private val source: ServiceLocator?,
    private val query: String,
    private val q: String,
    private val selectedSlug: String = "",
    private val sortOn: String = "",
    private val type: ListingType = ListingType.EMPTY,
    private val moreData: (ProductListingResponse?) -> Unit,
) : PagingSource<String, ProductListingDetail>() {
    /**
     * Last response body, shared between loads; it is null before the first load, so the first
     * request sends an empty page id.
     */
    private var listing: ProductListingResponse? = null
    private var nextPageToken: String = ""

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ProductListingDetail> {
        RtssLog.logDebugTagged("check_paging-->>", "4")
        RtssLog.logDebugTagged("loadResumed", "------")
        // Used only in the log line below.
        val pageNumber = params.key ?: 1
        val response = try {
            val response = when (type) {
                ListingType.PRODUCT -> {
                    source?.pushService?.let {
                        it.getProducts(q, query, page = listing?.page?.next_id
                            ?: "", pageSize = 20, sortOn = sortOn)
                    }
                }
                ListingType.COLLECTION -> {
                    source?.pushService?.let {
                        it.getCollectionItems(selectedSlug, query, page = listing?.page?.next_id
                            ?: "", pageSize = 20, sortOn = sortOn)
                    }
                }
                // With no service call, the body is null, giving an empty page with a null next
                // key that ends paging.
                ListingType.EMPTY -> null
            }
            RtssLog.logDebugTagged("PLP Paging", "after api called ${pageNumber} ${response?.body()?.items?.size}")
            listing = response?.body()
            val page = listing?.page
            val storeProducts = listing?.items ?: emptyList()
            // Runs on every successful call, passing null when the type is EMPTY or the body is
            // missing.
            moreData(listing)
            LoadResult.Page(
                data = storeProducts,
                prevKey = null,
                nextKey = if ((page?.has_next == true)) {
                    page?.next_id ?: ""
                } else null
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
        nextPageToken = listing?.page?.next_id ?: ""
        return response
    }

    /**
     * Returns the name of the item nearest the anchor, but load takes its page id from listing,
     * not from this key.
     */
    override fun getRefreshKey(state: PagingState<String, ProductListingDetail>): String? =
        state.anchorPosition?.let { state.closestItemToPosition(it)?.name }

}
