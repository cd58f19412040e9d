/*
 * Application class that serves React Native and, when created, stores static references to itself
 * and its context and then starts the SDK client, the MoEngage SDK and SoLoader, in that order.
 * The React host is built from one ReactNativeHost object. It lists the autolinked packages plus
 * AppReactPackage, runs the "index" JS module on Hermes under the old architecture, and has
 * developer support turned off.
 */
package com.galsavik.valnodor

import android.content.Context

import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.soloader.SoLoader
import app.analytics3.DataCenter
import com.moengage.core.MoEngage
import config.LogConfig
import com.moengage.core.config.NotificationConfig

import app.context.AppContextHolder
import app.valnodor.ValnodorBaseApplication
import com.client.network.SdkClient
import bridge.AppReactPackage

class ValnodorApplication : ValnodorBaseApplication(), ReactApplication {

    companion object {
        /**
         * Both lateinit fields are assigned only in onCreate, so reading either one earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mInstance: ValnodorApplication
        lateinit var appContext: Context
    }

    private val reactNativeHost: ReactNativeHost = object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> {
            // PackageList gives a fresh mutable list, and apply appends the app's own bridge
            // package to the end of it.
            return PackageList(this).packages.apply { add(AppReactPackage()) }
        }

        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = false

        override val isHermesEnabled: Boolean = true

    }


    override fun getReactNativeHost() = reactNativeHost

    /**
     * Always wraps the same reactNativeHost, so the two entry points share one package list and
     * one JS module.
     */
    override fun getReactHost(): ReactHost? =
        DefaultReactHost.getDefaultReactHost(applicationContext, getReactNativeHost())


    override fun onCreate() {
        super.onCreate()
        // The statics are set right after super.onCreate and before any SDK starts, so code run
        // during those initialisations can already read them.
        mInstance = this
        appContext = applicationContext
        AppContextHolder.context = applicationContext
        // The storefront application this build talks to; runs and tests give their own.
        SdkClient.initApplicationClient(
            System.getProperty("valnodor.applicationId", "<APPLICATION_ID>"),
            System.getProperty("valnodor.applicationToken", "<APPLICATION_TOKEN>")
        )

        val moEngage = MoEngage.Builder(
            this,
            "YOUR_MOENGAGE_APP_ID",
            DataCenter.DATA_CENTER_3
        ).configureLogs(LogConfig(5, true))
            .configureNotificationMetaData(NotificationConfig(R.drawable.valnodor_image, R.drawable.valnodor_image)).build()
        MoEngage.initialise(moEngage)

        // Loading native libraries comes after the SDK setup and still inside onCreate, before any
        // React code can run.
        SoLoader.init(this, false)

    }

}
