/*
 * Fetches data-loader schemas through the application client's notification service and passes
 * each schema's key and value to one service on that client. initDataLoader turns the HTTP
 * response into either a TypedValue2 or an FdkError, sets SdkClient.isDataLoaderInitialized, hands
 * any returned items to applySchemas, and then posts DataLoaderLoaded on the default EventBus.
 * That shared flag makes later calls return at once. toSuccess and toError wrap a value or an
 * error in a RepositoryResult for subclasses.
 */
package com.client.network

import android.util.Log
import app.http.ApiClientRegistry
import app.http.ApiResult
import app.http.TypedValue2
import com.client.helper.DataLoaderKeys
import com.client.helper.DataLoaderLoaded
import com.sdk.application.content.DataLoaderSchema
import com.sdk.application.content.DataLoadersSchema
import com.sdk.common.FdkError
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

abstract class BaseRepository : ApiResult() {

    /**
     * A null data argument is passed on unchanged to withData.
     */
    fun <T> toSuccess(data: TypedValue2<T>?): RepositoryResult<T> {
        return RepositoryResult<T>().withData(data)
    }

    fun <T> toError(fdkError: FdkError): RepositoryResult<T> {
        return RepositoryResult<T>().withError(fdkError)
    }

 /**
  * Suspends on fetchDataLoaders. If applicationClient or its notificationService is null, or the
  * fetch returns null, no outcome is recorded, yet the flag is still set and the event still
  * posted.
  */
 suspend fun initDataLoader() {
    // Once a previous call has set the flag, nothing is fetched or posted again. The flag is set
    // even after a failed fetch, so calling again does not retry.
    if (SdkClient.isDataLoaderInitialized) {
        return
    }

    // Holds (value, null) on success or (null, error) on failure, and stays null when no response
    // was obtained.
    var resultAny: Pair<TypedValue2<*>?, FdkError?>? = null

    val appClient = SdkClient.applicationClient
    val notificationService = appClient?.notificationService

    notificationService?.let {

        val result = it.fetchDataLoaders()

        result?.let {

            try {
                // && binds tighter than ||, so this reads as (status is neither 200 nor 201) or
                // (body is null and the method is not HEAD). For example, a 204 GET with no body
                // takes the error branch, while a 200 with a body takes the success branch.
                if (it.code() != 200 && it.code() != 201 || it.body() == null && it.raw().request.method != "HEAD"
                ) {
                    val errorResponseStr = it.errorBody()?.string() ?: ""
                    // Passing the text through JSONObject makes non-JSON error text fail here. An
                    // empty error body from the fallback throws JSONException and ends in the
                    // generic 500 error below.
                    val formattedError = JSONObject(errorResponseStr).toString()
                    val fdkError =
                        ApiClientRegistry.gson.fromJson<FdkError>(
                            formattedError,
                            FdkError::class.java
                        )
                    // The real HTTP status and the raw JSON text are set after parsing, so they
                    // replace whatever the error body itself supplied for these fields.
                    fdkError.status = it.code()
                    fdkError.rawError = formattedError
                    resultAny = Pair(null, fdkError)
                }
                else {
                    val body = it.body()
                    val headers = it.headers()
                    val typedValue = TypedValue2(body, headers)
                    resultAny = Pair(typedValue, null)

                }
            } catch (ex: JSONException) {
                // A parse failure becomes a 500 FdkError that names the exception class. Any other
                // exception keeps its own message instead.
                ex.printStackTrace()
                resultAny = Pair(
                    null, FdkError(
                        message = "Something went wrong",
                        status = 500,
                        exception = ex.javaClass.canonicalName
                    )
                )

            } catch (ex: Exception) {
                ex.printStackTrace()
                resultAny = Pair(
                    null, FdkError(
                        message = ex.message,
                        status = 500
                    )
                )

            }
        }
    }

    // Set whatever the outcome, and before schemas are applied.
    SdkClient.isDataLoaderInitialized = true
    // An error pair or a missing result leaves resAny null, so no schemas are applied. The cast
    // assumes the success value is a DataLoadersSchema.
    val resAny = resultAny?.first?.value as DataLoadersSchema?
    val data = resAny?.items

    data?.let {
        applySchemas(it)
    }


    // Posted on every path past the guard, success or failure. Subscribers learn that loading
    // ended, but not whether it succeeded.
    EventBus.getDefault().post(DataLoaderLoaded())
        Log.d("SdkClient","initDataLoader")
}

