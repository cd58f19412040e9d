/*
 * Holds the app-wide API clients and the current staff OAuth token. Each init method builds its
 * client once and afterwards only updates identifiers on the existing config. The application
 * client is the exception: it is rebuilt when the stored base URL changes. The platform client is
 * handed getAccessToken so it can fetch a staff token through AuthApi, and token changes made here
 * are pushed to its config listener. initPlatformClient must run before
 * initPlatformApplicationClient, because the app client is derived from platformClient and stays
 * null otherwise.
 */
package com.client.network

import app.deeplink.ApplicationConfig
import app.deeplink.ServiceLocator
import app.context.AppContextHolder
import com.client.helper.AppInfoHelper
import com.client.model.OauthAccessToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import api.client.ApiClient
import api.client.AppConfig
import api.client.StoredOauthToken
import publicclient.PublicClient
import publicclient.PublicClientConfig
import java.util.concurrent.TimeUnit

object SdkClient {

    /**
     * Copied into each client config when the client is built, so it must be set before the init
     * calls to take effect.
     */
    var debuggable: Boolean = false

    var isDataLoaderInitialized: Boolean = false

    var publicClient: PublicClient? = null
        private set


    var platformClient: ApiClient? = null
        private set

    var platformApplicationClient: ApiClient.AppClient? = null
        private set

    var applicationClient: ServiceLocator? = null
        private set

    /**
     * Shared by getAccessToken, isAccessTokenValid, setOauthAccessToken and clearOauthToken; the
     * last two also notify the platform client's listener.
     */
    var oauthAccessToken: StoredOauthToken? = null
        private set


    fun initApplicationClient(
        applicationId: String,
        applicationToken: String,
        languageCode: String? = null,
        currencyCode: String?=null,
        unauthorizedAction: ((String,Int) -> Unit)? = null,
        interceptors: List<Interceptor>? = null,
        certPublicKey: String? = null,
    ) {

        // Only used when a new client is built; an existing client keeps the headers it was built
        // with.
        val headers = HashMap<String, String>()

        // Recreate the client when none exists or the base URL no longer matches
        if ((applicationClient == null || !applicationClient!!.config.baseUrl
                .equals(AppContextHolder.getBaseUrl()))
        ) {
            applicationClient=ServiceLocator(
                ApplicationConfig(
                    applicationId, applicationToken,
                    AppContextHolder.getBaseUrl(),
                    AppContextHolder.getLocale(),
                    appInfo = AppInfoHelper(AppContextHolder.getContext()),
                    headers = headers,
                    debuggable = debuggable,
                    interceptors = interceptors,
                    certPublicKey = certPublicKey,
                ),
                sessionFactory = unauthorizedAction

            )

        }

        val appId = applicationClient?.config?.applicationId
        val appToken = applicationClient?.config?.applicationToken

        // When an existing client holds other credentials, they are overwritten in place instead
        // of rebuilding the client; right after construction both values match and this step is
        // skipped.
        if ((appId == null || appId != applicationId) || (appToken == null || appToken != applicationToken)
        ) {
            try {
                applicationClient?.config?.applicationId = applicationId
                applicationClient?.config?.applicationToken = applicationToken

            } catch (e:Exception) {

            }

        }

        // Language and currency are applied only when given, so omitted values keep whatever the
        // config already holds.
        languageCode?.let { setLanguageCode(it) }

        currencyCode?.let { setCurrencyCode(it) }
    }

    fun initPublicClient(
        domain: String,
        unauthorizedAction: ((String,Int) -> Unit)? = null
    ) {

        val headers = HashMap<String, String>()

        // Built only once; later calls with another domain or action leave the existing client
        // unchanged.
        if (publicClient == null) {

            publicClient = PublicClient(
                PublicClientConfig(
                    domain,
                    headers = headers,
                    debuggable = debuggable
                ),
                afterLogoutRequested = unauthorizedAction
            )
        }

    }

    fun initPlatformApplicationClient(applicationId: String, unauthorizedAction:((String,Int) -> Unit)?=null) {

        if (platformClient == null) {
            getSavedCompanyDetails()
        }
        // Stays null when no platform client exists, since getSavedCompanyDetails only reads
        // preferences and creates no client.
        platformApplicationClient = platformClient?.createAppClient(applicationId)

    }

