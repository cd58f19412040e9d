/*
 * Defines the SQLite schema for three tables (FileBean, SearchViewTypes and RecentSearches) and
 * the two data-access objects that work on them, built on Room's RoomDatabase. createOpenHelper
 * gives Room an open callback at schema version 2 that creates, drops, validates and opens the
 * schema, and the framework calls those hooks as the file is created, migrated or opened.
 * createInvalidationTracker lists the same three tables so change notifications cover them, and
 * clearAllTables empties them. Each DAO getter builds one instance on first use, bound to this
 * database, and returns that same instance afterwards.
 */
package com.galsavik.valnodor.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import data.file.FileDao;
import data.file.FileDaoImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.search.recent.RecentSearchStore;
import recentsearch.RecentSearchStoreImpl;

public final class DashboardAppDataBase_Impl extends DashboardAppDataBase {
  /**
   * Set on the first call to getDashboardDao; volatile so a thread taking the unlocked fast path
   * sees an instance that another thread has fully published.
   */
  private volatile FileDao fileDao;

  /**
   * The same lazy, volatile holder, filled by getSyncDao.
   */
  private volatile RecentSearchStore searchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 2 is the schema version; the two hashes after it are what Room compares with
    // the row stored in room_master_table to decide whether the on-disk schema matches this class.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // fileName is the primary key, so there is at most one row per file name; none of the
        // three columns accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileBean` (`fileName` TEXT NOT NULL, `data` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`fileName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchViewTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL)");
        // Room's bookkeeping table keeps a single row with id 42 that holds the identity hash;
        // INSERT OR REPLACE keeps it to one row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cd986aea4ba393c6be361c83708c1ce')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here, because createAllTables rewrites its row anyway.
        _db.execSQL("DROP TABLE IF EXISTS `FileBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchViewTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearches`");
        // Callbacks are optional, and null means none were registered; the loop caches the size
        // and calls each callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker is set up on it, and the user
        // onOpen callbacks run only after both steps.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers after migrating; the shadow-table map in
        // createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is built as an expected TableInfo and compared with what TableInfo.read finds
        // on disk. The first mismatch returns a failed result that names the entity and shows both
        // layouts, and the tables after it are not checked. In each Column, true means NOT NULL,
        // and the integer is the column's 1-based place in the primary key, where 0 means it is
        // not part of the key.
        final HashMap<String, TableInfo.Column> _columnsFileBean = new HashMap<String, TableInfo.Column>(3);
        _columnsFileBean.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for FileBean.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileBean = new TableInfo("FileBean", _columnsFileBean, _foreignKeysFileBean, _indicesFileBean);
        final TableInfo _existingFileBean = TableInfo.read(_db, "FileBean");
        if (!_infoFileBean.equals(_existingFileBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FileBean(com.galsavik.valnodor.data.FileBean).\n"
                  + " Expected:\n" + _infoFileBean + "\n"
                  + " Found:\n" + _existingFileBean);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchViewTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchViewTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchViewTypes.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchViewTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchViewTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchViewTypes = new TableInfo("SearchViewTypes", _columnsSearchViewTypes, _foreignKeysSearchViewTypes, _indicesSearchViewTypes);
        final TableInfo _existingSearchViewTypes = TableInfo.read(_db, "SearchViewTypes");
        if (!_infoSearchViewTypes.equals(_existingSearchViewTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchViewTypes(com.galsavik.valnodor.search.model.SearchViewTypes).\n"
                  + " Expected:\n" + _infoSearchViewTypes + "\n"
                  + " Found:\n" + _existingSearchViewTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSearches = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentSearches.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearches.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearches = new TableInfo("RecentSearches", _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches);
        final TableInfo _existingRecentSearches = TableInfo.read(_db, "RecentSearches");
        if (!_infoRecentSearches.equals(_existingRecentSearches)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearches(com.galsavik.valnodor.search.model.RecentSearches).\n"
                  + " Expected:\n" + _infoRecentSearches + "\n"
                  + " Found:\n" + _existingRecentSearches);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8cd986aea4ba393c6be361c83708c1ce", "421882156c6283dd24383426c96a1ea7");
    // Builds the helper configuration with the context and name from the Room configuration; the
    // factory supplied there chooses which SQLite helper is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only the three
    // named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FileBean","SearchViewTypes","RecentSearches");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows but keeps the tables. A plain DELETE leaves SQLite's AUTOINCREMENT counters
    // as they are, so new ids continue past the old ones.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    _db.execSQL("DELETE FROM `FileBean`");
    _db.execSQL("DELETE FROM `SearchViewTypes`");
    _db.execSQL("DELETE FROM `RecentSearches`");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; each value is the list returned by emptyList on that interface's
    // implementation.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileDao.class, FileDaoImpl.emptyList());
    _typeConvertersMap.put(RecentSearchStore.class, RecentSearchStoreImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new, empty set on each call: no auto-migration specs are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A new, empty list on each call: there are no auto-migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FileDao getDashboardDao() {
    // Double-checked locking. The fast path skips the lock once the instance exists. The second
    // null check inside the lock stops two threads that both saw null from each creating an
    // instance.
    if (fileDao != null) {
      return fileDao;
    } else {
      // Locks on this database object, the same monitor getSyncDao uses, so the first builds of
      // the two DAOs run one at a time.
      synchronized(this) {
        if(fileDao == null) {
          fileDao = new FileDaoImpl(this);
        }
        return fileDao;
      }
    }
  }

  @Override
  public RecentSearchStore getSyncDao() {
    // Same double-checked pattern as getDashboardDao, filling searchDao with a
    // RecentSearchStoreImpl bound to this database.
    if (searchDao != null) {
      return searchDao;
    } else {
      synchronized(this) {
        if(searchDao == null) {
          searchDao = new RecentSearchStoreImpl(this);
        }
        return searchDao;
      }
    }
  }
}
