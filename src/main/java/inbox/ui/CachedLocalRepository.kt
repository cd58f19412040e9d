package inbox.ui

import inbox.model.CampaignResponse
import inbox.repository.LocalRepository

/**
 * Delegates message queries to the given [LocalRepository]; one instance is kept per
 * SDK instance in [InstanceRegistry].
 * */
internal class CachedLocalRepository(private val localRepository: LocalRepository) :
    LocalRepository {
    /**
     * Every call reaches the wrapped repository, and no result is stored here.
     */
    override fun getAllMessages(): CampaignResponse {
        return localRepository.getAllMessages()
    }

    override fun getMessagesByTag(msgTag: String): CampaignResponse {
        return localRepository.getMessagesByTag(msgTag)
    }

}
