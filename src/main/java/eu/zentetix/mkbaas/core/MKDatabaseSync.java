/*
 * Synchronizes local ORMLite tables with remote collections, pulling newer remote records and
 * pushing rows marked for upload. The static entry points choose the table options (every
 * configured table or only the listed classes), build an instance and call runSync. runSync posts
 * work for each non-local table onto the shared thread pool: a pull task, a push task, or both,
 * depending on the mode. Each pull task reads the table's last sync time from the class-info
 * table, fetches changed records page by page, writes them in one transaction and reports through
 * finishCollection. finishCollection counts finished pull tasks under the instance lock, and
 * onSyncEnded fires when the last non-local table is done.
 */
package eu.zentetix.mkbaas.core;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import eu.zentetix.mkbaas.core.exception.MKDatabaseTableException;
import eu.zentetix.mkbaas.database.MKDatabaseClassInfo;
import eu.zentetix.mkbaas.database.MKDatabaseSyncOptions;
import eu.zentetix.mkbaas.database.MKDatabaseUtils;
import eu.zentetix.mkbaas.database.MKTableSyncOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.sql.SQLException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Class to manage database synchronization <br/>
 * <p/>
 * {@hide}
 */

public class MKDatabaseSync {
    /**
     * Modes for runSync: 0 runs both the pull and push passes, 1 only the pull pass, 2 only the
     * push pass.
     */
    public static final int SYNC_WAY__PULL_PUSH = 0;
    public static final int SYNC_WAY__PULL = 1;
    public static final int SYNC_WAY__PUSH = 2;
    /**
     * Source-only marker for int parameters that take one of the SYNC_WAY__ values; it has no
     * effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SyncWay{}
    /**
     * Callback to be notified about the sync started/ended
     * <p/>
     * <p/>
     * {@hide}
     */
    public interface MKDatabaseSyncListener {
        /**
         * Called on the thread that calls runSync, before any table task is posted.
         */
        void onSyncStarted();

        /**
         * Called either from runSync itself (push-only mode, or no non-local tables) or from the
         * pool thread that finishes the last pull task.
         */
        void onSyncEnded();

        /**
         * Called from a pool thread when a table's pull task starts, after the table name has been
         * resolved.
         */
        void onCollectionSyncStarted(String collectionName, Class<?> cs);

        /**
         * Called from a pool thread once per finished pull task; error is null on success and
         * carries the exception message on failure.
         */
        void onCollectionSyncEnded(MKError error, String collectionName, Class<?> cs);
    }
    /**
     * Per-table options keyed by table name; both passes of runSync walk this map.
     */
    public final MKDatabaseSyncOptions syncOptions;
    public final MKDatabaseHelper helper;
    public final MKDatabaseSyncListener listener;
    public final MKDatabaseConfig config;
    /**
     * Fixed at construction; it is the number of pull tasks whose completion ends the sync.
     */
    public final int nonLocalTableCount;
    /**
     * Bumped by each finished pull task from pool threads under the instance lock; onSyncEnded
     * fires only when it equals nonLocalTableCount exactly.
     */
    public int completedCount;

    /**
     * Counts the non-local tables once, so that each pull task can compare its finish number
     * against this total. A null options map gives zero.
     */
    public MKDatabaseSync(MKDatabaseSyncListener listener, MKDatabaseConfig config,
                          MKDatabaseHelper helper, MKDatabaseSyncOptions syncOptions) {
        this.listener = listener;
        this.config = config;
        this.helper = helper;
        this.syncOptions = syncOptions;
        completedCount = 0;
        int count = 0;
        if (syncOptions.getTableSyncOptionsMap() != null) {
            for (MKTableSyncOptions options : syncOptions.getTableSyncOptionsMap().values())
                if (!options.isLocal())
                    count++;
        }
        nonLocalTableCount = count;
    }

