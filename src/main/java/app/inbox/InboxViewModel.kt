/*
 * Exposes inbox messages as LiveData and fills it from the repository on a background thread.
 * Callers observe the LiveData, may set a filter tag, then call loadInboxMessages, which queues a
 * fetch that chooses all messages or tagged messages.
 */
package app.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import inbox.ui.InboxUiRepository
import logging.Logger
import model.CampaignItem
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class InboxViewModel(private val inboxUiRepository: InboxUiRepository) : ViewModel() {

    private val logTag = "InboxUi_3.1.0_InboxViewModel"

    /**
     * A single worker thread runs queued fetches one at a time, in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val inboxMessagesLiveData = MutableLiveData<List<CampaignItem>?>()
    /**
     * Blank means no filter; any other value selects messages by that tag.
     */
    private var filterTag = ""

    fun getInboxMessagesLiveData(): LiveData<List<CampaignItem>?> {
        Logger.print { "$logTag getInboxMessagesLiveData() : Will fetch messages." }
        return inboxMessagesLiveData
    }

    fun loadInboxMessages() {
        Logger.print { "$logTag loadInboxMessages() : " }
        try {
            // After onCleared has shut the executor down, submit throws, and the catch below logs
            // it instead of crashing.
            executor.submit {
                fetchMessages()
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "$logTag loadInboxMessages() : " }
        }
    }

    /**
     * Runs on the executor thread, so it uses postValue rather than setValue.
     */
    private fun fetchMessages() {
        inboxMessagesLiveData.postValue(
            if (filterTag.isBlank()) inboxUiRepository.getAllMessages() else inboxUiRepository.getMessagesByTag(
                filterTag
            )
        )
    }

    /**
     * Only stores the tag; the list changes on the next loadInboxMessages call.
     */
    fun setFilterTag(filterTag: String) {
        this.filterTag = filterTag
    }

    override fun onCleared() {
        super.onCleared()
        executor.shutdown()
    }
}
