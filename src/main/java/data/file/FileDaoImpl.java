package data.file;

import android.database.Cursor;

import com.galsavik.valnodor.data.FileBean;

import java.util.Collections;
import java.util.List;

import q5.k_2;
import q5.s_2;
import q5.w_2;
import q5.z_2;

/**
 * Data access for the FileBean table. Every query and delete selects rows by the fileName column.
 */
public final class FileDaoImpl implements FileDao{
    private final s_2 database;

    private final k_2 insertionAdapter;

    private final z_2 deleteAdapter;

    public FileDaoImpl(s_2 __db) {
        this.database = __db;
        this.insertionAdapter = new k_2(__db) {
            @Override
            protected String e() {
                // INSERT OR REPLACE means a row that conflicts on a unique key is replaced instead
                // of the insert failing.
                return "INSERT OR REPLACE INTO `FileBean` (`fileName`,`data`,`version`) VALUES (?,?,?)";
            }

            @Override
            protected void i(t5.k_2 statement, Object entity) {
                bindEntity(statement, (FileBean) entity);
            }

            // Indexes are 1-based and must follow the column list in the statement above: 1
            // fileName, 2 data, 3 version.
            protected void bindEntity(t5.k_2 statement, FileBean entity) {
                if (entity.getFileName() == null) {
                    statement.s1(1);
                } else {
                    statement.F0(1, entity.getFileName());
                }
                if (entity.getData() == null) {
                    statement.s1(2);
                } else {
                    statement.F0(2, entity.getData());
                }
                if (entity.getVersion() == null) {
                    statement.s1(3);
                } else {
                    statement.F0(3, entity.getVersion());
                }
            }
        };
        this.deleteAdapter = new z_2(__db) {
            @Override
            public String e() {
                return "DELETE FROM FileBean where fileName =?";
            }
        };
    }
    @Override
    public FileBean findFile(String fileName) {
        final String _sql = "SELECT * FROM FileBean where fileName =?";
        final w_2 _statement = w_2.e(_sql, 1);
        int _argIndex = 1;
        if (fileName == null) {
            _statement.s1(_argIndex);
        } else {
            _statement.F0(_argIndex, fileName);
        }
        // The query runs only after the argument is bound; the statement is created with exactly
        // one argument slot.
        this.database.d();
        final Cursor _cursor = r5.b_2.c(this.database, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * fixes no column order.
            final int _cursorIndexOfFileName = r5.a_2.e(_cursor, "fileName");
            final int _cursorIndexOfData = r5.a_2.e(_cursor, "data");
            final int _cursorIndexOfVersion = r5.a_2.e(_cursor, "version");
            final FileBean _result;
            // Only the first row is read. No matching row gives null.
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
                _result = new FileBean(_tmpFileName,_tmpData,_tmpVersion);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and statement are released even when reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }
    @Override
    public void deleteFile(String fileName) {
        this.database.d();
        final t5.k_2 _stmt = this.deleteAdapter.b();
        int _argIndex = 1;
        if (fileName == null) {
            _stmt.s1(_argIndex);
        } else {
            _stmt.F0(_argIndex, fileName);
        }
        try {
            // D() is reached only if G() returns normally, and i() runs either way, so D() must
            // stay between them.
            this.database.e();
            try {
                _stmt.G();
                this.database.D();
            } finally {
                this.database.i();
            }
        } finally {
            // The statement goes back to deleteAdapter whether or not the delete succeeded.
            this.deleteAdapter.h(_stmt);
        }
    }
    @Override
    public void insertFile(FileBean fileBean) {
        this.database.d();
        this.database.e();
        try {
            this.insertionAdapter.j(fileBean);
            // D() runs only after j() returns without throwing, and i() always follows.
            this.database.D();
        } finally {
            this.database.i();
        }
    }
    @Override
    public String findVersion(String fileName) {
        final String _sql = "SELECT version FROM FileBean where fileName =?";
        final w_2 _statement = w_2.e(_sql, 1);
        int _argIndex = 1;
        if (fileName == null) {
            _statement.s1(_argIndex);
        } else {
            _statement.F0(_argIndex, fileName);
        }
        this.database.d();
        final Cursor _cursor = r5.b_2.c(this.database, _statement, false, null);
        try {
            final String _result;
            // A missing row and a stored null version both give null, so callers cannot tell them
            // apart.
            if (_cursor.moveToFirst()) {
                // Only one column is selected, so index 0 is version.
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
    public static List<Object> emptyList() {
        // Returns the shared immutable empty list; adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}
