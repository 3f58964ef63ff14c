/*
 * Stores and reads holder rows through Room. The constructor builds one insertion adapter and one
 * reusable delete statement, and later calls share them. The three query methods differ only in
 * how they bind holder ids, and all of them hand their statement to __readHolders, which maps each
 * cursor row to a HolderEntity. Every write method runs inside a database transaction.
 * getOrInsertHolder and updateCardsValue run the interface's default methods within that
 * transaction.
 */
package it.lanrotor.repository.repositories.card;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.lanrotor.repository.Converters;
import it.lanrotor.repository.repositories.card.models.Holder;
import it.lanrotor.repository.repositories.card.models.db.HolderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IHolderDao_Impl implements IHolderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HolderEntity> __insertionAdapterOfHolderEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final Converters __converters = new Converters();

  public IHolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHolderEntity = new EntityInsertionAdapter<HolderEntity>(__db) {
      @Override
      public String createQuery() {
        // holder_id is the primary key: a holder stored again replaces the earlier row.
        return "INSERT OR REPLACE INTO `holders` (`holder_id`,`first_name`,`last_name`,`birthday`,`photo_base_64`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HolderEntity value) {
        // Each nullable field binds SQL NULL when null, because bindString and bindLong do not
        // accept null.
        if (value.getHolderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHolderId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        // A null from the converter binds NULL, so the birthday column can be empty.
        final Long _tmp = __converters.dateToLong(value.getBirthday());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getPhotoBase64() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoBase64());
        }
      }
    };
    // acquire hands out the compiled statement and release returns it, so deleteAll releases it in
    // finally.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM holders";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final HolderEntity... holders) {
    // Room throws IllegalStateException here if a suspending transaction is open that this thread
    // is not part of.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch. If any row throws, endTransaction runs without
    // setTransactionSuccessful and every row of the call is rolled back. For example, when the
    // third of three holders fails, none is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHolderEntity.insert(holders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every row of holders is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public HolderEntity getOrInsertHolder(final Holder holder) {
    // The lookup and the insert share this transaction.
    __db.beginTransaction();
    try {
      // The default method gets this DAO, so any DAO calls it makes join the transaction opened
      // above.
      HolderEntity _result = IHolderDao.DefaultImpls.getOrInsertHolder(IHolderDao_Impl.this, holder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCardsValue(final HolderEntity... Holders) {
    __db.beginTransaction();
    try {
      // Whatever the default method writes commits or rolls back as one.
      IHolderDao.DefaultImpls.updateCardsValue(IHolderDao_Impl.this, Holders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HolderEntity> getAll() {
    // An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM holders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __readHolders(_statement);
  }

  @Override
  public List<HolderEntity> getHolderById(final String holderID) {
    final String _sql = "SELECT * FROM holders WHERE holder_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null holderID binds NULL, and holder_id = NULL is never true in SQL, so the result is an
    // empty list.
    if (holderID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, holderID);
    }
    return __readHolders(_statement);
  }

  @Override
  public List<HolderEntity> getHolderByIds(final List<String> holderID) {
    // One placeholder per id: the IN list is expanded to "?,?,..." before the query is acquired.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM holders WHERE holder_id IN (");
    // A null list throws NullPointerException here. An empty list yields IN (), which SQLite
    // accepts and which matches nothing.
    final int _inputSize = holderID.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Example: three ids give "IN (?,?,?)" and _argCount 3, bound at indexes 1 to 3 in list order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : holderID) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __readHolders(_statement);
  }

  private List<HolderEntity> __readHolders(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks a column this mapping expects.
      final int _cursorIndexOfHolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "holder_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfPhotoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_base_64");
      // Pre-sized to the row count. The order follows the cursor, since none of the queries has an
      // ORDER BY.
      final List<HolderEntity> _result = new ArrayList<HolderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HolderEntity _item;
        final String _tmpHolderId;
        if (_cursor.isNull(_cursorIndexOfHolderId)) {
          _tmpHolderId = null;
        } else {
          _tmpHolderId = _cursor.getString(_cursorIndexOfHolderId);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final Date _tmpBirthday;
        final Long _tmp;
        // A NULL column reaches the converter as null, not as the 0 that getLong would return.
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBirthday);
        }
        _tmpBirthday = __converters.longToDate(_tmp);
        final String _tmpPhotoBase64;
        if (_cursor.isNull(_cursorIndexOfPhotoBase64)) {
          _tmpPhotoBase64 = null;
        } else {
          _tmpPhotoBase64 = _cursor.getString(_cursorIndexOfPhotoBase64);
        }
        _item = new HolderEntity(_tmpHolderId,_tmpFirstName,_tmpLastName,_tmpBirthday,_tmpPhotoBase64);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws. After release, the statement belongs to Room's pool and must
      // not be used.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
