/*
 * Gives the inbox screen its messages, either all of them or those with one tag.
 */
package inbox.ui

import model.CampaignItem

interface InboxUiRepository {

    fun getAllMessages(): List<CampaignItem>

    fun getMessagesByTag(msgTag: String): List<CampaignItem>
}
