/*
 * Defines the concrete Room database: it creates nine SQLite tables, checks that their live shape
 * matches the expected columns, keys and foreign keys, and hands out one lazily built DAO object
 * per DAO getter. createOpenHelper wires a RoomOpenHelper delegate whose hooks Room calls in a
 * fixed order: createAllTables then onCreate for a new file; onPreMigrate, the migrations and
 * onValidateSchema for an upgrade; and onOpen on every open. onOpen turns on foreign-key
 * enforcement, so the cascading links from holders to cards to passes take effect. The
 * invalidation tracker, clearAllTables, dropAllTables and onValidateSchema all name the same nine
 * tables, so adding or renaming a table means editing each of them together with createAllTables.
 */
package it.lanrotor.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import it.lanrotor.repository.repositories.card.CardDao;
import it.lanrotor.repository.repositories.card.CardDao_Impl;
import it.lanrotor.repository.repositories.card.IHolderDao;
import it.lanrotor.repository.repositories.card.IHolderDao_Impl;
import it.lanrotor.repository.repositories.carnet.ICarnetDao;
import it.lanrotor.repository.repositories.carnet.ICarnetDao_Impl;
import it.lanrotor.repository.repositories.onboarding.IOnboardingDao;
import it.lanrotor.repository.repositories.onboarding.IOnboardingDao_Impl;
import it.lanrotor.repository.repositories.onboarding.IOnboardingImageDao;
import it.lanrotor.repository.repositories.onboarding.IOnboardingImageDao_Impl;
import it.lanrotor.repository.repositories.stibmZone.IStibmZoneDao;
import it.lanrotor.repository.repositories.stibmZone.IStibmZoneDao_Impl;
import it.lanrotor.repository.repositories.ticket.repository.ITicketDao;
import it.lanrotor.repository.repositories.ticket.repository.ITicketDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements AppDatabase on top of inherited RoomDatabase state such as mCallbacks, mDatabase and
 * the transaction helpers. The unchecked and deprecation warnings come from the raw Room APIs used
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached IStibmZoneDao implementation, null until stibmZoneDao() first runs. volatile makes a
  // fully built instance visible to other threads after the unsynchronized null check in the
  // getter.
  public volatile IStibmZoneDao_Impl stibmZoneDaoImpl;

  // Cached ITicketDao implementation, filled once by ticketDao() under the database lock and read
  // without locking afterwards.
  public volatile ITicketDao_Impl ticketDaoImpl;

  // Cached CardDao implementation, filled once by cardDao(); once set it is never reset, so every
  // caller shares the same object.
  public volatile CardDao_Impl cardDaoImpl;

  // Cached IHolderDao implementation, filled once by holderDao() with the same double-checked
  // pattern as the other DAO fields.
  public volatile IHolderDao_Impl holderDaoImpl;

  // Cached ICarnetDao implementation, filled once by carnetDao().
  public volatile ICarnetDao_Impl carnetDaoImpl;

  // Cached IOnboardingDao implementation, filled once by onboardingDao().
  public volatile IOnboardingDao_Impl onboardingDaoImpl;

  // Cached IOnboardingImageDao implementation, filled once by onboardingImageDao().
  public volatile IOnboardingImageDao_Impl onboardingImageDaoImpl;

  // Builds the open helper but opens nothing itself: the delegate hooks below run only when the
  // helper first hands out a database. The returned helper carries the RoomOpenHelper callback, so
  // every open goes through the version, identity-hash and schema checks.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with schema version 26. RoomOpenHelper is also given two identity
    // hashes after the delegate body; the first must equal the hash that createAllTables writes
    // into room_master_table, or an existing file is treated as having a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(26) {
      // Runs only for a database file that has no schema yet, before onCreate. The cards table
      // names holders in its FOREIGN KEY clause before holders exists, which SQLite accepts
      // because foreign-key targets are resolved when rows change, not when the table is created.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Zone rows are keyed by their text code, so inserting a second row with the same code
        // hits the primary-key conflict rule of whichever DAO statement does the insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stibm_zone_entity` (`code` TEXT NOT NULL, `tariff_unit` REAL NOT NULL, `colors` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // Nested objects are flattened into prefixed columns, for example the origin name sits in
        // journey_information_origin_name. AUTOINCREMENT makes SQLite hand out keys larger than
        // any key used before, so a deleted ticket's key is not given to a new row. Columns
        // without NOT NULL may hold null, and the validation map below has to mirror each NOT NULL
        // flag exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT NOT NULL, `tariff_id` INTEGER NOT NULL, `product_id` TEXT NOT NULL, `type` TEXT NOT NULL, `subtype` TEXT NOT NULL, `travel_class` TEXT NOT NULL, `status` TEXT, `pnr` TEXT NOT NULL, `price` TEXT, `created_at` INTEGER, `start_validity` INTEGER, `end_validity` INTEGER, `activation_device_token` TEXT, `qr_code` TEXT, `detach_type` TEXT NOT NULL, `journey_information_path` TEXT, `journey_information_travelDistance` INTEGER, `journey_information_origin_name` TEXT, `journey_information_origin_mirCode` TEXT, `journey_information_origin_sbmeCode` TEXT, `journey_information_destination_name` TEXT, `journey_information_destination_mirCode` TEXT, `journey_information_destination_sbmeCode` TEXT, `stibm_details_standard_validity_duration` INTEGER, `stibm_details_validity_type` TEXT, `stibm_details_stibm_zones` TEXT, `localized_ticket_details_type_description_localization_id` TEXT, `localized_ticket_details_type_description_it` TEXT, `localized_ticket_details_type_description_en` TEXT, `localized_ticket_details_product_description_localization_id` TEXT, `localized_ticket_details_product_description_it` TEXT, `localized_ticket_details_product_description_en` TEXT, `user_details_birthday` INTEGER, `user_details_name` TEXT, `user_details_surname` TEXT, `return_details_start_validity` INTEGER, `return_details_end_validity` INTEGER, `date_changechange_date` TEXT, `date_changeresidual_change` INTEGER, `date_changelocalized_message` TEXT, `cop_travel_title_data_cardSerialNumber` TEXT, `cop_travel_title_data_contractId` TEXT)");
        // holder_id may be null; a card with a null holder_id is not checked against holders at
        // all. When foreign keys are on, deleting a holder deletes every card that points at it;
        // updates to holder_id in holders are not propagated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`card_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `holder_id` TEXT, `holder_profile_id` INTEGER NOT NULL, `card_validity_end` INTEGER NOT NULL, `status` TEXT NOT NULL, `card_type` TEXT NOT NULL, `virtual_card_information_vToken` TEXT, `virtual_card_information_serialNumber` INTEGER, `physical_card_information_saleDeviceId` INTEGER, `physical_card_information_serialNo` INTEGER, FOREIGN KEY(`holder_id`) REFERENCES `holders`(`holder_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Holders are keyed by a text id, which is also the value cards store in holder_id;
        // deleting a holder removes its cards through the cascade on cards.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `holders` (`holder_id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `birthday` INTEGER, `photo_base_64` TEXT, PRIMARY KEY(`holder_id`))");
        // card_id is NOT NULL and references cards with ON DELETE CASCADE, so with enforcement on
        // every pass must point at an existing card. Cascades chain: deleting holder H removes its
        // card 7, and that in turn removes every pass whose card_id is 7.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `passes` (`pass_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `tariff_id` INTEGER NOT NULL, `validity_start` INTEGER NOT NULL, `validity_end` INTEGER NOT NULL, `validity_limit` INTEGER, `whitelist_end` INTEGER, `is_renewable` INTEGER NOT NULL, `card_id` INTEGER NOT NULL, `travel_class` TEXT NOT NULL, `journey_information_origin` TEXT, `journey_information_destination` TEXT, `journey_information_path` TEXT, `journey_information_travel_distance` INTEGER, `localiziation_details_type_description_localization_id` TEXT, `localiziation_details_type_description_it` TEXT, `localiziation_details_type_description_en` TEXT, `localiziation_details_product_description_localization_id` TEXT, `localiziation_details_product_description_it` TEXT, `localiziation_details_product_description_en` TEXT, FOREIGN KEY(`card_id`) REFERENCES `cards`(`card_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Carnets have no foreign keys; the ticket counts original_tickets_capacity and
        // remaining_tickets are required, while tariff_id is stored as TEXT here, unlike the
        // INTEGER tariff_id of tickets and passes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carnets` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `tariff_id` TEXT, `type` TEXT NOT NULL, `travel_class` TEXT NOT NULL, `status` TEXT NOT NULL, `pnr` TEXT NOT NULL, `product_id` TEXT, `price` TEXT, `is_invalidated` INTEGER, `original_tickets_capacity` INTEGER NOT NULL, `remaining_tickets` INTEGER NOT NULL, `expiration_date` INTEGER, `journey_information_origin` TEXT, `journey_information_destination` TEXT, `journey_information_path` TEXT, `journey_information_travel_distance` INTEGER, `journey_information_via_stations_string` TEXT, `stibm_details_standard_validity_duration` INTEGER, `stibm_details_validity_type` TEXT, `stibm_details_stibm_zones` TEXT)");
        // Flags such as alreadySeen, shown_on_this_run and show_on_startup are stored as INTEGER,
        // the usual SQLite encoding of booleans. Column names mix camelCase and snake_case and
        // must be written exactly as given here in every query and in the validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onboarding` (`onboardingkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `alreadySeen` INTEGER NOT NULL, `shown_on_this_run` INTEGER NOT NULL, `show_on_startup` INTEGER NOT NULL, `linkedToFeatureToggle` TEXT, `priority` INTEGER NOT NULL)");
        // onboardingKey carries the parent onboarding key but has no FOREIGN KEY clause, so SQLite
        // neither checks it nor deletes pages when their onboarding row goes away; any such
        // cleanup has to be done by the DAO queries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onboardingPage` (`pageKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onboardingKey` INTEGER NOT NULL, `title` TEXT NOT NULL, `description_` TEXT NOT NULL, `image_portrait_name` TEXT NOT NULL, `image_portrait_file` TEXT NOT NULL, `image_portrait_size` REAL NOT NULL, `image_portrait_location` TEXT NOT NULL, `image_landscape_name` TEXT NOT NULL, `image_landscape_file` TEXT NOT NULL, `image_landscape_size` REAL NOT NULL, `image_landscape_location` TEXT NOT NULL)");
        // Image data is kept in a NOT NULL text column next to its url.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onboardingImage` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `image_base_64` TEXT NOT NULL)");
        // Room's bookkeeping table; it is created but never dropped by dropAllTables, and the
        // invalidation tracker leaves it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so re-running creation overwrites
        // the stored hash instead of adding a second row. RoomOpenHelper reads this hash on open
        // and compares it with the expected one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0677ba01ab0b29dcfa2469fd28e815b8')");
      }

      // Called when Room rebuilds the database destructively instead of migrating; every entity
      // table is dropped, and the user callbacks are then told through onDestructiveMigration. The
      // drop list must name the same tables as createAllTables, or stale tables would survive a
      // rebuild.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `stibm_zone_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `tickets`");
        _db.execSQL("DROP TABLE IF EXISTS `cards`");
        _db.execSQL("DROP TABLE IF EXISTS `holders`");
        _db.execSQL("DROP TABLE IF EXISTS `passes`");
        _db.execSQL("DROP TABLE IF EXISTS `carnets`");
        _db.execSQL("DROP TABLE IF EXISTS `onboarding`");
        _db.execSQL("DROP TABLE IF EXISTS `onboardingPage`");
        _db.execSQL("DROP TABLE IF EXISTS `onboardingImage`");
        // mCallbacks stays null when no callbacks were registered on the builder, so each loop
        // over it is guarded. Indexed iteration over a cached size avoids creating an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after createAllTables on a new file and only forwards to the registered
      // callbacks, which therefore see the full empty schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration. The order matters: the database
      // handle is stored and foreign keys are enabled before the tracker and the user callbacks
      // run, so a callback that writes rows is already subject to the cascades.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the inherited field that the rest of RoomDatabase reads.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the inherited invalidation tracker on this connection so writes to the nine
        // tables listed in createInvalidationTracker can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the migration steps and removes Room's FTS content-sync triggers so a
      // migration does not trip over them while changing tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is done after the migrations; schema checking happens in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each of the nine tables, builds the expected TableInfo, reads the live one with
      // TableInfo.read and compares them with equals; the first mismatch ends the check with a
      // result naming the table and its entity class plus both descriptions. Each Column takes
      // name, declared type, not-null flag, primary-key position (1 for the single key column, 0
      // for others), default value (null throughout) and origin. Any change to a CREATE statement
      // must be mirrored here, or opening the database fails the check.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity is only a sizing hint; the map holds the three columns of
        // stibm_zone_entity.
        final HashMap<String, TableInfo.Column> _columnsStibmZoneEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsStibmZoneEntity.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStibmZoneEntity.put("tariff_unit", new TableInfo.Column("tariff_unit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStibmZoneEntity.put("colors", new TableInfo.Column("colors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets assert that the live table has none; an index added to
        // the file by hand would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStibmZoneEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStibmZoneEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStibmZoneEntity = new TableInfo("stibm_zone_entity", _columnsStibmZoneEntity, _foreignKeysStibmZoneEntity, _indicesStibmZoneEntity);
        // Reads the actual columns, foreign keys and indices of the table from the open database;
        // a table that does not exist reads back without columns and so cannot match.
        final TableInfo _existingStibmZoneEntity = TableInfo.read(_db, "stibm_zone_entity");
        if (!_infoStibmZoneEntity.equals(_existingStibmZoneEntity)) {
          // The message includes the expected and found descriptions, so a failing check shows
          // exactly which column, flag or key differs.
          return new RoomOpenHelper.ValidationResult(false, "stibm_zone_entity(it.lanrotor.repository.repositories.stibmZone.models.StibmZoneEntity).\n"
                  + " Expected:\n" + _infoStibmZoneEntity + "\n"
                  + " Found:\n" + _existingStibmZoneEntity);
        }
        // Forty-three columns, matching the tickets CREATE statement one for one; key is the only
        // primary-key column, position 1.
        final HashMap<String, TableInfo.Column> _columnsTicketEntity = new HashMap<String, TableInfo.Column>(43);
        _columnsTicketEntity.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("tariff_id", new TableInfo.Column("tariff_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("subtype", new TableInfo.Column("subtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("travel_class", new TableInfo.Column("travel_class", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // status is nullable here because the CREATE statement gives it no NOT NULL; flipping
        // either side alone breaks validation.
        _columnsTicketEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("start_validity", new TableInfo.Column("start_validity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("end_validity", new TableInfo.Column("end_validity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("activation_device_token", new TableInfo.Column("activation_device_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("qr_code", new TableInfo.Column("qr_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("detach_type", new TableInfo.Column("detach_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("journey_information_path", new TableInfo.Column("journey_information_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("journey_information_travelDistance", new TableInfo.Column("journey_information_travelDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("journey_information_origin_name", new TableInfo.Column("journey_information_origin_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("journey_information_origin_mirCode", new TableInfo.Column("journey_information_origin_mirCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("journey_information_origin_sbmeCode", new TableInfo.Column("journey_information_origin_sbmeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("journey_information_destination_name", new TableInfo.Column("journey_information_destination_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("journey_information_destination_mirCode", new TableInfo.Column("journey_information_destination_mirCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("journey_information_destination_sbmeCode", new TableInfo.Column("journey_information_destination_sbmeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("stibm_details_standard_validity_duration", new TableInfo.Column("stibm_details_standard_validity_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("stibm_details_validity_type", new TableInfo.Column("stibm_details_validity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("stibm_details_stibm_zones", new TableInfo.Column("stibm_details_stibm_zones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("localized_ticket_details_type_description_localization_id", new TableInfo.Column("localized_ticket_details_type_description_localization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("localized_ticket_details_type_description_it", new TableInfo.Column("localized_ticket_details_type_description_it", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("localized_ticket_details_type_description_en", new TableInfo.Column("localized_ticket_details_type_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("localized_ticket_details_product_description_localization_id", new TableInfo.Column("localized_ticket_details_product_description_localization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("localized_ticket_details_product_description_it", new TableInfo.Column("localized_ticket_details_product_description_it", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("localized_ticket_details_product_description_en", new TableInfo.Column("localized_ticket_details_product_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("user_details_birthday", new TableInfo.Column("user_details_birthday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("user_details_name", new TableInfo.Column("user_details_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("user_details_surname", new TableInfo.Column("user_details_surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("return_details_start_validity", new TableInfo.Column("return_details_start_validity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("return_details_end_validity", new TableInfo.Column("return_details_end_validity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("date_changechange_date", new TableInfo.Column("date_changechange_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("date_changeresidual_change", new TableInfo.Column("date_changeresidual_change", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("date_changelocalized_message", new TableInfo.Column("date_changelocalized_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("cop_travel_title_data_cardSerialNumber", new TableInfo.Column("cop_travel_title_data_cardSerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("cop_travel_title_data_contractId", new TableInfo.Column("cop_travel_title_data_contractId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tickets declares no foreign keys and no indices, so both expected sets stay empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketEntity = new TableInfo("tickets", _columnsTicketEntity, _foreignKeysTicketEntity, _indicesTicketEntity);
        final TableInfo _existingTicketEntity = TableInfo.read(_db, "tickets");
        if (!_infoTicketEntity.equals(_existingTicketEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "tickets(it.lanrotor.repository.repositories.ticket.models.room.TicketEntity).\n"
                  + " Expected:\n" + _infoTicketEntity + "\n"
                  + " Found:\n" + _existingTicketEntity);
        }
        // Ten columns for cards; holder_id is nullable here to match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCardEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsCardEntity.put("card_id", new TableInfo.Column("card_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("holder_id", new TableInfo.Column("holder_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("holder_profile_id", new TableInfo.Column("holder_profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("card_validity_end", new TableInfo.Column("card_validity_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("card_type", new TableInfo.Column("card_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("virtual_card_information_vToken", new TableInfo.Column("virtual_card_information_vToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("virtual_card_information_serialNumber", new TableInfo.Column("virtual_card_information_serialNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("physical_card_information_saleDeviceId", new TableInfo.Column("physical_card_information_saleDeviceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("physical_card_information_serialNo", new TableInfo.Column("physical_card_information_serialNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The cards table carries one foreign key, so its set must contain exactly that one entry.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns; swapping CASCADE and NO ACTION would describe
        // a different key and fail against the live table.
        _foreignKeysCardEntity.add(new TableInfo.ForeignKey("holders", "CASCADE", "NO ACTION", Arrays.asList("holder_id"), Arrays.asList("holder_id")));
        final HashSet<TableInfo.Index> _indicesCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardEntity = new TableInfo("cards", _columnsCardEntity, _foreignKeysCardEntity, _indicesCardEntity);
        final TableInfo _existingCardEntity = TableInfo.read(_db, "cards");
        if (!_infoCardEntity.equals(_existingCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "cards(it.lanrotor.repository.repositories.card.models.db.CardEntity).\n"
                  + " Expected:\n" + _infoCardEntity + "\n"
                  + " Found:\n" + _existingCardEntity);
        }
        // Five holder columns, keyed by the text holder_id.
        final HashMap<String, TableInfo.Column> _columnsHolderEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsHolderEntity.put("holder_id", new TableInfo.Column("holder_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolderEntity.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolderEntity.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolderEntity.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolderEntity.put("photo_base_64", new TableInfo.Column("photo_base_64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHolderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHolderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHolderEntity = new TableInfo("holders", _columnsHolderEntity, _foreignKeysHolderEntity, _indicesHolderEntity);
        final TableInfo _existingHolderEntity = TableInfo.read(_db, "holders");
        if (!_infoHolderEntity.equals(_existingHolderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "holders(it.lanrotor.repository.repositories.card.models.db.HolderEntity).\n"
                  + " Expected:\n" + _infoHolderEntity + "\n"
                  + " Found:\n" + _existingHolderEntity);
        }
        // Twenty-one pass columns; the localiziation_details prefix is spelled exactly as the live
        // columns are, and must stay so in both places.
        final HashMap<String, TableInfo.Column> _columnsPassEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsPassEntity.put("pass_id", new TableInfo.Column("pass_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("tariff_id", new TableInfo.Column("tariff_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("validity_start", new TableInfo.Column("validity_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("validity_end", new TableInfo.Column("validity_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("validity_limit", new TableInfo.Column("validity_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("whitelist_end", new TableInfo.Column("whitelist_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("is_renewable", new TableInfo.Column("is_renewable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("card_id", new TableInfo.Column("card_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("travel_class", new TableInfo.Column("travel_class", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("journey_information_origin", new TableInfo.Column("journey_information_origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("journey_information_destination", new TableInfo.Column("journey_information_destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("journey_information_path", new TableInfo.Column("journey_information_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("journey_information_travel_distance", new TableInfo.Column("journey_information_travel_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("localiziation_details_type_description_localization_id", new TableInfo.Column("localiziation_details_type_description_localization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("localiziation_details_type_description_it", new TableInfo.Column("localiziation_details_type_description_it", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("localiziation_details_type_description_en", new TableInfo.Column("localiziation_details_type_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("localiziation_details_product_description_localization_id", new TableInfo.Column("localiziation_details_product_description_localization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("localiziation_details_product_description_it", new TableInfo.Column("localiziation_details_product_description_it", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassEntity.put("localiziation_details_product_description_en", new TableInfo.Column("localiziation_details_product_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the passes foreign key to cards(card_id) with cascading delete and no update
        // action.
        _foreignKeysPassEntity.add(new TableInfo.ForeignKey("cards", "CASCADE", "NO ACTION", Arrays.asList("card_id"), Arrays.asList("card_id")));
        final HashSet<TableInfo.Index> _indicesPassEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassEntity = new TableInfo("passes", _columnsPassEntity, _foreignKeysPassEntity, _indicesPassEntity);
        final TableInfo _existingPassEntity = TableInfo.read(_db, "passes");
        if (!_infoPassEntity.equals(_existingPassEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "passes(it.lanrotor.repository.repositories.card.models.db.PassEntity).\n"
                  + " Expected:\n" + _infoPassEntity + "\n"
                  + " Found:\n" + _existingPassEntity);
        }
        // Twenty-one carnet columns; only type, travel_class, status, pnr and the two ticket
        // counts are required besides the key.
        final HashMap<String, TableInfo.Column> _columnsCarnetEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsCarnetEntity.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared type TEXT must match the live column; TableInfo compares type affinity, so
        // changing it to INTEGER would require a migration.
        _columnsCarnetEntity.put("tariff_id", new TableInfo.Column("tariff_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("travel_class", new TableInfo.Column("travel_class", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("is_invalidated", new TableInfo.Column("is_invalidated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("original_tickets_capacity", new TableInfo.Column("original_tickets_capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("remaining_tickets", new TableInfo.Column("remaining_tickets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("expiration_date", new TableInfo.Column("expiration_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("journey_information_origin", new TableInfo.Column("journey_information_origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("journey_information_destination", new TableInfo.Column("journey_information_destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("journey_information_path", new TableInfo.Column("journey_information_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("journey_information_travel_distance", new TableInfo.Column("journey_information_travel_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("journey_information_via_stations_string", new TableInfo.Column("journey_information_via_stations_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("stibm_details_standard_validity_duration", new TableInfo.Column("stibm_details_standard_validity_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("stibm_details_validity_type", new TableInfo.Column("stibm_details_validity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarnetEntity.put("stibm_details_stibm_zones", new TableInfo.Column("stibm_details_stibm_zones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarnetEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarnetEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarnetEntity = new TableInfo("carnets", _columnsCarnetEntity, _foreignKeysCarnetEntity, _indicesCarnetEntity);
        final TableInfo _existingCarnetEntity = TableInfo.read(_db, "carnets");
        if (!_infoCarnetEntity.equals(_existingCarnetEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "carnets(it.lanrotor.repository.repositories.carnet.room.CarnetEntity).\n"
                  + " Expected:\n" + _infoCarnetEntity + "\n"
                  + " Found:\n" + _existingCarnetEntity);
        }
        // Eight onboarding columns; flags are declared INTEGER and not null, matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsOnboardingEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsOnboardingEntity.put("onboardingkey", new TableInfo.Column("onboardingkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingEntity.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingEntity.put("alreadySeen", new TableInfo.Column("alreadySeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingEntity.put("shown_on_this_run", new TableInfo.Column("shown_on_this_run", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingEntity.put("show_on_startup", new TableInfo.Column("show_on_startup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingEntity.put("linkedToFeatureToggle", new TableInfo.Column("linkedToFeatureToggle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingEntity.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnboardingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnboardingEntity = new TableInfo("onboarding", _columnsOnboardingEntity, _foreignKeysOnboardingEntity, _indicesOnboardingEntity);
        final TableInfo _existingOnboardingEntity = TableInfo.read(_db, "onboarding");
        if (!_infoOnboardingEntity.equals(_existingOnboardingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "onboarding(it.lanrotor.repository.repositories.onboarding.room.OnboardingEntity).\n"
                  + " Expected:\n" + _infoOnboardingEntity + "\n"
                  + " Found:\n" + _existingOnboardingEntity);
        }
        // Twelve page columns, including REAL image sizes; no foreign key is expected for
        // onboardingKey because none is declared.
        final HashMap<String, TableInfo.Column> _columnsOnboardingPageEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsOnboardingPageEntity.put("pageKey", new TableInfo.Column("pageKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("onboardingKey", new TableInfo.Column("onboardingKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("description_", new TableInfo.Column("description_", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("image_portrait_name", new TableInfo.Column("image_portrait_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("image_portrait_file", new TableInfo.Column("image_portrait_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("image_portrait_size", new TableInfo.Column("image_portrait_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("image_portrait_location", new TableInfo.Column("image_portrait_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("image_landscape_name", new TableInfo.Column("image_landscape_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("image_landscape_file", new TableInfo.Column("image_landscape_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("image_landscape_size", new TableInfo.Column("image_landscape_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingPageEntity.put("image_landscape_location", new TableInfo.Column("image_landscape_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardingPageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnboardingPageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnboardingPageEntity = new TableInfo("onboardingPage", _columnsOnboardingPageEntity, _foreignKeysOnboardingPageEntity, _indicesOnboardingPageEntity);
        final TableInfo _existingOnboardingPageEntity = TableInfo.read(_db, "onboardingPage");
        if (!_infoOnboardingPageEntity.equals(_existingOnboardingPageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "onboardingPage(it.lanrotor.repository.repositories.onboarding.room.OnboardingPageEntity).\n"
                  + " Expected:\n" + _infoOnboardingPageEntity + "\n"
                  + " Found:\n" + _existingOnboardingPageEntity);
        }
        // Three image columns, all required.
        final HashMap<String, TableInfo.Column> _columnsOnboardingImageEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsOnboardingImageEntity.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingImageEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingImageEntity.put("image_base_64", new TableInfo.Column("image_base_64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardingImageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnboardingImageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnboardingImageEntity = new TableInfo("onboardingImage", _columnsOnboardingImageEntity, _foreignKeysOnboardingImageEntity, _indicesOnboardingImageEntity);
        final TableInfo _existingOnboardingImageEntity = TableInfo.read(_db, "onboardingImage");
        if (!_infoOnboardingImageEntity.equals(_existingOnboardingImageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "onboardingImage(it.lanrotor.repository.repositories.onboarding.room.OnboardingImageEntity).\n"
                  + " Expected:\n" + _infoOnboardingImageEntity + "\n"
                  + " Found:\n" + _existingOnboardingImageEntity);
        }
        // Reached only when all nine tables matched; a null message is allowed for a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0677ba01ab0b29dcfa2469fd28e815b8", "d9f366f061b98c63fa72009bcbd7a548");
    // The file name comes from the Room configuration, and the callback is the RoomOpenHelper
    // built above, so every open through this helper runs the delegate hooks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite open-helper implementation
    // backs the database; this method only configures it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists all nine entity tables to observe; the empty maps mean there are no FTS shadow tables
  // and no views. A table left out of this list would not notify observers when it changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stibm_zone_entity","tickets","cards","holders","passes","carnets","onboarding","onboardingPage","onboardingImage");
  }

  // Empties every entity table in one transaction, then compacts the file. Room's main-thread
  // assertion runs first, so a call from the UI thread fails before anything is deleted unless the
  // builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `stibm_zone_entity`");
      _db.execSQL("DELETE FROM `tickets`");
      _db.execSQL("DELETE FROM `cards`");
      _db.execSQL("DELETE FROM `holders`");
      _db.execSQL("DELETE FROM `passes`");
      _db.execSQL("DELETE FROM `carnets`");
      _db.execSQL("DELETE FROM `onboarding`");
      _db.execSQL("DELETE FROM `onboardingPage`");
      _db.execSQL("DELETE FROM `onboardingImage`");
      // Marks the transaction for commit; if any DELETE throws, this is skipped and endTransaction
      // rolls every table back.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means the WAL checkpoint and VACUUM also run after a
      // failed delete, against the rolled-back data.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file; the result cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller already held an outer transaction,
      // endTransaction leaves it open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // them against the converters supplied to the builder. All seven DAO interfaces have an entry; a
  // new DAO needs one here as well.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IStibmZoneDao.class, IStibmZoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ITicketDao.class, ITicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardDao.class, CardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IHolderDao.class, IHolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ICarnetDao.class, ICarnetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IOnboardingDao.class, IOnboardingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IOnboardingImageDao.class, IOnboardingImageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration needs a spec class, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared, so Room falls back to the manual migrations in the builder
  // configuration. The list wraps an empty array and is fixed size, so adding to it throws
  // UnsupportedOperationException.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unsynchronized read serves the common case, and the second
  // null check under the lock stops two racing threads from building two instances. If threads A
  // and B both see null, A builds the DAO inside the lock; B then enters, sees the field set and
  // returns the same object.
  @Override
  public CardDao cardDao() {
    if (cardDaoImpl != null) {
      return cardDaoImpl;
    } else {
      // Locks on the database instance itself, which every DAO getter shares, so the first
      // creation of different DAOs is serialized too.
      synchronized(this) {
        if(cardDaoImpl == null) {
          cardDaoImpl = new CardDao_Impl(this);
        }
        return cardDaoImpl;
      }
    }
  }

  // Same lazy pattern as cardDao; the holder DAO is built with this database and cached in
  // holderDaoImpl for all later calls.
  @Override
  public IHolderDao holderDao() {
    if (holderDaoImpl != null) {
      return holderDaoImpl;
    } else {
      synchronized(this) {
        if(holderDaoImpl == null) {
          holderDaoImpl = new IHolderDao_Impl(this);
        }
        return holderDaoImpl;
      }
    }
  }

  // Same lazy pattern; the carnet DAO is created at most once and then returned from the volatile
  // field without locking.
  @Override
  public ICarnetDao carnetDao() {
    if (carnetDaoImpl != null) {
      return carnetDaoImpl;
    } else {
      synchronized(this) {
        if(carnetDaoImpl == null) {
          carnetDaoImpl = new ICarnetDao_Impl(this);
        }
        return carnetDaoImpl;
      }
    }
  }

  // Same lazy pattern for the onboarding DAO, cached in onboardingDaoImpl.
  @Override
  public IOnboardingDao onboardingDao() {
    if (onboardingDaoImpl != null) {
      return onboardingDaoImpl;
    } else {
      synchronized(this) {
        if(onboardingDaoImpl == null) {
          onboardingDaoImpl = new IOnboardingDao_Impl(this);
        }
        return onboardingDaoImpl;
      }
    }
  }

  // Same lazy pattern for the onboarding image DAO, cached in onboardingImageDaoImpl.
  @Override
  public IOnboardingImageDao onboardingImageDao() {
    if (onboardingImageDaoImpl != null) {
      return onboardingImageDaoImpl;
    } else {
      synchronized(this) {
        if(onboardingImageDaoImpl == null) {
          onboardingImageDaoImpl = new IOnboardingImageDao_Impl(this);
        }
        return onboardingImageDaoImpl;
      }
    }
  }

  // Same lazy pattern for the zone DAO, cached in stibmZoneDaoImpl.
  @Override
  public IStibmZoneDao stibmZoneDao() {
    if (stibmZoneDaoImpl != null) {
      return stibmZoneDaoImpl;
    } else {
      synchronized(this) {
        if(stibmZoneDaoImpl == null) {
          stibmZoneDaoImpl = new IStibmZoneDao_Impl(this);
        }
        return stibmZoneDaoImpl;
      }
    }
  }

  // Same lazy pattern for the ticket DAO, cached in ticketDaoImpl; every caller shares the single
  // instance built here.
  @Override
  public ITicketDao ticketDao() {
    if (ticketDaoImpl != null) {
      return ticketDaoImpl;
    } else {
      synchronized(this) {
        if(ticketDaoImpl == null) {
          ticketDaoImpl = new ITicketDao_Impl(this);
        }
        return ticketDaoImpl;
      }
    }
  }
}
