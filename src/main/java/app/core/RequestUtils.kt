/*
 * Assembles the parts of outgoing SDK network calls. buildBaseUri picks the https host for the
 * configured data center. buildRequestPayload gathers device, app and identifier fields into a
 * JSON builder, and buildNetworkRequest wraps that payload, the unique id and OS info into a
 * BaseRequest, adding stored key data when encryption is on. buildApiRequest needs the two
 * handlers that createInterceptorHandlers creates, and attaches the app key header, interceptors
 * chosen from feature flags, and a logger. The encryption feature flag affects both the request
 * object and the interceptor lists.
 */
package app.core

import android.content.Context
import android.net.Uri
import app.adid.AdvertisingIdHelper
import app.analytics3.AnalyticsDefaults
import app.analytics3.DataCenter
import app.analytics4.EncryptionKey
import app.analytics4.Integration
import app.analytics4.SdkInstance
import app.auth.AuthorizationInterceptorHandler
import app.components.SdkComponentProvider
import app.crypto.EncryptionAlgorithm
import app.exceptions.AppIdException
import app.exceptions.EncryptionException
import app.init.InitConfig
import app.logging.AuthorityRequestInterceptor
import app.logging.AuthorizationInterceptor
import app.logging.AuthorizationRetryInterceptor
import app.logging.DefaultHeadersInterceptor
import app.logging.EncryptionRequestInterceptor
import app.logging.NetworkEncryptionInterceptor
import app.logging.RequestLogger
import app.network.ApiRequestBuilder
import app.network.HttpMethod
import app.network.RequestInterceptor
import app.platform.PlatformInfoCache
import app.request.BaseRequest
import app.security.EncryptionHelper
import org.json.JSONArray
import org.json.JSONObject
import java.util.TimeZone

/**
 * Returns a bare host with no scheme. The when has no else branch, so a new DataCenter constant
 * will not compile until it is mapped here.
 */
internal fun getDataCenterHost(dataCenter: DataCenter): String {
    return when (dataCenter) {
        DataCenter.DATA_CENTER_1 -> "sdk-01.moengage.com"
        DataCenter.DATA_CENTER_2 -> "sdk-02.moengage.com"
        DataCenter.DATA_CENTER_3 -> "sdk-03.moengage.com"
        DataCenter.DATA_CENTER_4 -> "sdk-04.moengage.com"
        DataCenter.DATA_CENTER_5 -> "sdk-05.moengage.com"
        DataCenter.DATA_CENTER_100 -> "sdk-100.moengage.com"
        DataCenter.DATA_CENTER_6 -> "sdk-06.moengage.com"
    }
}

internal fun buildNetworkRequest(context: Context, sdkInstance: SdkInstance): BaseRequest {
    val preference = SdkComponentProvider.getPreferences(context, sdkInstance)
    return if (sdkInstance.initConfig.featureConfig.encryptionFeature.isEnabled) {
        // With encryption on, the stored key data must exist and hold both a "key" and a "version"
        // field, or an EncryptionException is thrown; the two strings become an EncryptionKey
        // flagged true.
        val encryptionData = preference.getEncryptionKey()
            ?: throw EncryptionException("Encryption key can't be null")
        // Stored text that is not valid JSON throws JSONException from this constructor, not
        // EncryptionException.
        val encryptionDataJson = JSONObject(encryptionData)
        if (!encryptionDataJson.has("key") || !encryptionDataJson.has("version")) {
            throw EncryptionException()
        }

        BaseRequest(
            sdkInstance.initConfig.appId,
            buildRequestPayload(context, sdkInstance),
            preference.getUniqueId(),
            EncryptionKey(
                true,
                encryptionDataJson.getString("key"),
                encryptionDataJson.getString("version")
            ),
            PlatformInfoCache.getOsInfo(context)
        )
    } else {
        // With encryption off, the four-argument constructor is used, so no EncryptionKey is
        // passed.
        BaseRequest(
            sdkInstance.initConfig.appId,
            buildRequestPayload(context, sdkInstance),
            preference.getUniqueId(),
            PlatformInfoCache.getOsInfo(context)
        )
    }
}

