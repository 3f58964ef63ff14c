/*
 * Settings for the local database; newInstance fills defaults of 100 results per page, a fixed
 * file name and no provided path.
 */
package eu.zentetix.mkbaas.core;

public class MKDatabaseConfig {

    public static final int DEFAULT_RESULTS_PER_PAGE = 100;

    public int resultPerPage;
    public String databaseName;
    public String providedDatabasePath;

    public static MKDatabaseConfig newInstance() {
        MKDatabaseConfig config = new MKDatabaseConfig();
        config.resultPerPage = DEFAULT_RESULTS_PER_PAGE;
        config.databaseName = "mk_sdk__database.db";
        config.providedDatabasePath = null;
        return config;
    }
}
