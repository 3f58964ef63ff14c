/*
 * Implements the carnet data access operations on Room for the carnets table, turning CarnetEntity
 * objects into table rows and back. Writes go through three statement holders built once in the
 * constructor: an insert-or-replace adapter, a key-based delete adapter and a delete-all
 * statement. Each suspending method hands its work to Room's coroutine helpers, wrapping writes in
 * a transaction and running reads as cancellable queries. Reads rebuild each row into an entity,
 * creating the nested journey and STIBM groups only when some of their columns are non-null, and
 * four helper pairs turn the enums into their stored names and back.
 */
package it.lanrotor.repository.repositories.carnet;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.lanrotor.repository.Converters;
import it.lanrotor.repository.repositories.carnet.room.CarnetEntity;
import it.lanrotor.repository.repositories.carnet.room.CarnetJourneyInformationEntity;
import it.lanrotor.repository.repositories.carnet.room.CarnetStatusEntity;
import it.lanrotor.repository.repositories.carnet.room.CarnetTypeEntity;
import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity;
import it.lanrotor.repository.repositories.stibm.room.STIBMDetailsEntity;
import it.lanrotor.repository.repositories.ticket.models.ValidityTypeEntity;
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody;
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every bind and every read goes through the one database and the one Converters instance held
 * here, so all statement holders and queries work against the same connection pool and the same
 * conversion rules.
 */
public final class ICarnetDao_Impl implements ICarnetDao {
  /**
   * Used both to open transactions and to run queries; each adapter and statement holder below is
   * tied to this same instance.
   */
  public final RoomDatabase database;

  /**
   * Handles the field types that have no helper in this class: price, dates, station bodies, the
   * path list and the STIBM zone list.
   */
  public final Converters converters = new Converters();

  /**
   * Built in the constructor as an anonymous adapter whose bind method fills all 21 columns of one
   * row.
   */
  public final EntityInsertionAdapter<CarnetEntity> insertAdapter;

  public final CarnetDeleteAdapter deleteAdapter;

  public final CarnetDeleteAllStatement deleteAllStatement;

