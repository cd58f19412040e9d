/*
 * Carries a NavigationBean as a Parcelable in bundles, and as Gson JSON in the route string that
 * parseValue reads back.
 */
package app.navtype

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import com.galsavik.valnodor.data.NavigationBean
import com.google.gson.Gson
import com.ramcosta.composedestinations.navargs.DestinationsNavType

/**
 * The nav type of a NavigationBean argument: JSON in the route, the bean itself in the bundle.
 */
object NavArgsSerializer : DestinationsNavType<NavigationBean?>() {

    private val gson = Gson()

    override fun put(bundle: Bundle, key: String, value: NavigationBean?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): NavigationBean? =
        BundleCompat.getParcelable(bundle, key, NavigationBean::class.java)

    override fun parseValue(value: String): NavigationBean? =
        gson.fromJson(value, NavigationBean::class.java)

    /**
     * Uri.encode keeps JSON characters such as /, ? and & from splitting the route. A null bean
     * serializes as the JSON text "null".
     */
    override fun serializeValue(value: NavigationBean?): String = Uri.encode(gson.toJson(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): NavigationBean? = savedStateHandle[key]
}
