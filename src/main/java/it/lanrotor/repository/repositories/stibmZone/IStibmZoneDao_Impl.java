/*
 * Room implementation of IStibmZoneDao over one table of zones keyed by code. getAll turns every
 * row back into a StibmZoneEntity, converting the colors text through Converters. insertAll and
 * deleteAll each run in their own transaction and first call Room's assertNotSuspendingTransaction
 * check. updateData wraps the interface's default body in an outer transaction, so its delete and
 * insert commit or roll back together.
 */
package it.lanrotor.repository.repositories.stibmZone;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.lanrotor.repository.Converters;
import it.lanrotor.repository.repositories.stibmZone.models.StibmZoneEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IStibmZoneDao_Impl implements IStibmZoneDao {
  // The single database that all statements, queries and transactions in this class run against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StibmZoneEntity> __insertionAdapterOfStibmZoneEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns the colors list into one text column and back.
  private final Converters __converters = new Converters();

  public IStibmZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStibmZoneEntity = new EntityInsertionAdapter<StibmZoneEntity>(__db) {
      @Override
      public String createQuery() {
        // The code is the primary key, so a zone with a stored code replaces that row.
        return "INSERT OR REPLACE INTO `stibm_zone_entity` (`code`,`tariff_unit`,`colors`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StibmZoneEntity value) {
        // A null code binds SQL NULL rather than being passed to bindString.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        // Tariff unit is bound as a double but read back as a float in getAll.
        stmt.bindDouble(2, value.getTariffUnit());
        // The colors list is one JSON text column.
        final String _tmp = __converters.stringsToString(value.getColors());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stibm_zone_entity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final StibmZoneEntity... zones) {
    __db.assertNotSuspendingTransaction();
    // All zones go in one transaction, so a failure on any one rolls back the whole batch; an
    // empty array writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStibmZoneEntity.insert(zones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the compiled statement returns
    // to its pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateData(final StibmZoneEntity... zones) {
    // The interface's default body deletes and inserts; both run in this one transaction.
    __db.beginTransaction();
    try {
      // Room transactions nest here: the inner deleteAll and insertAll join this outer
      // transaction, so the table is never left empty by a failed insert and nothing commits until
      // endTransaction below.
      IStibmZoneDao.DefaultImpls.updateData(IStibmZoneDao_Impl.this, zones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StibmZoneEntity> getAll() {
    final String _sql = "SELECT * FROM stibm_zone_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag reads rows straight from the cursor without copying them first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfTariffUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_unit");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final List<StibmZoneEntity> _result = new ArrayList<StibmZoneEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StibmZoneEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final float _tmpTariffUnit;
        // The stored double is narrowed to a float to match the entity's field.
        _tmpTariffUnit = _cursor.getFloat(_cursorIndexOfTariffUnit);
        final List<String> _tmpColors;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfColors);
        }
        // The converter receives null when the column is NULL and decides the resulting list.
        _tmpColors = __converters.stringToStrings(_tmp);
        _item = new StibmZoneEntity(_tmpCode,_tmpTariffUnit,_tmpColors);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes for Room to provide, because this class creates its own Converters
  // instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