    fun initPlatformClient(
        companyId: String,
        unauthorizedAction:((String,Int) -> Unit)? = null,
        interceptors: List<Interceptor>? = null
    ) {

        val headers = HashMap<String, String>()

        if (platformClient == null) {
            try {
                platformClient = ApiClient(
                    AppConfig(
                        companyId,
                        AppContextHolder.getBaseUrl(),
                        AppContextHolder.getLocale(),
                        appInfo = AppInfoHelper(AppContextHolder.getContext()),
                        headers = headers,
                        debuggable = debuggable,
                        interceptors = interceptors
                    ),
                    requestFactory = unauthorizedAction
                )

                // Registers getAccessToken so the client's listener can request a fresh staff
                // token when it needs one.
                platformClient?.config?.listener?.setAccessTokenFunction(::getAccessToken)


            } catch (e:Exception){

            }
        }

        val compId=platformClient?.config?.companyId

        // Lets a later call switch companies on the existing client; getAccessToken reads this id
        // for its request.
        if (compId == null || compId != companyId) {
            try {
                platformClient?.config?.companyId = companyId

            } catch (e:Exception) {

            }

        }
    }

    private suspend fun getAccessToken(): StoredOauthToken? {
        getSavedCompanyDetails()
        // Uses an empty company id when no platform client exists; a missing AuthApi or failed
        // call leaves response null.
        val response = AppContextHolder.getAuthApi()?.fetchStaffToken(
            platformClient?.config?.companyId ?: ""
        )?.await()
        val token = response?.body()
        val storedToken = StoredOauthToken().apply {
            this.accessToken = token?.access_token
            // expires_in is in seconds: 3600 gives now plus 3,600,000 ms, and a missing value
            // gives an expiresAt equal to the current time.
            this.expiresAt =
                System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(token?.expires_in ?: 0)

        }
        oauthAccessToken = storedToken
        return storedToken
    }


    /**
     * Returns true only when the response body's message is exactly "authorized"; a missing
     * AuthApi, response or body yields false.
     */
    suspend fun validateAuthorizedUser(mobileNumber: String?): Boolean {
        val response = AppContextHolder.getAuthApi()
            ?.fetchFromUrl("/ext/vto/application/api/v1.0/auth", mobileNumber)?.await()
        val message = response?.body()?.message
        return message == "authorized"
    }

    suspend fun isAccessTokenValid(): Boolean {
        // A present, unexpired token returns true without a network call. Otherwise a new token is
        // fetched and checked below, so a fetch that yields no token returns false.
        if (oauthAccessToken?.accessToken == null || oauthAccessToken?.isExpired() == true) {
            oauthAccessToken = getAccessToken()
        } else {
            return true
        }
        return oauthAccessToken?.accessToken?.isNotEmpty() == true && oauthAccessToken?.isExpired() == false
    }

    fun setOauthAccessToken(accessToken: OauthAccessToken, unauthorizedAction:((String,Int) -> Unit)?=null) {

        if (platformClient == null) {
            getSavedCompanyDetails()
        }
        // Same seconds-to-milliseconds expiry rule as getAccessToken.
        oauthAccessToken = StoredOauthToken().apply {
            this.accessToken = accessToken.access_token
            this.expiresAt =
                System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(
                    accessToken.expires_in
                        ?: 0
                )

        }
            platformClient?.config?.listener?.onAccessTokenChanged(oauthAccessToken)
    }

    /**
     * Reads the JSON saved under COMPANYINFO and parses it with Gson; a missing preferences store,
     * absent key or empty string returns null.
     */
    fun getSavedCompanyDetails(): PdpOffersComposable? {
        AppContextHolder.getPreferences()?.getString("COMPANYINFO", null)?.let { json ->
            if (json.isNotEmpty()) {
                val type = object : TypeToken<PdpOffersComposable>() {}.type
                return Gson().fromJson(json, type)
            }
        }
        return null
    }

    fun clearOauthToken(){
        oauthAccessToken = null
         // The listener receives null, matching the cleared token.
         platformClient?.config?.listener?.onAccessTokenChanged(oauthAccessToken)
    }

    fun setLanguageCode(languageCode: String) {
        // Has no effect until initApplicationClient has created the client.
        applicationClient?.config?.languageCode = languageCode
    }

    fun setCurrencyCode(currencyCode: String) {
        applicationClient?.config?.currencyCode = currencyCode
    }

}
