/*
 * Stores ticket records in the SQLite table tickets through Room and turns each row back into a
 * TicketEntity, with its nested journey, STIBM, localization, user, return, date-change and card
 * data spread over 43 columns. Writes go through three statement adapters and one shared DELETE
 * statement, all built once in the constructor. Each public write wraps its statement in a
 * transaction on the shared RoomDatabase. Reads open a cursor, look up every column index by name,
 * then rebuild the nested objects from groups of columns. The private enum helpers and the
 * Converters instance turn stored text and numbers back into enums, dates, decimals and lists, so
 * the bind code and the read code must agree on the same spellings and formats.
 */
package it.lanrotor.repository.repositories.ticket.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody;
import it.lanrotor.repository.Converters;
import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity;
import it.lanrotor.repository.repositories.stibm.room.STIBMDetailsEntity;
import it.lanrotor.repository.repositories.ticket.models.ChangeDateStatus;
import it.lanrotor.repository.repositories.ticket.models.ValidityTypeEntity;
import it.lanrotor.repository.repositories.ticket.models.room.CrudLocalizationEntity;
import it.lanrotor.repository.repositories.ticket.models.room.DetachTypeEntity;
import it.lanrotor.repository.repositories.ticket.models.room.LocalizationDetailsEntity;
import it.lanrotor.repository.repositories.ticket.models.room.TicketChangeDateDetailsEntity;
import it.lanrotor.repository.repositories.ticket.models.room.TicketCopTravelTitleDataEntity;
import it.lanrotor.repository.repositories.ticket.models.room.TicketEntity;
import it.lanrotor.repository.repositories.ticket.models.room.TicketReturnDetailsEntity;
import it.lanrotor.repository.repositories.ticket.models.room.TicketStatusEntity;
import it.lanrotor.repository.repositories.ticket.models.room.TicketSubtypeEntity;
import it.lanrotor.repository.repositories.ticket.models.room.TicketTypeResponseBody;
import it.lanrotor.repository.repositories.ticket.models.room.TicketUserDetailsEntity;
import it.lanrotor.repository.repositories.ticket.repository.models.JourneyInformationResponseBody;
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody;
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements ITicketDao on one RoomDatabase and suppresses unchecked and deprecation warnings for
 * the whole class. The statement holders created in the constructor are reused for every call, so
 * one instance serves any number of inserts, updates, deletes and reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ITicketDao_Impl implements ITicketDao {
  // Every operation runs against this database. Write methods open and close transactions on it,
  // and the read methods pass it to DBUtil.query, so all statements here share its connection and
  // its transaction state.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement. It is the only path insertAll uses, so its
  // 43 bind positions define how a TicketEntity is laid out in the tickets table.
  private final EntityInsertionAdapter<TicketEntity> __insertionAdapterOfTicketEntity;

  // Deletes by primary key alone. Only getKey() is bound, so the other fields of the passed ticket
  // play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<TicketEntity> __deletionAdapterOfTicketEntity;

  // Rewrites all 43 columns of the row whose key matches. It is used by updateTicket and binds one
  // more position than the insert adapter, for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<TicketEntity> __updateAdapterOfTicketEntity;

  // A DELETE with no arguments that clears the whole table. The statement object is acquired and
  // released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance shared by the bind code and both read methods. The text or number
  // written for a price, date, list or message list is therefore decoded by the same object that
  // encoded it.
  private final Converters __converters = new Converters();

  // Keeps the given database and builds the four statement holders from it. No SQL is executed in
  // the constructor.
  public ITicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose bind method maps each TicketEntity getter to a numbered placeholder.
    // The numbers follow the column order in createQuery, so adding or moving a column means
    // changing the SQL and the bind positions together.
    this.__insertionAdapterOfTicketEntity = new EntityInsertionAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of a key of 0, which lets SQLite choose a fresh key when
        // the key column is an integer primary key. A nonzero key is stored as given, and OR
        // REPLACE then overwrites any row that already has that key instead of failing. Example:
        // key 0 inserts a new row, while key 7 replaces row 7 if it exists or creates it if not.
        return "INSERT OR REPLACE INTO `tickets` (`key`,`order_id`,`tariff_id`,`product_id`,`type`,`subtype`,`travel_class`,`status`,`pnr`,`price`,`created_at`,`start_validity`,`end_validity`,`activation_device_token`,`qr_code`,`detach_type`,`journey_information_path`,`journey_information_travelDistance`,`journey_information_origin_name`,`journey_information_origin_mirCode`,`journey_information_origin_sbmeCode`,`journey_information_destination_name`,`journey_information_destination_mirCode`,`journey_information_destination_sbmeCode`,`stibm_details_standard_validity_duration`,`stibm_details_validity_type`,`stibm_details_stibm_zones`,`localized_ticket_details_type_description_localization_id`,`localized_ticket_details_type_description_it`,`localized_ticket_details_type_description_en`,`localized_ticket_details_product_description_localization_id`,`localized_ticket_details_product_description_it`,`localized_ticket_details_product_description_en`,`user_details_birthday`,`user_details_name`,`user_details_surname`,`return_details_start_validity`,`return_details_end_validity`,`date_changechange_date`,`date_changeresidual_change`,`date_changelocalized_message`,`cop_travel_title_data_cardSerialNumber`,`cop_travel_title_data_contractId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        // Key and tariff id are primitives on the entity, so they are bound directly with no null
        // branch. A key of 0 becomes NULL in the SQL, not in this code.
        stmt.bindLong(1, value.getKey());
        // Nullable strings go to bindNull rather than to bindString, because the statement's
        // bindString does not accept a null value.
        if (value.getOrderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderID());
        }
        stmt.bindLong(3, value.getTariffID());
        if (value.getProductID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductID());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          // Enum columns store the constant's name through the helper further down. For example, a
          // ticket of type MXP_30DAYS is stored as the text MXP_30DAYS. A constant with no case in
          // that helper throws here and aborts the whole insertAll transaction.
          final String _tmp = __TicketTypeResponseBody_enumToString(value.getType());
          stmt.bindString(5, _tmp);
        }
        if (value.getSubtype() == null) {
          stmt.bindNull(6);
        } else {
          final String _tmp_1 = __TicketSubtypeEntity_enumToString(value.getSubtype());
          stmt.bindString(6, _tmp_1);
        }
        if (value.getTravelClass() == null) {
          stmt.bindNull(7);
        } else {
          final String _tmp_2 = __TravelClassResponseBody_enumToString(value.getTravelClass());
          stmt.bindString(7, _tmp_2);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          final String _tmp_3 = __TicketStatusEntity_enumToString(value.getStatus());
          stmt.bindString(8, _tmp_3);
        }
        if (value.getPnr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPnr());
        }
        // Price goes through the shared converter, and the null check is on the converted text
        // rather than on the BigDecimal. Whatever the converter returns for a price therefore
        // decides whether position 10 gets NULL.
        final String _tmp_4 = __converters.bigDecimalToString(value.getPrice());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        // Timestamps are converted to a Long before binding. Positions 11 to 13 hold the created,
        // start and end times, and each gets NULL when the converter yields null.
        final Long _tmp_5 = __converters.dateToLong(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        final Long _tmp_6 = __converters.dateToLong(value.getStartValidity());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        final Long _tmp_7 = __converters.dateToLong(value.getEndValidity());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        if (value.getActivationDeviceToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActivationDeviceToken());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQrCode());
        }
        if (value.getDetachType() == null) {
          stmt.bindNull(16);
        } else {
          final String _tmp_8 = __DetachTypeEntity_enumToString(value.getDetachType());
          stmt.bindString(16, _tmp_8);
        }
        // Journey information is an embedded object spread over positions 17 to 24. It holds the
        // path and the distance, then a name and two codes for the origin, then the same three for
        // the destination.
        final JourneyInformationResponseBody _tmpJourneyInformation = value.getJourneyInformation();
        if (_tmpJourneyInformation != null) {
          // The integer path list is packed into a single text column by the converter. Reads
          // unpack it with stringToInts, so intsToString and stringToInts must stay inverse to
          // each other.
          final String _tmp_9 = __converters.intsToString(_tmpJourneyInformation.getPath());
          if (_tmp_9 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmp_9);
          }
          if (_tmpJourneyInformation.getTravelDistance() == null) {
            stmt.bindNull(18);
          } else {
            // Travel distance is a nullable Integer. After the null check it is unboxed and
            // widened to long for bindLong.
            stmt.bindLong(18, _tmpJourneyInformation.getTravelDistance());
          }
          final StationCompatResponseBody _tmpOrigin = _tmpJourneyInformation.getOrigin();
          if (_tmpOrigin != null) {
            if (_tmpOrigin.getName() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpOrigin.getName());
            }
            if (_tmpOrigin.getMirCode() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpOrigin.getMirCode());
            }
            if (_tmpOrigin.getSbmeCode() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpOrigin.getSbmeCode());
            }
          } else {
            // A missing origin still gives positions 19 to 21 an explicit NULL, so those positions
            // are set for this row whatever the journey holds.
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
          }
          final StationCompatResponseBody _tmpDestination = _tmpJourneyInformation.getDestination();
          if (_tmpDestination != null) {
            if (_tmpDestination.getName() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpDestination.getName());
            }
            if (_tmpDestination.getMirCode() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpDestination.getMirCode());
            }
            if (_tmpDestination.getSbmeCode() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpDestination.getSbmeCode());
            }
          } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
          // With no journey at all, all eight journey positions are NULL. On read, a row whose
          // eight journey columns are all NULL comes back with no journey object, so such a ticket
          // round-trips to a null journey.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // Positions 25 to 27 hold the STIBM details: a duration stored through the date converter,
        // the validity type name, and the zone list packed into text.
        final STIBMDetailsEntity _tmpStibmDetails = value.getStibmDetails();
        if (_tmpStibmDetails != null) {
          final Long _tmp_10 = __converters.dateToLong(_tmpStibmDetails.getStandardValidityDuration());
          if (_tmp_10 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_10);
          }
          if (_tmpStibmDetails.getValidityType() == null) {
            stmt.bindNull(26);
          } else {
            final String _tmp_11 = __ValidityTypeEntity_enumToString(_tmpStibmDetails.getValidityType());
            stmt.bindString(26, _tmp_11);
          }
          // The zone list is written with fromList but read back with stringToZoneCodes, so those
          // two converter methods must agree on one format.
          final String _tmp_12 = __converters.fromList(_tmpStibmDetails.getStibmZones());
          if (_tmp_12 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_12);
          }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // Localized details nest two CrudLocalizationEntity values: the type description at 28 to
        // 30 and the product description at 31 to 33. Each is stored as a localization id plus its
        // it and en strings.
        final LocalizationDetailsEntity _tmpLocalizedTicketDetails = value.getLocalizedTicketDetails();
        if (_tmpLocalizedTicketDetails != null) {
          final CrudLocalizationEntity _tmpTypeDescription = _tmpLocalizedTicketDetails.getTypeDescription();
          if (_tmpTypeDescription != null) {
            if (_tmpTypeDescription.getLocalizationId() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpTypeDescription.getLocalizationId());
            }
            if (_tmpTypeDescription.getIt() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpTypeDescription.getIt());
            }
            if (_tmpTypeDescription.getEn() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpTypeDescription.getEn());
            }
          } else {
            // Either description can be absent on its own. A null type description nulls only
            // positions 28 to 30, and the product description is still bound from its own fields.
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
          final CrudLocalizationEntity _tmpProductDescription = _tmpLocalizedTicketDetails.getProductDescription();
          if (_tmpProductDescription != null) {
            if (_tmpProductDescription.getLocalizationId() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpProductDescription.getLocalizationId());
            }
            if (_tmpProductDescription.getIt() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpProductDescription.getIt());
            }
            if (_tmpProductDescription.getEn() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpProductDescription.getEn());
            }
          } else {
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
          }
        } else {
          // With no localized details at all, all six positions from 28 to 33 are NULL.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // User details: the birthday goes through the date converter into position 34, then the
        // name and surname go into 35 and 36.
        final TicketUserDetailsEntity _tmpUserDetails = value.getUserDetails();
        if (_tmpUserDetails != null) {
          final Long _tmp_13 = __converters.dateToLong(_tmpUserDetails.getBirthday());
          if (_tmp_13 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_13);
          }
          if (_tmpUserDetails.getName() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpUserDetails.getName());
          }
          if (_tmpUserDetails.getSurname() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpUserDetails.getSurname());
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // Return details carry only a start and an end time, at positions 37 and 38, both through
        // the date converter.
        final TicketReturnDetailsEntity _tmpReturnDetails = value.getReturnDetails();
        if (_tmpReturnDetails != null) {
          final Long _tmp_14 = __converters.dateToLong(_tmpReturnDetails.getStartValidity());
          if (_tmp_14 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmp_14);
          }
          final Long _tmp_15 = __converters.dateToLong(_tmpReturnDetails.getEndValidity());
          if (_tmp_15 == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _tmp_15);
          }
        } else {
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
        final TicketChangeDateDetailsEntity _tmpChangeDate = value.getChangeDate();
        if (_tmpChangeDate != null) {
          // The change-date status comes from isChangeable(), which returns a ChangeDateStatus. It
          // is stored in the date_changechange_date column as the constant's name, for example
          // CHANGEABLE.
          if (_tmpChangeDate.isChangeable() == null) {
            stmt.bindNull(39);
          } else {
            final String _tmp_16 = __ChangeDateStatus_enumToString(_tmpChangeDate.isChangeable());
            stmt.bindString(39, _tmp_16);
          }
          if (_tmpChangeDate.getResidualChange() == null) {
            stmt.bindNull(40);
          } else {
            // The residual change count is a nullable Integer, unboxed and widened to long once it
            // is known not to be null.
            stmt.bindLong(40, _tmpChangeDate.getResidualChange());
          }
          // The localized message list becomes one text value at position 41. On read it is
          // rebuilt by stringToLocalizedMessages, which must understand what
          // localizedMessagesToString writes.
          final String _tmp_17 = __converters.localizedMessagesToString(_tmpChangeDate.getLocalizedMessages());
          if (_tmp_17 == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmp_17);
          }
        } else {
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        // The last embedded group holds the card serial number and the contract id at positions 42
        // and 43. Both are plain strings, and these are the final placeholders of the insert.
        final TicketCopTravelTitleDataEntity _tmpCopTravelTitleData = value.getCopTravelTitleData();
        if (_tmpCopTravelTitleData != null) {
          if (_tmpCopTravelTitleData.getCardSerialNumber() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpCopTravelTitleData.getCardSerialNumber());
          }
          if (_tmpCopTravelTitleData.getContractId() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpCopTravelTitleData.getContractId());
          }
        } else {
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
      }
    };
    // Delete adapter. handle() runs its statement for the given ticket and binds only that
    // ticket's key.
    this.__deletionAdapterOfTicketEntity = new EntityDeletionOrUpdateAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tickets` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        // A ticket whose key matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getKey());
      }
    };
    // Update adapter used by updateTicket. It shares the insert adapter's column layout and adds
    // one WHERE placeholder.
    this.__updateAdapterOfTicketEntity = new EntityDeletionOrUpdateAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of replacing another
        // row. SET includes key itself, but positions 1 and 44 both bind getKey(), so the matched
        // row keeps its key.
        return "UPDATE OR ABORT `tickets` SET `key` = ?,`order_id` = ?,`tariff_id` = ?,`product_id` = ?,`type` = ?,`subtype` = ?,`travel_class` = ?,`status` = ?,`pnr` = ?,`price` = ?,`created_at` = ?,`start_validity` = ?,`end_validity` = ?,`activation_device_token` = ?,`qr_code` = ?,`detach_type` = ?,`journey_information_path` = ?,`journey_information_travelDistance` = ?,`journey_information_origin_name` = ?,`journey_information_origin_mirCode` = ?,`journey_information_origin_sbmeCode` = ?,`journey_information_destination_name` = ?,`journey_information_destination_mirCode` = ?,`journey_information_destination_sbmeCode` = ?,`stibm_details_standard_validity_duration` = ?,`stibm_details_validity_type` = ?,`stibm_details_stibm_zones` = ?,`localized_ticket_details_type_description_localization_id` = ?,`localized_ticket_details_type_description_it` = ?,`localized_ticket_details_type_description_en` = ?,`localized_ticket_details_product_description_localization_id` = ?,`localized_ticket_details_product_description_it` = ?,`localized_ticket_details_product_description_en` = ?,`user_details_birthday` = ?,`user_details_name` = ?,`user_details_surname` = ?,`return_details_start_validity` = ?,`return_details_end_validity` = ?,`date_changechange_date` = ?,`date_changeresidual_change` = ?,`date_changelocalized_message` = ?,`cop_travel_title_data_cardSerialNumber` = ?,`cop_travel_title_data_contractId` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        // Positions 1 to 43 are bound exactly as in the insert adapter, except that the key has no
        // nullif wrapper here. A key of 0 is therefore written and matched as 0.
        stmt.bindLong(1, value.getKey());
        if (value.getOrderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderID());
        }
        stmt.bindLong(3, value.getTariffID());
        if (value.getProductID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductID());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          final String _tmp = __TicketTypeResponseBody_enumToString(value.getType());
          stmt.bindString(5, _tmp);
        }
        if (value.getSubtype() == null) {
          stmt.bindNull(6);
        } else {
          final String _tmp_1 = __TicketSubtypeEntity_enumToString(value.getSubtype());
          stmt.bindString(6, _tmp_1);
        }
        if (value.getTravelClass() == null) {
          stmt.bindNull(7);
        } else {
          final String _tmp_2 = __TravelClassResponseBody_enumToString(value.getTravelClass());
          stmt.bindString(7, _tmp_2);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          final String _tmp_3 = __TicketStatusEntity_enumToString(value.getStatus());
          stmt.bindString(8, _tmp_3);
        }
        if (value.getPnr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPnr());
        }
        final String _tmp_4 = __converters.bigDecimalToString(value.getPrice());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final Long _tmp_5 = __converters.dateToLong(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        final Long _tmp_6 = __converters.dateToLong(value.getStartValidity());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        final Long _tmp_7 = __converters.dateToLong(value.getEndValidity());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        if (value.getActivationDeviceToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActivationDeviceToken());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQrCode());
        }
        if (value.getDetachType() == null) {
          stmt.bindNull(16);
        } else {
          final String _tmp_8 = __DetachTypeEntity_enumToString(value.getDetachType());
          stmt.bindString(16, _tmp_8);
        }
        final JourneyInformationResponseBody _tmpJourneyInformation = value.getJourneyInformation();
        if (_tmpJourneyInformation != null) {
          final String _tmp_9 = __converters.intsToString(_tmpJourneyInformation.getPath());
          if (_tmp_9 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmp_9);
          }
          if (_tmpJourneyInformation.getTravelDistance() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpJourneyInformation.getTravelDistance());
          }
          final StationCompatResponseBody _tmpOrigin = _tmpJourneyInformation.getOrigin();
          if (_tmpOrigin != null) {
            if (_tmpOrigin.getName() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpOrigin.getName());
            }
            if (_tmpOrigin.getMirCode() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpOrigin.getMirCode());
            }
            if (_tmpOrigin.getSbmeCode() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpOrigin.getSbmeCode());
            }
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
          }
          final StationCompatResponseBody _tmpDestination = _tmpJourneyInformation.getDestination();
          if (_tmpDestination != null) {
            if (_tmpDestination.getName() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpDestination.getName());
            }
            if (_tmpDestination.getMirCode() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpDestination.getMirCode());
            }
            if (_tmpDestination.getSbmeCode() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpDestination.getSbmeCode());
            }
          } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        final STIBMDetailsEntity _tmpStibmDetails = value.getStibmDetails();
        if (_tmpStibmDetails != null) {
          final Long _tmp_10 = __converters.dateToLong(_tmpStibmDetails.getStandardValidityDuration());
          if (_tmp_10 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_10);
          }
          if (_tmpStibmDetails.getValidityType() == null) {
            stmt.bindNull(26);
          } else {
            final String _tmp_11 = __ValidityTypeEntity_enumToString(_tmpStibmDetails.getValidityType());
            stmt.bindString(26, _tmp_11);
          }
          final String _tmp_12 = __converters.fromList(_tmpStibmDetails.getStibmZones());
          if (_tmp_12 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_12);
          }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        final LocalizationDetailsEntity _tmpLocalizedTicketDetails = value.getLocalizedTicketDetails();
        if (_tmpLocalizedTicketDetails != null) {
          final CrudLocalizationEntity _tmpTypeDescription = _tmpLocalizedTicketDetails.getTypeDescription();
          if (_tmpTypeDescription != null) {
            if (_tmpTypeDescription.getLocalizationId() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpTypeDescription.getLocalizationId());
            }
            if (_tmpTypeDescription.getIt() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpTypeDescription.getIt());
            }
            if (_tmpTypeDescription.getEn() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpTypeDescription.getEn());
            }
          } else {
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
          final CrudLocalizationEntity _tmpProductDescription = _tmpLocalizedTicketDetails.getProductDescription();
          if (_tmpProductDescription != null) {
            if (_tmpProductDescription.getLocalizationId() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpProductDescription.getLocalizationId());
            }
            if (_tmpProductDescription.getIt() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpProductDescription.getIt());
            }
            if (_tmpProductDescription.getEn() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpProductDescription.getEn());
            }
          } else {
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        final TicketUserDetailsEntity _tmpUserDetails = value.getUserDetails();
        if (_tmpUserDetails != null) {
          final Long _tmp_13 = __converters.dateToLong(_tmpUserDetails.getBirthday());
          if (_tmp_13 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_13);
          }
          if (_tmpUserDetails.getName() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpUserDetails.getName());
          }
          if (_tmpUserDetails.getSurname() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpUserDetails.getSurname());
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        final TicketReturnDetailsEntity _tmpReturnDetails = value.getReturnDetails();
        if (_tmpReturnDetails != null) {
          final Long _tmp_14 = __converters.dateToLong(_tmpReturnDetails.getStartValidity());
          if (_tmp_14 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmp_14);
          }
          final Long _tmp_15 = __converters.dateToLong(_tmpReturnDetails.getEndValidity());
          if (_tmp_15 == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _tmp_15);
          }
        } else {
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
        final TicketChangeDateDetailsEntity _tmpChangeDate = value.getChangeDate();
        if (_tmpChangeDate != null) {
          if (_tmpChangeDate.isChangeable() == null) {
            stmt.bindNull(39);
          } else {
            final String _tmp_16 = __ChangeDateStatus_enumToString(_tmpChangeDate.isChangeable());
            stmt.bindString(39, _tmp_16);
          }
          if (_tmpChangeDate.getResidualChange() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmpChangeDate.getResidualChange());
          }
          final String _tmp_17 = __converters.localizedMessagesToString(_tmpChangeDate.getLocalizedMessages());
          if (_tmp_17 == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmp_17);
          }
        } else {
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        final TicketCopTravelTitleDataEntity _tmpCopTravelTitleData = value.getCopTravelTitleData();
        if (_tmpCopTravelTitleData != null) {
          if (_tmpCopTravelTitleData.getCardSerialNumber() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpCopTravelTitleData.getCardSerialNumber());
          }
          if (_tmpCopTravelTitleData.getContractId() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpCopTravelTitleData.getContractId());
          }
        } else {
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
        // Position 44 fills the WHERE clause. A ticket whose key is not yet stored updates no row,
        // and the call completes without error.
        stmt.bindLong(44, value.getKey());
      }
    };
    // Shared statement for deleteAll. It has no placeholders, so nothing is bound after acquire.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unconditional delete: every row of tickets is removed, whatever its key or status.
        final String _query = "DELETE FROM tickets";
        return _query;
      }
    };
  }

  // Inserts or replaces every given ticket inside one transaction, so either all rows are written
  // or, if any bind or insert throws, none are kept. An empty array opens and commits a
  // transaction with no writes.
  @Override
  public void insertAll(final TicketEntity... tickets) {
    // Throws when called from inside a suspending transaction on this database, where blocking DAO
    // calls like this one are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once for each ticket, in array order. With OR
      // REPLACE, a later ticket with the same key as an earlier one leaves only the later row.
      __insertionAdapterOfTicketEntity.insert(tickets);
      // Marking success before endTransaction is what makes the writes commit. If insert throws,
      // this line is skipped and endTransaction in finally rolls the writes back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed on both success and failure.
      // Without it, the database would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  // Removes the row with the ticket's key inside its own transaction. A ticket whose other fields
  // differ from the stored row still deletes that row.
  @Override
  public void delete(final TicketEntity ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit and rollback rule as insertAll: the delete is kept only if handle returns
      // normally.
      __deletionAdapterOfTicketEntity.handle(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the tickets table in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction in finally. It is therefore returned to the shared holder even when the
    // DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method discards. An
      // empty table simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow acquire once per call. Skipping it would keep the shared statement
      // marked as in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Overwrites the stored row that has this ticket's key, in its own transaction. If no such row
  // exists, the call changes nothing.
  @Override
  public void updateTicket(final TicketEntity ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE bound with all 44 positions. A constraint failure aborts it, and
      // the missing success mark then rolls the transaction back.
      __updateAdapterOfTicketEntity.handle(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default updateData with this DAO as receiver, inside one outer
  // transaction. Writes it makes through this DAO therefore commit or roll back together.
  @Override
  public void updateData(final TicketEntity... tickets) {
    __db.beginTransaction();
    try {
      // If the default body calls write methods of this DAO, their own beginTransaction calls nest
      // inside this one. On Android, a nested transaction that ends without being marked
      // successful makes the outer one roll back as well.
      ITicketDao.DefaultImpls.updateData(ITicketDao_Impl.this, tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every ticket whose pnr equals the given string. The single placeholder makes the IN
  // list one element long, so the whole argument is compared as one value. Example: passing ABC123
  // returns only rows with pnr ABC123, and passing null returns an empty list because pnr IN
  // (NULL) is never true in SQL.
  @Override
  public List<TicketEntity> loadAllByPnrs(final String pnrs) {
    final String _sql = "SELECT * FROM tickets WHERE pnr IN (?)";
    // The second argument is the number of bind slots. acquire takes the query object from Room's
    // shared pool, which is why release is called in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (pnrs == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pnrs);
    }
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the statement with no cancellation signal (null) and without copying the
    // cursor (false). The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once per call, before the loop.
      // getColumnIndexOrThrow throws if a column is missing, so a tickets table lacking any of the
      // 43 columns fails the read before any row is mapped.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTariffID = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfTravelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_class");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_validity");
      final int _cursorIndexOfEndValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "end_validity");
      final int _cursorIndexOfActivationDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_device_token");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfDetachType = CursorUtil.getColumnIndexOrThrow(_cursor, "detach_type");
      final int _cursorIndexOfJourneyInformationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_path");
      final int _cursorIndexOfJourneyInformationTravelDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_travelDistance");
      final int _cursorIndexOfJourneyInformationOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_origin_name");
      final int _cursorIndexOfJourneyInformationOriginMirCode = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_origin_mirCode");
      final int _cursorIndexOfJourneyInformationOriginSbmeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_origin_sbmeCode");
      final int _cursorIndexOfJourneyInformationDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_destination_name");
      final int _cursorIndexOfJourneyInformationDestinationMirCode = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_destination_mirCode");
      final int _cursorIndexOfJourneyInformationDestinationSbmeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_destination_sbmeCode");
      final int _cursorIndexOfStibmDetailsStandardValidityDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_standard_validity_duration");
      final int _cursorIndexOfStibmDetailsValidityType = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_validity_type");
      final int _cursorIndexOfStibmDetailsStibmZones = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_stibm_zones");
      final int _cursorIndexOfLocalizedTicketDetailsTypeDescriptionLocalizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_type_description_localization_id");
      final int _cursorIndexOfLocalizedTicketDetailsTypeDescriptionIt = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_type_description_it");
      final int _cursorIndexOfLocalizedTicketDetailsTypeDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_type_description_en");
      final int _cursorIndexOfLocalizedTicketDetailsProductDescriptionLocalizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_product_description_localization_id");
      final int _cursorIndexOfLocalizedTicketDetailsProductDescriptionIt = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_product_description_it");
      final int _cursorIndexOfLocalizedTicketDetailsProductDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_product_description_en");
      final int _cursorIndexOfUserDetailsBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "user_details_birthday");
      final int _cursorIndexOfUserDetailsName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_details_name");
      final int _cursorIndexOfUserDetailsSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_details_surname");
      final int _cursorIndexOfReturnDetailsStartValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "return_details_start_validity");
      final int _cursorIndexOfReturnDetailsEndValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "return_details_end_validity");
      final int _cursorIndexOfDateChangeChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changechange_date");
      final int _cursorIndexOfDateChangeResidualChange = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changeresidual_change");
      final int _cursorIndexOfDateChangeLocalizedMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changelocalized_message");
      final int _cursorIndexOfCopTravelTitleDataCardSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cop_travel_title_data_cardSerialNumber");
      final int _cursorIndexOfCopTravelTitleDataContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "cop_travel_title_data_contractId");
      // Presized to the row count so the list does not grow while filling. An empty result yields
      // an empty list, not null.
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketEntity _item;
        final long _tmpKey;
        // Key and tariff id are primitives on the entity, so they are read with no NULL branch,
        // unlike the nullable columns that follow.
        _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        final String _tmpOrderID;
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null;
        } else {
          _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        }
        final int _tmpTariffID;
        _tmpTariffID = _cursor.getInt(_cursorIndexOfTariffID);
        final String _tmpProductID;
        if (_cursor.isNull(_cursorIndexOfProductID)) {
          _tmpProductID = null;
        } else {
          _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        }
        final TicketTypeResponseBody _tmpType;
        // Enum columns are read with getString and handed straight to a helper, which returns null
        // when given null. Stored text that matches no constant throws IllegalArgumentException
        // and ends the whole read, though the finally block still closes the cursor.
        _tmpType = __TicketTypeResponseBody_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final TicketSubtypeEntity _tmpSubtype;
        _tmpSubtype = __TicketSubtypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfSubtype));
        final TravelClassResponseBody _tmpTravelClass;
        _tmpTravelClass = __TravelClassResponseBody_stringToEnum(_cursor.getString(_cursorIndexOfTravelClass));
        final TicketStatusEntity _tmpStatus;
        _tmpStatus = __TicketStatusEntity_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpPnr;
        if (_cursor.isNull(_cursorIndexOfPnr)) {
          _tmpPnr = null;
        } else {
          _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
        }
        // Price comes back as text and is turned into a BigDecimal by the same converter that
        // wrote it. A NULL column passes null to stringToBigDecimal.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrice);
        }
        final BigDecimal _tmpPrice;
        _tmpPrice = __converters.stringToBigDecimal(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAt;
        // Each stored Long becomes a Date through longToDate. A NULL column passes null to the
        // converter, which decides the result.
        _tmpCreatedAt = __converters.longToDate(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartValidity)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStartValidity);
        }
        final Date _tmpStartValidity;
        _tmpStartValidity = __converters.longToDate(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndValidity)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfEndValidity);
        }
        final Date _tmpEndValidity;
        _tmpEndValidity = __converters.longToDate(_tmp_3);
        final String _tmpActivationDeviceToken;
        if (_cursor.isNull(_cursorIndexOfActivationDeviceToken)) {
          _tmpActivationDeviceToken = null;
        } else {
          _tmpActivationDeviceToken = _cursor.getString(_cursorIndexOfActivationDeviceToken);
        }
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final DetachTypeEntity _tmpDetachType;
        // The detach type is decoded like the other enums. Only TICKET and CARNET are accepted,
        // and any other stored text throws.
        _tmpDetachType = __DetachTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfDetachType));
        final JourneyInformationResponseBody _tmpJourneyInformation;
        // The journey object stays null only when all eight journey columns are NULL. One non-NULL
        // column, such as a travel distance of 12 with every other field NULL, is enough to build
        // a journey whose other fields are null.
        if (_cursor.isNull(_cursorIndexOfJourneyInformationPath) && _cursor.isNull(_cursorIndexOfJourneyInformationTravelDistance) && _cursor.isNull(_cursorIndexOfJourneyInformationOriginName) && _cursor.isNull(_cursorIndexOfJourneyInformationOriginMirCode) && _cursor.isNull(_cursorIndexOfJourneyInformationOriginSbmeCode) && _cursor.isNull(_cursorIndexOfJourneyInformationDestinationName) && _cursor.isNull(_cursorIndexOfJourneyInformationDestinationMirCode) && _cursor.isNull(_cursorIndexOfJourneyInformationDestinationSbmeCode)) {
          _tmpJourneyInformation = null;
        } else {
          final List<Integer> _tmpPath;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationPath)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfJourneyInformationPath);
          }
          // The path text is decoded by stringToInts, the counterpart of intsToString used when
          // binding position 17.
          _tmpPath = __converters.stringToInts(_tmp_4);
          final Integer _tmpTravelDistance;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationTravelDistance)) {
            _tmpTravelDistance = null;
          } else {
            _tmpTravelDistance = _cursor.getInt(_cursorIndexOfJourneyInformationTravelDistance);
          }
          final StationCompatResponseBody _tmpOrigin;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationOriginName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfJourneyInformationOriginName);
          }
          final String _tmpMirCode;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationOriginMirCode)) {
            _tmpMirCode = null;
          } else {
            _tmpMirCode = _cursor.getString(_cursorIndexOfJourneyInformationOriginMirCode);
          }
          final String _tmpSbmeCode;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationOriginSbmeCode)) {
            _tmpSbmeCode = null;
          } else {
            _tmpSbmeCode = _cursor.getString(_cursorIndexOfJourneyInformationOriginSbmeCode);
          }
          // The origin is built even when its three columns are NULL, as long as some other
          // journey column is not. A journey saved with no origin but with a destination therefore
          // reads back with an origin whose name and codes are all null, not a null origin.
          _tmpOrigin = new StationCompatResponseBody(_tmpName,_tmpMirCode,_tmpSbmeCode);
          final StationCompatResponseBody _tmpDestination;
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationDestinationName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfJourneyInformationDestinationName);
          }
          final String _tmpMirCode_1;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationDestinationMirCode)) {
            _tmpMirCode_1 = null;
          } else {
            _tmpMirCode_1 = _cursor.getString(_cursorIndexOfJourneyInformationDestinationMirCode);
          }
          final String _tmpSbmeCode_1;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationDestinationSbmeCode)) {
            _tmpSbmeCode_1 = null;
          } else {
            _tmpSbmeCode_1 = _cursor.getString(_cursorIndexOfJourneyInformationDestinationSbmeCode);
          }
          // The destination follows the same rule as the origin: once the journey exists it is
          // always constructed, even when its three columns are NULL.
          _tmpDestination = new StationCompatResponseBody(_tmpName_1,_tmpMirCode_1,_tmpSbmeCode_1);
          // The constructor order is origin, destination, path, distance, which differs from the
          // column order. Reordering the JourneyInformationResponseBody parameters would require
          // changing this call.
          _tmpJourneyInformation = new JourneyInformationResponseBody(_tmpOrigin,_tmpDestination,_tmpPath,_tmpTravelDistance);
        }
        final STIBMDetailsEntity _tmpStibmDetails;
        // STIBM details are rebuilt unless all three of their columns are NULL. A row with only a
        // validity type still yields a details object with a null duration and whatever
        // stringToZoneCodes returns for null.
        if (_cursor.isNull(_cursorIndexOfStibmDetailsStandardValidityDuration) && _cursor.isNull(_cursorIndexOfStibmDetailsValidityType) && _cursor.isNull(_cursorIndexOfStibmDetailsStibmZones)) {
          _tmpStibmDetails = null;
        } else {
          final Date _tmpStandardValidityDuration;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfStibmDetailsStandardValidityDuration)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfStibmDetailsStandardValidityDuration);
          }
          _tmpStandardValidityDuration = __converters.longToDate(_tmp_5);
          final ValidityTypeEntity _tmpValidityType;
          // The validity type accepts only STANDARD and UNTIL_MIDNIGHT. Any other stored text
          // throws and ends the read.
          _tmpValidityType = __ValidityTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfStibmDetailsValidityType));
          final List<STIBMZoneCodeEntity> _tmpStibmZones;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfStibmDetailsStibmZones)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfStibmDetailsStibmZones);
          }
          // Zone codes are decoded with stringToZoneCodes, the counterpart of fromList used when
          // binding position 27.
          _tmpStibmZones = __converters.stringToZoneCodes(_tmp_6);
          _tmpStibmDetails = new STIBMDetailsEntity(_tmpStandardValidityDuration,_tmpValidityType,_tmpStibmZones);
        }
        final LocalizationDetailsEntity _tmpLocalizedTicketDetails;
        // Localization uses the all-NULL test at two levels. The outer object is null only when
        // all six columns are NULL, and each inner description is null when its own three columns
        // are.
        if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionLocalizationId) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionIt) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionEn) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionLocalizationId) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionIt) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionEn)) {
          _tmpLocalizedTicketDetails = null;
        } else {
          final CrudLocalizationEntity _tmpTypeDescription;
          // Example: if the type description columns are all NULL but the product description has
          // an en string, the result has a null type description and a product description with a
          // null id and a null it string.
          if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionLocalizationId) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionIt) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionEn)) {
            _tmpTypeDescription = null;
          } else {
            final String _tmpLocalizationId;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionLocalizationId)) {
              _tmpLocalizationId = null;
            } else {
              _tmpLocalizationId = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionLocalizationId);
            }
            final String _tmpIt;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionIt)) {
              _tmpIt = null;
            } else {
              _tmpIt = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionIt);
            }
            final String _tmpEn;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionEn)) {
              _tmpEn = null;
            } else {
              _tmpEn = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionEn);
            }
            _tmpTypeDescription = new CrudLocalizationEntity(_tmpLocalizationId,_tmpIt,_tmpEn);
          }
          final CrudLocalizationEntity _tmpProductDescription;
          if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionLocalizationId) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionIt) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionEn)) {
            _tmpProductDescription = null;
          } else {
            final String _tmpLocalizationId_1;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionLocalizationId)) {
              _tmpLocalizationId_1 = null;
            } else {
              _tmpLocalizationId_1 = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsProductDescriptionLocalizationId);
            }
            final String _tmpIt_1;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionIt)) {
              _tmpIt_1 = null;
            } else {
              _tmpIt_1 = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsProductDescriptionIt);
            }
            final String _tmpEn_1;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionEn)) {
              _tmpEn_1 = null;
            } else {
              _tmpEn_1 = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsProductDescriptionEn);
            }
            _tmpProductDescription = new CrudLocalizationEntity(_tmpLocalizationId_1,_tmpIt_1,_tmpEn_1);
          }
          // Both descriptions may be null here, but not at the same time, because the outer test
          // has already ruled that case out.
          _tmpLocalizedTicketDetails = new LocalizationDetailsEntity(_tmpTypeDescription,_tmpProductDescription);
        }
        final TicketUserDetailsEntity _tmpUserDetails;
        // User details are null only when the birthday, name and surname columns are all NULL. A
        // stored name alone produces an object with a null birthday and a null surname.
        if (_cursor.isNull(_cursorIndexOfUserDetailsBirthday) && _cursor.isNull(_cursorIndexOfUserDetailsName) && _cursor.isNull(_cursorIndexOfUserDetailsSurname)) {
          _tmpUserDetails = null;
        } else {
          final Date _tmpBirthday;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUserDetailsBirthday)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfUserDetailsBirthday);
          }
          _tmpBirthday = __converters.longToDate(_tmp_7);
          final String _tmpName_2;
          if (_cursor.isNull(_cursorIndexOfUserDetailsName)) {
            _tmpName_2 = null;
          } else {
            _tmpName_2 = _cursor.getString(_cursorIndexOfUserDetailsName);
          }
          final String _tmpSurname;
          if (_cursor.isNull(_cursorIndexOfUserDetailsSurname)) {
            _tmpSurname = null;
          } else {
            _tmpSurname = _cursor.getString(_cursorIndexOfUserDetailsSurname);
          }
          _tmpUserDetails = new TicketUserDetailsEntity(_tmpBirthday,_tmpName_2,_tmpSurname);
        }
        final TicketReturnDetailsEntity _tmpReturnDetails;
        // Return details exist if either the start or the end column holds a value. The missing
        // one comes back as whatever longToDate returns for null.
        if (_cursor.isNull(_cursorIndexOfReturnDetailsStartValidity) && _cursor.isNull(_cursorIndexOfReturnDetailsEndValidity)) {
          _tmpReturnDetails = null;
        } else {
          final Date _tmpStartValidity_1;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfReturnDetailsStartValidity)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfReturnDetailsStartValidity);
          }
          _tmpStartValidity_1 = __converters.longToDate(_tmp_8);
          final Date _tmpEndValidity_1;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfReturnDetailsEndValidity)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfReturnDetailsEndValidity);
          }
          _tmpEndValidity_1 = __converters.longToDate(_tmp_9);
          _tmpReturnDetails = new TicketReturnDetailsEntity(_tmpStartValidity_1,_tmpEndValidity_1);
        }
        final TicketChangeDateDetailsEntity _tmpChangeDate;
        // The change-date group counts as present if the status, the residual change or the
        // messages column is non-NULL. Each field is then decoded on its own.
        if (_cursor.isNull(_cursorIndexOfDateChangeChangeDate) && _cursor.isNull(_cursorIndexOfDateChangeResidualChange) && _cursor.isNull(_cursorIndexOfDateChangeLocalizedMessages)) {
          _tmpChangeDate = null;
        } else {
          final ChangeDateStatus _tmpChangeDate_1;
          // The status text is mapped back through the ChangeDateStatus helper. A NULL status with
          // a residual change present yields a null status inside a non-null object.
          _tmpChangeDate_1 = __ChangeDateStatus_stringToEnum(_cursor.getString(_cursorIndexOfDateChangeChangeDate));
          final Integer _tmpResidualChange;
          if (_cursor.isNull(_cursorIndexOfDateChangeResidualChange)) {
            _tmpResidualChange = null;
          } else {
            _tmpResidualChange = _cursor.getInt(_cursorIndexOfDateChangeResidualChange);
          }
          final List<LocalizedMessageResponseBody> _tmpLocalizedMessages;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfDateChangeLocalizedMessages)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfDateChangeLocalizedMessages);
          }
          _tmpLocalizedMessages = __converters.stringToLocalizedMessages(_tmp_10);
          _tmpChangeDate = new TicketChangeDateDetailsEntity(_tmpChangeDate_1,_tmpResidualChange,_tmpLocalizedMessages);
        }
        final TicketCopTravelTitleDataEntity _tmpCopTravelTitleData;
        // Card data is null only when both the serial number and the contract id are NULL.
        if (_cursor.isNull(_cursorIndexOfCopTravelTitleDataCardSerialNumber) && _cursor.isNull(_cursorIndexOfCopTravelTitleDataContractId)) {
          _tmpCopTravelTitleData = null;
        } else {
          final String _tmpCardSerialNumber;
          if (_cursor.isNull(_cursorIndexOfCopTravelTitleDataCardSerialNumber)) {
            _tmpCardSerialNumber = null;
          } else {
            _tmpCardSerialNumber = _cursor.getString(_cursorIndexOfCopTravelTitleDataCardSerialNumber);
          }
          final String _tmpContractId;
          if (_cursor.isNull(_cursorIndexOfCopTravelTitleDataContractId)) {
            _tmpContractId = null;
          } else {
            _tmpContractId = _cursor.getString(_cursorIndexOfCopTravelTitleDataContractId);
          }
          _tmpCopTravelTitleData = new TicketCopTravelTitleDataEntity(_tmpCardSerialNumber,_tmpContractId);
        }
        // TicketEntity's constructor takes the journey right after createdAt and the STIBM details
        // after end validity, an order unlike the column order. Each argument here must line up
        // with that constructor's parameter positions.
        _item = new TicketEntity(_tmpKey,_tmpOrderID,_tmpTariffID,_tmpProductID,_tmpType,_tmpSubtype,_tmpTravelClass,_tmpStatus,_tmpPnr,_tmpPrice,_tmpCreatedAt,_tmpJourneyInformation,_tmpStartValidity,_tmpEndValidity,_tmpStibmDetails,_tmpLocalizedTicketDetails,_tmpActivationDeviceToken,_tmpUserDetails,_tmpReturnDetails,_tmpChangeDate,_tmpQrCode,_tmpDetachType,_tmpCopTravelTitleData);
        _result.add(_item);
      }
      // Rows are returned in the order the cursor yields them. The query has no ORDER BY, so the
      // SQL does not fix that order.
      return _result;
    } finally {
      // Closing the cursor and returning the query to the pool happen on success and on any
      // exception thrown during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the tickets table as TicketEntity objects, using the same column lookups
  // and nested-object rules as loadAllByPnrs. An empty table gives an empty list.
  @Override
  public List<TicketEntity> getAll() {
    final String _sql = "SELECT * FROM tickets";
    // Zero bind slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same blocking-call check as the write methods, made before the cursor is opened.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up again on each call, from the cursor returned for this query, rather
      // than shared with loadAllByPnrs.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTariffID = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfTravelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_class");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_validity");
      final int _cursorIndexOfEndValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "end_validity");
      final int _cursorIndexOfActivationDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_device_token");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfDetachType = CursorUtil.getColumnIndexOrThrow(_cursor, "detach_type");
      final int _cursorIndexOfJourneyInformationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_path");
      final int _cursorIndexOfJourneyInformationTravelDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_travelDistance");
      final int _cursorIndexOfJourneyInformationOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_origin_name");
      final int _cursorIndexOfJourneyInformationOriginMirCode = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_origin_mirCode");
      final int _cursorIndexOfJourneyInformationOriginSbmeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_origin_sbmeCode");
      final int _cursorIndexOfJourneyInformationDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_destination_name");
      final int _cursorIndexOfJourneyInformationDestinationMirCode = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_destination_mirCode");
      final int _cursorIndexOfJourneyInformationDestinationSbmeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_information_destination_sbmeCode");
      final int _cursorIndexOfStibmDetailsStandardValidityDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_standard_validity_duration");
      final int _cursorIndexOfStibmDetailsValidityType = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_validity_type");
      final int _cursorIndexOfStibmDetailsStibmZones = CursorUtil.getColumnIndexOrThrow(_cursor, "stibm_details_stibm_zones");
      final int _cursorIndexOfLocalizedTicketDetailsTypeDescriptionLocalizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_type_description_localization_id");
      final int _cursorIndexOfLocalizedTicketDetailsTypeDescriptionIt = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_type_description_it");
      final int _cursorIndexOfLocalizedTicketDetailsTypeDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_type_description_en");
      final int _cursorIndexOfLocalizedTicketDetailsProductDescriptionLocalizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_product_description_localization_id");
      final int _cursorIndexOfLocalizedTicketDetailsProductDescriptionIt = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_product_description_it");
      final int _cursorIndexOfLocalizedTicketDetailsProductDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_ticket_details_product_description_en");
      final int _cursorIndexOfUserDetailsBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "user_details_birthday");
      final int _cursorIndexOfUserDetailsName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_details_name");
      final int _cursorIndexOfUserDetailsSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_details_surname");
      final int _cursorIndexOfReturnDetailsStartValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "return_details_start_validity");
      final int _cursorIndexOfReturnDetailsEndValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "return_details_end_validity");
      final int _cursorIndexOfDateChangeChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changechange_date");
      final int _cursorIndexOfDateChangeResidualChange = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changeresidual_change");
      final int _cursorIndexOfDateChangeLocalizedMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changelocalized_message");
      final int _cursorIndexOfCopTravelTitleDataCardSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cop_travel_title_data_cardSerialNumber");
      final int _cursorIndexOfCopTravelTitleDataContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "cop_travel_title_data_contractId");
      // Sized from the cursor's row count, which here is the whole table.
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketEntity _item;
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        final String _tmpOrderID;
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null;
        } else {
          _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        }
        final int _tmpTariffID;
        _tmpTariffID = _cursor.getInt(_cursorIndexOfTariffID);
        final String _tmpProductID;
        if (_cursor.isNull(_cursorIndexOfProductID)) {
          _tmpProductID = null;
        } else {
          _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        }
        final TicketTypeResponseBody _tmpType;
        // Same enum decoding as in loadAllByPnrs. One row with unrecognized type text makes the
        // whole getAll call throw instead of skipping that row.
        _tmpType = __TicketTypeResponseBody_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final TicketSubtypeEntity _tmpSubtype;
        _tmpSubtype = __TicketSubtypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfSubtype));
        final TravelClassResponseBody _tmpTravelClass;
        _tmpTravelClass = __TravelClassResponseBody_stringToEnum(_cursor.getString(_cursorIndexOfTravelClass));
        final TicketStatusEntity _tmpStatus;
        _tmpStatus = __TicketStatusEntity_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpPnr;
        if (_cursor.isNull(_cursorIndexOfPnr)) {
          _tmpPnr = null;
        } else {
          _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrice);
        }
        final BigDecimal _tmpPrice;
        _tmpPrice = __converters.stringToBigDecimal(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAt;
        _tmpCreatedAt = __converters.longToDate(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartValidity)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStartValidity);
        }
        final Date _tmpStartValidity;
        _tmpStartValidity = __converters.longToDate(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndValidity)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfEndValidity);
        }
        final Date _tmpEndValidity;
        _tmpEndValidity = __converters.longToDate(_tmp_3);
        final String _tmpActivationDeviceToken;
        if (_cursor.isNull(_cursorIndexOfActivationDeviceToken)) {
          _tmpActivationDeviceToken = null;
        } else {
          _tmpActivationDeviceToken = _cursor.getString(_cursorIndexOfActivationDeviceToken);
        }
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final DetachTypeEntity _tmpDetachType;
        _tmpDetachType = __DetachTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfDetachType));
        final JourneyInformationResponseBody _tmpJourneyInformation;
        // The same eight-column all-NULL test as in loadAllByPnrs decides whether the journey is
        // null.
        if (_cursor.isNull(_cursorIndexOfJourneyInformationPath) && _cursor.isNull(_cursorIndexOfJourneyInformationTravelDistance) && _cursor.isNull(_cursorIndexOfJourneyInformationOriginName) && _cursor.isNull(_cursorIndexOfJourneyInformationOriginMirCode) && _cursor.isNull(_cursorIndexOfJourneyInformationOriginSbmeCode) && _cursor.isNull(_cursorIndexOfJourneyInformationDestinationName) && _cursor.isNull(_cursorIndexOfJourneyInformationDestinationMirCode) && _cursor.isNull(_cursorIndexOfJourneyInformationDestinationSbmeCode)) {
          _tmpJourneyInformation = null;
        } else {
          final List<Integer> _tmpPath;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationPath)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfJourneyInformationPath);
          }
          _tmpPath = __converters.stringToInts(_tmp_4);
          final Integer _tmpTravelDistance;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationTravelDistance)) {
            _tmpTravelDistance = null;
          } else {
            _tmpTravelDistance = _cursor.getInt(_cursorIndexOfJourneyInformationTravelDistance);
          }
          final StationCompatResponseBody _tmpOrigin;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationOriginName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfJourneyInformationOriginName);
          }
          final String _tmpMirCode;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationOriginMirCode)) {
            _tmpMirCode = null;
          } else {
            _tmpMirCode = _cursor.getString(_cursorIndexOfJourneyInformationOriginMirCode);
          }
          final String _tmpSbmeCode;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationOriginSbmeCode)) {
            _tmpSbmeCode = null;
          } else {
            _tmpSbmeCode = _cursor.getString(_cursorIndexOfJourneyInformationOriginSbmeCode);
          }
          // As in loadAllByPnrs, the origin is created whenever the journey is, even with all
          // three of its columns NULL.
          _tmpOrigin = new StationCompatResponseBody(_tmpName,_tmpMirCode,_tmpSbmeCode);
          final StationCompatResponseBody _tmpDestination;
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationDestinationName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfJourneyInformationDestinationName);
          }
          final String _tmpMirCode_1;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationDestinationMirCode)) {
            _tmpMirCode_1 = null;
          } else {
            _tmpMirCode_1 = _cursor.getString(_cursorIndexOfJourneyInformationDestinationMirCode);
          }
          final String _tmpSbmeCode_1;
          if (_cursor.isNull(_cursorIndexOfJourneyInformationDestinationSbmeCode)) {
            _tmpSbmeCode_1 = null;
          } else {
            _tmpSbmeCode_1 = _cursor.getString(_cursorIndexOfJourneyInformationDestinationSbmeCode);
          }
          _tmpDestination = new StationCompatResponseBody(_tmpName_1,_tmpMirCode_1,_tmpSbmeCode_1);
          _tmpJourneyInformation = new JourneyInformationResponseBody(_tmpOrigin,_tmpDestination,_tmpPath,_tmpTravelDistance);
        }
        final STIBMDetailsEntity _tmpStibmDetails;
        // STIBM details are rebuilt unless all three columns are NULL, the same rule as in
        // loadAllByPnrs.
        if (_cursor.isNull(_cursorIndexOfStibmDetailsStandardValidityDuration) && _cursor.isNull(_cursorIndexOfStibmDetailsValidityType) && _cursor.isNull(_cursorIndexOfStibmDetailsStibmZones)) {
          _tmpStibmDetails = null;
        } else {
          final Date _tmpStandardValidityDuration;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfStibmDetailsStandardValidityDuration)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfStibmDetailsStandardValidityDuration);
          }
          _tmpStandardValidityDuration = __converters.longToDate(_tmp_5);
          final ValidityTypeEntity _tmpValidityType;
          _tmpValidityType = __ValidityTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfStibmDetailsValidityType));
          final List<STIBMZoneCodeEntity> _tmpStibmZones;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfStibmDetailsStibmZones)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfStibmDetailsStibmZones);
          }
          _tmpStibmZones = __converters.stringToZoneCodes(_tmp_6);
          _tmpStibmDetails = new STIBMDetailsEntity(_tmpStandardValidityDuration,_tmpValidityType,_tmpStibmZones);
        }
        final LocalizationDetailsEntity _tmpLocalizedTicketDetails;
        // The two-level localization rule is repeated here, so a change to it must be made in both
        // read methods.
        if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionLocalizationId) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionIt) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionEn) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionLocalizationId) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionIt) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionEn)) {
          _tmpLocalizedTicketDetails = null;
        } else {
          final CrudLocalizationEntity _tmpTypeDescription;
          if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionLocalizationId) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionIt) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionEn)) {
            _tmpTypeDescription = null;
          } else {
            final String _tmpLocalizationId;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionLocalizationId)) {
              _tmpLocalizationId = null;
            } else {
              _tmpLocalizationId = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionLocalizationId);
            }
            final String _tmpIt;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionIt)) {
              _tmpIt = null;
            } else {
              _tmpIt = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionIt);
            }
            final String _tmpEn;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionEn)) {
              _tmpEn = null;
            } else {
              _tmpEn = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsTypeDescriptionEn);
            }
            _tmpTypeDescription = new CrudLocalizationEntity(_tmpLocalizationId,_tmpIt,_tmpEn);
          }
          final CrudLocalizationEntity _tmpProductDescription;
          if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionLocalizationId) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionIt) && _cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionEn)) {
            _tmpProductDescription = null;
          } else {
            final String _tmpLocalizationId_1;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionLocalizationId)) {
              _tmpLocalizationId_1 = null;
            } else {
              _tmpLocalizationId_1 = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsProductDescriptionLocalizationId);
            }
            final String _tmpIt_1;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionIt)) {
              _tmpIt_1 = null;
            } else {
              _tmpIt_1 = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsProductDescriptionIt);
            }
            final String _tmpEn_1;
            if (_cursor.isNull(_cursorIndexOfLocalizedTicketDetailsProductDescriptionEn)) {
              _tmpEn_1 = null;
            } else {
              _tmpEn_1 = _cursor.getString(_cursorIndexOfLocalizedTicketDetailsProductDescriptionEn);
            }
            _tmpProductDescription = new CrudLocalizationEntity(_tmpLocalizationId_1,_tmpIt_1,_tmpEn_1);
          }
          _tmpLocalizedTicketDetails = new LocalizationDetailsEntity(_tmpTypeDescription,_tmpProductDescription);
        }
        final TicketUserDetailsEntity _tmpUserDetails;
        if (_cursor.isNull(_cursorIndexOfUserDetailsBirthday) && _cursor.isNull(_cursorIndexOfUserDetailsName) && _cursor.isNull(_cursorIndexOfUserDetailsSurname)) {
          _tmpUserDetails = null;
        } else {
          final Date _tmpBirthday;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUserDetailsBirthday)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfUserDetailsBirthday);
          }
          _tmpBirthday = __converters.longToDate(_tmp_7);
          final String _tmpName_2;
          if (_cursor.isNull(_cursorIndexOfUserDetailsName)) {
            _tmpName_2 = null;
          } else {
            _tmpName_2 = _cursor.getString(_cursorIndexOfUserDetailsName);
          }
          final String _tmpSurname;
          if (_cursor.isNull(_cursorIndexOfUserDetailsSurname)) {
            _tmpSurname = null;
          } else {
            _tmpSurname = _cursor.getString(_cursorIndexOfUserDetailsSurname);
          }
          _tmpUserDetails = new TicketUserDetailsEntity(_tmpBirthday,_tmpName_2,_tmpSurname);
        }
        final TicketReturnDetailsEntity _tmpReturnDetails;
        if (_cursor.isNull(_cursorIndexOfReturnDetailsStartValidity) && _cursor.isNull(_cursorIndexOfReturnDetailsEndValidity)) {
          _tmpReturnDetails = null;
        } else {
          final Date _tmpStartValidity_1;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfReturnDetailsStartValidity)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfReturnDetailsStartValidity);
          }
          _tmpStartValidity_1 = __converters.longToDate(_tmp_8);
          final Date _tmpEndValidity_1;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfReturnDetailsEndValidity)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfReturnDetailsEndValidity);
          }
          _tmpEndValidity_1 = __converters.longToDate(_tmp_9);
          _tmpReturnDetails = new TicketReturnDetailsEntity(_tmpStartValidity_1,_tmpEndValidity_1);
        }
        final TicketChangeDateDetailsEntity _tmpChangeDate;
        if (_cursor.isNull(_cursorIndexOfDateChangeChangeDate) && _cursor.isNull(_cursorIndexOfDateChangeResidualChange) && _cursor.isNull(_cursorIndexOfDateChangeLocalizedMessages)) {
          _tmpChangeDate = null;
        } else {
          final ChangeDateStatus _tmpChangeDate_1;
          _tmpChangeDate_1 = __ChangeDateStatus_stringToEnum(_cursor.getString(_cursorIndexOfDateChangeChangeDate));
          final Integer _tmpResidualChange;
          if (_cursor.isNull(_cursorIndexOfDateChangeResidualChange)) {
            _tmpResidualChange = null;
          } else {
            _tmpResidualChange = _cursor.getInt(_cursorIndexOfDateChangeResidualChange);
          }
          final List<LocalizedMessageResponseBody> _tmpLocalizedMessages;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfDateChangeLocalizedMessages)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfDateChangeLocalizedMessages);
          }
          _tmpLocalizedMessages = __converters.stringToLocalizedMessages(_tmp_10);
          _tmpChangeDate = new TicketChangeDateDetailsEntity(_tmpChangeDate_1,_tmpResidualChange,_tmpLocalizedMessages);
        }
        final TicketCopTravelTitleDataEntity _tmpCopTravelTitleData;
        if (_cursor.isNull(_cursorIndexOfCopTravelTitleDataCardSerialNumber) && _cursor.isNull(_cursorIndexOfCopTravelTitleDataContractId)) {
          _tmpCopTravelTitleData = null;
        } else {
          final String _tmpCardSerialNumber;
          if (_cursor.isNull(_cursorIndexOfCopTravelTitleDataCardSerialNumber)) {
            _tmpCardSerialNumber = null;
          } else {
            _tmpCardSerialNumber = _cursor.getString(_cursorIndexOfCopTravelTitleDataCardSerialNumber);
          }
          final String _tmpContractId;
          if (_cursor.isNull(_cursorIndexOfCopTravelTitleDataContractId)) {
            _tmpContractId = null;
          } else {
            _tmpContractId = _cursor.getString(_cursorIndexOfCopTravelTitleDataContractId);
          }
          _tmpCopTravelTitleData = new TicketCopTravelTitleDataEntity(_tmpCardSerialNumber,_tmpContractId);
        }
        // The argument order matches the constructor call in loadAllByPnrs. Both calls must change
        // together if TicketEntity's parameters move.
        _item = new TicketEntity(_tmpKey,_tmpOrderID,_tmpTariffID,_tmpProductID,_tmpType,_tmpSubtype,_tmpTravelClass,_tmpStatus,_tmpPnr,_tmpPrice,_tmpCreatedAt,_tmpJourneyInformation,_tmpStartValidity,_tmpEndValidity,_tmpStibmDetails,_tmpLocalizedTicketDetails,_tmpActivationDeviceToken,_tmpUserDetails,_tmpReturnDetails,_tmpChangeDate,_tmpQrCode,_tmpDetachType,_tmpCopTravelTitleData);
        _result.add(_item);
      }
      // The list holds one entity per table row. It is empty, never null, when the table has no
      // rows.
      return _result;
    } finally {
      // The finally block releases both resources even if a converter or enum helper throws while
      // a row is being mapped.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps each TicketTypeResponseBody constant to its own name for storage, and passes null through
  // as null. The default branch throws for any constant without a case, so adding a constant to
  // the enum without a case here makes binding a ticket of that type fail.
  private String __TicketTypeResponseBody_enumToString(TicketTypeResponseBody _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case TUR: return "TUR";
        case MXP: return "MXP";
        case MXP_30DAYS: return "MXP_30DAYS";
        case TRS: return "TRS";
        case TIL: return "TIL";
        case STIBM: return "STIBM";
        case IVOL: return "IVOL";
        case UNKNOWN: return "UNKNOWN";
        // Reached only by a constant that the cases above do not list. The exception message
        // includes the constant's string form.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the previous helper. Matching is exact and case-sensitive, so lower-case tur
  // throws. UNKNOWN is an ordinary stored value here, not a fallback for unmatched text.
  private TicketTypeResponseBody __TicketTypeResponseBody_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "TUR": return TicketTypeResponseBody.TUR;
        case "MXP": return TicketTypeResponseBody.MXP;
        case "MXP_30DAYS": return TicketTypeResponseBody.MXP_30DAYS;
        case "TRS": return TicketTypeResponseBody.TRS;
        case "TIL": return TicketTypeResponseBody.TIL;
        case "STIBM": return TicketTypeResponseBody.STIBM;
        case "IVOL": return TicketTypeResponseBody.IVOL;
        case "UNKNOWN": return TicketTypeResponseBody.UNKNOWN;
        // Any stored text outside the eight listed names ends up here and throws, which aborts the
        // whole read in progress.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Stores each of the eleven TicketSubtypeEntity constants by name. STANDARD here and STANDARD in
  // ValidityTypeEntity are separate enums in separate columns and never decoded by the same
  // helper.
  private String __TicketSubtypeEntity_enumToString(TicketSubtypeEntity _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case CHILDREN: return "CHILDREN";
        case ANIMAL: return "ANIMAL";
        case SENIOR: return "SENIOR";
        case FAMILY: return "FAMILY";
        case BICYCLE: return "BICYCLE";
        case DAILY: return "DAILY";
        case THREE_DAY: return "THREE_DAY";
        case STANDARD: return "STANDARD";
        case UNDER_26: return "UNDER_26";
        case OVER_65: return "OVER_65";
        case UNKNOWN: return "UNKNOWN";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the subtype writer. Only the exact eleven names listed are accepted, and anything
  // else throws.
  private TicketSubtypeEntity __TicketSubtypeEntity_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "CHILDREN": return TicketSubtypeEntity.CHILDREN;
        case "ANIMAL": return TicketSubtypeEntity.ANIMAL;
        case "SENIOR": return TicketSubtypeEntity.SENIOR;
        case "FAMILY": return TicketSubtypeEntity.FAMILY;
        case "BICYCLE": return TicketSubtypeEntity.BICYCLE;
        case "DAILY": return TicketSubtypeEntity.DAILY;
        case "THREE_DAY": return TicketSubtypeEntity.THREE_DAY;
        case "STANDARD": return TicketSubtypeEntity.STANDARD;
        case "UNDER_26": return TicketSubtypeEntity.UNDER_26;
        case "OVER_65": return TicketSubtypeEntity.OVER_65;
        case "UNKNOWN": return TicketSubtypeEntity.UNKNOWN;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Stores the three travel classes FIRST, SECOND and UNIQUE by name. Null stays null.
  private String __TravelClassResponseBody_enumToString(TravelClassResponseBody _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case FIRST: return "FIRST";
        case SECOND: return "SECOND";
        case UNIQUE: return "UNIQUE";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the travel class writer. Text that is not one of the three names throws.
  private TravelClassResponseBody __TravelClassResponseBody_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "FIRST": return TravelClassResponseBody.FIRST;
        case "SECOND": return TravelClassResponseBody.SECOND;
        case "UNIQUE": return TravelClassResponseBody.UNIQUE;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Stores the five ticket statuses by name. For example, IN_USE_IN_ANOTHER_DEVICE is written out
  // in full as that text.
  private String __TicketStatusEntity_enumToString(TicketStatusEntity _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case READY: return "READY";
        case ACTIVE: return "ACTIVE";
        case DEACTIVATED: return "DEACTIVATED";
        case IN_USE_IN_ANOTHER_DEVICE: return "IN_USE_IN_ANOTHER_DEVICE";
        case PRINTED: return "PRINTED";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the status writer. A status row holding a name not listed here makes the
  // surrounding read throw.
  private TicketStatusEntity __TicketStatusEntity_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "READY": return TicketStatusEntity.READY;
        case "ACTIVE": return TicketStatusEntity.ACTIVE;
        case "DEACTIVATED": return TicketStatusEntity.DEACTIVATED;
        case "IN_USE_IN_ANOTHER_DEVICE": return TicketStatusEntity.IN_USE_IN_ANOTHER_DEVICE;
        case "PRINTED": return TicketStatusEntity.PRINTED;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // The detach type has two constants, TICKET and CARNET, each stored under its own name.
  private String __DetachTypeEntity_enumToString(DetachTypeEntity _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case TICKET: return "TICKET";
        case CARNET: return "CARNET";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the detach type writer. Null input returns null, which is also the result for a
  // NULL column.
  private DetachTypeEntity __DetachTypeEntity_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "TICKET": return DetachTypeEntity.TICKET;
        case "CARNET": return DetachTypeEntity.CARNET;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Writes the STIBM validity type as STANDARD or UNTIL_MIDNIGHT. Used only for position 26.
  private String __ValidityTypeEntity_enumToString(ValidityTypeEntity _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case STANDARD: return "STANDARD";
        case UNTIL_MIDNIGHT: return "UNTIL_MIDNIGHT";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reads back the STIBM validity type. It is called inside the STIBM block, so it runs only when
  // at least one STIBM column is non-NULL.
  private ValidityTypeEntity __ValidityTypeEntity_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "STANDARD": return ValidityTypeEntity.STANDARD;
        case "UNTIL_MIDNIGHT": return ValidityTypeEntity.UNTIL_MIDNIGHT;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Writes the change-date status into the date_changechange_date column using the three listed
  // names.
  private String __ChangeDateStatus_enumToString(ChangeDateStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NOT_CHANGEABLE: return "NOT_CHANGEABLE";
        case CHANGEABLE: return "CHANGEABLE";
        case NOT_CHANGEABLE_WITH_EXPLANATION: return "NOT_CHANGEABLE_WITH_EXPLANATION";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the change-date writer. It runs only when the change-date group is present, and it
  // still returns null for a NULL status column.
  private ChangeDateStatus __ChangeDateStatus_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "NOT_CHANGEABLE": return ChangeDateStatus.NOT_CHANGEABLE;
        case "CHANGEABLE": return ChangeDateStatus.CHANGEABLE;
        case "NOT_CHANGEABLE_WITH_EXPLANATION": return ChangeDateStatus.NOT_CHANGEABLE_WITH_EXPLANATION;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Returns an empty list, so Room is asked to supply no converter instances. This DAO creates and
  // uses its own Converters in the __converters field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
