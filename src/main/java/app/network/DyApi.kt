/*
 * Retrofit service whose suspend calls each fetch variations for one page kind, plus an engagement
 * report and a reverse-geocoding lookup. For the variation calls, tags and page are fixed in the
 * path and the remaining parameters are appended as query parameters. The variation calls return
 * Response, so callers read the status themselves, while the last two throw HttpException on a
 * non-2xx status.
 */
package app.network

import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.homeDashboard.models.dy.DYModel
import com.galsavik.valnodor.model.GeocodingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DyApi {
    @GET("ext/dynamic-yield/application/api/v1.0/variations?tags=category&page=category")
    suspend fun fetchPLPDy(
        @Query("query") category: String,
        @Query("location") location: String? = "",
        @Query("channel") channel: String? = "app",
        @Query("referrer") referrer: String = "",
        @Query("page_attributes") pageAttr: HashMap<String, Any> = hashMapOf()
    ): Response<DYModel>

    @GET("ext/dynamic-yield/application/api/v1.0/variations?tags=product&page=product")
    suspend fun fetchPDPDy(
        @Query("query") category: String,
        @Query("location") location: String? = "",
        @Query("channel") channel: String? = "app",
        @Query("referrer") referrer: String = "",
        @Query("page_attributes") pageAttr: HashMap<String, Any> = hashMapOf()
    ): Response<DYModel>

    /**
     * Every parameter has a default, so this can be called with no arguments.
     */
    @GET("ext/dynamic-yield/application/api/v1.0/variations?tags=search&page=other")
    suspend fun fetchSearchDy(
        @Query("query") category: String = "",
        @Query("location") location: String? = "",
        @Query("channel") channel: String? = "app",
        @Query("referrer") referrer: String = "",
        @Query("page_attributes") pageAttr: HashMap<String, Any> = hashMapOf()
    ): Response<DYModel>

    /**
     * Unlike the listing and product calls, location defaults to the page name.
     */
    @GET("ext/dynamic-yield/application/api/v1.0/variations?tags=homepage&page=homepage")
    suspend fun fetchDy(
        @Query("query") category: String,
        @Query("location") location: String? = "homepage",
        @Query("channel") channel: String? = "app",
        @Query("referrer") referrer: String = "",
        @Query("page_attributes") pageAttr: HashMap<String, Any> = hashMapOf()
    ): Response<DYModel>

    @GET("ext/dynamic-yield/application/api/v1.0/variations?tags=cart&page=cart")
    suspend fun fetchCartDy(
        @Query("query") category: String = "",
        @Query("location") location: String? = "cart",
        @Query("channel") channel: String? = "app",
        @Query("referrer") referrer: String = "",
        @Query("page_attributes") pageAttr: HashMap<String, Any> = hashMapOf()
    ): Response<DYModel>

    @POST("ext/dynamic-yield/application/api/v1.0/report-engagement")
    suspend fun reportEngagement(@Body event: DyEngagement)

    @GET("geocode/json")
    suspend fun geocode(
        @Query("latlng") latlng: String,
        @Query("key") key: String
    ): GeocodingResponse
}
