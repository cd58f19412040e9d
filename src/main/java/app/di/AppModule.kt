/*
 * Builds the app's dependencies by hand: each provide function constructs or fetches one service
 * from the ones passed in. In a typical chain, provideDatabase and provideNetworkService feed
 * provideAkamaizeFileRepository, whose FileSource then feeds provideFileRepository.
 * provideApiService is the only function that also fills the object's shared fields, so
 * apiService, retrofitHttpClient and the private fields stay uninitialized until it has run once.
 */
package app.di

import android.content.Context
import app.config.CommonRepository
import app.config.ConfigRepository
import app.deeplink.ServiceLocator
import app.dy.DyRepositoryImpl
import app.dy.EngagementApi
import app.files.FileDownloadRepository
import app.files.FileSource
import app.http.ApiClientRegistry
import app.http.DefaultInterceptor
import app.http.LoggingInterceptor
import app.http.RequestResult
import app.network.ApiHeaders
import app.network.DyApi
import app.network2.NetworkApi
import app.search.data.SuggestionRepository
import app.search.data.SuggestionRepositoryImpl
import com.client.network.SdkClient
import com.galsavik.valnodor.ValnodorApplication
import com.galsavik.valnodor.db.DashboardAppDataBase
import com.galsavik.valnodor.utils.RtssLog
import java.net.CookieManager
import java.net.HttpCookie
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object AppModule {

    /**
     * Reading this lateinit field before provideApiService has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiService: DyApi
    private var cookieManager: CookieManager? = null
    lateinit var retrofitHttpClient: RequestResult
    private lateinit var sessionStore: OkHttpClient

    fun provideDataRepository(
        apiInterface: DyApi,
        database: DashboardAppDataBase,
        context: Context,
        ioDispatcher: CoroutineDispatcher,
    ): EngagementApi {
        return DyRepositoryImpl(
            apiInterface,
            context,
            ioDispatcher
        )
    }


    fun provideNetworkService(
        context: Context,
    ): NetworkApi {
        return NetworkApi.instance
    }

    fun provideAkamaizeFileRepository(
        networkService: NetworkApi,
        database: DashboardAppDataBase,
        context: Context,
        ioDispatcher: CoroutineDispatcher,
    ): FileSource {
        return FileDownloadRepository(
            networkService,
            database,
            context,
            ioDispatcher
        )
    }


    fun provideFileRepository(
        akamaizeFileRepository: FileSource,
        appDataBase: DashboardAppDataBase,
        context: Context,
        ioDispatcher: CoroutineDispatcher,
    ): CommonRepository {
        return ConfigRepository(
            akamaizeFileRepository,
            appDataBase,
            context,
            ioDispatcher
        )
    }

    fun provideDatabase(
        context: Context,
    ): DashboardAppDataBase {
        return DashboardAppDataBase.getDatabase(context)
    }

    /**
     * Returns the level that provideApiService takes as its argument.
     */
    fun provideLoggingLevel(): HttpLoggingInterceptor.Level {
        return HttpLoggingInterceptor.Level.BASIC
    }

    fun provideApiService(httpLoggingInterceptor: HttpLoggingInterceptor.Level): DyApi {
        val engageHttpHeaders: MutableMap<String, String> = ApiHeaders.getHeaders(ValnodorApplication.appContext)
        // The registry receives the interceptors as one list stored under the key "interceptor",
        // with the default interceptor first and the logging one second.
        val interceptors: MutableMap<String, Any> = HashMap()
        val list: ArrayList<Any> = ArrayList()
        list.add(DefaultInterceptor())
        list.add(LoggingInterceptor())

        interceptors["interceptor"] = list

        // Set before getOrCreateClient, since the level is registry-wide state and not one of that
        // call's arguments.
        ApiClientRegistry.loggingLevel = httpLoggingInterceptor
        // The double-bang turns a null client into a NullPointerException, so a failed lookup ends
        // provideApiService here with no field changed except the registry's logging level.
        retrofitHttpClient = ApiClientRegistry.getOrCreateClient(
            "https://api.example/api/",
            engageHttpHeaders,
            interceptors,
            "com.galsavik.valnodor"
        )!!
        cookieManager = this.retrofitHttpClient.cookieManager
        val cookies: List<HttpCookie>? = cookieManager?.cookieStore?.cookies
        // Only the cookie count is logged; cookie values may carry session tokens
        RtssLog.logDebugTagged("cookie", cookies?.size.toString())
        sessionStore = retrofitHttpClient.sessionStore
        // The cast throws ClassCastException if the created service is not a DyApi; the same
        // instance is both stored and returned.
        apiService = retrofitHttpClient.createService(DyApi::class.java) as DyApi
        return apiService
    }

    fun provideApplicationClient(): ServiceLocator? {
        // May return null; provideSessionRepository accepts that nullable client as it is.
        return SdkClient.applicationClient
    }

    fun provideSessionRepository(
        apiClient : ServiceLocator?,
        appDataBase: DashboardAppDataBase,
        context: Context,
        ioDispatcher: CoroutineDispatcher,
    ): SuggestionRepository {
        return SuggestionRepositoryImpl(
            apiClient,
            appDataBase,
            context,
            ioDispatcher
        )
    }
    fun provideIoDispatcher(): CoroutineDispatcher {
        // Supplies Dispatchers.IO for the ioDispatcher parameters of the repository providers
        // above.
        return Dispatchers.IO
    }


}
