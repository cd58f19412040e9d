package cards.loader

import com.moengage.cards.ui.internal.CardUIHandlerImpl
import logging.Logger

internal object CardUiModules {

    // The cards UI module is optional; the handler stays null when it is not on the classpath.
    private val handlerLazy: Lazy<ModuleInfoProvider?> = lazy {
        try {
            val handler: Any = CardUIHandlerImpl::class.java.newInstance()
            if (handler is ModuleInfoProvider) {
                handler
            } else {
                null
            }
        } catch (t: Throwable) {
            // Throwable is caught because a missing class surfaces as an Error, not an Exception.
            // The lazy keeps null, so loading is never retried.
            Logger.print(3) {
                "Core_CardUIManager loadHandler() : CardsUI module not found"
            }
            null
        }
    }

    private val handler by handlerLazy

    val modules: List<Any>
        get() {
            // Empty when the handler is absent or is not a ModuleInfoProvider.
            return this.handler?.moduleInfo ?: listOf()
        }
}
