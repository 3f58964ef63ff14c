package eu.zentetix.mkbaas.database;

import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;

/**
 * <p>
 * Contains entries for each table we have in the {@link MKDatabase}.
 * </p>
 */
@MKDatabaseTableAnnotation(tableName = "DATABASE_TABLE_INFO", tableVersion = 3)
public class MKDatabaseClassInfo
{
    /**
     * Equals the table name.
     */
    @MKDatabaseFieldAnnotation(columnName = "table_name", unique = true, id = true)
    public String tableName;

    /**
     * Stores the current version of the table.
     */
    @MKDatabaseFieldAnnotation(columnName = "current_version")
    public int currentTableVersion;

    /**
     * Stores the timestamp of the latest synchronization.
     */
    @MKDatabaseFieldAnnotation(columnName = "latest_sync")
    public long latestSync;

    /**
     * Empty constructor needed for ORMlite.
     */
    public MKDatabaseClassInfo()
    {
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MKDatabaseClassInfo that = (MKDatabaseClassInfo) o;

        // Equality needs name, version and sync time all equal; same name with a newer latestSync
        // is not equal.
        if (currentTableVersion != that.currentTableVersion) return false;
        if (latestSync != that.latestSync) return false;
        // Throws NullPointerException when tableName is null, so entries must have a table name
        // before comparing.
        return tableName.equals(that.tableName);
    }

    /**
     * Returns the current table version.
     *
     * @return the currently stored table version
     */
    public int getCurrentTableVersion()
    {
        return currentTableVersion;
    }

    /**
     * Returns the timestamp of the latest synchronization.
     *
     * @return the currently stored sync timestamp
     */
    public long getLatestSync()
    {
        return latestSync;
    }

    /**
     * Returns the table name.
     *
     * @return the name of the table
     */
    public String getTableName()
    {
        return tableName;
    }

    /**
     * Returns a possible hash code.
     */
    @Override
    public int hashCode()
    {
        // Throws NullPointerException on a null tableName. latestSync is left out, which is
        // allowed because equal objects still share name and version.
        int result = tableName.hashCode();
        // Example: name hash h and version 3 give 31 * h + 3, wrapping silently on int overflow.
        result = 31 * result + currentTableVersion;
        return result;
    }

    /**
     * Indicates whether this entry is local.
     *
     * @return always false
     */
    public boolean isLocal()
    {
        return false;
    }

    /**
     * Creates a entry with all values.
     *
     * @param tableName           the table name
     * @param currentTableVersion the current table version
     * @param latestSync          The timestamp of last synchronization.
     */
    public MKDatabaseClassInfo(String tableName, int currentTableVersion, long latestSync)
    {
        this.tableName = tableName;
        this.currentTableVersion = currentTableVersion;
        this.latestSync = latestSync;
    }
}
