/*
 * Copies every row of the unencrypted MESSAGES table into the encrypted database. Each row is
 * decrypted and parsed by the marshaller built on the unencrypted instance. The entity is then
 * turned into content values with the encrypted instance and inserted. Rows that cannot be parsed
 * are skipped. Any other failure stops the copy and is logged, and the rows already inserted stay
 * in place. The cursor is closed in every case.
 */
package inbox

import android.content.Context
import android.database.Cursor
import database.DbAdapter
import mapper.MessageContentMapper
import schema.InboxUtils
import app.analytics4.SdkInstance
import storage.CardQuery

internal class DatabaseMigrationHelper(
    private val context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {
    private val tag = "InboxCore_3.1.0_DatabaseMigrationHelper"

    private val unencryptedMarshaller = InboxMarshallingHelper(context, unencryptedSdkInstance)

    private val encryptedMarshaller = InboxMarshallingHelper(context, encryptedSdkInstance)

    fun migrateData() {
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.sdkRepository.log {
                "$tag migrate() : will migrate data"
            }

            cursor = unencryptedDbAdapter.query(
                "MESSAGES",
                CardQuery(InboxUtils.getColumns(), null)
            )
            // moveToFirst returns false on an empty result, so an empty table inserts nothing and
            // still logs completion.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val inboxEntity = unencryptedMarshaller.cursorToInboxEntity(cursor)
                    // cursorToInboxEntity returns null for a row it cannot decrypt or parse, so
                    // that row is skipped instead of aborting the whole copy.
                    if (inboxEntity != null) {
                        encryptedSdkInstance.sdkRepository.log {
                            "$tag migrate() : will insert $inboxEntity"
                        }
                        val values =
                            MessageContentMapper.toContentValues(context, encryptedSdkInstance, inboxEntity)
                        encryptedDbAdapter.insert("MESSAGES", values)
                    }
                } while (cursor.moveToNext())
            }

            encryptedSdkInstance.sdkRepository.log {
                "$tag migrate() : migration completed"
            }
        } catch (t: Throwable) {
            encryptedSdkInstance.sdkRepository.log(1, t) {
                "$tag migrate() : "
            }
        } finally {
            cursor?.close()
        }
    }
}