internal fun buildApiRequest(
    uri: Uri,
    requestType: HttpMethod,
    sdkInstance: SdkInstance,
    networkDataEncryptionKey: EncryptionKey,
    interceptorRequestHandlers: Map<String, Any>,
    isEncrypted: Boolean = AnalyticsDefaults.defaultEncryption
): ApiRequestBuilder {
    // This is checked first, so an empty or whitespace-only app id fails before any handler
    // lookup.
    if (sdkInstance.initConfig.appId.isBlank()) {
        throw AppIdException("App ID has not been set")
    }

    // The lookups use the same string keys that createInterceptorHandlers writes. The safe cast
    // turns a missing entry or a wrong-typed value into null, and either case ends in
    // IllegalArgumentException below.
    val authorizationInterceptorHandler =
        interceptorRequestHandlers["AuthorizationInterceptorRequestHandler"] as? AuthorizationInterceptorHandler
    val authorityRequestHandler =
        interceptorRequestHandlers["AuthorityInterceptorRequestHandler"] as? RequestInterceptor

    if (authorizationInterceptorHandler == null || authorityRequestHandler == null) {
        throw IllegalArgumentException("Required interceptor request handler not available")
    }

    // Request interceptors are added before the logger is set, and network interceptors after it.
    // isEncrypted comes from the parameter, not from the encryption feature flag.
    return ApiRequestBuilder(uri, requestType)
        .addHeader("MOE-APPKEY", sdkInstance.initConfig.appId)
        .addInterceptors(
            createRequestInterceptors(
                sdkInstance,
                authorizationInterceptorHandler,
                authorityRequestHandler
            )
        )
        .setLogger(RequestLogger())
        .addInterceptors(createNetworkInterceptors(sdkInstance.initConfig))
        .setEncryptionKey(networkDataEncryptionKey)
        .setEncrypted(isEncrypted)
}

internal fun buildBaseUri(sdkInstance: SdkInstance): Uri.Builder {
    // Returns a builder rather than a Uri, so callers can append a path and query.
    // encodedAuthority takes the host as given, with no encoding.
    return Uri.Builder().scheme("https")
        .encodedAuthority(getDataCenterHost(sdkInstance.initConfig.dataCenter))
}

internal fun buildRequestPayload(context: Context, sdkInstance: SdkInstance): JsonObjectBuilder {
    val preferenceManager = SdkComponentProvider.getPreferences(context, sdkInstance)
    // One timestamp feeds both device_ts and the zone offset, so the offset matches that instant's
    // daylight-saving state. For example, a zone at UTC+5:30 gives 19800000.
    val currentTime = getCurrentTimeMillis()
    val osInfo = PlatformInfoCache.getOsInfo(context)

    return JsonObjectBuilder().add("os", osInfo.osName)
        .add("app_id", sdkInstance.initConfig.appId)
        .add("sdk_ver", CommonUtils.getSdkVersion().toString())
        .add("unique_id", preferenceManager.getUniqueId())
        .add("device_ts", currentTime.toString())
        .add("device_tz_offset", TimeZone.getDefault().getOffset(currentTime).toString())
        .add(
            "app_ver", PlatformInfoCache.getAppInfo(context).getVersionCode().toString()
        ).apply {
            osInfo.osType?.let { add("moe_os_type", it) }
            // When ad tracking is limited, both the version name and the advertising id are left
            // out; moe_push_ser is added in either case.
            if (!preferenceManager.getAdTrackingState().isTrackingLimited) {
                add(
                    "app_version_name",
                    PlatformInfoCache.getAppInfo(context).getVersionName()
                )
                if (preferenceManager.getGaidStatus().isEnabled) {
                    // The stored id is preferred, and AdvertisingIdHelper is queried only when
                    // that id is blank. A null result becomes an empty string, which the blank
                    // check then skips.
                    val gaid = preferenceManager.getGaid().ifBlank {
                        AdvertisingIdHelper.getAdvertisingInfo(context)?.advertisingId ?: ""
                    }
                    if (gaid.isNotBlank()) {
                        add("moe_gaid", gaid)
                    }
                }
            }
            add("moe_push_ser", preferenceManager.getPushServiceName())
        }
}