    /**
     * Builds options for only the given classes and runs them in the given mode. A class that is
     * registered in the extension's options under its table name keeps those options; any other
     * class is added from its class alone. A class whose table name can't be read is logged and
     * left out, so it is not synced and does not count toward nonLocalTableCount.
     */
    public static void startSync(final MKDatabaseSyncListener listener,
                                 final MKDatabaseExtension dbMKDatabaseExtension,
                                 @SyncWay int mode, ArrayList<Class<? extends MKObject>> tableToSync) {
        //Fetch the helper
        MKDatabaseHelper helper = dbMKDatabaseExtension.databaseHelper;
        MKDatabaseSyncOptions.Builder builder =
                new MKDatabaseSyncOptions.Builder();
        for (Class<? extends MKObject> cs : tableToSync) {
            try {
                String tableName = MKDatabaseUtils.getTableNameFromAnnotation(cs);
                MKTableSyncOptions options = dbMKDatabaseExtension.syncOptions
                        .getTableSyncOptionsMap().get(tableName);
                if (options != null) {
                    builder.addTable(options);
                } else
                    builder.addTable(cs);
            } catch (MKDatabaseTableException e) {
                e.printStackTrace();
            }
        }
        MKDatabaseSyncOptions syncOptions = builder.build();
        MKDatabaseSync sync = new MKDatabaseSync(listener, dbMKDatabaseExtension.config,
                                                 helper, syncOptions);
        sync.runSync(mode);
    }

    /**
     * Pull-and-push sync of the listed classes, using the extension singleton.
     */
    public static void sync(final MKDatabaseSyncListener listener,
                            Class<? extends MKObject>... cs) {
        ArrayList<Class<? extends MKObject>> tableToSync = new ArrayList<>();
        Collections.addAll(tableToSync, cs);
        startSync(listener, MKDatabaseExtension.getInstance(), SYNC_WAY__PULL_PUSH, tableToSync);
    }

    public static void sync(final MKDatabaseSyncListener listener,
                            ArrayList<Class<? extends MKObject>> tableToSync) {
        startSync(listener, MKDatabaseExtension.getInstance(), SYNC_WAY__PULL_PUSH, tableToSync);
    }

    /**
     * Runs pull and push over every table in the extension's configured options, not over a
     * subset.
     */
    public static void syncAll(final MKDatabaseSyncListener listener) {

        MKDatabaseExtension dbMKDatabaseExtension = MKDatabaseExtension.getInstance();
        MKDatabaseSyncOptions syncOptions = dbMKDatabaseExtension.syncOptions;
        MKDatabaseHelper helper = dbMKDatabaseExtension.databaseHelper;
        MKDatabaseSync sync = new MKDatabaseSync(listener, dbMKDatabaseExtension.config,
                                                 helper, syncOptions);
        sync.runSync(SYNC_WAY__PULL_PUSH);
    }

    /**
     * Synchronize the device database with the remote dashboard.
     *
     * @param listener callback to know when the sync is started/ended
     * @param cs       Collections to update
     */

    public static void sync(final MKDatabaseSyncListener listener, @SyncWay int mode,
                            Class<? extends MKObject>... cs) {
        ArrayList<Class<? extends MKObject>> tableToSync = new ArrayList<>();
        Collections.addAll(tableToSync, cs);
        startSync(listener, MKDatabaseExtension.getInstance(), mode, tableToSync);
    }

    /**
     * Synchronize the device database with the remote dashboard.
     *
     * @param listener callback to know when the sync is started/ended
     * @param cs       Collections to update
     */

    public static void sync(final MKDatabaseSyncListener listener, @SyncWay int mode,
                            ArrayList<Class<? extends MKObject>> cs) {
        startSync(listener,MKDatabaseExtension.getInstance(), mode, cs);
    }

    /**
     * Synchronize the entire device database with the remote dashboard.
     *
     * @param listener callback to know when the sync is started/ended
     */
    public static void syncAll(
            final MKDatabaseSyncListener listener, @SyncWay int mode) {

        MKDatabaseExtension dbMKDatabaseExtension = MKDatabaseExtension.getInstance();
        MKDatabaseSyncOptions syncOptions = dbMKDatabaseExtension.syncOptions;
        MKDatabaseHelper helper = dbMKDatabaseExtension.databaseHelper;
        MKDatabaseSync sync = new MKDatabaseSync(listener, dbMKDatabaseExtension.config,
                                                 helper, syncOptions);
        sync.runSync(mode);
    }

