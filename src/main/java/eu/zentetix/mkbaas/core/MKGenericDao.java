package eu.zentetix.mkbaas.core;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 *
 * it is the extension of BaseDaoImpl, it is something inherited that allows me
 * to work with generic objects.
 *
 */
class MKGenericDao extends BaseDaoImpl {

    /**
     *
     * Instantiate a DAO for a model table
     *
     * @param connectionSource
     * @param databaseTableConfig
     * @throws SQLException
     */
    public MKGenericDao(ConnectionSource connectionSource, DatabaseTableConfig databaseTableConfig) throws SQLException {
        // The raw type lets one class serve any model; the table config alone sets which class and
        // table it maps.
        super(connectionSource, databaseTableConfig);
    }


}