  public ICarnetDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    // The anonymous adapter places every CarnetEntity field, including the flattened journey and
    // STIBM groups, on the 21 placeholders in the same order as the column list in its query.
    this.insertAdapter = new EntityInsertionAdapter<CarnetEntity>(database) {
      @Override
      @NonNull
      public final String createQuery() {
        // INSERT OR REPLACE makes a row whose key already exists get replaced instead of raising a
        // conflict. nullif(?, 0) turns a bound key of 0 into NULL, so for an integer primary key
        // SQLite picks a fresh key, while a key such as 5 is stored as 5 and replaces any existing
        // row 5.
        return "INSERT OR REPLACE INTO `carnets` (`key`,`order_id`,`tariff_id`,`type`,`travel_class`,`status`,`pnr`,`product_id`,`price`,`is_invalidated`,`original_tickets_capacity`,`remaining_tickets`,`expiration_date`,`journey_information_origin`,`journey_information_destination`,`journey_information_path`,`journey_information_travel_distance`,`journey_information_via_stations_string`,`stibm_details_standard_validity_duration`,`stibm_details_validity_type`,`stibm_details_stibm_zones`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(@NonNull final SupportSQLiteStatement statement, final CarnetEntity entity) {
        // The key is a primitive long and is always bound; it feeds nullif, so a 0 never reaches
        // the column as 0.
        statement.bindLong(1, entity.getKey());
        // Nullable strings get an explicit bindNull because Android's bindString rejects a null
        // value.
        if (entity.getOrderID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOrderID());
        }
        if (entity.getTariffID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTariffID());
        }
        // Enums are stored by constant name, e.g. CarnetTypeEntity.MXP_30DAYS becomes the text
        // MXP_30DAYS; a null enum stores NULL.
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          // This branch is reached only with a non-null value, which satisfies the helper's
          // @NonNull parameter.
          final String _tmp = __carnetTypeCarnetTypeEntity_enumToString(entity.getType());
          statement.bindString(4, _tmp);
        }
        if (entity.getTravelClass() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_1 = __travelClassResponseBody_enumToString(entity.getTravelClass());
          statement.bindString(5, _tmp_1);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          final String _tmp_2 = __carnetStatusCarnetStatusEntity_enumToString(entity.getStatus());
          statement.bindString(6, _tmp_2);
        }
        if (entity.getPnr() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPnr());
        }
        if (entity.getProductID() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProductID());
        }
        // The converter decides the text form of the price; whenever it returns null the column
        // gets NULL.
        final String _tmp_3 = converters.bigDecimalToString(entity.getPrice());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // stays NULL.
        final Integer _tmp_4;
        if (entity.isInvalidated() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isInvalidated() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_4);
        }
        // Both ticket counts are primitive ints, so they are always bound and never stored as NULL
        // from here.
        statement.bindLong(11, entity.getOriginalTicketsCapacity());
        statement.bindLong(12, entity.getRemainingTickets());
        // The expiration date is stored as the Long the converter returns, or NULL when it returns
        // null.
        final Long _tmp_5 = converters.dateToLong(entity.getExpirationDate());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_5);
        }
        // The journey group is flattened into placeholders 14 to 18. A null group still binds all
        // five as NULL, because the same compiled statement is reused for every entity in a batch
        // and a slot left unbound could otherwise keep the previous entity's value.
        final CarnetJourneyInformationEntity _tmpJourneyInformation = entity.getJourneyInformation();
        if (_tmpJourneyInformation != null) {
          final String _tmp_6 = converters.stationCompactResponseBodyToString(_tmpJourneyInformation.getOrigin());
          if (_tmp_6 == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmp_6);
          }
          final String _tmp_7 = converters.stationCompactResponseBodyToString(_tmpJourneyInformation.getDestination());
          if (_tmp_7 == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmp_7);
          }
          // The path list is stored as converter text; reads pass it back through stringToInts, so
          // the two conversions have to stay compatible.
          final String _tmp_8 = converters.intsToString(_tmpJourneyInformation.getPath());
          if (_tmp_8 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_8);
          }
          // Travel distance is a nullable Integer written with bindLong; null becomes NULL.
          if (_tmpJourneyInformation.getTravelDistance() == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmpJourneyInformation.getTravelDistance());
          }
          if (_tmpJourneyInformation.getViaStationsString() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpJourneyInformation.getViaStationsString());
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        // The STIBM group fills placeholders 19 to 21 in the same way, again binding NULL for
        // every slot when the group itself is null.
        final STIBMDetailsEntity _tmpStibmDetails = entity.getStibmDetails();
        if (_tmpStibmDetails != null) {
          // The standard validity duration goes through the date converter, so it is stored as a
          // Long just like the expiration date.
          final Long _tmp_9 = converters.dateToLong(_tmpStibmDetails.getStandardValidityDuration());
          if (_tmp_9 == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmp_9);
          }
          // Validity type uses the same name-based storage as the top-level enums, e.g.
          // UNTIL_MIDNIGHT is stored as that text.
          if (_tmpStibmDetails.getValidityType() == null) {
            statement.bindNull(20);
          } else {
            final String _tmp_10 = __validityTypeValidityTypeEntity_enumToString(_tmpStibmDetails.getValidityType());
            statement.bindString(20, _tmp_10);
          }
          // Zones are written with fromList and read back with stringToZoneCodes, so those two
          // converter methods must agree on the text format.
          final String _tmp_11 = converters.fromList(_tmpStibmDetails.getStibmZones());
          if (_tmp_11 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_11);
          }
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
      }
    };
    // Both holders share the database above and let Room reuse one compiled statement across calls
    // instead of compiling per call.
    this.deleteAdapter = new CarnetDeleteAdapter(database);
    this.deleteAllStatement = new CarnetDeleteAllStatement(database);
  }

  /**
   * Reports that this DAO needs no type converters supplied from outside; the only converter
   * object is the field created with this instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final CarnetEntity[] carnets, final Continuation<? super Unit> $completion) {
    // true tells Room the callable runs in a transaction, so it is dispatched on Room's
    // transaction executor and the caller suspends until it finishes.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // beginTransaction comes before any write, and endTransaction sits in finally so the
        // transaction is closed on success and on failure alike.
        database.beginTransaction();
        try {
          insertAdapter.insert(carnets);
          // Marked successful only after every insert has returned; when an exception skips this
          // line, endTransaction rolls the writes back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final CarnetEntity carnet, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle returns the number of deleted rows, which this method discards, so callers
          // cannot tell whether a row existed.
          deleteAdapter.handle(carnet);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts and released in finally
        // after endTransaction, so it goes back to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          // One statement removes every row; on an empty table it affects zero rows and the
          // transaction still commits.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<CarnetEntity>> $completion) {
    final String _sql = "SELECT * FROM carnets";
    // 0 is the number of placeholders; the acquired query object is released in the callable's
    // finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal gives Room a way to abort the running read when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the callable as a plain read, without opening a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CarnetEntity>>() {
      @Override
      @NonNull
      public List<CarnetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if any of the 21 columns is absent from the result, so the read fails before
          // any row is mapped.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfTariffID = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTravelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_class");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfIsInvalidated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invalidated");
          final int _cursorIndexOfOriginalTicketsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "original_tickets_capacity");
          final int _cursorIndexOfRemainingTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_tickets");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
          final int _cursorIndexOfJourneyInformationOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_origin");
          final int _cursorIndexOfJourneyInformationDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_destination");
          final int _cursorIndexOfJourneyInformationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_path");
          final int _cursorIndexOfJourneyInformationTravelDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_travel_distance");
          final int _cursorIndexOfJourneyInformationViaStationsString = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_via_stations_string");
          final int _cursorIndexOfStibmDetailsStandardValidityDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_standard_validity_duration");
          final int _cursorIndexOfStibmDetailsValidityType = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_validity_type");
          final int _cursorIndexOfStibmDetailsStibmZones = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_stibm_zones");
          // The list is pre-sized to the cursor's row count, e.g. 3 rows give a capacity of 3.
          final List<CarnetEntity> _result = new ArrayList<CarnetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarnetEntity _item;
            final long _tmpKey;
            // The key is read with no NULL check because it maps to a primitive long.
            _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            final String _tmpOrderID;
            if (_cursor.isNull(_cursorIndexOfOrderID)) {
              _tmpOrderID = null;
            } else {
              _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
            }
            final String _tmpTariffID;
            if (_cursor.isNull(_cursorIndexOfTariffID)) {
              _tmpTariffID = null;
            } else {
              _tmpTariffID = _cursor.getString(_cursorIndexOfTariffID);
            }
            final CarnetTypeEntity _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            // Stored names go back through the static helpers: a NULL column gives a null enum,
            // and any text the helper's switch does not list throws IllegalArgumentException,
            // which fails the whole read instead of skipping that row.
            _tmpType = __carnetTypeCarnetTypeEntity_stringToEnum(ICarnetDao_Impl.this, _tmp_1);
            final TravelClassResponseBody _tmpTravelClass;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTravelClass)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTravelClass);
            }
            _tmpTravelClass = __travelClassResponseBody_stringToEnum(ICarnetDao_Impl.this, _tmp_2);
            final CarnetStatusEntity _tmpStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __carnetStatusCarnetStatusEntity_stringToEnum(ICarnetDao_Impl.this, _tmp_3);
            final String _tmpPnr;
            if (_cursor.isNull(_cursorIndexOfPnr)) {
              _tmpPnr = null;
            } else {
              _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
            }
            final String _tmpProductID;
            if (_cursor.isNull(_cursorIndexOfProductID)) {
              _tmpProductID = null;
            } else {
              _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
            }
            final BigDecimal _tmpPrice;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
            }
            // Price text is parsed by the converter, and a NULL column hands it null.
            _tmpPrice = converters.stringToBigDecimal(_tmp_4);
            final Boolean _tmpIsInvalidated;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsInvalidated)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsInvalidated);
            }
            if (_tmp_5 == null) {
              _tmpIsInvalidated = null;
            } else {
              // Any non-zero integer reads as true, so a stored 2 becomes true as well as 1; NULL
              // stays null.
              _tmpIsInvalidated = _tmp_5 != 0;
            }
            final int _tmpOriginalTicketsCapacity;
            // Both ticket counts go straight from getInt into primitive ints, with no null check.
            _tmpOriginalTicketsCapacity = _cursor.getInt(_cursorIndexOfOriginalTicketsCapacity);
            final int _tmpRemainingTickets;
            _tmpRemainingTickets = _cursor.getInt(_cursorIndexOfRemainingTickets);
            final Date _tmpExpirationDate;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfExpirationDate);
            }
            _tmpExpirationDate = converters.longToDate(_tmp_6);
            final CarnetJourneyInformationEntity _tmpJourneyInformation;
            // The journey group is null only when all five of its columns are NULL. A stored group
            // whose five bound values were all NULL therefore reads back as a null journey, not as
            // an object with null fields.
            if (_cursor.isNull(_cursorIndexOfJourneyInformationOrigin) && _cursor.isNull(_cursorIndexOfJourneyInformationDestination) && _cursor.isNull(_cursorIndexOfJourneyInformationPath) && _cursor.isNull(_cursorIndexOfJourneyInformationTravelDistance) && _cursor.isNull(_cursorIndexOfJourneyInformationViaStationsString)) {
              _tmpJourneyInformation = null;
            } else {
              final StationCompatResponseBody _tmpOrigin;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfJourneyInformationOrigin)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfJourneyInformationOrigin);
              }
              _tmpOrigin = converters.stringToStationCompactResponseBody(_tmp_7);
              final StationCompatResponseBody _tmpDestination;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfJourneyInformationDestination)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfJourneyInformationDestination);
              }
              _tmpDestination = converters.stringToStationCompactResponseBody(_tmp_8);
              final List<Integer> _tmpPath;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfJourneyInformationPath)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfJourneyInformationPath);
              }
              _tmpPath = converters.stringToInts(_tmp_9);
              final Integer _tmpTravelDistance;
              if (_cursor.isNull(_cursorIndexOfJourneyInformationTravelDistance)) {
                _tmpTravelDistance = null;
              } else {
                _tmpTravelDistance = _cursor.getInt(_cursorIndexOfJourneyInformationTravelDistance);
              }
              final String _tmpViaStationsString;
              if (_cursor.isNull(_cursorIndexOfJourneyInformationViaStationsString)) {
                _tmpViaStationsString = null;
              } else {
                _tmpViaStationsString = _cursor.getString(_cursorIndexOfJourneyInformationViaStationsString);
              }
              // When at least one column is present, the group is rebuilt with the present fields
              // and null for the rest.
              _tmpJourneyInformation = new CarnetJourneyInformationEntity(_tmpOrigin,_tmpDestination,_tmpPath,_tmpTravelDistance,_tmpViaStationsString);
            }
            final STIBMDetailsEntity _tmpStibmDetails;
            // STIBM details use the same rule over their three columns: all NULL gives a null
            // group.
            if (_cursor.isNull(_cursorIndexOfStibmDetailsStandardValidityDuration) && _cursor.isNull(_cursorIndexOfStibmDetailsValidityType) && _cursor.isNull(_cursorIndexOfStibmDetailsStibmZones)) {
              _tmpStibmDetails = null;
            } else {
              final Date _tmpStandardValidityDuration;
              final Long _tmp_10;
              if (_cursor.isNull(_cursorIndexOfStibmDetailsStandardValidityDuration)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getLong(_cursorIndexOfStibmDetailsStandardValidityDuration);
              }
              // The duration is rebuilt with longToDate, matching the dateToLong used when
              // binding.
              _tmpStandardValidityDuration = converters.longToDate(_tmp_10);
              final ValidityTypeEntity _tmpValidityType;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfStibmDetailsValidityType)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfStibmDetailsValidityType);
              }
              _tmpValidityType = __validityTypeValidityTypeEntity_stringToEnum(ICarnetDao_Impl.this, _tmp_11);
              final List<STIBMZoneCodeEntity> _tmpStibmZones;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfStibmDetailsStibmZones)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfStibmDetailsStibmZones);
              }
              // Zone text is parsed with stringToZoneCodes, the read side of the fromList call
              // used in bind.
              _tmpStibmZones = converters.stringToZoneCodes(_tmp_12);
              _tmpStibmDetails = new STIBMDetailsEntity(_tmpStandardValidityDuration,_tmpValidityType,_tmpStibmZones);
            }
            // The constructor takes the journey and STIBM groups right after pnr rather than in
            // column order, so when a field is added or moved, the argument list and the column
            // reads must be matched by name, not by position.
            _item = new CarnetEntity(_tmpKey,_tmpOrderID,_tmpTariffID,_tmpType,_tmpTravelClass,_tmpStatus,_tmpPnr,_tmpJourneyInformation,_tmpStibmDetails,_tmpProductID,_tmpPrice,_tmpIsInvalidated,_tmpOriginalTicketsCapacity,_tmpRemainingTickets,_tmpExpirationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when a conversion throws, so neither
          // is left open after a failed read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadAllByPnrs(final String pnr, final Continuation<? super List<CarnetEntity>> $completion) {
    // With one placeholder, IN matches exactly one value and behaves like pnr = ?.
    final String _sql = "SELECT * FROM carnets WHERE pnr IN (?)";
    // Acquired with room for the single argument; binding happens here on the caller's thread,
    // before Room runs the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pnr binds NULL, and SQL's IN never matches NULL, so such a call returns an empty list
    // even if some rows have a NULL pnr.
    if (pnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pnr);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Also a plain cancellable read without a transaction, like getAll.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CarnetEntity>>() {
      @Override
      @NonNull
      public List<CarnetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column lookup by name throws here too if the result lacks any expected column.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfTariffID = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTravelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_class");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfIsInvalidated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invalidated");
          final int _cursorIndexOfOriginalTicketsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "original_tickets_capacity");
          final int _cursorIndexOfRemainingTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_tickets");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
          final int _cursorIndexOfJourneyInformationOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_origin");
          final int _cursorIndexOfJourneyInformationDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_destination");
          final int _cursorIndexOfJourneyInformationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_path");
          final int _cursorIndexOfJourneyInformationTravelDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_travel_distance");
          final int _cursorIndexOfJourneyInformationViaStationsString = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_via_stations_string");
          final int _cursorIndexOfStibmDetailsStandardValidityDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_standard_validity_duration");
          final int _cursorIndexOfStibmDetailsValidityType = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_validity_type");
          final int _cursorIndexOfStibmDetailsStibmZones = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_stibm_zones");
          // Sized to the number of rows that matched the pnr.
          final List<CarnetEntity> _result = new ArrayList<CarnetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarnetEntity _item;
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            final String _tmpOrderID;
            if (_cursor.isNull(_cursorIndexOfOrderID)) {
              _tmpOrderID = null;
            } else {
              _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
            }
            final String _tmpTariffID;
            if (_cursor.isNull(_cursorIndexOfTariffID)) {
              _tmpTariffID = null;
            } else {
              _tmpTariffID = _cursor.getString(_cursorIndexOfTariffID);
            }
            final CarnetTypeEntity _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            // The enum columns decode through the same throwing helpers, so one stored name they
            // do not recognize aborts this lookup as a whole.
            _tmpType = __carnetTypeCarnetTypeEntity_stringToEnum(ICarnetDao_Impl.this, _tmp_1);
            final TravelClassResponseBody _tmpTravelClass;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTravelClass)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTravelClass);
            }
            _tmpTravelClass = __travelClassResponseBody_stringToEnum(ICarnetDao_Impl.this, _tmp_2);
            final CarnetStatusEntity _tmpStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __carnetStatusCarnetStatusEntity_stringToEnum(ICarnetDao_Impl.this, _tmp_3);
            final String _tmpPnr;
            if (_cursor.isNull(_cursorIndexOfPnr)) {
              _tmpPnr = null;
            } else {
              _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
            }
            final String _tmpProductID;
            if (_cursor.isNull(_cursorIndexOfProductID)) {
              _tmpProductID = null;
            } else {
              _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
            }
            final BigDecimal _tmpPrice;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
            }
            _tmpPrice = converters.stringToBigDecimal(_tmp_4);
            final Boolean _tmpIsInvalidated;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsInvalidated)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsInvalidated);
            }
            if (_tmp_5 == null) {
              _tmpIsInvalidated = null;
            } else {
              // Same non-zero test as in getAll: 0 is false, any other value true.
              _tmpIsInvalidated = _tmp_5 != 0;
            }
            final int _tmpOriginalTicketsCapacity;
            _tmpOriginalTicketsCapacity = _cursor.getInt(_cursorIndexOfOriginalTicketsCapacity);
            final int _tmpRemainingTickets;
            _tmpRemainingTickets = _cursor.getInt(_cursorIndexOfRemainingTickets);
            final Date _tmpExpirationDate;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfExpirationDate);
            }
            _tmpExpirationDate = converters.longToDate(_tmp_6);
            final CarnetJourneyInformationEntity _tmpJourneyInformation;
            // The same all-NULL rule decides whether the journey group exists.
            if (_cursor.isNull(_cursorIndexOfJourneyInformationOrigin) && _cursor.isNull(_cursorIndexOfJourneyInformationDestination) && _cursor.isNull(_cursorIndexOfJourneyInformationPath) && _cursor.isNull(_cursorIndexOfJourneyInformationTravelDistance) && _cursor.isNull(_cursorIndexOfJourneyInformationViaStationsString)) {
              _tmpJourneyInformation = null;
            } else {
              final StationCompatResponseBody _tmpOrigin;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfJourneyInformationOrigin)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfJourneyInformationOrigin);
              }
              _tmpOrigin = converters.stringToStationCompactResponseBody(_tmp_7);
              final StationCompatResponseBody _tmpDestination;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfJourneyInformationDestination)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfJourneyInformationDestination);
              }
              _tmpDestination = converters.stringToStationCompactResponseBody(_tmp_8);
              final List<Integer> _tmpPath;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfJourneyInformationPath)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfJourneyInformationPath);
              }
              _tmpPath = converters.stringToInts(_tmp_9);
              final Integer _tmpTravelDistance;
              if (_cursor.isNull(_cursorIndexOfJourneyInformationTravelDistance)) {
                _tmpTravelDistance = null;
              } else {
                _tmpTravelDistance = _cursor.getInt(_cursorIndexOfJourneyInformationTravelDistance);
              }
              final String _tmpViaStationsString;
              if (_cursor.isNull(_cursorIndexOfJourneyInformationViaStationsString)) {
                _tmpViaStationsString = null;
              } else {
                _tmpViaStationsString = _cursor.getString(_cursorIndexOfJourneyInformationViaStationsString);
              }
              _tmpJourneyInformation = new CarnetJourneyInformationEntity(_tmpOrigin,_tmpDestination,_tmpPath,_tmpTravelDistance,_tmpViaStationsString);
            }
            final STIBMDetailsEntity _tmpStibmDetails;
            // The same all-NULL rule, over three columns, decides whether the STIBM group exists.
            if (_cursor.isNull(_cursorIndexOfStibmDetailsStandardValidityDuration) && _cursor.isNull(_cursorIndexOfStibmDetailsValidityType) && _cursor.isNull(_cursorIndexOfStibmDetailsStibmZones)) {
              _tmpStibmDetails = null;
            } else {
              final Date _tmpStandardValidityDuration;
              final Long _tmp_10;
              if (_cursor.isNull(_cursorIndexOfStibmDetailsStandardValidityDuration)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getLong(_cursorIndexOfStibmDetailsStandardValidityDuration);
              }
              _tmpStandardValidityDuration = converters.longToDate(_tmp_10);
              final ValidityTypeEntity _tmpValidityType;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfStibmDetailsValidityType)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfStibmDetailsValidityType);
              }
              _tmpValidityType = __validityTypeValidityTypeEntity_stringToEnum(ICarnetDao_Impl.this, _tmp_11);
              final List<STIBMZoneCodeEntity> _tmpStibmZones;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfStibmDetailsStibmZones)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfStibmDetailsStibmZones);
              }
              _tmpStibmZones = converters.stringToZoneCodes(_tmp_12);
              _tmpStibmDetails = new STIBMDetailsEntity(_tmpStandardValidityDuration,_tmpValidityType,_tmpStibmZones);
            }
            // Argument order again differs from column order; keep it in step with the constructor
            // used in getAll.
            _item = new CarnetEntity(_tmpKey,_tmpOrderID,_tmpTariffID,_tmpType,_tmpTravelClass,_tmpStatus,_tmpPnr,_tmpJourneyInformation,_tmpStibmDetails,_tmpProductID,_tmpPrice,_tmpIsInvalidated,_tmpOriginalTicketsCapacity,_tmpRemainingTickets,_tmpExpirationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup runs on every exit path, as in getAll.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCarnet(final CarnetEntity carnet, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
      return ICarnetDao.DefaultImpls.updateCarnet(ICarnetDao_Impl.this, carnet, __cont);
    }, $completion);
  }

  @Override
  public Object updateData(final CarnetEntity[] carnets, final Continuation<? super Unit> $completion) {
    // Same wrapping for the default updateData body over the whole array: a failure anywhere in it
    // undoes all of its writes.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
      return ICarnetDao.DefaultImpls.updateData(ICarnetDao_Impl.this, carnets, __cont);
    }, $completion);
  }

  /**
   * Writes each carnet type as its exact constant name. Any constant not listed hits the default
   * branch and throws, which aborts the insert transaction, so a new enum value needs a case here
   * and in the matching stringToEnum helper.
   */
  private String __carnetTypeCarnetTypeEntity_enumToString(
      @NonNull final CarnetTypeEntity _value) {
    switch (_value) {
      case MXP: return "MXP";
      case TRS: return "TRS";
      case TUR: return "TUR";
      case TIL: return "TIL";
      case MXP_30DAYS: return "MXP_30DAYS";
      case STIBM: return "STIBM";
      case IVOL: return "IVOL";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Travel class is written as FIRST, SECOND or UNIQUE; any other constant throws and the insert
   * rolls back.
   */
  private String __travelClassResponseBody_enumToString(
      @NonNull final TravelClassResponseBody _value) {
    switch (_value) {
      case FIRST: return "FIRST";
      case SECOND: return "SECOND";
      case UNIQUE: return "UNIQUE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Status is stored by name for the five listed constants; the text must match the stringToEnum
   * cases exactly or stored rows stop decoding.
   */
  private String __carnetStatusCarnetStatusEntity_enumToString(
      @NonNull final CarnetStatusEntity _value) {
    switch (_value) {
      case READY_TO_USE: return "READY_TO_USE";
      case IN_USE: return "IN_USE";
      case IN_USE_OTHER_DEVICE: return "IN_USE_OTHER_DEVICE";
      case EMPTY: return "EMPTY";
      case PRINTED: return "PRINTED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Only STANDARD and UNTIL_MIDNIGHT are listed; any other validity type throws during bind.
   */
  private String __validityTypeValidityTypeEntity_enumToString(
      @NonNull final ValidityTypeEntity _value) {
    switch (_value) {
      case STANDARD: return "STANDARD";
      case UNTIL_MIDNIGHT: return "UNTIL_MIDNIGHT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Decodes the type column: null gives null, and the case-sensitive switch turns "TUR" into
   * CarnetTypeEntity.TUR but throws for "tur" or any other text not listed.
   */
  public static CarnetTypeEntity __carnetTypeCarnetTypeEntity_stringToEnum(final ICarnetDao_Impl impl,
      final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "MXP": return CarnetTypeEntity.MXP;
      case "TRS": return CarnetTypeEntity.TRS;
      case "TUR": return CarnetTypeEntity.TUR;
      case "TIL": return CarnetTypeEntity.TIL;
      case "MXP_30DAYS": return CarnetTypeEntity.MXP_30DAYS;
      case "STIBM": return CarnetTypeEntity.STIBM;
      case "IVOL": return CarnetTypeEntity.IVOL;
      case "UNKNOWN": return CarnetTypeEntity.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Decodes travel class the same way, e.g. "SECOND" gives TravelClassResponseBody.SECOND, while
   * an unlisted value throws and fails the read that called it.
   */
  public static TravelClassResponseBody __travelClassResponseBody_stringToEnum(final ICarnetDao_Impl impl,
      final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "FIRST": return TravelClassResponseBody.FIRST;
      case "SECOND": return TravelClassResponseBody.SECOND;
      case "UNIQUE": return TravelClassResponseBody.UNIQUE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Decodes status, e.g. "IN_USE_OTHER_DEVICE" gives CarnetStatusEntity.IN_USE_OTHER_DEVICE; null
   * stays null and unlisted text throws.
   */
  public static CarnetStatusEntity __carnetStatusCarnetStatusEntity_stringToEnum(final ICarnetDao_Impl impl,
      final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "READY_TO_USE": return CarnetStatusEntity.READY_TO_USE;
      case "IN_USE": return CarnetStatusEntity.IN_USE;
      case "IN_USE_OTHER_DEVICE": return CarnetStatusEntity.IN_USE_OTHER_DEVICE;
      case "EMPTY": return CarnetStatusEntity.EMPTY;
      case "PRINTED": return CarnetStatusEntity.PRINTED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Decodes the STIBM validity type: "UNTIL_MIDNIGHT" gives ValidityTypeEntity.UNTIL_MIDNIGHT,
   * null stays null, anything else throws.
   */
  public static ValidityTypeEntity __validityTypeValidityTypeEntity_stringToEnum(final ICarnetDao_Impl impl,
      final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "STANDARD": return ValidityTypeEntity.STANDARD;
      case "UNTIL_MIDNIGHT": return ValidityTypeEntity.UNTIL_MIDNIGHT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
