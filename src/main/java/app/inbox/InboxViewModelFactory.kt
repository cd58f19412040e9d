package app.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import inbox.ui.InboxUiRepository
import logging.Logger

/**
 * Builds InboxViewModel instances that share the given repository; any other requested class is
 * handed to the interface's default create.
 */
class InboxViewModelFactory(private val inboxUiRepository: InboxUiRepository) :
    ViewModelProvider.Factory {
    private val logTag = "InboxUi_3.1.0_InboxViewModelFactory"
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            // True for InboxViewModel or any of its supertypes, such as ViewModel itself.
            if (modelClass.isAssignableFrom(InboxViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return InboxViewModel(inboxUiRepository) as T
            }
        } catch (e: Exception) {
            Logger.print(1, e) { "$logTag create() : " }
        }
        return super.create(modelClass)
    }
}
