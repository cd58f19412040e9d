package entity

/**
 * A row of the MESSAGES table; times in epoch milliseconds, the payload as JSON text.
 */
data class InboxEntity(
    val id: Long,
    val campaignId: String,
    val isClicked: Int,
    val tag: String,
    val receivedTime: Long,
    val expiryTime: Long,
    val payload: String
)