    /**
     * Routes each schema by comparing its service string with the DataLoaderKeys values in turn.
     * The first match wins, and a schema whose service matches none is ignored.
     */
    private fun applySchemas(it: ArrayList<DataLoaderSchema>?) {

        // A null or empty list returns before any service is touched.
        if (it.isNullOrEmpty()) {
            return
        }
        // Each matching entry triggers its own update call with a one-entry map. Three schemas for
        // the same service therefore mean three calls, not one merged map.
        for (schema in it) {
            if (schema.service == DataLoaderKeys.catalog.value) {
            // Entries with a null or empty key or value are skipped in every branch, and the !!
            // below relies on this check.
            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                    SdkClient.applicationClient?.pushService?.updateData(
                        hashMapOf(
                            schema.key!! to schema.value!!
                        )
                    )

        }

            } else if (schema.service == DataLoaderKeys.cart.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                    SdkClient.applicationClient?.eventService?.updateData(
                        hashMapOf(
                            schema.key!! to schema.value!!

            )
                    )

                }

            } else if (schema.service == DataLoaderKeys.common.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.locationService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!

                    )
                )

            }


            } else if (schema.service == DataLoaderKeys.lead.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.networkService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!
                    )
                )

            }

            } else if (schema.service == DataLoaderKeys.theme.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.settingsService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!

            )
                )

            }

            } else if (schema.service == DataLoaderKeys.user.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                    SdkClient.applicationClient?.sessionService?.updateData(
                        hashMapOf(
                            schema.key!! to schema.value!!


            )
                    )

                }

            } else if (schema.service == DataLoaderKeys.content.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.notificationService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!

            )
                )

        }
            } else if (schema.service == DataLoaderKeys.communication.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.userService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!

            )
                )
            }

            } else if (schema.service == DataLoaderKeys.share.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.paymentService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!
                    )
                )
            }

            } else if (schema.service == DataLoaderKeys.fileStorage.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.storageService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!

                    )
                )
            }
            } else if (schema.service == DataLoaderKeys.configuration.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.inboxService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!

            )
                )

                }

            } else if (schema.service == DataLoaderKeys.payment.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.cacheService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!

                    )
                )

                }

            } else if (schema.service == DataLoaderKeys.order.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.authService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!

                    )
                )

            }

            } else if (schema.service == DataLoaderKeys.rewards.value) {

            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                // Unlike the other branches, rewards entries go to updateEndpoints rather than
                // updateData.
                SdkClient.applicationClient?.syncService?.updateEndpoints(
                    hashMapOf(
                        schema.key!! to schema.value!!

                    )
                )

            }
            } else if (schema.service == DataLoaderKeys.feedback.value) {
            // feedback entries are skipped

        } else if (schema.service == DataLoaderKeys.posCart.value) {

            // This is the same target as the cart branch, so cart and posCart entries both end up
            // in eventService's data.
            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.eventService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!

                    )
                )

            }

            } else if (schema.service == DataLoaderKeys.logistic.value) {

            // This is the last key checked. A schema whose service matches none of the keys above
            // falls through without effect.
            if (!schema.key.isNullOrEmpty() && !schema.value.isNullOrEmpty()) {
                SdkClient.applicationClient?.analyticsService?.updateData(
                    hashMapOf(
                        schema.key!! to schema.value!!

                    )
                )

        }
    }

        }
    }

}
