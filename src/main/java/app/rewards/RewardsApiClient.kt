/*
 * Wraps BeautyPassApi with a table of paths: the init block fills a map from endpoint keys to
 * relative paths, and each public call looks up its key and passes that path to a Retrofit service
 * that is built on first use. The service comes from a shared client registry and carries an
 * interceptor chain of platform, default, optional unauthorized handler and any interceptors from
 * the config. updateEndpoints replaces paths by key, and because paths are read on every call,
 * later calls use the new values. Each call returns null when no service could be created.
 */
package app.rewards

import app.deeplink.ApplicationConfig
import app.http.ApiClientRegistry
import app.http.ApiResult
import app.http.DefaultInterceptor
import app.http.PlatformClient
import app.http.UnauthorizedInterceptor
import com.sdk.application.beautyPassModels.BeautyPassUserModel
import com.sdk.application.beautyPassModels.ConsentRequest
import com.sdk.application.beautyPassModels.ConsentResponse
import com.sdk.application.beautypassUserPoints.UserHistoryPoints
import retrofit2.Response

class RewardsApiClient(
    private val config: ApplicationConfig,
    private val customInterceptor: ((String, Int) -> Unit)?
) : ApiResult() {

    /**
     * createApi runs once, on the first access; Kotlin's lazy also caches a null result, so a
     * failed build is not retried.
     */
    private val apiLazy: BeautyPassApi? by lazy {
        createApi()
    }

    private var endpoints: HashMap<String, String> = hashMapOf()

    init {
        endpoints["getOfferByName"] = "service/application/rewards/v1.0/offers/{name}/"
        endpoints["catalogueOrder"] =
            "service/application/rewards/v1.0/catalogue/offer/order/"
        endpoints["getUserPointsHistory"] =
            "service/application/rewards/v1.0/user/points/history/"
        // This path carries its own query string (sortBy=ASC, status=EXPIRING), which is sent with
        // the request because the whole path goes through @Url.
        endpoints["getUserHistory"] =
            "ext/fynd-engage/application/engage/v1.0/user/points/history?sortBy=ASC&status=EXPIRING"
        endpoints["getUser"] = "ext/fynd-engage/application/engage/v1.0/user"
        endpoints["consent"] = "ext/fynd-engage/application/engage/v1.0/user/consent"
        endpoints["getUserPoints"] = "service/application/rewards/v1.0/user/points/"
        endpoints["getUserReferralDetails"] =
            "service/application/rewards/v1.0/user/referral/"
        endpoints["getOrderDiscount"] =
            "service/application/rewards/v1.0/user/offer/order-discount/"
        endpoints["redeemReferralCode"] =
            "service/application/rewards/v1.0/user/referral/redeem/"
    }

    private fun createApi(): BeautyPassApi? {
        val credentials = hashMapOf<String, Any>()
        // Interceptors are added in this order: platform, default, the unauthorized handler only
        // when customInterceptor is non-null, then every config interceptor.
        val interceptors: ArrayList<Any> = arrayListOf<Any>().apply {
            add(PlatformClient(config))
            add(DefaultInterceptor())
            customInterceptor?.let {
                add(UnauthorizedInterceptor(it))
            }

            config.interceptors?.let {
                addAll(it)
            }
        }
        credentials["interceptor"] = interceptors

        // Logging is set on the registry before the client is fetched, so the client sees the
        // current debuggable flag.
        ApiClientRegistry.setLoggingEnabled(config.debuggable)
        val result = ApiClientRegistry.getOrCreateClient(
            baseUrl = config.baseUrl,
            params = credentials,
            namespace = "ApplicationRewards",
            cookieStore = config.cookieStore
        )
        // The safe cast yields null when the registry returns no client or the service is not a
        // BeautyPassApi.
        return result?.createService(BeautyPassApi::class.java) as? BeautyPassApi
    }

    private val api: BeautyPassApi?
        get() = apiLazy

    suspend fun postConsent(
        body: ConsentRequest,
        query: String? = null,
        unmapModel: Int? = null
    ): Response<ConsentResponse>? {
        // The path is looked up at call time, so an override from updateEndpoints takes effect on
        // the next call.
        val endpoint = endpoints["consent"]
        return api?.postConsent(endpoint, body)
    }

    suspend fun getUser(query: String? = null, unmapModel: Int? = null): Response<BeautyPassUserModel>? {
        val endpoint = endpoints["getUser"]
        return api?.getUser(endpoint)
    }

    suspend fun getUserHistory(query: String? = null, unmapModel: Int? = null): Response<UserHistoryPoints>? {
        val endpoint = endpoints["getUserHistory"]
        return api?.getUserHistory(endpoint)
    }

    /**
     * Adds new keys and overwrites existing ones; keys missing from updatedUrlMap keep their
     * current paths.
     */
    fun updateEndpoints(updatedUrlMap: HashMap<String, String>) {
        updatedUrlMap.forEach { entry ->
            endpoints[entry.key] = entry.value
        }
    }
}
