/*
 * Exposes native methods to React Native JavaScript under the module name ValnodorModule. Most
 * methods look up the current activity as a ValnodorActivity and hand the JS arguments to it on
 * the UI thread. If the activity is missing or of another type, the call does nothing.
 * handleAnalytics turns a JS map into an AnalyticsModel and passes it to AnalyticsTracker, and
 * getFunction answers a promise with a fixed status map.
 */
package com.galsavik.valnodor.react.utils

import com.facebook.react.module.annotations.ReactModule
import analytics.AnalyticsTracker
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.galsavik.valnodor.ValnodorActivity
import com.galsavik.valnodor.react.analyticsModel.AnalyticsModel
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.RtssLog

@ReactModule(name = "ValnodorModule")
class ValnodorModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun getFunction(promise: Promise) {
        // JS awaiting this gets {status: "Native call successful"}; on any exception the promise
        // is rejected with code "ERROR", so the JS await throws.
        try {
            RtssLog.debug("ValnodorModule", "tryinggg...")
            val response = Arguments.createMap()
            response.putString("status", "Native call successful")
            promise.resolve(response)
        } catch (e: Exception) {
            RtssLog.error("ValnodorModule", "Error occurred: ${e.message}")
            promise.reject("ERROR", "Failed in simplified method", e)
        }
    }

    /**
     * JS finds the module by this string, so it must match the ReactModule annotation's name.
     */
    override fun getName(): String {
        return "ValnodorModule"
    }

    @ReactMethod
    fun handleAnalytics(map: ReadableMap) {
        try {
            // Converts the map to JSON and back so Gson can fill AnalyticsModel by its serialized
            // names. React Native passes numbers as Double, so an Int field gets 3.0, which Gson
            // accepts only if it has no fractional part.
            val data = map.toHashMap()
            val jsonStr = Gson().toJson(data)
            val analyticsModel = Gson().fromJson(jsonStr, AnalyticsModel::class.java)
            AnalyticsTracker.trackModel(analyticsModel)
        } catch (e: Exception) {
            // There is no promise here, so a parse or tracking failure is only logged and JS is
            // not told.
            RtssLog.error("ValnodorModule", "Error occurred: ${e.message}")
        }
    }

    @ReactMethod
    fun handleNativeRedirection(action: ReadableMap) {
        // as? yields null when there is no current activity or it is not a ValnodorActivity, and
        // then nothing happens.
        val activity = currentActivity as? ValnodorActivity
        activity?.let {
            // React methods run off the main thread, so the activity is called on its UI thread.
            it.runOnUiThread {
                // An unparsable action becomes an empty pair, so setRedirection always receives a
                // value.
                val result = ViewUtils.parseDeepLink(action) ?: Pair("", "")
                RtssLog.debug("check_map", result.toString())
                it.setRedirection(result)
            }
        }
    }

    @ReactMethod
    fun handlePopbackStackNavigation(popStack: Boolean) {
        val activity = currentActivity as? ValnodorActivity
        activity?.let {
            it.runOnUiThread {
                RtssLog.debug("check_map", popStack.toString())
                it.setPopStack(popStack)
            }
        }
    }

    @ReactMethod
    fun navigateBackToCompose() {
        val activity = currentActivity as? ValnodorActivity
        activity?.let {
            it.runOnUiThread {
                it.showUpdateDialog()
                RtssLog.debug("Native Call Success", "Back pressed")
            }
        }
    }

    @ReactMethod
    fun sendScreenNameRNToNative(screenName:String) {
        val activity = currentActivity as? ValnodorActivity
        activity?.let {
            it.runOnUiThread {
                it.setScreenName(screenName)
            }
        }
    }

    @ReactMethod
    fun updateCart(){
        val activity = currentActivity as? ValnodorActivity
        activity?.let {
            it.runOnUiThread {
                it.markLoading()
            }
        }

    }
}
