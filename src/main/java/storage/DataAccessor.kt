/*
 * Holds a DbAdapter and nothing else; it declares no methods.
 */
package storage

import database.DbAdapter

class DataAccessor(val dbAdapter: DbAdapter)
