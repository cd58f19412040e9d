/*
 * Runs query, insert, update and delete on one named table through the helper's database. The
 * column list, where clause, its arguments and the order come from CardQuery and Selection. A null
 * selection passes null for both clause and arguments, so update and delete then act on every row
 * of the table.
 */
package database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import storage.CardQuery
import storage.Selection

/**
 * Table access of one SDK database.
 */
class DbAdapter(private val helper: SQLiteOpenHelper) {

    /**
     * groupBy and having are always null here, and a selection's args fill the ? marks of its
     * clause in order.
     */
    fun query(table: String, query: CardQuery): Cursor? =
        helper.readableDatabase.query(
            table,
            query.columns,
            query.selection?.selection,
            query.selection?.args,
            null,
            null,
            query.orderBy
        )

    fun insert(table: String, values: ContentValues): Long =
        helper.writableDatabase.insert(table, null, values)

    fun update(table: String, values: ContentValues, selection: Selection?): Int =
        helper.writableDatabase.update(table, values, selection?.selection, selection?.args)

    fun delete(table: String, selection: Selection?): Int =
        helper.writableDatabase.delete(table, selection?.selection, selection?.args)
}
