/*
 * Holds columns, an optional selection and an optional sort order for a query.
 */
package storage

class CardQuery(
    val columns: Array<String>,
    val selection: Selection?,
    val orderBy: String? = null
)
