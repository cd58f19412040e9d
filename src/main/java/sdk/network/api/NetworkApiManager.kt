/*
 * Builds and runs HTTP calls. Each public method assembles a URL, mostly from buildBaseUri, turns
 * it into a request with a body, headers and interceptors, and executes it through
 * ResponseProcessor. reportAdd, sendLog, configApi and deviceAdd go through buildApiRequest with
 * the shared handler map. verifyToken, authorizeDevice and fetchAuthorities build
 * ApiRequestBuilder directly with their own interceptors. Every method catches any Throwable and
 * logs it at level 1 with the tag. All of them except sendLog then return ErrorResponse(-100, ""),
 * so callers get a NetworkResponse instead of an exception.
 */
package sdk.network.api

import android.net.Uri
import app.analytics4.SdkInstance
import app.core.buildApiRequest
import app.core.buildBaseUri
import app.logging.AuthorityInterceptor
import app.logging.HeaderInterceptor
import app.logging.LoggingInterceptor
import sdk.network.model.AuthorityRequest
import sdk.network.model.ConfigRequest
import sdk.network.model.DeviceAddRequest
import sdk.network.model.LogRequest
import sdk.network.model.ReportAddRequest
import sdk.network.request.ApiRequestBuilder
import sdk.network.request.AuthorityHandler
import sdk.network.request.ErrorResponse
import sdk.network.request.HttpMethod
import sdk.network.request.NetworkResponse
import sdk.network.request.ResponseProcessor
import sdk.network.request.SuccessResponse

