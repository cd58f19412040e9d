/*
 * Copies every row of the CARDS table from the unencrypted database into the encrypted one. The
 * unencrypted repository turns each cursor row into a card, and the encrypted repository turns
 * that card into values for the insert. Progress and any error go to the encrypted instance's
 * logger, and the cursor is closed on every exit path.
 */
package cards

import android.content.Context
import android.database.Cursor
import app.analytics4.SdkInstance
import database.DbAdapter
import dbquery.CardQuery
import schema.CardColumns

class DatabaseMigrationHelper(
    private val context: Context,
    private val unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {

    private val tag = "CardsCore_2.2.0_DatabaseMigrationHelper"

    /**
     * Reads and writes with no enclosing transaction, so rows inserted before a failure or an
     * early return stay in the encrypted table.
     */
    fun migrateCardTable2() {
        val unencryptedRepository = RepositoryResult(context, unencryptedSdkInstance)
        val encryptedRepository = RepositoryResult(context, encryptedSdkInstance)

        var cursor: Cursor? = null
        try {
            encryptedSdkInstance.logger.log(
                message = { "$tag migrateCardTable() : will migrate data" }
            )
            cursor = unencryptedDbAdapter.query("CARDS", CardQuery(CardColumns.projection(), null))
            // An empty table makes moveToFirst false, so nothing is inserted but completion is
            // still logged.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Stops the migration at the first row that can't be read as a card
                    val card = unencryptedRepository.cardFromCursor(cursor) ?: return
                    encryptedDbAdapter.insert(
                        dbName = "CARDS",
                        values = encryptedRepository.contentValuesFromCard(card)
                    )
                } while (cursor.moveToNext())
            }

            encryptedSdkInstance.logger.log(
                message = { "$tag migrateCardTable() : migration completed" }
            )
        } catch (t: Throwable) {
            // Catches any Throwable from the query, conversion or insert, and logs it at level 1
            // with the exception attached.
            encryptedSdkInstance.logger.log(
                1,
                t,
                message = { "$tag migrateCardTable() : " }
            )
        } finally {
            cursor?.close()
        }
    }
}
