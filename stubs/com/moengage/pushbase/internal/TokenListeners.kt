// Stand-in for MoEngage push base's token notice (com.moengage.pushbase.internal), not served by
// the registry: tells each listener, on the main thread, the new token of a push platform.
package com.moengage.pushbase.internal

import core.global.GlobalResources
import core.model.push.PlatformType

fun interface TokenAvailableListener {

    fun onTokenAvailable(token: String, platformType: PlatformType)
}

fun notifyTokenAvailable(token: String, platformType: PlatformType, listeners: Set<TokenAvailableListener>) {
    for (listener in listeners) {
        GlobalResources.getMainThreadHandler().post { listener.onTokenAvailable(token, platformType) }
    }
}
