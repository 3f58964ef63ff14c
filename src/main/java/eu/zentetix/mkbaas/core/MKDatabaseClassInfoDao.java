package eu.zentetix.mkbaas.core;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import eu.zentetix.mkbaas.database.MKDatabaseClassInfo;

import java.sql.SQLException;

/**
 *
 * Dao implementation for MKDatabaseClassInfo table
 *
 */
class MKDatabaseClassInfoDao extends BaseDaoImpl<MKDatabaseClassInfo, String> {

    /**
     *
     * Instantiate MKDatabaseClassInfo table DAO
     *
     * @param connectionSource
     * @param databaseTableConfig
     * @throws SQLException
     */
    public MKDatabaseClassInfoDao(ConnectionSource connectionSource, DatabaseTableConfig databaseTableConfig) throws SQLException {
        // Typed with a String id, the table name, so deleteById and createOrUpdate key the
        // metadata rows by name.
        super(connectionSource, databaseTableConfig);
    }




}
