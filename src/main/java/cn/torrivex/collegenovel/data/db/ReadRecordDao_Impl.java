/*
 * Sends writes through Room adapters and reusable statements, each inside a transaction that is
 * ended in finally. Reads of whole records share the private query helper, which binds bookId only
 * when one is given and maps each cursor row to a ReadRecord by column name. getReadRecord and
 * getLastReadRecord take the first row of that list, or null. getAllReadTime reads its single
 * aggregate column on its own.
 */
package cn.torrivex.collegenovel.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.torrivex.collegenovel.data.ReadRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ReadRecordDao over the t_read_record table, keyed by bookId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadRecordDao_Impl implements ReadRecordDao {
  // Every method uses it for transactions and queries.
  private final RoomDatabase __db;

  // Compiles INSERT OR REPLACE, so inserting a record whose bookId is already stored replaces the
  // old row.
  private final EntityInsertionAdapter<ReadRecord> __insertionAdapterOfReadRecord;

  // Matches rows only by bookId; the record's other fields play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<ReadRecord> __deletionAdapterOfReadRecord;

  // Statements without an entity are compiled once and reused through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  private final SharedSQLiteStatement __preparedStmtOfClearReadRecord;

  public ReadRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadRecord = new EntityInsertionAdapter<ReadRecord>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders are numbered 1 to 11 in column order, and the bind indexes below
        // follow that order.
        return "INSERT OR REPLACE INTO `t_read_record` (`androidId`,`bookName`,`coverImageUrl`,`selfBookId`,`syncBookId`,`bookId`,`readTime`,`durChapterTitle`,`durChapterIndex`,`durChapterPos`,`durChapterTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecord value) {
        // Text goes through bindString, so a null value binds SQL NULL instead of throwing, which
        // is what SupportSQLiteStatement.bindString does on null.
        bindString(stmt, 1, value.getAndroidId());
        bindString(stmt, 2, value.getBookName());
        bindString(stmt, 3, value.getCoverImageUrl());
        stmt.bindLong(4, value.getSelfBookId());
        stmt.bindLong(5, value.getSyncBookId());
        stmt.bindLong(6, value.getBookId());
        stmt.bindLong(7, value.getReadTime());
        bindString(stmt, 8, value.getDurChapterTitle());
        stmt.bindLong(9, value.getDurChapterIndex());
        stmt.bindLong(10, value.getDurChapterPos());
        stmt.bindLong(11, value.getDurChapterTime());
      }
    };
    this.__deletionAdapterOfReadRecord = new EntityDeletionOrUpdateAdapter<ReadRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_read_record` WHERE `bookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecord value) {
        // The key is the statement's only parameter.
        stmt.bindLong(1, value.getBookId());
      }
    };
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_read_record WHERE bookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearReadRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_read_record";
        return _query;
      }
    };
  }

  // The one place where a null string becomes bindNull.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final ReadRecord... readRecord) {
    // Fails at once inside a suspending Room transaction, where this blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each record runs through the same compiled statement. If one fails,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
      // written.
      __insertionAdapterOfReadRecord.insert(readRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReadRecord... readRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each record by its bookId; the count of deleted rows is not used.
      __deletionAdapterOfReadRecord.handleMultiple(readRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBookId(final long bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    // The id is bound before the transaction opens; the statement runs inside it.
    _stmt.bindLong(1, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally, so the statement returns for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  @Override
  public void clearReadRecord() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReadRecord.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally for the same reason as in deleteByBookId.
      __preparedStmtOfClearReadRecord.release(_stmt);
    }
  }

  @Override
  public List<ReadRecord> getAllReadRecord() {
    // Passing null for bookId gives a query with no parameters, matching this SQL, which has no
    // placeholder.
    return query("SELECT * FROM t_read_record ORDER BY durChapterTime DESC", null);
  }

  @Override
  public ReadRecord getReadRecord(final long bookId) {
    final List<ReadRecord> _result = query("SELECT * FROM t_read_record WHERE bookId = ?", bookId);
    // bookId is the primary key, so the list holds at most one row.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public ReadRecord getLastReadRecord() {
    final List<ReadRecord> _result = query("SELECT * FROM t_read_record ORDER BY durChapterTime DESC LIMIT 1", null);
    // LIMIT 1 leaves at most the newest record; an empty table gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public Long getAllReadTime() {
    final String _sql = "SELECT SUM(readTime) FROM t_read_record";
    // Zero arguments, as the SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SUM over no rows is NULL, which comes back as null.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getLong(0);
      }
      return null;
    } finally {
      // The cursor is closed and the statement released in finally, so both happen even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  private List<ReadRecord> query(final String _sql, final Long bookId) {
    // The argument count follows bookId: getReadRecord(7) acquires one slot and binds 7 at index
    // 1, while a null bookId acquires none. A caller must not pass null with SQL that has a
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, bookId == null ? 0 : 1);
    if (bookId != null) {
      _statement.bindLong(1, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name before the loop, so the column order of SELECT * does
      // not matter; a missing column throws.
      final int _cursorIndexOfAndroidId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageUrl");
      final int _cursorIndexOfSelfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "selfBookId");
      final int _cursorIndexOfSyncBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncBookId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
      final int _cursorIndexOfDurChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTitle");
      final int _cursorIndexOfDurChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterIndex");
      final int _cursorIndexOfDurChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPos");
      final int _cursorIndexOfDurChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTime");
      // Sized by the cursor's row count, so adding the records never grows the list.
      final List<ReadRecord> _result = new ArrayList<ReadRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Arguments follow ReadRecord's constructor order. Text columns are checked for NULL
        // before reading; numeric columns are read directly, so a NULL there comes back as 0.
        final ReadRecord _item = new ReadRecord(
            _cursor.isNull(_cursorIndexOfAndroidId) ? null : _cursor.getString(_cursorIndexOfAndroidId),
            _cursor.isNull(_cursorIndexOfBookName) ? null : _cursor.getString(_cursorIndexOfBookName),
            _cursor.isNull(_cursorIndexOfCoverImageUrl) ? null : _cursor.getString(_cursorIndexOfCoverImageUrl),
            _cursor.getLong(_cursorIndexOfSelfBookId),
            _cursor.getLong(_cursorIndexOfSyncBookId),
            _cursor.getLong(_cursorIndexOfBookId),
            _cursor.getLong(_cursorIndexOfReadTime),
            _cursor.isNull(_cursorIndexOfDurChapterTitle) ? null : _cursor.getString(_cursorIndexOfDurChapterTitle),
            _cursor.getInt(_cursorIndexOfDurChapterIndex),
            _cursor.getInt(_cursorIndexOfDurChapterPos),
            _cursor.getLong(_cursorIndexOfDurChapterTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on error alike, giving back the cursor and the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The DAO uses no type converters.
    return Collections.emptyList();
  }
}
