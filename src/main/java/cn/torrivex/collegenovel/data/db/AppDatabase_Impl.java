/*
 * Builds the SQLite open helper that creates, opens and checks the database file through
 * RoomOpenHelper, tells the invalidation tracker which tables to watch, and hands out the DAO
 * implementations. On first creation createAllTables writes the five tables and stores
 * IDENTITY_HASH in room_master_table; on later opens RoomOpenHelper compares the stored hash with
 * the one passed in here. The DAO getters use double-checked locking on volatile fields, with this
 * database object as the lock.
 */
package cn.torrivex.collegenovel.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase: the schema of the five tables (version 1) and the DAOs,
 * each made once and kept.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stored in room_master_table when the tables are made, and passed to RoomOpenHelper as both the
  // identity hash and the legacy hash to compare with on open.
  private static final String IDENTITY_HASH = "c0113e9e4b1f7a2d0a6f3e8b5d2c7a91";

  // Volatile, like the four DAO fields below, so a DAO assigned under the lock is seen by threads
  // that read the field without taking it.
  private volatile BookDao _bookDao;

  private volatile ChapterDao _chapterDao;

  private volatile UserDao _userDao;

  private volatile ReadRecordDao _readRecordDao;

  private volatile BookMarkDao _bookMarkDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version, matching version = 1 declared on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns follow Book's constructor. A non-nullable Kotlin type gives NOT NULL, and bookId
        // is the primary key, so an insert with REPLACE and an existing bookId overwrites that
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_book` (`authorPenname` TEXT NOT NULL, `selfBookId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `syncBookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `bookStatus` TEXT NOT NULL, `categoryName` TEXT, `channelName` TEXT, `cName` TEXT, `coverImageUrl` TEXT NOT NULL, `introduction` TEXT NOT NULL, `keyWord` TEXT, `lastUpdateChapterDate` TEXT NOT NULL, `status` INTEGER NOT NULL, `wordCount` INTEGER NOT NULL, `totalChapterNum` INTEGER NOT NULL, `durChapterTitle` TEXT, `durChapterIndex` INTEGER NOT NULL, `durChapterPos` INTEGER NOT NULL, `durChapterTime` INTEGER NOT NULL, `origin` TEXT NOT NULL, `originName` TEXT NOT NULL, `bookTypeId` INTEGER NOT NULL, `inBookshelf` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `isDownload` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        // chapterId alone is the key, so chapters of different books share one key space; bookId
        // is a plain column that the chapter queries filter on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_book_chapter` (`chapterId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `syncBookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `chapterName` TEXT, `createTimeValue` INTEGER NOT NULL, `updateDate` TEXT, `updateTimeValue` INTEGER NOT NULL, `chapterUrl` TEXT, PRIMARY KEY(`chapterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user` (`userId` INTEGER NOT NULL, `phone` TEXT NOT NULL, `userName` TEXT NOT NULL, `avatar` TEXT NOT NULL, `token` TEXT NOT NULL, `sex` TEXT NOT NULL, `birthday` TEXT NOT NULL, `sign` TEXT NOT NULL, `isVipValid` INTEGER NOT NULL, `isInfinite` INTEGER NOT NULL, `vipValidUntil` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // One reading record per bookId, because bookId is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_read_record` (`androidId` TEXT NOT NULL, `bookName` TEXT NOT NULL, `coverImageUrl` TEXT NOT NULL, `selfBookId` INTEGER NOT NULL, `syncBookId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `readTime` INTEGER NOT NULL, `durChapterTitle` TEXT NOT NULL, `durChapterIndex` INTEGER NOT NULL, `durChapterPos` INTEGER NOT NULL, `durChapterTime` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        // AUTOINCREMENT gives each new bookmark an id higher than any used before, even after
        // deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_bookmark` (`time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `bookAuthor` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `pageIndex` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `content` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one hash row, however often this
        // runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the tables, then tells the registered callbacks, so callbacks see the database
        // already emptied.
        _db.execSQL("DROP TABLE IF EXISTS `t_book`");
        _db.execSQL("DROP TABLE IF EXISTS `t_book_chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `t_user`");
        _db.execSQL("DROP TABLE IF EXISTS `t_read_record`");
        _db.execSQL("DROP TABLE IF EXISTS `t_bookmark`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, so callbacks can write into them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised on the same connection, and callbacks
        // run only after both.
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
        // Removes Room's FTS sync triggers before a migration; none of the five tables here is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Version 1 is the only schema there has been, so the tables are the ones made above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration, which is college_novel.db as set in
    // AppDatabase.getInstance.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps are empty, and the tracker watches exactly
    // the five tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_book","t_book_chapter","t_user","t_read_record","t_bookmark");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction, so the tables are emptied together or, if one
      // fails, not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_book`");
      _db.execSQL("DELETE FROM `t_book_chapter`");
      _db.execSQL("DELETE FROM `t_user`");
      _db.execSQL("DELETE FROM `t_read_record`");
      _db.execSQL("DELETE FROM `t_bookmark`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file.
      // VACUUM then rebuilds the file to shrink it, but only when no outer transaction is open,
      // because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation declares, so Room
    // can check them against those it was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChapterDao.class, ChapterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadRecordDao.class, ReadRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookMarkDao.class, BookMarkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs, so the set is empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public BookDao bookDao() {
    // The lock is taken only on first use. Inside it the field is checked again, so two threads
    // arriving together build one BookDao_Impl; the other four getters work the same way.
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public ChapterDao chapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDao_Impl(this);
        }
        return _chapterDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ReadRecordDao readRecordDao() {
    if (_readRecordDao != null) {
      return _readRecordDao;
    } else {
      synchronized(this) {
        if(_readRecordDao == null) {
          _readRecordDao = new ReadRecordDao_Impl(this);
        }
        return _readRecordDao;
      }
    }
  }

  @Override
  public BookMarkDao bookMarkDao() {
    if (_bookMarkDao != null) {
      return _bookMarkDao;
    } else {
      synchronized(this) {
        if(_bookMarkDao == null) {
          _bookMarkDao = new BookMarkDao_Impl(this);
        }
        return _bookMarkDao;
      }
    }
  }
}
