// Stand-in for React Native's com.facebook.react.defaults.DefaultReactHost (not served).
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

object DefaultReactHost {
    private var reactHost: ReactHost? = null

    @JvmStatic
    fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost {
        // Both arguments are ignored; React Native builds its host from them.
        return reactHost ?: object : ReactHost {}.also { reactHost = it }
    }
}
