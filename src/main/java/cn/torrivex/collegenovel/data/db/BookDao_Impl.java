/*
 * Stores, changes and reads Book rows in the SQLite table t_book through a Room database handle.
 * Every write runs inside a database transaction that is committed only if all of its statements
 * succeed, so a failure part way rolls back the whole batch. The three entity adapters and two
 * shared statements are built once in the constructor and reused on each call, each SQL statement
 * being compiled on first use. The three reads run SELECT * and turn each row into a Book by
 * looking up every column by name and passing 26 values to the Book constructor in table-column
 * order. Only clearBook is a suspending call; every other method blocks the calling thread.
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

import cn.torrivex.collegenovel.data.Book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed implementation of BookDao; it holds no Book data of its own, only the database
 * handle and the reusable statement helpers built from it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
  // Shared by every adapter, statement and query below; each transaction begin and end in this
  // class goes through this handle.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, binding all 26 columns from one Book.
  private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

  // Deletes rows by matching bookId alone; the other fields of the passed Book play no part.
  private final EntityDeletionOrUpdateAdapter<Book> __deletionAdapterOfBook;

  // Rewrites every column of the row whose bookId matches the passed Book.
  private final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

  // Reusable compiled DELETE for one bookId, taken with acquire and returned with release in
  // deleteByBookId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  // Reusable compiled DELETE with no WHERE clause, used only by clearBook.
  private final SharedSQLiteStatement __preparedStmtOfClearBook;

  // Only builds the helper objects; no SQL reaches the database until one of the methods below
  // runs.
  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a Book that conflicts with an existing row on a unique or primary-key
        // constraint replaces that row instead of failing. The 26 column names and 26 placeholders
        // must stay in the same order as the bind indexes below.
        return "INSERT OR REPLACE INTO `t_book` (`authorPenname`,`selfBookId`,`bookId`,`syncBookId`,`bookName`,`bookStatus`,`categoryName`,`channelName`,`cName`,`coverImageUrl`,`introduction`,`keyWord`,`lastUpdateChapterDate`,`status`,`wordCount`,`totalChapterNum`,`durChapterTitle`,`durChapterIndex`,`durChapterPos`,`durChapterTime`,`origin`,`originName`,`bookTypeId`,`inBookshelf`,`isDelete`,`isDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1, so the 26 bind calls use indexes 1 to 26, in the order
      // of the column list in createQuery.
      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        // Each String field is checked for null and bound as SQL NULL, so bindString is only ever
        // handed a non-null value; the same pattern repeats for every text column.
        if (value.getAuthorPenname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAuthorPenname());
        }
        // Numeric getters are bound with no null check, so these columns always get a number from
        // the Book.
        stmt.bindLong(2, value.getSelfBookId());
        stmt.bindLong(3, value.getBookId());
        stmt.bindLong(4, value.getSyncBookId());
        if (value.getBookName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookName());
        }
        if (value.getBookStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookStatus());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryName());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChannelName());
        }
        if (value.getCName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCName());
        }
        if (value.getCoverImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCoverImageUrl());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIntroduction());
        }
        if (value.getKeyWord() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKeyWord());
        }
        if (value.getLastUpdateChapterDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastUpdateChapterDate());
        }
        // status, totalChapterNum and the other int-typed fields are bound with bindLong as well;
        // an int widens to a long without loss, and reads turn them back with getInt.
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getWordCount());
        stmt.bindLong(16, value.getTotalChapterNum());
        if (value.getDurChapterTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDurChapterTitle());
        }
        stmt.bindLong(18, value.getDurChapterIndex());
        stmt.bindLong(19, value.getDurChapterPos());
        stmt.bindLong(20, value.getDurChapterTime());
        if (value.getOrigin() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrigin());
        }
        if (value.getOriginName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginName());
        }
        stmt.bindLong(23, value.getBookTypeId());
        stmt.bindLong(24, value.getInBookshelf());
        // isDelete and isDownload are stored as integer columns, matching the getInt reads further
        // down.
        stmt.bindLong(25, value.isDelete());
        stmt.bindLong(26, value.isDownload());
      }
    };
    this.__deletionAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // One statement per Book; deleting a Book whose bookId has no row changes nothing and
        // raises no error.
        return "DELETE FROM `t_book` WHERE `bookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        // Only placeholder 1 is used, so two Book objects with the same bookId delete the same
        // row.
        stmt.bindLong(1, value.getBookId());
      }
    };
    this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // 26 SET placeholders plus one in the WHERE clause make 27. OR ABORT makes a constraint
        // violation throw, which, since update never marks the transaction successful, rolls back
        // every row already changed in that call.
        return "UPDATE OR ABORT `t_book` SET `authorPenname` = ?,`selfBookId` = ?,`bookId` = ?,`syncBookId` = ?,`bookName` = ?,`bookStatus` = ?,`categoryName` = ?,`channelName` = ?,`cName` = ?,`coverImageUrl` = ?,`introduction` = ?,`keyWord` = ?,`lastUpdateChapterDate` = ?,`status` = ?,`wordCount` = ?,`totalChapterNum` = ?,`durChapterTitle` = ?,`durChapterIndex` = ?,`durChapterPos` = ?,`durChapterTime` = ?,`origin` = ?,`originName` = ?,`bookTypeId` = ?,`inBookshelf` = ?,`isDelete` = ?,`isDownload` = ? WHERE `bookId` = ?";
      }

      // Indexes 1 to 26 follow exactly the same order as the insert binding; only index 27 is
      // extra.
      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        if (value.getAuthorPenname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAuthorPenname());
        }
        stmt.bindLong(2, value.getSelfBookId());
        // bookId is also written into its own SET slot; because the WHERE clause uses the same
        // value, the row keeps its key.
        stmt.bindLong(3, value.getBookId());
        stmt.bindLong(4, value.getSyncBookId());
        if (value.getBookName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookName());
        }
        if (value.getBookStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookStatus());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryName());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChannelName());
        }
        if (value.getCName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCName());
        }
        if (value.getCoverImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCoverImageUrl());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIntroduction());
        }
        if (value.getKeyWord() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKeyWord());
        }
        if (value.getLastUpdateChapterDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastUpdateChapterDate());
        }
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getWordCount());
        stmt.bindLong(16, value.getTotalChapterNum());
        if (value.getDurChapterTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDurChapterTitle());
        }
        stmt.bindLong(18, value.getDurChapterIndex());
        stmt.bindLong(19, value.getDurChapterPos());
        stmt.bindLong(20, value.getDurChapterTime());
        if (value.getOrigin() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrigin());
        }
        if (value.getOriginName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginName());
        }
        stmt.bindLong(23, value.getBookTypeId());
        stmt.bindLong(24, value.getInBookshelf());
        stmt.bindLong(25, value.isDelete());
        stmt.bindLong(26, value.isDownload());
        // Parameter 27 fills the WHERE clause, for example a Book with bookId 42 updates only the
        // row where bookId is 42.
        stmt.bindLong(27, value.getBookId());
      }
    };
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but driven by a bare id so callers need no Book
        // object.
        final String _query = "DELETE FROM t_book WHERE bookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of t_book is removed.
        final String _query = "DELETE FROM t_book";
        return _query;
      }
    };
  }

  // Inserts all given books in one transaction: with three books, a failure on the third leaves
  // none of them stored. An empty array opens and commits a transaction that writes nothing.
  @Override
  public void insert(final Book... book) {
    // Room check that throws if this blocking call is made from a coroutine context inherited from
    // a suspending transaction on another thread.
    __db.assertNotSuspendingTransaction();
    // The transaction is ended in finally; without setTransactionSuccessful having run,
    // endTransaction rolls back everything done since beginTransaction.
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT OR REPLACE once per Book, in array order, so with
      // two books that share a key the later one is what remains.
      __insertionAdapterOfBook.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing pattern as insert, applied to the deletion adapter.
  @Override
  public void delete(final Book... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per Book; the affected-row count it returns is not used.
      __deletionAdapterOfBook.handleMultiple(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing pattern as insert, applied to the update adapter; a Book with no matching
  // row is skipped without error.
  @Override
  public void update(final Book... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the UPDATE once per Book; the count of changed rows is discarded, so a caller
      // cannot tell whether anything matched.
      __updateAdapterOfBook.handleMultiple(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with this bookId, if any; an id with no row commits a transaction that deletes
  // nothing.
  @Override
  public void deleteByBookId(final long bookId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when it is free, so repeated calls reuse
    // one compiled DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    int _argIndex = 1;
    // The query has a single placeholder, so index 1 is the only argument.
    _stmt.bindLong(_argIndex, bookId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, 0 or more, which is ignored
        // here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even if the delete throws, returning the statement so later calls can acquire it
      // again.
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  // Suspending call from Kotlin: the continuation is passed by the caller's coroutine machinery,
  // and the Object returned is either the Unit result or the coroutine-suspended marker.
  @Override
  public Object clearBook(final Continuation<? super Unit> continuation) {
    // The true argument tells Room this work is transactional, so it is run on Room's transaction
    // executor rather than the caller's thread when no transaction is already open.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire happens inside the callable, so the shared statement is held only while the work
        // actually runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBook.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The return is computed before the inner finally ends the transaction, so the commit
            // still happens before Unit reaches the caller.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released whether the delete succeeded or threw.
          __preparedStmtOfClearBook.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every row, most recent durChapterTime first; an empty table gives an empty list, never
  // null.
  @Override
  public List<Book> getAllBook() {
    // For durChapterTime values 100, 300 and 200 the list comes back as 300, 200, 100; rows with
    // equal values have no set order between them.
    final String _sql = "SELECT * FROM t_book order by durChapterTime desc";
    // Borrows a pooled query object sized for zero bind arguments; it must be handed back with
    // release, done in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row; a
      // missing column throws here, before any Book is built.
      final int _cursorIndexOfAuthorPenname = CursorUtil.getColumnIndexOrThrow(_cursor, "authorPenname");
      final int _cursorIndexOfSelfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "selfBookId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfSyncBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncBookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfCName = CursorUtil.getColumnIndexOrThrow(_cursor, "cName");
      final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageUrl");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
      final int _cursorIndexOfLastUpdateChapterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateChapterDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfTotalChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapterNum");
      final int _cursorIndexOfDurChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTitle");
      final int _cursorIndexOfDurChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterIndex");
      final int _cursorIndexOfDurChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPos");
      final int _cursorIndexOfDurChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTime");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "originName");
      final int _cursorIndexOfBookTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTypeId");
      final int _cursorIndexOfInBookshelf = CursorUtil.getColumnIndexOrThrow(_cursor, "inBookshelf");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      // Pre-sized to the cursor's row count, so a table of 50 rows fills the list without it
      // having to grow.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends when rows run out.
      while(_cursor.moveToNext()) {
        final Book _item;
        final String _tmpAuthorPenname;
        // Text columns are tested with isNull so a stored NULL becomes a null field instead of
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfAuthorPenname)) {
          _tmpAuthorPenname = null;
        } else {
          _tmpAuthorPenname = _cursor.getString(_cursorIndexOfAuthorPenname);
        }
        final long _tmpSelfBookId;
        // Numeric columns are read with no isNull test, so a Book built here never carries null in
        // these fields.
        _tmpSelfBookId = _cursor.getLong(_cursorIndexOfSelfBookId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final long _tmpSyncBookId;
        _tmpSyncBookId = _cursor.getLong(_cursorIndexOfSyncBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpBookStatus;
        if (_cursor.isNull(_cursorIndexOfBookStatus)) {
          _tmpBookStatus = null;
        } else {
          _tmpBookStatus = _cursor.getString(_cursorIndexOfBookStatus);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final String _tmpCName;
        if (_cursor.isNull(_cursorIndexOfCName)) {
          _tmpCName = null;
        } else {
          _tmpCName = _cursor.getString(_cursorIndexOfCName);
        }
        final String _tmpCoverImageUrl;
        if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
          _tmpCoverImageUrl = null;
        } else {
          _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl);
        }
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        final String _tmpKeyWord;
        if (_cursor.isNull(_cursorIndexOfKeyWord)) {
          _tmpKeyWord = null;
        } else {
          _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        }
        final String _tmpLastUpdateChapterDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdateChapterDate)) {
          _tmpLastUpdateChapterDate = null;
        } else {
          _tmpLastUpdateChapterDate = _cursor.getString(_cursorIndexOfLastUpdateChapterDate);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpWordCount;
        _tmpWordCount = _cursor.getLong(_cursorIndexOfWordCount);
        final int _tmpTotalChapterNum;
        _tmpTotalChapterNum = _cursor.getInt(_cursorIndexOfTotalChapterNum);
        final String _tmpDurChapterTitle;
        if (_cursor.isNull(_cursorIndexOfDurChapterTitle)) {
          _tmpDurChapterTitle = null;
        } else {
          _tmpDurChapterTitle = _cursor.getString(_cursorIndexOfDurChapterTitle);
        }
        final int _tmpDurChapterIndex;
        _tmpDurChapterIndex = _cursor.getInt(_cursorIndexOfDurChapterIndex);
        final int _tmpDurChapterPos;
        _tmpDurChapterPos = _cursor.getInt(_cursorIndexOfDurChapterPos);
        final long _tmpDurChapterTime;
        _tmpDurChapterTime = _cursor.getLong(_cursorIndexOfDurChapterTime);
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final String _tmpOriginName;
        if (_cursor.isNull(_cursorIndexOfOriginName)) {
          _tmpOriginName = null;
        } else {
          _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        }
        final int _tmpBookTypeId;
        _tmpBookTypeId = _cursor.getInt(_cursorIndexOfBookTypeId);
        final int _tmpInBookshelf;
        _tmpInBookshelf = _cursor.getInt(_cursorIndexOfInBookshelf);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final int _tmpIsDownload;
        _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload);
        // Arguments are positional in table-column order; several neighbours share a type (for
        // example three longs in a row), so reordering the Book constructor would silently swap
        // values rather than fail to compile.
        _item = new Book(_tmpAuthorPenname,_tmpSelfBookId,_tmpBookId,_tmpSyncBookId,_tmpBookName,_tmpBookStatus,_tmpCategoryName,_tmpChannelName,_tmpCName,_tmpCoverImageUrl,_tmpIntroduction,_tmpKeyWord,_tmpLastUpdateChapterDate,_tmpStatus,_tmpWordCount,_tmpTotalChapterNum,_tmpDurChapterTitle,_tmpDurChapterIndex,_tmpDurChapterPos,_tmpDurChapterTime,_tmpOrigin,_tmpOriginName,_tmpBookTypeId,_tmpInBookshelf,_tmpIsDelete,_tmpIsDownload);
        _result.add(_item);
      }
      // The cursor is fully read before returning, so the list stays valid after the cursor
      // closes.
      return _result;
    } finally {
      // Close and release run on both success and exception, so neither the cursor nor the pooled
      // query object leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single Book by bookId and returns null when no row has that id.
  @Override
  public Book getBook(final long bookId) {
    // Unlike getAllBook this query has one placeholder, so the pooled query object below is
    // acquired with one argument slot.
    final String _sql = "SELECT * FROM t_book WHERE bookId= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the query runs; placeholder numbering starts at 1.
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAuthorPenname = CursorUtil.getColumnIndexOrThrow(_cursor, "authorPenname");
      final int _cursorIndexOfSelfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "selfBookId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfSyncBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncBookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfCName = CursorUtil.getColumnIndexOrThrow(_cursor, "cName");
      final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageUrl");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
      final int _cursorIndexOfLastUpdateChapterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateChapterDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfTotalChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapterNum");
      final int _cursorIndexOfDurChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTitle");
      final int _cursorIndexOfDurChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterIndex");
      final int _cursorIndexOfDurChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPos");
      final int _cursorIndexOfDurChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTime");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "originName");
      final int _cursorIndexOfBookTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTypeId");
      final int _cursorIndexOfInBookshelf = CursorUtil.getColumnIndexOrThrow(_cursor, "inBookshelf");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final Book _result;
      // Only the first row is read; if more than one row shared this bookId the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpAuthorPenname;
        if (_cursor.isNull(_cursorIndexOfAuthorPenname)) {
          _tmpAuthorPenname = null;
        } else {
          _tmpAuthorPenname = _cursor.getString(_cursorIndexOfAuthorPenname);
        }
        final long _tmpSelfBookId;
        _tmpSelfBookId = _cursor.getLong(_cursorIndexOfSelfBookId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final long _tmpSyncBookId;
        _tmpSyncBookId = _cursor.getLong(_cursorIndexOfSyncBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpBookStatus;
        if (_cursor.isNull(_cursorIndexOfBookStatus)) {
          _tmpBookStatus = null;
        } else {
          _tmpBookStatus = _cursor.getString(_cursorIndexOfBookStatus);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final String _tmpCName;
        if (_cursor.isNull(_cursorIndexOfCName)) {
          _tmpCName = null;
        } else {
          _tmpCName = _cursor.getString(_cursorIndexOfCName);
        }
        final String _tmpCoverImageUrl;
        if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
          _tmpCoverImageUrl = null;
        } else {
          _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl);
        }
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        final String _tmpKeyWord;
        if (_cursor.isNull(_cursorIndexOfKeyWord)) {
          _tmpKeyWord = null;
        } else {
          _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        }
        final String _tmpLastUpdateChapterDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdateChapterDate)) {
          _tmpLastUpdateChapterDate = null;
        } else {
          _tmpLastUpdateChapterDate = _cursor.getString(_cursorIndexOfLastUpdateChapterDate);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpWordCount;
        _tmpWordCount = _cursor.getLong(_cursorIndexOfWordCount);
        final int _tmpTotalChapterNum;
        _tmpTotalChapterNum = _cursor.getInt(_cursorIndexOfTotalChapterNum);
        final String _tmpDurChapterTitle;
        if (_cursor.isNull(_cursorIndexOfDurChapterTitle)) {
          _tmpDurChapterTitle = null;
        } else {
          _tmpDurChapterTitle = _cursor.getString(_cursorIndexOfDurChapterTitle);
        }
        final int _tmpDurChapterIndex;
        _tmpDurChapterIndex = _cursor.getInt(_cursorIndexOfDurChapterIndex);
        final int _tmpDurChapterPos;
        _tmpDurChapterPos = _cursor.getInt(_cursorIndexOfDurChapterPos);
        final long _tmpDurChapterTime;
        _tmpDurChapterTime = _cursor.getLong(_cursorIndexOfDurChapterTime);
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final String _tmpOriginName;
        if (_cursor.isNull(_cursorIndexOfOriginName)) {
          _tmpOriginName = null;
        } else {
          _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        }
        final int _tmpBookTypeId;
        _tmpBookTypeId = _cursor.getInt(_cursorIndexOfBookTypeId);
        final int _tmpInBookshelf;
        _tmpInBookshelf = _cursor.getInt(_cursorIndexOfInBookshelf);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final int _tmpIsDownload;
        _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload);
        _result = new Book(_tmpAuthorPenname,_tmpSelfBookId,_tmpBookId,_tmpSyncBookId,_tmpBookName,_tmpBookStatus,_tmpCategoryName,_tmpChannelName,_tmpCName,_tmpCoverImageUrl,_tmpIntroduction,_tmpKeyWord,_tmpLastUpdateChapterDate,_tmpStatus,_tmpWordCount,_tmpTotalChapterNum,_tmpDurChapterTitle,_tmpDurChapterIndex,_tmpDurChapterPos,_tmpDurChapterTime,_tmpOrigin,_tmpOriginName,_tmpBookTypeId,_tmpInBookshelf,_tmpIsDelete,_tmpIsDownload);
      } else {
        // No matching row yields null rather than an exception, so callers must handle a null
        // Book.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as getAllBook: cursor first, then the pooled query object.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the highest durChapterTime, or null when t_book is empty.
  @Override
  public Book getLastReadBook() {
    // LIMIT 1 keeps only the top row of the descending order; for times 100, 300 and 200 that is
    // the row with 300.
    final String _sql = "SELECT * FROM t_book ORDER BY durChapterTime DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAuthorPenname = CursorUtil.getColumnIndexOrThrow(_cursor, "authorPenname");
      final int _cursorIndexOfSelfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "selfBookId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfSyncBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncBookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfCName = CursorUtil.getColumnIndexOrThrow(_cursor, "cName");
      final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageUrl");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
      final int _cursorIndexOfLastUpdateChapterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateChapterDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfTotalChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapterNum");
      final int _cursorIndexOfDurChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTitle");
      final int _cursorIndexOfDurChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterIndex");
      final int _cursorIndexOfDurChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPos");
      final int _cursorIndexOfDurChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTime");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "originName");
      final int _cursorIndexOfBookTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTypeId");
      final int _cursorIndexOfInBookshelf = CursorUtil.getColumnIndexOrThrow(_cursor, "inBookshelf");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final Book _result;
      // With LIMIT 1 there is at most one row, so moveToFirst is false only on an empty table.
      if(_cursor.moveToFirst()) {
        final String _tmpAuthorPenname;
        if (_cursor.isNull(_cursorIndexOfAuthorPenname)) {
          _tmpAuthorPenname = null;
        } else {
          _tmpAuthorPenname = _cursor.getString(_cursorIndexOfAuthorPenname);
        }
        final long _tmpSelfBookId;
        _tmpSelfBookId = _cursor.getLong(_cursorIndexOfSelfBookId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final long _tmpSyncBookId;
        _tmpSyncBookId = _cursor.getLong(_cursorIndexOfSyncBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpBookStatus;
        if (_cursor.isNull(_cursorIndexOfBookStatus)) {
          _tmpBookStatus = null;
        } else {
          _tmpBookStatus = _cursor.getString(_cursorIndexOfBookStatus);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final String _tmpCName;
        if (_cursor.isNull(_cursorIndexOfCName)) {
          _tmpCName = null;
        } else {
          _tmpCName = _cursor.getString(_cursorIndexOfCName);
        }
        final String _tmpCoverImageUrl;
        if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
          _tmpCoverImageUrl = null;
        } else {
          _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl);
        }
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        final String _tmpKeyWord;
        if (_cursor.isNull(_cursorIndexOfKeyWord)) {
          _tmpKeyWord = null;
        } else {
          _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        }
        final String _tmpLastUpdateChapterDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdateChapterDate)) {
          _tmpLastUpdateChapterDate = null;
        } else {
          _tmpLastUpdateChapterDate = _cursor.getString(_cursorIndexOfLastUpdateChapterDate);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpWordCount;
        _tmpWordCount = _cursor.getLong(_cursorIndexOfWordCount);
        final int _tmpTotalChapterNum;
        _tmpTotalChapterNum = _cursor.getInt(_cursorIndexOfTotalChapterNum);
        final String _tmpDurChapterTitle;
        if (_cursor.isNull(_cursorIndexOfDurChapterTitle)) {
          _tmpDurChapterTitle = null;
        } else {
          _tmpDurChapterTitle = _cursor.getString(_cursorIndexOfDurChapterTitle);
        }
        final int _tmpDurChapterIndex;
        _tmpDurChapterIndex = _cursor.getInt(_cursorIndexOfDurChapterIndex);
        final int _tmpDurChapterPos;
        _tmpDurChapterPos = _cursor.getInt(_cursorIndexOfDurChapterPos);
        final long _tmpDurChapterTime;
        _tmpDurChapterTime = _cursor.getLong(_cursorIndexOfDurChapterTime);
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final String _tmpOriginName;
        if (_cursor.isNull(_cursorIndexOfOriginName)) {
          _tmpOriginName = null;
        } else {
          _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        }
        final int _tmpBookTypeId;
        _tmpBookTypeId = _cursor.getInt(_cursorIndexOfBookTypeId);
        final int _tmpInBookshelf;
        _tmpInBookshelf = _cursor.getInt(_cursorIndexOfInBookshelf);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final int _tmpIsDownload;
        _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload);
        _result = new Book(_tmpAuthorPenname,_tmpSelfBookId,_tmpBookId,_tmpSyncBookId,_tmpBookName,_tmpBookStatus,_tmpCategoryName,_tmpChannelName,_tmpCName,_tmpCoverImageUrl,_tmpIntroduction,_tmpKeyWord,_tmpLastUpdateChapterDate,_tmpStatus,_tmpWordCount,_tmpTotalChapterNum,_tmpDurChapterTitle,_tmpDurChapterIndex,_tmpDurChapterPos,_tmpDurChapterTime,_tmpOrigin,_tmpOriginName,_tmpBookTypeId,_tmpInBookshelf,_tmpIsDelete,_tmpIsDownload);
      } else {
        // Reached only when the table holds no rows at all.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, stating that none of these queries depends on a type converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
