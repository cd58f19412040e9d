// Stand-in for firebase-analytics-ktx (not served): Firebase.analytics and the logEvent builder.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics get() = instance

/**
 * Lacks the Long overload of param that the real builder has.
 */
class ParametersBuilder {
    val bundle = Bundle()
    fun param(key: String, value: String) = bundle.putString(key, value)
    fun param(key: String, value: Double) = bundle.putDouble(key, value)
    fun param(key: String, value: Bundle) = bundle.putBundle(key, value)
    fun param(key: String, value: Array<Bundle>) = bundle.putParcelableArray(key, value)
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
