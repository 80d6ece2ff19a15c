/*
 * Implements the user DAO on a RoomDatabase. The constructor builds three reusable statement
 * holders: an insert adapter, an update adapter and a shared delete statement. Both adapters fill
 * the eleven user columns through bindUser in one fixed order. Each write first asserts that no
 * suspending transaction is open, then runs inside its own transaction that is marked successful
 * only after the statement finishes, so an exception rolls it back. getUser maps each cursor row
 * back into a User by the same column names.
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

import cn.torrivex.collegenovel.data.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of UserDao over the t_user table, in the form Room's processor writes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfClearUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE matches the REPLACE strategy declared on insertUser; bindUser fills its
    // placeholders 1 to 11 in column-list order.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_user` (`userId`,`phone`,`userName`,`avatar`,`token`,`sex`,`birthday`,`sign`,`isVipValid`,`isInfinite`,`vipValidUntil`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
      }
    };
    // UPDATE OR ABORT stops this statement on a constraint conflict; placeholders 1 to 11 are the
    // new values and placeholder 12 is the WHERE key.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_user` SET `userId` = ?,`phone` = ?,`userName` = ?,`avatar` = ?,`token` = ?,`sex` = ?,`birthday` = ?,`sign` = ?,`isVipValid` = ?,`isInfinite` = ?,`vipValidUntil` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
        // userId is bound twice: at 1 as the new value and at 12 to pick the row. For a User with
        // userId 7, this sets userId = 7 on the row WHERE userId = 7.
        stmt.bindLong(12, value.getUserId());
      }
    };
    // A single prepared DELETE shared across calls; clearUser acquires it and gives it back.
    this.__preparedStmtOfClearUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_user";
        return _query;
      }
    };
  }

  // The binding order must follow the column lists of both the INSERT and the UPDATE; moving one
  // column without the others shifts every later value.
  private static void bindUser(SupportSQLiteStatement stmt, User value) {
    stmt.bindLong(1, value.getUserId());
    bindString(stmt, 2, value.getPhone());
    bindString(stmt, 3, value.getUserName());
    bindString(stmt, 4, value.getAvatar());
    bindString(stmt, 5, value.getToken());
    bindString(stmt, 6, value.getSex());
    bindString(stmt, 7, value.getBirthday());
    bindString(stmt, 8, value.getSign());
    // Booleans are stored as 1 or 0, and getUser reads any non-zero value back as true.
    stmt.bindLong(9, value.isVipValid() ? 1 : 0);
    stmt.bindLong(10, value.isInfinite() ? 1 : 0);
    bindString(stmt, 11, value.getVipValidUntil());
  }

  // A null string is bound as SQL NULL rather than passed to bindString.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertUser(final User... user) {
    // Rejects a blocking call made while a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All users go in one transaction, so a failure on any of them leaves none written.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per user; a user with no matching row changes nothing, and the count
      // of changed rows is ignored.
      __updateAdapterOfUser.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearUser() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUser.release(_stmt);
    }
  }

  @Override
  public List<User> getUser() {
    final String _sql = "SELECT * FROM t_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop; a missing column throws rather
      // than reading a wrong index.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfIsVipValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isVipValid");
      final int _cursorIndexOfIsInfinite = CursorUtil.getColumnIndexOrThrow(_cursor, "isInfinite");
      final int _cursorIndexOfVipValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "vipValidUntil");
      // An empty table gives an empty list, not null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Nullable text columns are tested with isNull so SQL NULL becomes null; userId is read as
        // an int and each flag as non-zero.
        final User _item = new User(
            _cursor.getInt(_cursorIndexOfUserId),
            _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone),
            _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName),
            _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar),
            _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken),
            _cursor.isNull(_cursorIndexOfSex) ? null : _cursor.getString(_cursorIndexOfSex),
            _cursor.isNull(_cursorIndexOfBirthday) ? null : _cursor.getString(_cursorIndexOfBirthday),
            _cursor.isNull(_cursorIndexOfSign) ? null : _cursor.getString(_cursorIndexOfSign),
            _cursor.getInt(_cursorIndexOfIsVipValid) != 0,
            _cursor.getInt(_cursorIndexOfIsInfinite) != 0,
            _cursor.isNull(_cursorIndexOfVipValidUntil) ? null : _cursor.getString(_cursorIndexOfVipValidUntil));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query object are both released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to an int, a boolean or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
