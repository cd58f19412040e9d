package bradeza

import com.huawei.hms.push.RemoteMessage
import com.moengage.pushbase.internal.TokenAvailableListener

/**
 * Listeners of the push kit: of pushes not sent by MoEngage, and of new tokens.
 */
internal object PlatformClient {

    private val listeners = mutableSetOf<NonMoEngagePushListener>()

    private val tokenListeners = mutableSetOf<TokenAvailableListener>()

    fun getListeners(): Set<NonMoEngagePushListener> = listeners

    fun getTokenListeners(): Set<TokenAvailableListener> = tokenListeners
}

interface NonMoEngagePushListener {

    fun onMessageReceived(remoteMessage: RemoteMessage)
}
