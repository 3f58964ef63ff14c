package eu.zentetix.mkbaas.database;

import eu.zentetix.mkbaas.core.MKQueryFilter;

/**
 * <p>
 * Stores information to sync with the server. Internally used.
 * </p>
 */
public class MKTableSyncOptions
{
    public final Class className;
    public final MKQueryFilter filter;
    public final boolean dropAndSync;
    public final boolean local;
    public final boolean forceUpdate;

    /**
     * Sync options for a single database table. In difference to {@link MKDatabaseSyncOptions.Builder#addTable(Class)}
     * this not only specifies the data table, but also enables filtering and other options.
     *
     * @param clazz       the class of objects to store in this table
     * @param filter      only data matching this filter will be queried from the server
     * @param dropAndSync set this flag to {@code true} to delete the local table before syncing
     * @param local       set this flag to {@code true} to mark the table as local
     * @param forceUpdate Set this to true to ignore the currently stored version of the table.
     */
    public MKTableSyncOptions(Class clazz, MKQueryFilter filter, boolean dropAndSync, boolean local, boolean forceUpdate)
    {
        // The class may be null; MKDatabaseSyncOptions.Builder then cannot derive a table name and
        // skips the entry.
        this.className = clazz;
        this.filter = filter;
        this.dropAndSync = dropAndSync;
        this.local = local;
        this.forceUpdate = forceUpdate;
    }

    /**
     * Returns the clazz to be synced.
     *
     * @return the clazz to be stored within in the table
     */
    public Class getClassName()
    {
        return this.className;
    }

    /**
     * Returns the filter for data requested from the server.
     *
     * @return the query to filter entries
     */
    public MKQueryFilter getFilter()
    {
        return this.filter;
    }

    /**
     * Drops the current database table before new data is retrieved. This is useful to synchronize large
     * data sets.
     *
     * @return true, if the old data is dropped
     */
    public boolean isDropAndSync()
    {
        return this.dropAndSync;
    }

    /**
     * In rare cases it is useful to download a data set, although the stored version is up-to-date.
     * This may happen if the data in the backend are edited directly.
     *
     * @return true, if the stored version is ignored
     */
    public boolean isForceUpdate()
    {
        return this.forceUpdate;
    }

    /**
     * Indicates whether the table is marked as local.
     *
     * @return the local flag
     */
    public boolean isLocal()
    {
        return local;
    }


    /**
     * Simply creates the {@link MKTableSyncOptions} with some configuration.
     */
    public static class MKTableSyncOptionsBuilder
    {
        public Class className;
        /**
         * Null means no filter is applied when querying the server.
         */
        public MKQueryFilter filter = null;
        public boolean dropAndSync = false;
        public boolean local = false;
        public boolean forceUpdate = false;

        /**
         * No field is checked here, so a builder without setClassName builds options with a null
         * class.
         */
        public MKTableSyncOptions build()
        {
            return new MKTableSyncOptions(this.className, this.filter, this.dropAndSync, this.local, this.forceUpdate);
        }

        /**
         * Makes the sync ignore the stored table version and download again.
         */
        public MKTableSyncOptionsBuilder forceUpdate(boolean forceUpdate)
        {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public MKTableSyncOptionsBuilder setClassName(Class className)
        {
            this.className = className;
            return this;
        }

        /**
         * When true, the local table is deleted before syncing.
         */
        public MKTableSyncOptionsBuilder setDropAndSync(boolean dropAndSync)
        {
            this.dropAndSync = dropAndSync;
            return this;
        }

        public MKTableSyncOptionsBuilder setFilter(MKQueryFilter filter)
        {
            this.filter = filter;
            return this;
        }

        public MKTableSyncOptionsBuilder setLocal(boolean local)
        {
            this.local = local;
            return this;
        }
    }
}
