/*
 * Supplies DebuggerViewModel to ViewModelProvider, wiring in a repository that RepositoryProvider
 * builds from the application context and SDK instance.
 */
package debugger2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import provider.RepositoryProvider
import app.analytics4.SdkInstance

internal class DebuggerViewModelFactory(
    private val logLevel: Int,
    private val sdkInstance: SdkInstance,
    private val context: Context
) : ViewModelProvider.Factory {

    private val tag = "SDKDebugger_1.1.0_DebuggerViewModelFactory"

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            // Matches when the requested class is DebuggerViewModel or a supertype of it. The
            // application context, not the given one, is passed to the repository.
            if (modelClass.isAssignableFrom(DebuggerViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                val viewModel = DebuggerViewModel(
                    logLevel = logLevel,
                    repository = RepositoryProvider.getRepository(
                        context.applicationContext,
                        sdkInstance
                    ),
                    sdkInstance = sdkInstance
                )
                return viewModel as T
            }
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(
                1,
                t,
                message = {
                    "$tag create(): "
                }
            )
        }
        // Unmatched classes, and constructions that threw and were logged, fall through to the
        // default create.
        return super.create(modelClass)
    }
}
