/*
 * Implements FileDao over a Room database using hand-written SQL on the FileBean table, whose
 * columns are fileName, data and version. Writes go through two statements built once in the
 * constructor: an insertion adapter and a shared delete statement. Each write runs inside its own
 * transaction. Reads acquire a pooled query, bind the file name and map at most the first cursor
 * row. The cursor is closed and the query released in a finally block. Each of the four DAO
 * methods asserts it is not inside a suspending transaction before touching the database.
 */
package data.file;

import android.database.Cursor;

import com.galsavik.valnodor.data.FileBean;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FileDaoImpl implements FileDao{
    private final RoomDatabase database;

    /**
     * Reused for every insert. Its INSERT OR REPLACE replaces a row that conflicts on a unique key
     * instead of failing.
     */
    private final EntityInsertionAdapter<FileBean> insertionAdapter;

    /**
     * Shared delete statement that deleteFile acquires and releases around each call so it can be
     * reused.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public FileDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<FileBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FileBean` (`fileName`,`data`,`version`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FileBean entity) {
                bindEntity(statement, (FileBean) entity);
            }

            // Binds placeholders 1 to 3 in the column order fileName, data, version. A null field
            // is bound with bindNull instead of bindString, so it is stored as SQL NULL.
            protected void bindEntity(SupportSQLiteStatement statement, FileBean entity) {
                if (entity.getFileName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFileName());
                }
                if (entity.getData() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getData());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVersion());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM FileBean where fileName =?";
            }
        };
    }
    @Override
    public FileBean findFile(String fileName) {
        final String _sql = "SELECT * FROM FileBean where fileName =?";
        // Acquires a pooled query with one argument slot. It must be released afterwards, which
        // the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL. In SQL, "fileName = NULL" is never true, so no row matches and
        // the method returns null.
        if (fileName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fileName);
        }
        this.database.assertNotSuspendingTransaction();
        // The false and null arguments leave out cursor copying and a cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name, so the mapping does not depend on the column
            // order of SELECT *. The call throws if a column is missing.
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final FileBean _result;
            // Only the first row is read. If several rows share the name, the rest are ignored.
            // With no rows, the result is null.
            if (_cursor.moveToFirst()) {
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                // A column holding NULL was read as null above, so the returned bean may carry
                // null fields.
                _result = new FileBean(_tmpFileName,_tmpData,_tmpVersion);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor, then releases the query. Both run on a found row, on a null
            // result and on any exception.
            _cursor.close();
            _statement.release();
        }
    }
    @Override
    public void deleteFile(String fileName) {
        // Binds the name before the transaction opens. A null name binds NULL and deletes nothing.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        int _argIndex = 1;
        if (fileName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fileName);
        }
        try {
            // setTransactionSuccessful() is reached only if the delete returns normally, and
            // endTransaction() runs either way, so it must stay between them.
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Returns the statement to the shared adapter even if the transaction throws, so the
            // statement can be acquired again.
            this.deleteAdapter.release(_stmt);
        }
    }
    @Override
    public void insertFile(FileBean fileBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Binds the bean through bindEntity and executes the INSERT OR REPLACE statement.
            this.insertionAdapter.insert(fileBean);
            // setTransactionSuccessful() runs only after insert() returns without throwing, and
            // endTransaction() always follows.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
    @Override
    public String findVersion(String fileName) {
        // Selects only the version column, so the value is read at cursor index 0 rather than by
        // column name.
        final String _sql = "SELECT version FROM FileBean where fileName =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fileName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fileName);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final String _result;
            // Returns null both when no row matches and when the matching row's version is NULL,
            // so callers cannot tell these two cases apart.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Returns the immutable shared empty list from Collections. None of the DAO methods use it.
     */
    public static List<Class<?>> emptyList() {
        return Collections.emptyList();
    }
}
