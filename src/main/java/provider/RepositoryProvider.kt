/*
 * Keeps one debugger repository per SDK instance id, each backed by its own private preferences
 * file named after that id.
 */
package provider

import android.content.Context
import app.analytics4.SdkInstance
import data.DebuggerRepository

internal object RepositoryProvider {

    private val repositories = mutableMapOf<String, DebuggerRepository>()

    fun getRepository(context: Context, sdkInstance: SdkInstance): DebuggerRepository {
        val instanceId = sdkInstance.instanceMeta.instanceId
        // The lock makes two callers asking for the same id at once share one repository.
        return synchronized(repositories) {
            repositories.getOrPut(instanceId) {
                DebuggerRepository(context.getSharedPreferences("moe_debugger_$instanceId", Context.MODE_PRIVATE))
            }
        }
    }
}
