/*
 * The contract for stored inbox messages, which are read whole or by tag and updated when clicked
 * or cleared.
 */
package inbox

import model.CampaignItem

internal interface LocalRepository {

    fun fetchAllMessages(): List<CampaignItem>

    fun fetchMessagesByTag(msgTag: String): List<CampaignItem>

    fun getUnClickedMessageCount(): Long

    fun deleteAllMessages()

    fun markMessageClicked(message: CampaignItem): Int
}