    /**
     * Start the sync process
     * @param mode the {@link SyncWay} to go
     */
    public final void runSync(@SyncWay int mode) {

        if (listener != null)
            listener.onSyncStarted();

        // First pass: one pool task per non-local table pulls remote changes; these tasks run
        // concurrently and may finish in any order.
        for (final String tableName : syncOptions.getTableSyncOptionsMap().keySet()) {
            final MKTableSyncOptions options = syncOptions.getTableSyncOptionsMap().get(tableName);
            // Local tables are never pulled, and they are not counted in nonLocalTableCount.
            if ((mode == SYNC_WAY__PULL_PUSH || mode == SYNC_WAY__PULL) && !options.isLocal()) {
                MKThreadPoolHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        final Class<? extends MKObject> cs = options.getClassName();
                        final String collectionName = MKDriller.getCollectionName(cs);
                        try {
                            String tableName = MKDatabaseUtils.getTableNameFromAnnotation
                                    (cs);
                            if (listener != null)
                                listener.onCollectionSyncStarted(collectionName, cs);
                            // The DAO is fetched before any drop and re-create of the table below,
                            // and it is reused for the writes.
                            Dao dao = helper.getModelDao(cs);
                            MKQuery findQuery = new MKQuery(collectionName);
                            findQuery.setLimit(config.resultPerPage);

                            // Stays 0 when the class-info row can't be read, so the
                            // changed-records filter then matches every record with an updatedAt
                            // above 0.
                            long lastUpdateTimeStamp = 0L;
                            try {
                                String tablePrefix = MKDatabaseUtils.getTableNameFromAnnotation
                                        (MKDatabaseClassInfo.class);
                                // Reads the latest_sync time stored for this table by an earlier
                                // pull (see the createOrUpdate further down).
                                String sql = String.format("select latest_sync from %s where " +
                                                                   "table_name = '%s'", tablePrefix,
                                                           tableName);
                                lastUpdateTimeStamp =
                                        helper.getTableInfoDao().queryRawValue(sql);
                            } catch (MKDatabaseTableException e) {
                                e.printStackTrace();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            // No filter is ever set on this query, so it counts the whole remote
                            // collection, regardless of the table's own filter.
                            MKQuery countAllQuery = new MKQuery(collectionName);
                            //Filter on records updated after the last sync
                            MKQueryFilter filter = MKQueryFilter.GREATER_THAN("updatedAt",
                                                                              lastUpdateTimeStamp);
                            //Filter for the fetch query: everything when dropping and re-syncing
                            MKQueryFilter countAllFilterQuery = MKQueryFilter.GREATER_THAN
                                    ("updatedAt",
                                     options.isDropAndSync() || options.isForceUpdate() ? 0L : lastUpdateTimeStamp);

                            // When the table has its own filter, it is ANDed with both time
                            // filters, so it limits the change count and the fetch alike.
                            MKQueryFilter filterWithOptions = filter;
                            MKQueryFilter countAllFilterWithOptions = countAllFilterQuery;
                            if (options.getFilter() != null) {
                                filterWithOptions = MKQueryFilter.AND(options.getFilter(), filter);
                                countAllFilterWithOptions = MKQueryFilter.AND(options.getFilter(),
                                                                              countAllFilterQuery);
                            }
                            findQuery.setFilter(filterWithOptions);
                            // With forceUpdate both counts are skipped and count stays 0; the
                            // force flag alone then opens the fetch branch below.
                            int count = 0;
                            if (!options.isForceUpdate()) {
                                count = findQuery.countAll().doSynchronously();
                                int countAll = countAllQuery.countAll().doSynchronously();
                                Log.i("COLLECTION: " + cs + " ## " + count + " ## " + countAll);
                                //The remote collection is empty: reset the local table
                                if (countAll == 0) {
                                    // This reset counts as a successful finish for the table, and
                                    // no latest_sync time is written.
                                    helper.dropTable(MKDatabaseUtils.getTableNameFromAnnotation
                                                             (cs));
                                    helper.createTable(cs);
                                    onCollectionEnded(MKDatabaseSync.this, collectionName, cs);
                                    return;
                                }
                            }

                            // Example: with a last sync at 1000 and remote records updated at 900,
                            // 1200 and 1500, count is 2 and the fetch runs. With a count of 0 the
                            // task goes to the skip branch at the end.
                            if (count > 0 || options.isForceUpdate()) {
                                Log.i("DB update " + collectionName);
                                //========================================
                                // Sottraggo solo i dati che mi mancano
                                final MKQuery query = new MKQuery(collectionName);
                                query.setFilter(countAllFilterWithOptions);
                                query.setLimit(config.resultPerPage);
                                // Newest first with skip-based paging. With dropAndSync or
                                // forceUpdate the fetch filter is updatedAt > 0 rather than the
                                // last sync time.
                                query.addOrderBy("updatedAt", MKQuery.SORT.DSC);

                                AbstractCollection mkCollectionList = new MKCollectionArrayList();
                                MKCollectionArrayList mkCollectionArrayList = new
                                        MKCollectionArrayList();
                                // errorOccurs stays true only when every page loads. A failing
                                // page sets it to false and stops paging, and the records gathered
                                // so far are still applied below.
                                int callCounter = 0;
                                boolean errorOccurs = true;
                                do {
                                    try {
                                        // Example with resultPerPage 50 and 120 matching records:
                                        // skips 0, 50 and 100 return 50, 50 and 20 records, and
                                        // the short page ends the loop. With exactly 100 records,
                                        // a third call returns 0 and ends it.
                                        query.setSkip(config.resultPerPage * callCounter);
                                        mkCollectionList = query.findAll().doSynchronously();
                                        mkCollectionArrayList.addAll(mkCollectionList);
                                        callCounter++;
                                    } catch (Exception e) {
                                        errorOccurs = false;
                                        e.printStackTrace();
                                        callCounter++;
                                        break;
                                    }
                                } while (mkCollectionList.size() == config.resultPerPage);
                                if (errorOccurs) {
                                    // The device clock at the end of the fetch becomes the lower
                                    // bound on updatedAt for this table's next pull.
                                    long currentTimeStamp = System.currentTimeMillis();
                                    String infoTableName = MKDatabaseUtils.getTableNameFromAnnotation(cs);
                                    int tableVersion = MKDatabaseUtils.getTableVersionFromAnnotation(cs);
                                    Dao<MKDatabaseClassInfo, String> tableInfoDao = helper.getTableInfoDao();
                                    // The class-info table records no timestamp for itself.
                                    if (tableInfoDao != null && cs != (Class<?>) MKDatabaseClassInfo.class) {
                                        tableInfoDao.createOrUpdate(new MKDatabaseClassInfo(infoTableName,
                                                tableVersion, currentTimeStamp));
                                    }
                                }

                                try {
                                    // Converts the accumulated remote records into instances of
                                    // the table's class.
                                    final ArrayList<? extends MKObject> objects = mkCollectionArrayList
                                            .extractAll(cs);
                                    if (objects.size() > 0) {
                                        // The table is dropped and re-created only when records
                                        // arrived, so a full fetch that returns nothing leaves the
                                        // local rows in place.
                                        if (options.isDropAndSync() || options.isForceUpdate()) {
                                            helper.dropTable(MKDatabaseUtils.getTableNameFromAnnotation
                                                                     (cs));
                                            helper.createTable(cs);
                                        }

                                        // All writes for the table share one transaction on the
                                        // DAO's connection source. A SQLException on a single
                                        // object is logged and the loop moves on, so the other
                                        // objects still commit.
                                        TransactionManager.callInTransaction(dao.getConnectionSource(),
                                                                             new Callable<Void>() {
                                                                                 @Override
                                                                                 public Void call
                                                                                         () throws Exception {
                                                                                     for (MKObject
                                                                                             obj : objects) {
                                                                                         try {
                                                                                             // A record with SYNC__NONE is inserted or updated,
                                                                                             // and a record with SYNC__DELETE removes the row
                                                                                             // with its id; any other sync value is skipped.
                                                                                             if
                                                                                                     (obj
                                                                                                             .getSync() == MKObject.SYNC__NONE)
                                                                                                 dao.createOrUpdate(
                                                                                                         obj);
                                                                                             else if
                                                                                                     (obj
                                                                                                             .getSync() == MKObject.SYNC__DELETE)
                                                                                                 dao.deleteById(
                                                                                                         obj.getId());
                                                                                         } catch (SQLException e) {
                                                                                             e.printStackTrace();
                                                                                         }

                                                                                     }
                                                                                     Log.i("Sync " +
                                                                                                   "completed " +
                                                                                                   "" +
                                                                                                   "" +
                                                                                                   collectionName);
                                                                                     // Reported from inside the transaction callback, so
                                                                                     // the listener hears of the finish before the
                                                                                     // transaction commits.
                                                                                     onCollectionEnded(MKDatabaseSync.this, collectionName, cs);
                                                                                     return null;
                                                                                 }
                                                                             });
                                        // The finish was already reported in the callback, so the
                                        // task ends here.
                                        return;
                                    } else {
                                        Log.i("Sync completed - No Result " + collectionName);
                                        onCollectionEnded(MKDatabaseSync.this, collectionName, cs);
                                    }
                                } catch (Exception e) {
                                    // A failure here reports the error for this collection and
                                    // counts it as completed.
                                    e.printStackTrace();
                                    finishCollection(new MKError(e.getMessage()), collectionName, cs);
                                    return;
                                }
                            } else {
                                // Nothing changed remotely since the last sync, so the table
                                // counts as finished without an error.
                                Log.i("DB SKIP, no need to update " + collectionName);
                                onCollectionEnded(MKDatabaseSync.this, collectionName, cs);
                                return;
                            }
                            //========================================


                        } catch (Exception e) {
                            e.printStackTrace();
                            MKError error = new MKError(e.getMessage());
                            // Any other failure in the task, including in the counts or the table
                            // reset, reports the error and still counts the table as finished.
                            finishCollection(error, collectionName, cs);
                        }
                    }
                });
            }
        }

        // Second pass: one pool task per non-local table pushes rows marked SYNC__PUSH. These
        // tasks never call finishCollection, so they don't affect when onSyncEnded fires.
        for (final String tableName : syncOptions.getTableSyncOptionsMap().keySet()) {
            final MKTableSyncOptions options = syncOptions.getTableSyncOptionsMap().get(tableName);
            if ((mode == SYNC_WAY__PULL_PUSH || mode == SYNC_WAY__PUSH) && !options.isLocal()) {
                MKThreadPoolHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Class<? extends MKObject> cs = options.getClassName();
                        MKDriller.getCollectionName(cs);
                        try {
                            MKDatabaseUtils.getTableNameFromAnnotation(cs);
                            Dao dao = helper.getModelDao(cs);
                            // Selects only the rows whose sync column equals SYNC__PUSH.
                            List<? extends MKObject> objects = dao.queryForEq("sync", MKObject.SYNC__PUSH);
                            for (MKObject o : objects) {
                                try {
                                    // The id is removed and sync is reset before saving, so the
                                    // record goes up without its local id. The saved copy that
                                    // comes back is stored locally and the old row is deleted
                                    // after it.
                                    MKCollection collection = o.extractCollection();
                                    collection.put("sync", MKObject.SYNC__NONE);
                                    collection.unset("id");
                                    MKCollection saved = collection.save().doSynchronously();
                                    dao.createOrUpdate(saved.extractMKObject(cs));
                                    // An exception at any step skips the remaining steps for this
                                    // row, and the loop moves on to the next row.
                                    dao.delete(o);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            // failures of the whole push are ignored
                        }
                    }
                });
            }
        }
        // In push-only mode onSyncEnded fires here, right after the push tasks are posted and
        // before they finish. With no non-local tables no pull task calls finishCollection, so
        // this is the only place it fires.
        if (listener != null && (mode == SYNC_WAY__PUSH || nonLocalTableCount == 0))
            listener.onSyncEnded();
    }

    /**
     * Success path used by the pull tasks; it reports the table as finished with no error.
     */
    public static void onCollectionEnded(MKDatabaseSync sync, String collectionName,
                                         Class<? extends MKObject> cs) {
        sync.finishCollection(null, collectionName, cs);
    }

    /**
     * The increment and read happen under the lock, so each finishing pool thread sees a distinct
     * number, and only the one that reaches nonLocalTableCount fires onSyncEnded. Example: with
     * three non-local tables, the third call gets 3 and ends the sync. The counter advances even
     * without a listener, and the callbacks run outside the lock.
     */
    private void finishCollection(MKError error, String collectionName, Class<?> cs) {
        int done;
        synchronized (this) {
            done = ++completedCount;
        }
        if (listener != null) {
            listener.onCollectionSyncEnded(error, collectionName, cs);
            if (done == nonLocalTableCount) {
                listener.onSyncEnded();
            }
        }
    }

}
