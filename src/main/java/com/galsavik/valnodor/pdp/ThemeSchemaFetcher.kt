/*
 * Fetches the theme from the view model's settings service and, when the theme's preset defines
 * pages, passes its slug together with the given theme and page keys to addToCart. A missing
 * client, service or result only logs a placeholder. Otherwise a context and a connected network
 * are required, and the auth data loader is initialised before the response is read. Success means
 * status 200 or 201 with a body, or a HEAD request, and the body is serialised with Gson only so
 * it can be logged. Each failure path builds an FdkError whose message is logged through eMsg, and
 * nothing else follows.
 */
package com.galsavik.valnodor.pdp

import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.google.gson.Gson
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import org.json.JSONException
import org.json.JSONObject

/**
 * Invoke Theme Settings Data
 */
suspend fun PdpVM.loadThemeSchema(themeKey:String,pageKey:String) {


    val appClient = appClient
    val fdkClient = appClient?.settingsService
    val result = fdkClient?.fetchTheme()

    when{
        // If any of the three is null, the network check, auth initialisation and error handling
        // are all skipped.
        appClient == null || fdkClient == null || result == null -> {
            RtssLog.logDebugTagged(className, "---")
        }
        else -> {

            // Each failure branch sets eMsg from the FdkError it builds, and it is logged once
            // more after the also block.
            var eMsg = ""
            val context = AppContextHolder.context

            when {

                context == null || !DeviceInfo.isNetworkConnected(context) -> {
                    FdkError(status = -1, message = "Please check your internet and try again").also {
                        RtssLog.logDebugTagged(className, "null $it")
                        // eMsg falls back to "" when message is null, so the log call below never
                        // gets null.
                        eMsg = it.message ?: ""
                    }
                    RtssLog.logDebugTagged(className, eMsg)
                }
                else -> {

                    AuthRepository.initDataLoader()

                    try {
                        if ((result.code() == 200 || result.code() == 201) && (result.body() != null || result.raw().request.method == "HEAD")) {

                            val response = TypedValue2(result.body(), result.headers())

                            RtssLog.logDebugTagged(className, "${response.value} null")

                            response.value?.let { it1 ->

                                val gson = Gson()
                                val jsonText: String = gson.toJson(it1)
                                RtssLog.logDebugTagged("HomeDashboardData", "+++++")
                                RtssLog.logDebugTagged(className, jsonText)
                                RtssLog.logDebugTagged(className, it1.slug ?: "")

                                val schemaVersion  = it1.slug


                                    // pages is computed only when slug is non-null. A null config
                                    // or preset also yields null, which then fails the isNotEmpty
                                    // check.
                                    val pages = schemaVersion?.let {it1.config?.preset?.getPages()}
                                    // Example: a slug with an empty page list, or pages with a
                                    // null slug, both skip addToCart.
                                    if(schemaVersion != null && pages?.isNotEmpty() == true) {
                                        addToCart(themeKey,pageKey,schemaVersion)
                                    }


                            }

                        } else {


                            val errorBody = result.errorBody()?.string() ?: ""
                            // An empty or non-object error body makes JSONObject throw
                            // JSONException, which is handled by the first catch below.
                            val responseJson = JSONObject(errorBody).toString()
                            val response = ApiClientRegistry.gson.fromJson(responseJson, FdkError::class.java)
                            // The HTTP status replaces any status parsed from the error body.
                            response.status = result.code()
                            response.rawError = responseJson

                            RtssLog.logDebugTagged(className, "null $response")
                            RtssLog.logDebugTagged(className, response.message ?: "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        FdkError(status = 500,
                            exception = e.javaClass.canonicalName, message = "Something went wrong").also {
                            RtssLog.logDebugTagged(className, "null $it")
                            eMsg = it.message ?: ""
                        }
                        RtssLog.logDebugTagged(className, eMsg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FdkError(status = 500, message = e.message).also {
                            RtssLog.logDebugTagged(className, "null $it")
                            eMsg = it.message ?: ""
                        }
                        RtssLog.logDebugTagged(className, eMsg)
                    }

                }
            }

        }


        }

    }
