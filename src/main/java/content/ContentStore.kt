/*
 * Fetches navigation menus and data loaders through Retrofit. Each call looks up its path by key
 * in a map that starts with defaults, which updateData can override. It passes that path to a
 * single service that is created lazily. If that service is not a ContentStoreApiList, every call
 * returns null.
 */
package content

import app.deeplink.ApplicationConfig
import com.sdk.application.content.DataLoadersSchema
import com.sdk.application.content.NavigationGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Content: the navigation menus and the data loaders.
 */
class ContentStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    /**
     * Created on first access and cached for the store's lifetime, so a failed cast keeps
     * returning null.
     */
    private val api: ContentStoreApiList? by lazy {
        config.createService("ApplicationContent", ContentStoreApiList::class.java, unauthorizedAction) as? ContentStoreApiList
    }

    private val paths: HashMap<String, String> = hashMapOf(
        "getNavigations" to "service/application/content/v1.0/navigations/",
        "getDataLoaders" to "service/application/content/v1.0/data-loader"
    )

    /**
     * putAll only adds or replaces entries. Keys missing from the update keep their default paths.
     */
    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }

    /**
     * Retrofit leaves a null page argument out of the query string. For example, pageNo 2 with a
     * null pageSize sends only page_no=2.
     */
    suspend fun getNavigations(pageNo: Int?, pageSize: Int?): Response<NavigationGetResponse>? {
        return api?.getNavigations(paths["getNavigations"]!!, pageNo, pageSize)
    }

    /**
     * The public name differs from the "getDataLoaders" key and interface method, so an override
     * must use that key.
     */
    suspend fun fetchDataLoaders(): Response<DataLoadersSchema>? {
        return api?.getDataLoaders(paths["getDataLoaders"]!!)
    }
}

interface ContentStoreApiList {
    @GET
    suspend fun getNavigations(@Url url: String, @Query("page_no") pageNo: Int?, @Query("page_size") pageSize: Int?): Response<NavigationGetResponse>

    @GET
    suspend fun getDataLoaders(@Url url: String): Response<DataLoadersSchema>
}
