package security

import android.content.Context
import app.analytics4.SdkInstance

/**
 * Reads a stored payload. This SDK set-up has no storage encryption configured, so payloads are
 * stored as written.
 */
internal object Decryptor {

    fun decrypt(context: Context, sdkInstance: SdkInstance, text: String): String = text
}
