/*
 * Handles a changed push token of any type by only logging, at level 3, that a device update is
 * due.
 */
package core.internal

import android.content.Context
import app.analytics4.SdkInstance
import app.analytics4.TokenType

internal object PushTokenHelper {

    fun sendTokenUpdate(context: Context, sdkInstance: SdkInstance, tokenType: TokenType) {
        sdkInstance.sdkRepository.log(3) { "PushTokenHelper sendTokenUpdate() : $tokenType token changed, device update due" }
    }
}