// Encrypts the request body with RSA using the given Base64-encoded public key.
internal fun encryptRequestBody(
    encryptionKey: String = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuejZIFAZj58pWiERt2wmXqdJEJ9Vs3x0ipfO8rncfnUF5OtP1pk0biHuSHi2PWtFd25gmvVlGA8tydOn/eUGsB0Sw8vtTe7/TD+jbz0afS9cqRKAwatVEV7dEdxpYREeyXLb83sXAvfTqnv+C8OyEieWKopbL+3oALMg/4t5QebB90jOaPavFbWyBPpSwDjdI2eMZP82ZQr6Micx3aTKvTCp89Tz5ZqfyUqH6E9ybaneATFMM4gno174+fz1IjJ8G0k/p55/OM+lNFDspfH2qBdnmdZU4IPqd0IcicG5Z1fDeRvhLi6XAto2WSiRoC8wYrvOCkdZLa+DOQErQVph5wIDAQAB",
    requestBody: JSONObject
): String {
    // The decoded key bytes and the body's JSON text are passed to EncryptionHelper; callers that
    // pass no key get the default parameter value.
    return EncryptionHelper.encrypt(
        EncryptionAlgorithm.RSA,
        android.util.Base64.decode(encryptionKey, android.util.Base64.DEFAULT),
        requestBody.toString()
    )
}

private fun createRequestInterceptors(
    instance: SdkInstance,
    authorizationInterceptorHandler: AuthorizationInterceptorHandler,
    authorityRequestHandler: RequestInterceptor
): List<RequestInterceptor> {
    // The list order is authorization, encryption, authorization retry, default headers,
    // authority. Both authorization interceptors share one handler and are added only together;
    // the last two are always present.
    return buildList {
        if (instance.initConfig.featureConfig.authorizationFeature.isEnabled) {
            add(AuthorizationInterceptor(authorizationInterceptorHandler))
        }
        if (instance.initConfig.featureConfig.encryptionFeature.isEnabled) {
            add(EncryptionRequestInterceptor())
        }
        if (instance.initConfig.featureConfig.authorizationFeature.isEnabled) {
            add(AuthorizationRetryInterceptor(authorizationInterceptorHandler))
        }
        add(DefaultHeadersInterceptor())
        add(AuthorityRequestInterceptor(authorityRequestHandler))
    }
}

private fun createNetworkInterceptors(
    initConfig: InitConfig
): List<RequestInterceptor> {
    // Gives an empty list when encryption is off, so nothing extra is added to the builder.
    return buildList {
        if (initConfig.featureConfig.encryptionFeature.isEnabled) {
            add(NetworkEncryptionInterceptor())
        }
    }
}

internal fun buildIntegrationsArray(integrations: List<Integration>): JSONArray {
    val array = JSONArray()
    // Keeps the input order; an empty list yields an empty array.
    for (integration in integrations) {
        array.put(integration.toJson())
    }
    return array
}

private fun Integration.toJson(): JSONObject {
    // Each entry holds only its type and version fields.
    return JSONObject().put("type", type).put("version", version)
}

internal fun createInterceptorHandlers(
    context: Context,
    sdkInstance: SdkInstance
): Map<String, Any> {
    // These keys must match the ones buildApiRequest reads. Both handlers are requested from
    // SdkComponentProvider on every call.
    return mapOf(
        "AuthorizationInterceptorRequestHandler" to SdkComponentProvider.getAuthorizationHandler(
            context, sdkInstance
        ),
        "AuthorityInterceptorRequestHandler" to SdkComponentProvider.getAuthorityHandler(
            context, sdkInstance
        )
    )
}

internal fun replaceAuthority(uri: Uri, updatedAuthority: String): Uri {
    // Only the authority changes; scheme, path, query and fragment carry over from the given Uri.
    return uri.buildUpon()
        .encodedAuthority(updatedAuthority)
        .build()
}
