/*
 * Reads and updates inbox messages in the MESSAGES table through the data accessor's database
 * adapter. Fetches return campaign items newest first by gtime, built by the marshalling helper.
 * Each method catches and logs its own errors instead of throwing. Where a value is expected, it
 * then returns an empty list, 0 or -1. Cursors are closed in finally blocks, even after an early
 * return.
 */
package inbox

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import model.CampaignItem
import schema.InboxUtils
import app.analytics4.SdkInstance
import storage.CardQuery
import storage.DataAccessor
import storage.Selection

internal class LocalRepositoryImpl(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : LocalRepository {
    private val tag = "InboxCore_3.1.0_LocalRepositoryImpl"

    private val marshaller = InboxMarshallingHelper(context, sdkInstance)

    override fun fetchAllMessages(): List<CampaignItem> {
        var cursor: Cursor? = null
        try {
            cursor = dataAccessor.dbAdapter.query(
                table = "MESSAGES",
                query = CardQuery(
                    columns = InboxUtils.getColumns(),
                    selection = null,
                    orderBy = "gtime DESC"
                )
            )
            // A null or empty cursor falls through to the empty list. moveToFirst also puts the
            // cursor on its first row, as cursorToMessages expects.
            if (cursor?.moveToFirst() == true) {
                return marshaller.cursorToMessages(cursor)
            }
        } catch (e: Exception) {
            sdkInstance.sdkRepository.log(1, e) { "$tag fetchAllMessages() : " }
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    override fun fetchMessagesByTag(msgTag: String): List<CampaignItem> {
        var cursor: Cursor? = null
        try {
            // msg_tag is matched exactly through a bound argument, so the tag never becomes part
            // of the SQL text.
            cursor = dataAccessor.dbAdapter.query(
                table = "MESSAGES",
                query = CardQuery(
                    columns = InboxUtils.getColumns(),
                    selection = Selection("msg_tag = ? ", arrayOf(msgTag)),
                    orderBy = "gtime DESC"
                )
            )
            if (cursor?.moveToFirst() == true) {
                return marshaller.cursorToMessages(cursor)
            }
        } catch (e: Exception) {
            sdkInstance.sdkRepository.log(1, e) { "$tag fetchMessagesByTag() : " }
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    override fun getUnClickedMessageCount(): Long {
        var cursor: Cursor? = null
        try {
            cursor = dataAccessor.dbAdapter.query(
                "MESSAGES",
                CardQuery(
                    arrayOf("msgclicked"),
                    Selection("msgclicked = ? ", arrayOf("0"))
                )
            )
            // The count is the number of rows whose msgclicked is 0, and a null cursor gives 0.
            return cursor?.count?.toLong() ?: 0
        } catch (e: Exception) {
            sdkInstance.sdkRepository.log(
                1,
                e
            ) { "$tag getUnClickedMessageCount() : " }
        } finally {
            cursor?.close()
        }
        return 0
    }

    override fun deleteAllMessages() {
        try {
            // A null selection deletes every row in the table.
            dataAccessor.dbAdapter.delete(table = "MESSAGES", null)
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(1, t) { "$tag deleteAllMessages() : " }
        }
    }

    /**
     * Only the message id is used, so the rest of the item may be stale.
     */
    override fun markMessageClicked(message: CampaignItem): Int {
        return markMessageClickedById(message.id)
    }

    /**
     * Sets msgclicked to 1 for the row with this _id and returns the adapter's update result. It
     * returns -1 when the update throws, so callers can tell a failure from a normal result.
     */
    fun markMessageClickedById(id: Long): Int {
        return try {
            val values = ContentValues()
            values.put("msgclicked", 1)
            dataAccessor.dbAdapter.update(
                "MESSAGES", values, Selection("_id = ? ", arrayOf(id.toString()))
            )
        } catch (e: Exception) {
            sdkInstance.sdkRepository.log(
                1,
                e
            ) { "$tag markMessageClickedById() : " }
            -1
        }
    }
}
