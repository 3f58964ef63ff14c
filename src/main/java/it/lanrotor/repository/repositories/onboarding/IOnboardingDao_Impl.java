/*
 * Stores and reads onboardings and their pages in two Room tables, and offers each operation as a
 * suspending call that CoroutinesRoom.execute runs with its transaction flag set. Insert and
 * update adapters share bindOnboarding and bindPage, so both kinds of statement bind the same
 * columns at the same positions; updates then bind the key once more for their WHERE clause. Bulk
 * deletes go through executeStatement, which acquires a shared compiled statement, binds an
 * optional key and hands the statement back to its pool afterwards. Reads go through
 * queryWithPages, which loads the matching onboarding rows, asks readPages for all their pages in
 * one IN query, and uses readImage to rebuild the two embedded images of each page.
 */
package it.lanrotor.repository.repositories.onboarding;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody;
import it.lanrotor.repository.Converters;
import it.lanrotor.repository.repositories.onboarding.room.ImageObjectEntity;
import it.lanrotor.repository.repositories.onboarding.room.OnboardingEntity;
import it.lanrotor.repository.repositories.onboarding.room.OnboardingPageEntity;
import it.lanrotor.repository.repositories.onboarding.room.OnboardingWithPages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for onboardings and their pages. Titles and descriptions are stored as JSON text
 * through Converters; writes run in explicit transactions on Room's transaction executor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IOnboardingDao_Impl implements IOnboardingDao {
  // Every adapter, shared statement and query in this class is built on or run against this one
  // database.
  public final RoomDatabase database;

  // One instance serves every bind and read, turning localized messages into column text and back.
  public final Converters converters = new Converters();

  // INSERT OR REPLACE means that inserting an onboarding whose key is already stored replaces that
  // row instead of failing.
  private final EntityInsertionAdapter<OnboardingEntity> insertOnboardingAdapter;

  private final EntityInsertionAdapter<OnboardingPageEntity> insertPageAdapter;

  // The delete adapters match rows by primary key alone, so the other fields of the given entity
  // play no part.
  private final EntityDeletionOrUpdateAdapter<OnboardingEntity> deleteOnboardingAdapter;

  private final EntityDeletionOrUpdateAdapter<OnboardingPageEntity> deletePageAdapter;

  // UPDATE OR ABORT makes a constraint conflict abort the statement, and the exception then leaves
  // the surrounding transaction without marking it successful.
  private final EntityDeletionOrUpdateAdapter<OnboardingEntity> updateOnboardingAdapter;

  private final EntityDeletionOrUpdateAdapter<OnboardingPageEntity> updatePageAdapter;

  // Each shared statement is compiled once and reused; executeStatement pairs every acquire with a
  // release.
  private final SharedSQLiteStatement deleteAllOnboardingsStatement;

  private final SharedSQLiteStatement deleteAllPagesOfOnboardingStatement;

  private final SharedSQLiteStatement deleteAllPagesStatement;

  // Only builds the adapters and statements; no SQL runs until one of the DAO methods is called.
  public IOnboardingDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertOnboardingAdapter = new EntityInsertionAdapter<OnboardingEntity>(database) {
      @Override
      public String createQuery() {
        // A key of 0 becomes NULL through nullif, so SQLite assigns a new key.
        return "INSERT OR REPLACE INTO `onboarding` (`onboardingkey`,`id`,`title`,`alreadySeen`,`shown_on_this_run`,`show_on_startup`,`linkedToFeatureToggle`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 8 in the order of the column list above, so position 1 feeds the
      // nullif for the key.
      @Override
      public void bind(SupportSQLiteStatement stmt, OnboardingEntity value) {
        bindOnboarding(stmt, value);
      }
    };
    // The same nullif pattern applies here, so a page with pageKey 0 gets a new key, and a page
    // whose key is already stored replaces that row.
    this.insertPageAdapter = new EntityInsertionAdapter<OnboardingPageEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `onboardingPage` (`pageKey`,`onboardingKey`,`title`,`description_`,`image_portrait_name`,`image_portrait_file`,`image_portrait_size`,`image_portrait_location`,`image_landscape_name`,`image_landscape_file`,`image_landscape_size`,`image_landscape_location`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnboardingPageEntity value) {
        bindPage(stmt, value);
      }
    };
    this.deleteOnboardingAdapter = new EntityDeletionOrUpdateAdapter<OnboardingEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `onboarding` WHERE `onboardingkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnboardingEntity value) {
        // Only the key is bound; it fills the single placeholder of the DELETE above.
        stmt.bindLong(1, value.getOnboardingkey());
      }
    };
    this.deletePageAdapter = new EntityDeletionOrUpdateAdapter<OnboardingPageEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `onboardingPage` WHERE `pageKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnboardingPageEntity value) {
        stmt.bindLong(1, value.getPageKey());
      }
    };
    this.updateOnboardingAdapter = new EntityDeletionOrUpdateAdapter<OnboardingEntity>(database) {
      @Override
      public String createQuery() {
        // The row is found by its key, bound last at position 9.
        return "UPDATE OR ABORT `onboarding` SET `onboardingkey` = ?,`id` = ?,`title` = ?,`alreadySeen` = ?,`shown_on_this_run` = ?,`show_on_startup` = ?,`linkedToFeatureToggle` = ?,`priority` = ? WHERE `onboardingkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnboardingEntity value) {
        bindOnboarding(stmt, value);
        // Positions 1 and 9 come from the same getter, so the SET rewrites the key to its current
        // value and an update can never move a row to another key.
        stmt.bindLong(9, value.getOnboardingkey());
      }
    };
    this.updatePageAdapter = new EntityDeletionOrUpdateAdapter<OnboardingPageEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `onboardingPage` SET `pageKey` = ?,`onboardingKey` = ?,`title` = ?,`description_` = ?,`image_portrait_name` = ?,`image_portrait_file` = ?,`image_portrait_size` = ?,`image_portrait_location` = ?,`image_landscape_name` = ?,`image_landscape_file` = ?,`image_landscape_size` = ?,`image_landscape_location` = ? WHERE `pageKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnboardingPageEntity value) {
        bindPage(stmt, value);
        // As for onboardings, position 13 repeats the key bound at position 1, so the page keeps
        // its key.
        stmt.bindLong(13, value.getPageKey());
      }
    };
    this.deleteAllOnboardingsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM onboarding";
      }
    };
    this.deleteAllPagesOfOnboardingStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // executeStatement binds the onboarding key to this single placeholder.
        return "DELETE FROM onboardingPage WHERE onboardingKey = ?";
      }
    };
    this.deleteAllPagesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM onboardingPage";
      }
    };
  }

  // Sends SQL NULL for a null value and binds the text otherwise, so callers need not branch on
  // nullable strings.
  private void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Columns 1 to 8 of the onboarding table, in declaration order.
  private void bindOnboarding(SupportSQLiteStatement stmt, OnboardingEntity value) {
    stmt.bindLong(1, value.getOnboardingkey());
    bindNullableString(stmt, 2, value.getId());
    // The title is converted to text first; if the converter yields null, the column is stored as
    // NULL.
    bindNullableString(stmt, 3, converters.localizedMessageToString(value.getTitle()));
    // Booleans are stored as 1 or 0; queryWithPages reads any nonzero value back as true.
    stmt.bindLong(4, value.getAlreadySeen() ? 1 : 0);
    stmt.bindLong(5, value.getShownOnThisRun() ? 1 : 0);
    stmt.bindLong(6, value.getShowOnStartup() ? 1 : 0);
    bindNullableString(stmt, 7, value.getLinkedToFeatureToggle());
    stmt.bindLong(8, value.getPriority());
  }

  // Columns 1 to 12 of the page table; both images are embedded with their own column prefix.
  private void bindPage(SupportSQLiteStatement stmt, OnboardingPageEntity value) {
    stmt.bindLong(1, value.getPageKey());
    stmt.bindLong(2, value.getOnboardingKey());
    bindNullableString(stmt, 3, converters.localizedMessageToString(value.getTitle()));
    bindNullableString(stmt, 4, converters.localizedMessageToString(value.getDescription()));
    // Both images must be non-null, since their getters are called directly; each image fills four
    // consecutive columns: name, file, size and location.
    final ImageObjectEntity portrait = value.getImagePortrait();
    bindNullableString(stmt, 5, portrait.getName());
    bindNullableString(stmt, 6, portrait.getFile());
    // Size is bound as a double and read back with getDouble in readImage.
    stmt.bindDouble(7, portrait.getSize());
    bindNullableString(stmt, 8, portrait.getLocation());
    final ImageObjectEntity landscape = value.getImageLandscape();
    bindNullableString(stmt, 9, landscape.getName());
    bindNullableString(stmt, 10, landscape.getFile());
    stmt.bindDouble(11, landscape.getSize());
    bindNullableString(stmt, 12, landscape.getLocation());
  }

  // Lists no converter classes for Room to provide, because this class creates its own Converters
  // instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertOnboarding(final OnboardingEntity onboarding, Continuation<? super Long> continuation) {
    // The second argument is true, so the callable runs on Room's transaction executor while the
    // calling coroutine suspends until it finishes.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the row id of the inserted row; when the key was 0, that is the key SQLite
          // assigned in place of the NULL.
          final Long _result = insertOnboardingAdapter.insertAndReturnId(onboarding);
          // Marked successful only after the insert returns; if the insert throws, endTransaction
          // in finally rolls it back.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertPage(final OnboardingPageEntity page, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Unlike insertOnboarding, this discards the row id, so callers do not learn the pageKey
          // assigned to a page inserted with key 0.
          insertPageAdapter.insert(page);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllPages(final OnboardingPageEntity[] pages, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All pages are written in one transaction, so one failing row rolls back the whole
          // array; an empty array commits without writing anything.
          insertPageAdapter.insert(pages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateOnboarding(final OnboardingEntity onboarding, Continuation<? super Unit> continuation) {
    // Update and delete calls all share executeAdapter and differ only in which adapter they pass.
    return executeAdapter(updateOnboardingAdapter, onboarding, continuation);
  }

  @Override
  public Object updateOnboardingPage(final OnboardingPageEntity onboarding, Continuation<? super Unit> continuation) {
    return executeAdapter(updatePageAdapter, onboarding, continuation);
  }

  @Override
  public Object deleteOnboardingPage(final OnboardingPageEntity onboardingPage, Continuation<? super Unit> continuation) {
    return executeAdapter(deletePageAdapter, onboardingPage, continuation);
  }

  @Override
  public Object deleteOnboarding(final OnboardingEntity onboarding, Continuation<? super Unit> continuation) {
    return executeAdapter(deleteOnboardingAdapter, onboarding, continuation);
  }

  // adapter.handle runs the adapter's statement for the one entity and returns the count of
  // changed rows, which this method drops; an update or delete that matches no row is therefore
  // not an error.
  private <T> Object executeAdapter(final EntityDeletionOrUpdateAdapter<T> adapter, final T entity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          adapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllOnboardingsAndPages(Continuation<? super Unit> continuation) {
    // The default body deletes the pages, then the onboardings, in one suspending transaction.
    return RoomDatabaseKt.withTransaction(database, new DeleteAllOnboardingsInvoker(this), continuation);
  }

  @Override
  public Object deleteAllOnboardings(Continuation<? super Unit> continuation) {
    // A null argument tells executeStatement to bind nothing, since this statement has no
    // placeholder.
    return executeStatement(deleteAllOnboardingsStatement, null, continuation);
  }

  @Override
  public Object deleteAllPagesOfOnboarding(final long onboardingKey, Continuation<? super Unit> continuation) {
    // The primitive key is boxed to a Long here and bound to position 1 inside executeStatement.
    return executeStatement(deleteAllPagesOfOnboardingStatement, onboardingKey, continuation);
  }

  @Override
  public Object deleteAllPages(Continuation<? super Unit> continuation) {
    return executeStatement(deleteAllPagesStatement, null, continuation);
  }

  // Runs one shared statement in its own transaction on the transaction executor.
  private Object executeStatement(final SharedSQLiteStatement sharedStatement, final Long argument,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // block, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement statement = sharedStatement.acquire();
        // The check is on null, not on zero, so a key of 0 is still bound and matched.
        if (argument != null) {
          statement.bindLong(1, argument);
        }
        database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          sharedStatement.release(statement);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllOnboardings(Continuation<? super List<OnboardingWithPages>> continuation) {
    // Has no parameters, so the query is acquired with an argument count of 0.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onboarding", 0);
    return queryWithPages(query, continuation);
  }

  @Override
  public Object getOnboardingById(final String id, Continuation<? super List<OnboardingWithPages>> continuation) {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onboarding WHERE id = ?", 1);
    // Binding NULL makes the condition "id = NULL", which matches no row in SQL, so a null id
    // yields an empty list.
    if (id == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, id);
    }
    return queryWithPages(query, continuation);
  }

  /**
   * Reads the onboardings, then their pages, inside one transaction so both reads see the same
   * data; an onboarding without pages gets an empty list.
   */
  private Object queryWithPages(final RoomSQLiteQuery query,
      Continuation<? super List<OnboardingWithPages>> continuation) {
    final CancellationSignal signal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, signal, new Callable<List<OnboardingWithPages>>() {
      @Override
      public List<OnboardingWithPages> call() throws Exception {
        database.beginTransaction();
        try {
          // The onboarding query runs inside the transaction opened above; the true flag lets
          // DBUtil copy the cursor's rows before they are read.
          final Cursor cursor = DBUtil.query(database, query, true, null);
          try {
            // Each column index is looked up once before the loop; getColumnIndexOrThrow throws if
            // the table lacks the column.
            final int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onboardingkey");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int alreadySeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alreadySeen");
            final int shownOnThisRunIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shown_on_this_run");
            final int showOnStartupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_on_startup");
            final int featureToggleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkedToFeatureToggle");
            final int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            // Sized from the cursor's row count so the list needs no resizing while the rows are
            // read.
            final List<OnboardingEntity> onboardings = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              final long key = cursor.getLong(keyIndex);
              final String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
              final LocalizedMessageResponseBody title = converters.stringToLocalizedMessage(
                  cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
              // Any nonzero stored value reads as true, matching the 1 or 0 written by
              // bindOnboarding.
              final boolean alreadySeen = cursor.getInt(alreadySeenIndex) != 0;
              final boolean shownOnThisRun = cursor.getInt(shownOnThisRunIndex) != 0;
              final boolean showOnStartup = cursor.getInt(showOnStartupIndex) != 0;
              final String featureToggle = cursor.isNull(featureToggleIndex) ? null : cursor.getString(featureToggleIndex);
              final int priority = cursor.getInt(priorityIndex);
              onboardings.add(new OnboardingEntity(key, id, title, alreadySeen, shownOnThisRun, showOnStartup, featureToggle, priority));
            }
            // Pages are read only after the whole onboarding list exists, and within the same
            // transaction, so the set of parent keys cannot change between the two reads.
            final HashMap<Long, ArrayList<OnboardingPageEntity>> pagesByKey = readPages(onboardings);
            final List<OnboardingWithPages> result = new ArrayList<>(onboardings.size());
            for (OnboardingEntity onboarding : onboardings) {
              // readPages creates an entry for every onboarding key, so this lookup finds a list
              // for each onboarding in the result.
              result.add(new OnboardingWithPages(onboarding, pagesByKey.get(onboarding.getOnboardingkey())));
            }
            // Nothing is written here; the transaction only keeps both reads consistent, and
            // marking it successful lets endTransaction commit normally.
            database.setTransactionSuccessful();
            return result;
          } finally {
            // The cursor is closed and the query released to Room's pool even when mapping a row
            // throws.
            cursor.close();
            query.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Maps each onboarding key to a list of its pages; the keys come only from the given
  // onboardings, and each list starts empty before the page rows are read.
  private HashMap<Long, ArrayList<OnboardingPageEntity>> readPages(List<OnboardingEntity> onboardings) {
    final HashMap<Long, ArrayList<OnboardingPageEntity>> pagesByKey = new HashMap<>();
    for (OnboardingEntity onboarding : onboardings) {
      pagesByKey.put(onboarding.getOnboardingkey(), new ArrayList<OnboardingPageEntity>());
    }
    // With no onboardings there are no keys to bind, so no page query runs and the empty map is
    // returned.
    if (pagesByKey.isEmpty()) {
      return pagesByKey;
    }
    // One placeholder per parent key.
    final StringBuilder sql = StringUtil.newStringBuilder();
    sql.append("SELECT * FROM `onboardingPage` WHERE `onboardingKey` IN (");
    // The placeholder count equals the number of distinct keys; for example, keys 3 and 7 produce
    // "IN (?,?)", with 3 and 7 bound at positions 1 and 2 in key-set order, and that order does
    // not matter for IN.
    StringUtil.appendPlaceholders(sql, pagesByKey.size());
    sql.append(")");
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), pagesByKey.size());
    int argIndex = 1;
    for (Long key : pagesByKey.keySet()) {
      query.bindLong(argIndex, key);
      argIndex++;
    }
    // The page query is not copied, unlike the outer read, so rows are read straight from the
    // cursor inside the caller's transaction.
    final Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      // Only the page's own four columns are looked up here; readImage looks up the image columns
      // for each row.
      final int pageKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageKey");
      final int onboardingKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onboardingKey");
      final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description_");
      while (cursor.moveToNext()) {
        final long onboardingKey = cursor.getLong(onboardingKeyIndex);
        final LocalizedMessageResponseBody title = converters.stringToLocalizedMessage(
            cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
        final LocalizedMessageResponseBody description = converters.stringToLocalizedMessage(
            cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
        final OnboardingPageEntity page = new OnboardingPageEntity(
            cursor.getLong(pageKeyIndex),
            onboardingKey,
            title,
            description,
            readImage(cursor, "image_portrait_"),
            readImage(cursor, "image_landscape_"));
        // The IN clause returns only pages of requested keys, so every row finds its list; the
        // null check just keeps the map lookup from being dereferenced blindly.
        final ArrayList<OnboardingPageEntity> pages = pagesByKey.get(onboardingKey);
        if (pages != null) {
          pages.add(page);
        }
      }
    } finally {
      cursor.close();
      query.release();
    }
    return pagesByKey;
  }

  // Looks up four columns named by the prefix plus a field name; for example, "image_landscape_"
  // reads image_landscape_name, image_landscape_file, image_landscape_size and
  // image_landscape_location. The strings are null-checked; the size is read directly.
  private ImageObjectEntity readImage(Cursor cursor, String prefix) {
    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "name");
    final int fileIndex = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "file");
    final int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "size");
    final int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "location");
    return new ImageObjectEntity(
        cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
        cursor.isNull(fileIndex) ? null : cursor.getString(fileIndex),
        cursor.getDouble(sizeIndex),
        cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex));
  }
}
