/*
 * Stores and reads book chapters in the Room table t_book_chapter through Room's own helpers.
 * Writes go through three statement objects built once in the constructor and reused: an INSERT OR
 * REPLACE adapter, an UPDATE OR ABORT adapter keyed by chapterId, and a shared DELETE that empties
 * the whole table. Reads build a pooled parameterised SELECT, walk the cursor, and copy nine
 * columns into BookChapter objects, releasing the cursor and query in finally blocks. The blocking
 * methods run on the calling thread and first check that they are not inside a suspending
 * transaction. clearBookChapter is a suspend function driven through CoroutinesRoom.
 */
package cn.torrivex.collegenovel.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.torrivex.collegenovel.data.BookChapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDao_Impl implements ChapterDao {
  // Database shared by every method: transactions, the three statement helpers and all queries run
  // against it.
  private final RoomDatabase __db;

  // Compiled once and reused by insert; because of OR REPLACE, a row that collides on a unique
  // key, such as the chapterId used by the update, is replaced rather than raising a conflict.
  private final EntityInsertionAdapter<BookChapter> __insertionAdapterOfBookChapter;

  // Reused by update; it matches rows only by chapterId, so a chapter whose id is not in the table
  // changes nothing.
  private final EntityDeletionOrUpdateAdapter<BookChapter> __updateAdapterOfBookChapter;

  // Shared statement for clearBookChapter; it must be acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfClearBookChapter;

  // Builds the three statement helpers up front so the write methods only bind values and execute.
  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookChapter = new EntityInsertionAdapter<BookChapter>(__db) {
      @Override
      public String createQuery() {
        // The nine column names and nine placeholders must stay in the same order as the bind
        // indices 1 to 9 below; adding a column means changing both.
        return "INSERT OR REPLACE INTO `t_book_chapter` (`chapterId`,`bookId`,`syncBookId`,`chapterIndex`,`chapterName`,`createTimeValue`,`updateDate`,`updateTimeValue`,`chapterUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChapter value) {
        // The numeric fields are bound with bindLong, and chapterIndex is widened from int. The
        // three text fields can be null and are bound as SQL NULL, because bindString would not
        // accept null.
        stmt.bindLong(1, value.getChapterId());
        stmt.bindLong(2, value.getBookId());
        stmt.bindLong(3, value.getSyncBookId());
        stmt.bindLong(4, value.getChapterIndex());
        if (value.getChapterName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapterName());
        }
        stmt.bindLong(6, value.getCreateTimeValue());
        if (value.getUpdateDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateDate());
        }
        stmt.bindLong(8, value.getUpdateTimeValue());
        if (value.getChapterUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapterUrl());
        }
      }
    };
    this.__updateAdapterOfBookChapter = new EntityDeletionOrUpdateAdapter<BookChapter>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement with an exception; inside
        // update's transaction, that exception also rolls back any chapters already updated in the
        // same call.
        return "UPDATE OR ABORT `t_book_chapter` SET `chapterId` = ?,`bookId` = ?,`syncBookId` = ?,`chapterIndex` = ?,`chapterName` = ?,`createTimeValue` = ?,`updateDate` = ?,`updateTimeValue` = ?,`chapterUrl` = ? WHERE `chapterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChapter value) {
        stmt.bindLong(1, value.getChapterId());
        stmt.bindLong(2, value.getBookId());
        stmt.bindLong(3, value.getSyncBookId());
        stmt.bindLong(4, value.getChapterIndex());
        if (value.getChapterName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapterName());
        }
        stmt.bindLong(6, value.getCreateTimeValue());
        if (value.getUpdateDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateDate());
        }
        stmt.bindLong(8, value.getUpdateTimeValue());
        if (value.getChapterUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapterUrl());
        }
        // The tenth placeholder is the WHERE key, so it binds the same chapterId as the first. A
        // chapter's id therefore cannot be changed through this statement; the SET merely rewrites
        // the id it already has.
        stmt.bindLong(10, value.getChapterId());
      }
    };
    this.__preparedStmtOfClearBookChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every chapter of every book is removed, not just one book's
        // chapters.
        final String _query = "DELETE FROM t_book_chapter";
        return _query;
      }
    };
  }

  // Inserts all given chapters in one transaction: if any bind or insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
  // array commits nothing.
  @Override
  public void insert(final BookChapter... bookChapter) {
    // Room throws here if this blocking call is made from a thread inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookChapter.insert(bookChapter);
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, whether it ends in a commit or a rollback.
      __db.endTransaction();
    }
  }

  // Updates each chapter by chapterId in one all-or-nothing transaction. The count of changed rows
  // that handleMultiple returns is discarded, so callers cannot tell whether any chapter matched.
  @Override
  public void update(final BookChapter... bookChapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookChapter.handleMultiple(bookChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearBookChapter(final Continuation<? super Unit> $completion) {
    // With the second argument true, Room runs the Callable inside a transaction-scoped coroutine
    // context and resumes $completion with Unit. By the suspend calling convention, the returned
    // Object is either that result or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back to the shared slot even if beginTransaction or the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBookChapter.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is returned by SQLite but ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearBookChapter.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every chapter of the book, or an empty list when there are none. The SQL has no ORDER
  // BY, so row order is whatever SQLite produces, not necessarily chapterIndex order.
  @Override
  public List<BookChapter> getChapterList(final long bookId) {
    final String _sql = "select * from t_book_chapter where bookId = ? ";
    // Takes a pooled query object sized for one argument; it is returned to the pool by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is used directly rather than copied, and no
    // cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A renamed or missing column
      // throws here instead of reading the wrong field.
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfSyncBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncBookId");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfCreateTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeValue");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfUpdateTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeValue");
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUrl");
      // Pre-sized to the cursor's row count so the list does not grow while rows are added.
      final List<BookChapter> _result = new ArrayList<BookChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookChapter _item;
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final long _tmpSyncBookId;
        _tmpSyncBookId = _cursor.getLong(_cursorIndexOfSyncBookId);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final String _tmpChapterName;
        // The three text columns are checked with isNull so that SQL NULL becomes Java null; the
        // numeric columns are read without such a check.
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final long _tmpCreateTimeValue;
        _tmpCreateTimeValue = _cursor.getLong(_cursorIndexOfCreateTimeValue);
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final long _tmpUpdateTimeValue;
        _tmpUpdateTimeValue = _cursor.getLong(_cursorIndexOfUpdateTimeValue);
        final String _tmpChapterUrl;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        // Arguments follow BookChapter's constructor order, which differs from no column here but
        // must be kept in step if that constructor changes.
        _item = new BookChapter(_tmpChapterId,_tmpBookId,_tmpSyncBookId,_tmpChapterIndex,_tmpChapterName,_tmpCreateTimeValue,_tmpUpdateDate,_tmpUpdateTimeValue,_tmpChapterUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // chapterName is passed to LIKE unchanged, so the caller supplies any wildcards: "%12%" matches
  // names containing 12, while a value without % or _ must match the whole name. SQLite's LIKE
  // ignores case only for ASCII letters.
  @Override
  public List<BookChapter> getChapterList(final long bookId, final String chapterName) {
    final String _sql = "select * from t_book_chapter where bookId = ? and chapterName LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // A null name binds NULL; LIKE NULL is never true, so the query then returns an empty list.
    if (chapterName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfSyncBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncBookId");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfCreateTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeValue");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfUpdateTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeValue");
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUrl");
      final List<BookChapter> _result = new ArrayList<BookChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookChapter _item;
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final long _tmpSyncBookId;
        _tmpSyncBookId = _cursor.getLong(_cursorIndexOfSyncBookId);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final long _tmpCreateTimeValue;
        _tmpCreateTimeValue = _cursor.getLong(_cursorIndexOfCreateTimeValue);
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final long _tmpUpdateTimeValue;
        _tmpUpdateTimeValue = _cursor.getLong(_cursorIndexOfUpdateTimeValue);
        final String _tmpChapterUrl;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        _item = new BookChapter(_tmpChapterId,_tmpBookId,_tmpSyncBookId,_tmpChapterIndex,_tmpChapterName,_tmpCreateTimeValue,_tmpUpdateDate,_tmpUpdateTimeValue,_tmpChapterUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Both bounds are inclusive. For example, start 10 and end 19 returns the chapters whose
  // chapterIndex lies in 10 through 19, at most ten rows when indices are unique; start greater
  // than end returns an empty list.
  @Override
  public List<BookChapter> getChapterList(final long bookId, final int start, final int end) {
    final String _sql = "select * from t_book_chapter where bookId = ? and chapterIndex >= ? and chapterIndex <= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // The int bounds are widened to long for binding; SQLite compares them numerically against
    // chapterIndex.
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfSyncBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncBookId");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfCreateTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeValue");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfUpdateTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeValue");
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUrl");
      final List<BookChapter> _result = new ArrayList<BookChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookChapter _item;
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final long _tmpSyncBookId;
        _tmpSyncBookId = _cursor.getLong(_cursorIndexOfSyncBookId);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final long _tmpCreateTimeValue;
        _tmpCreateTimeValue = _cursor.getLong(_cursorIndexOfCreateTimeValue);
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final long _tmpUpdateTimeValue;
        _tmpUpdateTimeValue = _cursor.getLong(_cursorIndexOfUpdateTimeValue);
        final String _tmpChapterUrl;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        _item = new BookChapter(_tmpChapterId,_tmpBookId,_tmpSyncBookId,_tmpChapterIndex,_tmpChapterName,_tmpCreateTimeValue,_tmpUpdateDate,_tmpUpdateTimeValue,_tmpChapterUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one chapter at the given index, or null when none exists. If several rows share the
  // same bookId and chapterIndex, only the first row the cursor yields is returned, and which row
  // that is is not defined.
  @Override
  public BookChapter getChapter(final long bookId, final int chapterIndex) {
    final String _sql = "select * from t_book_chapter where bookId = ? and chapterIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfSyncBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncBookId");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfCreateTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeValue");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfUpdateTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeValue");
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUrl");
      final BookChapter _result;
      // moveToFirst returns false on an empty result, which leads to the null branch rather than
      // an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final long _tmpSyncBookId;
        _tmpSyncBookId = _cursor.getLong(_cursorIndexOfSyncBookId);
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final long _tmpCreateTimeValue;
        _tmpCreateTimeValue = _cursor.getLong(_cursorIndexOfCreateTimeValue);
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final long _tmpUpdateTimeValue;
        _tmpUpdateTimeValue = _cursor.getLong(_cursorIndexOfUpdateTimeValue);
        final String _tmpChapterUrl;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        _result = new BookChapter(_tmpChapterId,_tmpBookId,_tmpSyncBookId,_tmpChapterIndex,_tmpChapterName,_tmpCreateTimeValue,_tmpUpdateDate,_tmpUpdateTimeValue,_tmpChapterUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // count(bookId) counts matching rows whose bookId is not null; with the equality filter, that is
  // every matching row.
  @Override
  public int getChapterCount(final long bookId) {
    final String _sql = "select count(bookId) from t_book_chapter where bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query without GROUP BY always yields exactly one row, so the else branch
      // returning 0 only guards against an unexpectedly empty cursor.
      if(_cursor.moveToFirst()) {
        // Reads the single count column by position, because the expression has no alias to look
        // up by name.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps straight to long, int or String, so Room needs no type
  // converters for this data-access class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
