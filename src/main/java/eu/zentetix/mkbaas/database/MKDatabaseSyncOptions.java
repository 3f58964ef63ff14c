package eu.zentetix.mkbaas.database;

import eu.zentetix.mkbaas.core.exception.MKDatabaseTableException;

import java.util.HashMap;

/**
 * <p>
 * Stores information to sync with the server. Internally used.
 * </p>
 */
public class MKDatabaseSyncOptions
{
    public final HashMap<String, MKTableSyncOptions> tableSyncOptionsMap;

    /**
     * Creates an instance of this class.
     *
     * @param tableSyncOptionsMap the map of table names to their sync options.
     */
    public MKDatabaseSyncOptions(HashMap<String, MKTableSyncOptions> tableSyncOptionsMap)
    {
        this.tableSyncOptionsMap = tableSyncOptionsMap;
    }

    /**
     * Indicates if the table is in the map.
     *
     * @param table the table.
     * @return true, if ok.
     */
    public boolean containsTable(String table) throws MKDatabaseTableException
    {
        // A builder with no tables added leaves the map null, so this returns false rather than
        // throwing.
        return this.tableSyncOptionsMap != null && this.tableSyncOptionsMap.containsKey(table);
    }

    /**
     * Returns a class to a table or null.
     *
     * @param table the table.
     * @return the class
     */
    public Class getDatabaseClass(String table) throws MKDatabaseTableException
    {
        // Null for unknown tables and for an empty options set; callers must check before using
        // the class.
        return this.tableSyncOptionsMap != null && containsTable(table) ? this.tableSyncOptionsMap.get(table).getClassName() : null;
    }

    /**
     * Returns the sync options map.
     *
     * @return the sync options map
     */
    public HashMap<String, MKTableSyncOptions> getTableSyncOptionsMap()
    {
        return this.tableSyncOptionsMap;
    }

    /**
     * Builds an instance of {@link MKDatabaseSyncOptions}. Use this for tuning sync options and filters.
     */
    public static class Builder
    {
        public HashMap<String, MKTableSyncOptions> tableSyncOptionsMap;

        /**
         * Creates a table entry for given class. This is short for a simple {@link MKTableSyncOptions} without any filter.
         *
         * @param clazz the class to be added as table.
         * @return this for chaining.
         */
        public Builder addTable(Class clazz)
        {
            // The map is created lazily, so build() on an untouched builder passes a null map.
            if (this.tableSyncOptionsMap == null)
                this.tableSyncOptionsMap = new HashMap<String, MKTableSyncOptions>();

            try
            {
                // Classes without a table name throw here and are skipped; the builder still
                // returns normally, so a missing annotation only shows in the log.
                String table = MKDatabaseUtils.getTableNameFromAnnotation(clazz);
                // Later calls with the same table name replace the earlier options.
                this.tableSyncOptionsMap.put(table, new MKTableSyncOptions.MKTableSyncOptionsBuilder().setClassName(clazz).build());
            }
            catch (MKDatabaseTableException e)
            {
                e.printStackTrace();
            }

            return this;
        }

        /**
         * Creates the {@link MKDatabaseSyncOptions} instance.
         *
         * @return the built sync options.
         */
        public MKDatabaseSyncOptions build()
        {
            return new MKDatabaseSyncOptions(this.tableSyncOptionsMap);
        }

        public Builder addTable(MKTableSyncOptions mkTableSyncOptions)
        {
            if (this.tableSyncOptionsMap == null)
                this.tableSyncOptionsMap = new HashMap<String, MKTableSyncOptions>();

            try
            {
                // The table key comes from the class in the options, so options with a null or
                // unannotated class are skipped.
                String table = MKDatabaseUtils.getTableNameFromAnnotation(mkTableSyncOptions.getClassName());
                // Replaces any earlier entry for the same table, including one added by
                // addTable(Class).
                this.tableSyncOptionsMap.put(table, mkTableSyncOptions);
            }
            catch (MKDatabaseTableException e)
            {
                e.printStackTrace();
            }

            return this;
        }
    }
}
