package inbox.ui

import inbox.LocalRepository
import model.CampaignItem

/**
 * Delegates message queries to the given [LocalRepository]; one instance is kept per
 * SDK instance in [InstanceRegistry].
 * */
internal class CachedLocalRepository(private val localRepository: LocalRepository) :
    InboxUiRepository {
    /**
     * Every call reaches the wrapped repository, and no result is stored here.
     */
    override fun getAllMessages(): List<CampaignItem> {
        return localRepository.fetchAllMessages()
    }

    override fun getMessagesByTag(msgTag: String): List<CampaignItem> {
        return localRepository.fetchMessagesByTag(msgTag)
    }

}
