/*
 * clearBookMark runs one reusable DELETE statement inside a transaction: it acquires the
 * statement, executes it and marks success, then ends the transaction and releases the statement
 * in finally, so the statement goes back for reuse even when the delete throws.
 */
package cn.torrivex.collegenovel.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of BookMarkDao over the t_bookmark table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarkDao_Impl implements BookMarkDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClearBookMark;

  public BookMarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearBookMark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_bookmark";
        return _query;
      }
    };
  }

  @Override
  public void clearBookMark() {
    // Fails at once when called from a coroutine that holds a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBookMark.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBookMark.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The DAO uses no type converters.
    return Collections.emptyList();
  }
}