internal class NetworkApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, @JvmSuppressWildcards Any?>
) {

    private val tag = "Core_ApiManager"

    fun reportAdd(reportAddRequest: ReportAddRequest): NetworkResponse {
        return try {
            val baseUri = buildBaseUri(sdkInstance)
            // Integration requests go to a fixed integration path; others go to the versioned
            // report path followed by the app id. Uri.Builder changes itself in place, so the
            // returned builders need not be kept.
            if (reportAddRequest.isIntegrationRequest) {
                baseUri.appendEncodedPath("integration/send_report_add_call")
            } else {
                baseUri.appendEncodedPath("v2/sdk/report")
                    .appendEncodedPath(reportAddRequest.appId)
            }
            val payload = reportAddRequest.reportAddPayload.batchData
            // The request id key is dropped from the body and sent only as the header added below;
            // query_params from the payload are then put beside the batch data.
            payload.remove("MOE-REQUEST-ID")
            val campaignPayload = reportAddRequest.reportAddPayload
            payload.put("query_params", campaignPayload.queryParams)
            // Body encryption follows the report meta's shouldEncryptBody, and connection closing
            // is taken from the request itself.
            val requestBuilder = baseUri.build().buildApiRequest(
                HttpMethod.POST,
                sdkInstance,
                reportAddRequest.networkDataEncryptionKey,
                interceptorRequestHandlers,
                reportAddRequest.reportAddMeta.shouldEncryptBody
            ).addHeader("MOE-REQUEST-ID", reportAddRequest.requestId)
                .addBody(payload)
                .setShouldCloseConnectionAfterRequest(reportAddRequest.shouldCloseConnectionAfterRequest)

            ResponseProcessor(requestBuilder.build(), sdkInstance).execute().also {
                // The response is returned unchanged. The when only chooses which provider logs
                // it, and a response of neither type is returned without a log.
                when (it) {
                    is SuccessResponse -> sdkInstance.logger.log(logData = SuccessResponseProvider(it)) {
                        "$tag reportAdd(): "
                    }

                    is ErrorResponse -> sdkInstance.logger.log(logData = FailureResponseProvider(it)) {
                        "$tag reportAdd(): "
                    }
                }
            }
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) {
                "$tag reportAdd() : "
            }
            ErrorResponse(-100, "")
        }
    }

    fun sendLog(logRequest: LogRequest) {
        try {
            val url = buildBaseUri(sdkInstance).appendEncodedPath("v1/sdk_logging/android")
                .appendEncodedPath(
                    logRequest.appId
                ).build()
            // Log uploads always encrypt the body and turn off request logging. The
            // ResponseProcessor result is not returned to the caller.
            val requestBuilder = url.buildApiRequest(
                HttpMethod.POST, sdkInstance, logRequest.networkDataEncryptionKey, interceptorRequestHandlers, true
            ).disableLogging()
            requestBuilder.addBody(RequestBodyBuilder().logRequestBody(sdkInstance, logRequest))
            ResponseProcessor(requestBuilder.build(), sdkInstance).execute()
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) {
                "$tag sendLog() : "
            }
        }
    }

    fun fetchAuthorities(authorityRequest: AuthorityRequest): NetworkResponse {
        return try {
            // The authority lookup uses its own fixed https host rather than buildBaseUri. It
            // sends no handler-map interceptors, only a LoggingInterceptor.
            val url = Uri.Builder()
                .scheme("https")
                .encodedAuthority("o84pey3p61.execute-api.us-east-1.amazonaws.com")
                .appendEncodedPath("v1/authority")
                .build()
            val request =
                ApiRequestBuilder(url, HttpMethod.POST).addBody(RequestBodyBuilder().authorityBody(authorityRequest))
                    .addInterceptor(LoggingInterceptor()).build()
            ResponseProcessor(request, sdkInstance).execute()
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) {
                "$tag fetchAuthorities(): "
            }
            ErrorResponse(-100, "")
        }
    }

    fun configApi(request: ConfigRequest): NetworkResponse {
        return try {
            // No encryption flag is passed, so buildApiRequest's default for shouldEncryptBody
            // applies here.
            val endpoint = buildBaseUri(sdkInstance).appendEncodedPath("v3/sdkconfig/android/")
                .appendEncodedPath(
                    request.appId
                ).build().buildApiRequest(
                    HttpMethod.POST, sdkInstance, request.networkDataEncryptionKey, interceptorRequestHandlers
                ).addBody(RequestBodyBuilder().configApiBody(request))
            ResponseProcessor(endpoint.build(), sdkInstance).execute()
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) {
                "$tag configApi() : "
            }
            ErrorResponse(-100, "")
        }
    }

    fun deviceAdd(request: DeviceAddRequest): NetworkResponse {
        return try {
            val url = buildBaseUri(sdkInstance).appendEncodedPath("v2/sdk/device")
                .appendPath(request.appId).build()
            // The body is always encrypted, and the request id travels as a header.
            val apiRequest = url.buildApiRequest(
                HttpMethod.POST, sdkInstance = sdkInstance, encryptionUtil = request.networkDataEncryptionKey,
                interceptorRequestHandlers = interceptorRequestHandlers, shouldEncryptBody = true
            ).addBody(RequestBodyBuilder().deviceAddBody(request)).addHeader(
                "MOE-REQUEST-ID", request.requestId
            )
            ResponseProcessor(apiRequest.build(), sdkInstance).execute()
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) {
                "$tag deviceAdd() : "
            }
            ErrorResponse(-100, "")
        }
    }

    fun verifyToken(token: String): NetworkResponse {
        return try {
            val url = buildBaseUri(sdkInstance).appendEncodedPath("gatekeepersdk/v1/verify")
                .build()
            // If the map has no handler under this key, or holds one of another type, the cast
            // throws and the catch below returns ErrorResponse(-100, "").
            val authorityHandler =
                interceptorRequestHandlers["AuthorityInterceptorRequestHandler"] as AuthorityHandler
            // The token check is a GET that carries the token as a bearer header; interceptors are
            // added in the order header, authority, then logging.
            val requestBuilder = ApiRequestBuilder(url, HttpMethod.GET)
                .addHeader("Authorization", "Bearer $token")
                .addHeader("MOENGAGE-AUTH-VERSION", "v1")
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(AuthorityInterceptor(authorityHandler))
                .addInterceptor(LoggingInterceptor())

            val request = requestBuilder.build()
            ResponseProcessor(request, sdkInstance).execute()
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) {
                "$tag deviceAdd() : "
            }
            ErrorResponse(-100, "")
        }
    }

    fun authorizeDevice(): NetworkResponse {
        return try {
            val url = buildBaseUri(sdkInstance).appendEncodedPath("gatekeepersdk/v1/authenticate")
                .build()
            // The body is built from the app id in the init config; like verifyToken, this call
            // needs the authority handler in the map.
            val requestBuilder = ApiRequestBuilder(url, HttpMethod.POST).addBody(
                RequestBodyBuilder().authorizeDeviceBody(sdkInstance.initConfig.appId)
            )
                .addHeader("MOENGAGE-AUTH-VERSION", "v1")
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(AuthorityInterceptor(interceptorRequestHandlers["AuthorityInterceptorRequestHandler"] as AuthorityHandler))
                .addInterceptor(LoggingInterceptor())

            ResponseProcessor(requestBuilder.build(), sdkInstance).execute()
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception) {
                "$tag authorizeDevice() : "
            }
            ErrorResponse(-100, "")
        }
    }
}
