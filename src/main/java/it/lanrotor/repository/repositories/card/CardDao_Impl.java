/*
 * Maps card holders, their cards and each card's passes between Java objects and the `holders`,
 * `cards` and `passes` SQLite tables through Room. Writes go through insertion and deletion
 * adapters that bind entity fields to numbered statement parameters. The nested read starts from
 * all holders, then loads the matching cards in batches, and for those cards loads the passes.
 * Enum fields are stored as their constant names, and dates and station data go through a shared
 * converter instance. Each public operation runs in its own transaction and first checks it is not
 * inside a suspending transaction.
 */
package it.lanrotor.repository.repositories.card;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.lanrotor.repository.Converters;
import it.lanrotor.repository.repositories.card.models.PassTypeEntity;
import it.lanrotor.repository.repositories.card.models.PhysicalCardInformation;
import it.lanrotor.repository.repositories.card.models.VirtualCardInformation;
import it.lanrotor.repository.repositories.card.models.db.CardEntity;
import it.lanrotor.repository.repositories.card.models.db.CardStatusEntity;
import it.lanrotor.repository.repositories.card.models.db.CardTypeEntity;
import it.lanrotor.repository.repositories.card.models.db.CardWithPassesEntity;
import it.lanrotor.repository.repositories.card.models.db.HolderEntity;
import it.lanrotor.repository.repositories.card.models.db.HolderWithCardsAndPasses;
import it.lanrotor.repository.repositories.card.models.db.PassEntity;
import it.lanrotor.repository.repositories.card.models.db.PassJourneyInformationEntity;
import it.lanrotor.repository.repositories.card.models.db.PassStatusEntity;
import it.lanrotor.repository.repositories.ticket.models.room.CrudLocalizationEntity;
import it.lanrotor.repository.repositories.ticket.models.room.LocalizationDetailsEntity;
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody;
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Implements the abstract CardDao operations with hand-written statement binding and cursor
 * reading, so the SQL column order and the binding and reading indices here must stay in step with
 * one another.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardDao_Impl extends CardDao {
  // Database handle shared by every adapter and query, and the owner of the transactions each
  // public method opens.
  private final RoomDatabase __db;

  // Adapter whose INSERT OR REPLACE means a card with an existing key overwrites the stored row
  // instead of failing.
  private final EntityInsertionAdapter<CardEntity> __insertionAdapterOfCardEntity;

  // Adapter for batch pass inserts; like the card adapter it replaces rows whose key already
  // exists.
  private final EntityInsertionAdapter<PassEntity> __insertionAdapterOfPassEntity;

  // Deletes cards by primary key only, so the other CardEntity fields do not affect which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<CardEntity> __deletionAdapterOfCardEntity;

  // Reusable statement for deleteAll, acquired and released around each use so it can be shared
  // instead of recompiled.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance used both to write and to read dates, station values and station lists,
  // so what is written and what is read pass through the same conversions.
  private final Converters __converters = new Converters();

  // All adapters are built here against the same database, so they take part in whatever
  // transaction that database has open.
  public CardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardEntity = new EntityInsertionAdapter<CardEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a card_id of 0 into NULL before insert, so a card built with id 0 is
        // not stored under the literal key 0; any other id, for example 42, is inserted or
        // replaces row 42.
        return "INSERT OR REPLACE INTO `cards` (`card_id`,`holder_id`,`holder_profile_id`,`card_validity_end`,`status`,`card_type`,`virtual_card_information_vToken`,`virtual_card_information_serialNumber`,`physical_card_information_saleDeviceId`,`physical_card_information_serialNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardEntity value) {
        // Parameter numbers follow the column list of createQuery: 1 is card_id, 2 holder_id, and
        // so on up to 10 for physical_card_information_serialNo.
        stmt.bindLong(1, value.getCardId());
        if (value.getHolder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHolder());
        }
        stmt.bindLong(3, value.getHolderProfileId());
        // The date converter returns a Long that may be null, so the null check below picks
        // between a NULL column and an epoch value.
        final Long _tmp = __converters.dateToLong(value.getCardValidityEnd());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Status and type are stored as their constant names through the enum converters further
        // down, which throw on a constant they do not list.
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __CardStatusEntity_enumToString(value.getStatus()));
        }
        if (value.getCardType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, __CardTypeEntity_enumToString(value.getCardType()));
        }
        // The virtual card information is flattened into columns 7 and 8; when the object is
        // absent both are written as NULL, which is the exact condition the reader uses to rebuild
        // it as null.
        final VirtualCardInformation _tmpVirtualCardInformation = value.getVirtualCardInformation();
        if (_tmpVirtualCardInformation != null) {
          if (_tmpVirtualCardInformation.getVToken() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpVirtualCardInformation.getVToken());
          }
          stmt.bindLong(8, _tmpVirtualCardInformation.getSerialNumber());
        } else {
          // Binding NULL to both columns keeps the round trip symmetric: a card written without
          // virtual info is read back with null virtual info.
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Physical card information uses columns 9 and 10 with the same all-NULL rule for an
        // absent object.
        final PhysicalCardInformation _tmpPhysicalCardInformation = value.getPhysicalCardInformation();
        if (_tmpPhysicalCardInformation != null) {
          stmt.bindLong(9, _tmpPhysicalCardInformation.getSaleDeviceId());
          stmt.bindLong(10, _tmpPhysicalCardInformation.getSerialNo());
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    // Binds all 21 columns of one pass row; the positions must match both createQuery below and
    // the fixed read indices 0 to 20 used when passes are loaded.
    this.__insertionAdapterOfPassEntity = new EntityInsertionAdapter<PassEntity>(__db) {
      @Override
      public String createQuery() {
        // As with cards, nullif turns a pass_id of 0 into NULL, and OR REPLACE overwrites a pass
        // with a matching key.
        return "INSERT OR REPLACE INTO `passes` (`pass_id`,`status`,`type`,`tariff_id`,`validity_start`,`validity_end`,`validity_limit`,`whitelist_end`,`is_renewable`,`card_id`,`travel_class`,`journey_information_origin`,`journey_information_destination`,`journey_information_path`,`journey_information_travel_distance`,`localiziation_details_type_description_localization_id`,`localiziation_details_type_description_it`,`localiziation_details_type_description_en`,`localiziation_details_product_description_localization_id`,`localiziation_details_product_description_it`,`localiziation_details_product_description_en`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassEntity value) {
        // Columns 5 to 8 below hold the four validity and whitelist dates, each converted to a
        // nullable Long.
        stmt.bindLong(1, value.getPassId());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __PassStatusEntity_enumToString(value.getStatus()));
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __PassTypeEntity_enumToString(value.getType()));
        }
        stmt.bindLong(4, value.getTariffId());
        final Long _tmp = __converters.dateToLong(value.getValidityStart());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __converters.dateToLong(value.getValidityEnd());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToLong(value.getValidityLimit());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToLong(value.getWhitelistEnd());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        // The boolean is stored as 1 or 0; the reader treats any nonzero value as true.
        final int _tmp_4 = value.isRenewable() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        // card_id links the pass to its card, and it is the column the pass loader groups rows by.
        stmt.bindLong(10, value.getCardId());
        if (value.getTravelClass() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __TravelClassResponseBody_enumToString(value.getTravelClass()));
        }
        // Journey information fills columns 12 to 15: origin and destination as converter strings,
        // the path as a converted list, and the distance as a nullable integer.
        final PassJourneyInformationEntity _tmpJourneyInformation = value.getJourneyInformation();
        if (_tmpJourneyInformation != null) {
          final String _tmp_5 = __converters.stationCompactResponseBodyToString(_tmpJourneyInformation.getOrigin());
          if (_tmp_5 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_5);
          }
          final String _tmp_6 = __converters.stationCompactResponseBodyToString(_tmpJourneyInformation.getDestination());
          if (_tmp_6 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_6);
          }
          final String _tmp_7 = __converters.stationCompatListToString(_tmpJourneyInformation.getPath());
          if (_tmp_7 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_7);
          }
          // The distance is an Integer that may be null, so NULL and 0 stay different values in
          // the table.
          if (_tmpJourneyInformation.getTravelDistance() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpJourneyInformation.getTravelDistance());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Localization details spread over six columns, three for the type description and three
        // for the product description, each trio written all-NULL when its object is absent.
        final LocalizationDetailsEntity _tmpLocaliziationDetails = value.getLocalizationDetails();
        if (_tmpLocaliziationDetails != null) {
          final CrudLocalizationEntity _tmpTypeDescription = _tmpLocaliziationDetails.getTypeDescription();
          if (_tmpTypeDescription != null) {
            if (_tmpTypeDescription.getLocalizationId() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpTypeDescription.getLocalizationId());
            }
            if (_tmpTypeDescription.getIt() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpTypeDescription.getIt());
            }
            if (_tmpTypeDescription.getEn() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpTypeDescription.getEn());
            }
          } else {
            // A missing type description writes NULL to all three of its columns, which the reader
            // maps back to a null description.
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          final CrudLocalizationEntity _tmpProductDescription = _tmpLocaliziationDetails.getProductDescription();
          if (_tmpProductDescription != null) {
            if (_tmpProductDescription.getLocalizationId() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpProductDescription.getLocalizationId());
            }
            if (_tmpProductDescription.getIt() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpProductDescription.getIt());
            }
            if (_tmpProductDescription.getEn() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpProductDescription.getEn());
            }
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
          }
        } else {
          // With no localization details at all, every column from 16 to 21 is NULL, and the
          // reader then returns null for the whole details object.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Deletion binds only the key, so a CardEntity with just its card_id set is enough to remove
    // that row.
    this.__deletionAdapterOfCardEntity = new EntityDeletionOrUpdateAdapter<CardEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cards` WHERE `card_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardEntity value) {
        stmt.bindLong(1, value.getCardId());
      }
    };
    // Removes every row of the cards table; it touches neither holders nor passes directly.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cards"; return _query;
      }
    };
  }

  // Inserts or replaces one card and returns the row id that the insert adapter reports.
  @Override
  public long insertCard(final CardEntity card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id comes back before the transaction commits; if setTransactionSuccessful is never
      // reached, endTransaction rolls the insert back.
      long _result = __insertionAdapterOfCardEntity.insertAndReturnId(card);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so either every pass is written or, on an
  // exception, none are.
  @Override
  public void insertPasses(final List<PassEntity> passes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each pass goes through the same bound statement in list order; a later pass with the same
      // key replaces an earlier one.
      __insertionAdapterOfPassEntity.insert(passes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the card whose card_id matches, inside its own transaction.
  @Override
  public void delete(final CardEntity card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCardEntity.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the cards table in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and must be released in the finally
    // block, or it could not be handed out to a later call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned whether the delete
      // succeeded or threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Builds the full holder, card and pass tree from three queries run inside one transaction, so
  // all three see the same database state.
  @Override
  public List<HolderWithCardsAndPasses> getHoldersWithCardsAndPasses() {
    final String _sql = "SELECT * FROM holders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the holder cursor and both nested fetches, and is committed only after
    // the result list is complete.
    __db.beginTransaction();
    try {
      // The holder cursor is read twice: first to collect holder ids, then, after rewinding, to
      // build the result objects.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfHolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "holder_id");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfPhotoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_base_64");
        // Map from holder id to the list that the card loader fills; each holder gets an empty
        // list up front, so a holder with no cards ends up with an empty list rather than none.
        final ArrayMap<String, ArrayList<CardWithPassesEntity>> _collectionCards = new ArrayMap<String, ArrayList<CardWithPassesEntity>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfHolderId);
          if (!_collectionCards.containsKey(_tmpKey)) {
            _collectionCards.put(_tmpKey, new ArrayList<CardWithPassesEntity>());
          }
        }
        // Rewinds to before the first row so the second loop starts again from the first holder.
        _cursor.moveToPosition(-1);
        // Fills every list in the map with the holder's cards and their passes before any
        // HolderWithCardsAndPasses is created.
        __fetchRelationshipcardsAsitLanrotorRepositoryRepositoriesCardModelsDbCardWithPassesEntity(_collectionCards);
        // Sized to the row count because each holder row produces exactly one result entry.
        final List<HolderWithCardsAndPasses> _result = new ArrayList<HolderWithCardsAndPasses>(_cursor.getCount());
        while (_cursor.moveToNext()) {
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
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfBirthday);
          }
          // The converter receives null when the birthday column is NULL and an epoch Long
          // otherwise.
          _tmpBirthday = __converters.longToDate(_tmp);
          final String _tmpPhotoBase64;
          if (_cursor.isNull(_cursorIndexOfPhotoBase64)) {
            _tmpPhotoBase64 = null;
          } else {
            _tmpPhotoBase64 = _cursor.getString(_cursorIndexOfPhotoBase64);
          }
          _item = new HolderEntity(_tmpHolderId,_tmpFirstName,_tmpLastName,_tmpBirthday,_tmpPhotoBase64);
          // Looks up the list filled for this holder; the fallback below yields an empty list if
          // the key has no entry.
          final ArrayList<CardWithPassesEntity> _tmpCardsCollection = _collectionCards.get(_cursor.getString(_cursorIndexOfHolderId));
          final ArrayList<CardWithPassesEntity> _tmpCardsInformation_1;
          // Either branch gives every holder a non-null card list.
          if(_tmpCardsCollection != null) {
            _tmpCardsInformation_1 = _tmpCardsCollection;
          } else {
            _tmpCardsInformation_1 = new ArrayList<CardWithPassesEntity>();
          }
          _result.add(new HolderWithCardsAndPasses(_item,_tmpCardsInformation_1));
        }
        // Commits only after every row has been turned into a result, so an exception in a
        // converter leaves the transaction uncommitted.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Loads the cards whose holder_id is a key of the map and adds each card, with its passes, to
  // that holder's list; the lists are filled in place and nothing is returned.
  private void __fetchRelationshipcardsAsitLanrotorRepositoryRepositoriesCardModelsDbCardWithPassesEntity(
      final ArrayMap<String, ArrayList<CardWithPassesEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With more than 999 keys the map is split and this method runs once per chunk, so no single
    // IN list binds more than 999 parameters; for 2500 holders the chunks hold 999, 999 and 502
    // keys.
    if (_map.size() > 999) {
      final ArrayMap<String, ArrayList<CardWithPassesEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<CardWithPassesEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares the list objects of the outer map, so cards added during a chunk end up
        // in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched and then cleared for the next one.
        if (_tmpIndex == 999) {
          __fetchRelationshipcardsAsitLanrotorRepositoryRepositoriesCardModelsDbCardWithPassesEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partly filled chunk; with an exact multiple of 999 keys nothing is left
      // over and no extra call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipcardsAsitLanrotorRepositoryRepositoriesCardModelsDbCardWithPassesEntity(_tmpInnerMap);
      }
      return;
    }
    // Builds an IN clause with one placeholder per key, for example IN (?,?) for two holders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `card_id`,`holder_id`,`holder_profile_id`,`card_validity_end`,`status`,`card_type`,`virtual_card_information_vToken`,`virtual_card_information_serialNumber`,`physical_card_information_saleDeviceId`,`physical_card_information_serialNo` FROM `cards` WHERE `holder_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement has no parameters besides the IN list, so the argument count equals the number
    // of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, starting at parameter 1; a null key is bound as NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs the query with no cancellation signal; the cursor is closed in the finally block even
    // on an early return.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // When the grouping column is missing, the method returns and the holders' lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "holder_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indices follow the column order of the SELECT above, so changing that column list
      // means changing these numbers too.
      final int _cursorIndexOfCardId = 0;
      final int _cursorIndexOfHolderId = 1;
      final int _cursorIndexOfHolderProfileId = 2;
      final int _cursorIndexOfCardValidityEnd = 3;
      final int _cursorIndexOfStatus = 4;
      final int _cursorIndexOfCardType = 5;
      final int _cursorIndexOfVToken = 6;
      final int _cursorIndexOfSerialNumber = 7;
      final int _cursorIndexOfSaleDeviceId = 8;
      final int _cursorIndexOfSerialNo = 9;
      // Collects the distinct card ids of this batch, each with an empty pass list, to drive the
      // pass query.
      final LongSparseArray<ArrayList<PassEntity>> _collectionPasses = new LongSparseArray<ArrayList<PassEntity>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfCardId);
        if (_collectionPasses.get(_tmpKey) == null) {
          _collectionPasses.put(_tmpKey, new ArrayList<PassEntity>());
        }
      }
      // Rewinds so the second loop sees every card row again once the passes are loaded.
      _cursor.moveToPosition(-1);
      // Fills each card's pass list before the CardWithPassesEntity objects below receive those
      // lists.
      __fetchRelationshippassesAsitLanrotorRepositoryRepositoriesCardModelsDbPassEntity(_collectionPasses);
      while (_cursor.moveToNext()) {
        // Finds the holder list this card belongs to; rows whose holder id is not in this chunk's
        // map are skipped.
        final ArrayList<CardWithPassesEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final CardEntity _tmpCard;
          final long _tmpCardId;
          _tmpCardId = _cursor.getLong(_cursorIndexOfCardId);
          final String _tmpHolderId;
          if (_cursor.isNull(_cursorIndexOfHolderId)) {
            _tmpHolderId = null;
          } else {
            _tmpHolderId = _cursor.getString(_cursorIndexOfHolderId);
          }
          final int _tmpHolderProfileId;
          _tmpHolderProfileId = _cursor.getInt(_cursorIndexOfHolderProfileId);
          final Date _tmpCardValidityEnd;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCardValidityEnd)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCardValidityEnd);
          }
          _tmpCardValidityEnd = __converters.longToDate(_tmp);
          final CardStatusEntity _tmpStatus;
          // A NULL status column comes back as null; a stored name outside the listed constants
          // makes the converter throw and stops the whole read.
          _tmpStatus = __CardStatusEntity_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
          final CardTypeEntity _tmpCardType;
          _tmpCardType = __CardTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfCardType));
          final VirtualCardInformation _tmpVirtualCardInformation;
          // Virtual info is null only when both of its columns are NULL; if either has a value the
          // object is built, even with the vToken missing.
          if (_cursor.isNull(_cursorIndexOfVToken) && _cursor.isNull(_cursorIndexOfSerialNumber)) {
            _tmpVirtualCardInformation = null;
          } else {
            final String _tmpVToken;
            if (_cursor.isNull(_cursorIndexOfVToken)) {
              _tmpVToken = null;
            } else {
              _tmpVToken = _cursor.getString(_cursorIndexOfVToken);
            }
            final long _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getLong(_cursorIndexOfSerialNumber);
            _tmpVirtualCardInformation = new VirtualCardInformation(_tmpVToken,_tmpSerialNumber);
          }
          final PhysicalCardInformation _tmpPhysicalCardInformation;
          // The same both-NULL rule decides whether physical card information is rebuilt.
          if (_cursor.isNull(_cursorIndexOfSaleDeviceId) && _cursor.isNull(_cursorIndexOfSerialNo)) {
            _tmpPhysicalCardInformation = null;
          } else {
            final int _tmpSaleDeviceId;
            _tmpSaleDeviceId = _cursor.getInt(_cursorIndexOfSaleDeviceId);
            final int _tmpSerialNo;
            _tmpSerialNo = _cursor.getInt(_cursorIndexOfSerialNo);
            _tmpPhysicalCardInformation = new PhysicalCardInformation(_tmpSaleDeviceId,_tmpSerialNo);
          }
          _tmpCard = new CardEntity(_tmpCardId,_tmpHolderId,_tmpHolderProfileId,_tmpCardValidityEnd,_tmpStatus,_tmpCardType,_tmpVirtualCardInformation,_tmpPhysicalCardInformation);
          // Every card id was put in the pass map earlier, so this normally finds a list, possibly
          // empty; the null fallback still gives a non-null list.
          final ArrayList<PassEntity> _tmpPassesCollection = _collectionPasses.get(_cursor.getLong(_cursorIndexOfCardId));
          final ArrayList<PassEntity> _tmpPassesInformation_1;
          if(_tmpPassesCollection != null) {
            _tmpPassesInformation_1 = _tmpPassesCollection;
          } else {
            _tmpPassesInformation_1 = new ArrayList<PassEntity>();
          }
          final CardWithPassesEntity _item_1 = new CardWithPassesEntity(_tmpCard,_tmpPassesInformation_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the passes whose card_id is a key of the map and appends each one to that card's list,
  // filling the lists in place.
  private void __fetchRelationshippassesAsitLanrotorRepositoryRepositoriesCardModelsDbPassEntity(
      final LongSparseArray<ArrayList<PassEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same batching as for cards: for example 1500 card ids run as one chunk of 999 and one of
    // 501.
    if (_map.size() > 999) {
      final LongSparseArray<ArrayList<PassEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<PassEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippassesAsitLanrotorRepositoryRepositoriesCardModelsDbPassEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippassesAsitLanrotorRepositoryRepositoriesCardModelsDbPassEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `pass_id`,`status`,`type`,`tariff_id`,`validity_start`,`validity_end`,`validity_limit`,`whitelist_end`,`is_renewable`,`card_id`,`travel_class`,`journey_information_origin`,`journey_information_destination`,`journey_information_path`,`journey_information_travel_distance`,`localiziation_details_type_description_localization_id`,`localiziation_details_type_description_it`,`localiziation_details_type_description_en`,`localiziation_details_product_description_localization_id`,`localiziation_details_product_description_it`,`localiziation_details_product_description_en` FROM `passes` WHERE `card_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound as longs in the sparse array's key order, matching the placeholders one by
    // one.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passes are the last level of the tree, so this query starts no further relation fetch.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a card_id column in the result there is nothing to group by, and the lists stay
      // unfilled.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "card_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indices 0 to 20 follow the SELECT column order, which also matches the binding order of
      // the pass insert adapter.
      final int _cursorIndexOfPassId = 0;
      final int _cursorIndexOfStatus = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfTariffId = 3;
      final int _cursorIndexOfValidityStart = 4;
      final int _cursorIndexOfValidityEnd = 5;
      final int _cursorIndexOfValidityLimit = 6;
      final int _cursorIndexOfWhitelistEnd = 7;
      final int _cursorIndexOfIsRenewable = 8;
      final int _cursorIndexOfCardId = 9;
      final int _cursorIndexOfTravelClass = 10;
      final int _cursorIndexOfOrigin = 11;
      final int _cursorIndexOfDestination = 12;
      final int _cursorIndexOfPath = 13;
      final int _cursorIndexOfTravelDistance = 14;
      final int _cursorIndexOfLocalizationId = 15;
      final int _cursorIndexOfIt = 16;
      final int _cursorIndexOfEn = 17;
      final int _cursorIndexOfLocalizationId_1 = 18;
      final int _cursorIndexOfIt_1 = 19;
      final int _cursorIndexOfEn_1 = 20;
      while (_cursor.moveToNext()) {
        // Rows are grouped by card_id; a row whose card id is not in the map is ignored.
        final ArrayList<PassEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final PassEntity _item_1;
          final long _tmpPassId;
          _tmpPassId = _cursor.getLong(_cursorIndexOfPassId);
          final PassStatusEntity _tmpStatus;
          _tmpStatus = __PassStatusEntity_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
          final PassTypeEntity _tmpType;
          _tmpType = __PassTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfType));
          final int _tmpTariffId;
          _tmpTariffId = _cursor.getInt(_cursorIndexOfTariffId);
          final Date _tmpValidityStart;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfValidityStart)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfValidityStart);
          }
          _tmpValidityStart = __converters.longToDate(_tmp);
          final Date _tmpValidityEnd;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfValidityEnd)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfValidityEnd);
          }
          _tmpValidityEnd = __converters.longToDate(_tmp_1);
          final Date _tmpValidityLimit;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfValidityLimit)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfValidityLimit);
          }
          _tmpValidityLimit = __converters.longToDate(_tmp_2);
          final Date _tmpWhitelistEnd;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfWhitelistEnd)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfWhitelistEnd);
          }
          _tmpWhitelistEnd = __converters.longToDate(_tmp_3);
          final boolean _tmpIsRenewable;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRenewable);
          // Any nonzero stored value is true, matching the 1 or 0 the insert adapter writes.
          _tmpIsRenewable = _tmp_4 != 0;
          final long _tmpCardId;
          _tmpCardId = _cursor.getLong(_cursorIndexOfCardId);
          final TravelClassResponseBody _tmpTravelClass;
          _tmpTravelClass = __TravelClassResponseBody_stringToEnum(_cursor.getString(_cursorIndexOfTravelClass));
          final PassJourneyInformationEntity _tmpJourneyInformation;
          // Journey information is null only when all four of its columns are NULL; one non-null
          // column is enough to build the object, with the other fields null.
          if (_cursor.isNull(_cursorIndexOfOrigin) && _cursor.isNull(_cursorIndexOfDestination) && _cursor.isNull(_cursorIndexOfPath) && _cursor.isNull(_cursorIndexOfTravelDistance)) {
            _tmpJourneyInformation = null;
          } else {
            final StationCompatResponseBody _tmpOrigin;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOrigin);
            }
            _tmpOrigin = __converters.stringToStationCompactResponseBody(_tmp_5);
            final StationCompatResponseBody _tmpDestination;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDestination);
            }
            _tmpDestination = __converters.stringToStationCompactResponseBody(_tmp_6);
            final List<StationCompatResponseBody> _tmpPath;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPath);
            }
            _tmpPath = __converters.stringToStationCompactList(_tmp_7);
            final Integer _tmpTravelDistance;
            if (_cursor.isNull(_cursorIndexOfTravelDistance)) {
              _tmpTravelDistance = null;
            } else {
              _tmpTravelDistance = _cursor.getInt(_cursorIndexOfTravelDistance);
            }
            _tmpJourneyInformation = new PassJourneyInformationEntity(_tmpOrigin,_tmpDestination,_tmpPath,_tmpTravelDistance);
          }
          final LocalizationDetailsEntity _tmpLocaliziationDetails;
          // The whole details object is null only when all six localization columns are NULL.
          if (_cursor.isNull(_cursorIndexOfLocalizationId) && _cursor.isNull(_cursorIndexOfIt) && _cursor.isNull(_cursorIndexOfEn) && _cursor.isNull(_cursorIndexOfLocalizationId_1) && _cursor.isNull(_cursorIndexOfIt_1) && _cursor.isNull(_cursorIndexOfEn_1)) {
            _tmpLocaliziationDetails = null;
          } else {
            final CrudLocalizationEntity _tmpTypeDescription;
            // Each description is rebuilt independently, so a pass can come back with a product
            // description and a null type description.
            if (_cursor.isNull(_cursorIndexOfLocalizationId) && _cursor.isNull(_cursorIndexOfIt) && _cursor.isNull(_cursorIndexOfEn)) {
              _tmpTypeDescription = null;
            } else {
              final String _tmpLocalizationId;
              if (_cursor.isNull(_cursorIndexOfLocalizationId)) {
                _tmpLocalizationId = null;
              } else {
                _tmpLocalizationId = _cursor.getString(_cursorIndexOfLocalizationId);
              }
              final String _tmpIt;
              if (_cursor.isNull(_cursorIndexOfIt)) {
                _tmpIt = null;
              } else {
                _tmpIt = _cursor.getString(_cursorIndexOfIt);
              }
              final String _tmpEn;
              if (_cursor.isNull(_cursorIndexOfEn)) {
                _tmpEn = null;
              } else {
                _tmpEn = _cursor.getString(_cursorIndexOfEn);
              }
              _tmpTypeDescription = new CrudLocalizationEntity(_tmpLocalizationId,_tmpIt,_tmpEn);
            }
            final CrudLocalizationEntity _tmpProductDescription;
            if (_cursor.isNull(_cursorIndexOfLocalizationId_1) && _cursor.isNull(_cursorIndexOfIt_1) && _cursor.isNull(_cursorIndexOfEn_1)) {
              _tmpProductDescription = null;
            } else {
              final String _tmpLocalizationId_1;
              if (_cursor.isNull(_cursorIndexOfLocalizationId_1)) {
                _tmpLocalizationId_1 = null;
              } else {
                _tmpLocalizationId_1 = _cursor.getString(_cursorIndexOfLocalizationId_1);
              }
              final String _tmpIt_1;
              if (_cursor.isNull(_cursorIndexOfIt_1)) {
                _tmpIt_1 = null;
              } else {
                _tmpIt_1 = _cursor.getString(_cursorIndexOfIt_1);
              }
              final String _tmpEn_1;
              if (_cursor.isNull(_cursorIndexOfEn_1)) {
                _tmpEn_1 = null;
              } else {
                _tmpEn_1 = _cursor.getString(_cursorIndexOfEn_1);
              }
              _tmpProductDescription = new CrudLocalizationEntity(_tmpLocalizationId_1,_tmpIt_1,_tmpEn_1);
            }
            _tmpLocaliziationDetails = new LocalizationDetailsEntity(_tmpTypeDescription,_tmpProductDescription);
          }
          // The constructor's argument order differs from the column order, with journey
          // information third, so the two must not be mixed up when editing.
          _item_1 = new PassEntity(_tmpPassId,_tmpStatus,_tmpType,_tmpJourneyInformation,_tmpTariffId,_tmpValidityStart,_tmpValidityEnd,_tmpValidityLimit,_tmpWhitelistEnd,_tmpIsRenewable,_tmpCardId,_tmpTravelClass,_tmpLocaliziationDetails);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Writes the constant name; null maps to null, which the adapter then binds as NULL.
  private String __CardTypeEntity_enumToString(final CardTypeEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case VIRTUAL: return "VIRTUAL";
      case PHYSICAL: return "PHYSICAL";
      // A constant missing from this switch makes any insert of an entity carrying it throw, so
      // new constants must be added to both directions of the mapping.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Card status is stored under the exact constant names listed here.
  private String __CardStatusEntity_enumToString(final CardStatusEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case ISSUED: return "ISSUED";
      case REISUD: return "REISUD";
      case REISON: return "REISON";
      case NOTINU: return "NOTINU";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Pass types are stored as the constant names listed, one case per constant.
  private String __PassTypeEntity_enumToString(final PassTypeEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case TUR: return "TUR";
      case IVL: return "IVL";
      case IVP: return "IVP";
      case STIBM: return "STIBM";
      case TNC: return "TNC";
      case TIL: return "TIL";
      case TRS: return "TRS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Travel class is written as its constant name into the travel_class column of passes.
  private String __TravelClassResponseBody_enumToString(
      final TravelClassResponseBody _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case FIRST: return "FIRST";
      case SECOND: return "SECOND";
      case UNIQUE: return "UNIQUE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Pass status is stored as the constant names listed here.
  private String __PassStatusEntity_enumToString(final PassStatusEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case PENDING: return "PENDING";
      case RE_CHARGE_FAILED: return "RE_CHARGE_FAILED";
      case WAITING_FOR_USER_ACTIVATION: return "WAITING_FOR_USER_ACTIVATION";
      case ACTIVE: return "ACTIVE";
      case EXPIRED: return "EXPIRED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the card type mapping; only the exact names listed are accepted, and the match is
  // case-sensitive.
  private CardTypeEntity __CardTypeEntity_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "VIRTUAL": return CardTypeEntity.VIRTUAL;
      case "PHYSICAL": return CardTypeEntity.PHYSICAL;
      // An unrecognised stored value throws, which aborts the whole holder read rather than
      // skipping that card.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reads card status back from the names written by the matching writer above.
  private CardStatusEntity __CardStatusEntity_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "ISSUED": return CardStatusEntity.ISSUED;
      case "REISUD": return CardStatusEntity.REISUD;
      case "REISON": return CardStatusEntity.REISON;
      case "NOTINU": return CardStatusEntity.NOTINU;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reads the pass type back; a value such as "tur" in lower case would not match and would throw.
  private PassTypeEntity __PassTypeEntity_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "TUR": return PassTypeEntity.TUR;
      case "IVL": return PassTypeEntity.IVL;
      case "IVP": return PassTypeEntity.IVP;
      case "STIBM": return PassTypeEntity.STIBM;
      case "TNC": return PassTypeEntity.TNC;
      case "TIL": return PassTypeEntity.TIL;
      case "TRS": return PassTypeEntity.TRS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reads travel class back; NULL in the column yields null instead of an exception.
  private TravelClassResponseBody __TravelClassResponseBody_stringToEnum(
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

  // Reads pass status back from the names written by the matching writer above.
  private PassStatusEntity __PassStatusEntity_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "PENDING": return PassStatusEntity.PENDING;
      case "RE_CHARGE_FAILED": return PassStatusEntity.RE_CHARGE_FAILED;
      case "WAITING_FOR_USER_ACTIVATION": return PassStatusEntity.WAITING_FOR_USER_ACTIVATION;
      case "ACTIVE": return PassStatusEntity.ACTIVE;
      case "EXPIRED": return PassStatusEntity.EXPIRED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list because the converters this class uses are created by the class itself,
  // not supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
