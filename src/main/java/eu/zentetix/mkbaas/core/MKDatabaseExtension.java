/*
 * Plugs a local ORMLite database into the SDK as an extension. A constructor fixes the sync
 * options and config, and init builds MKDatabaseHelper and asks it to check the structure. The
 * trash and delete helpers remove local models by id through DAOs. The ready flag is set only by
 * an internal listener passed to checkStructure, so isReady stays false until that callback fires.
 * init must run before any DAO method, since databaseHelper is null until then.
 */
package eu.zentetix.mkbaas.core;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import eu.zentetix.mkbaas.database.MKDatabaseSyncOptions;

import java.sql.SQLException;
import java.util.List;

public class MKDatabaseExtension extends MKSdkExtension {

    /**
     * Static handle set by the first two constructors to the most recently constructed extension;
     * the constructor taking only a readyListener does not set it.
     */
    public static MKDatabaseExtension instance;
    public MKDatabaseHelper databaseHelper;
    public boolean ready = false;
    public final MKDatabaseSyncOptions syncOptions;
    public final MKDatabaseConfig config;

    public interface MKDatabaseReadyListener {
        void onDatabaseReady();
    }

    public final MKDatabaseReadyListener readyListener;

    @Override
    public final String getExtensionName() {
        return "MIA-DATABASE-EXTENSION";
    }

    public static MKDatabaseExtension getInstance() {
        return instance;
    }

    public MKDatabaseExtension(MKDatabaseSyncOptions syncOptions, MKDatabaseReadyListener readyListener) {
        this.syncOptions = syncOptions;
        instance = this;
        this.config = MKDatabaseConfig.newInstance();
        this.readyListener = readyListener;
        Log.i("DB: ext constructor");
    }

    public MKDatabaseExtension(MKDatabaseSyncOptions syncOptions, MKDatabaseConfig config, MKDatabaseReadyListener readyListener) {
        this.syncOptions = syncOptions;
        instance = this;
        this.config = config;
        this.readyListener = readyListener;
        Log.i("DB: ext constructor");
    }


    /**
     * Builds an extension for MKAppConfiguration alone under its own database name, and leaves
     * instance unchanged.
     */
    public MKDatabaseExtension(MKDatabaseReadyListener readyListener) {
        this.syncOptions = new MKDatabaseSyncOptions.Builder().addTable(MKAppConfiguration.class).build();
        this.config = MKDatabaseConfig.newInstance();
        this.config.databaseName = "mia__app_config";
        this.readyListener = readyListener;
    }

    @Override
    public void init(final Context context) {
        Log.i("DB: ext init");
        databaseHelper = new MKDatabaseHelper(context, this.syncOptions, this.config);

        MKDatabaseReadyListener listener = new MKDatabaseReadyListener() {
            @Override
            public void onDatabaseReady() {
                ready = true;
            }
        };

        // The caller's listener and the internal one that sets ready are both handed to the
        // helper; which fires first depends on MKDatabaseHelper.
        databaseHelper.checkStructure(readyListener, listener);

    }

    /**
     * Removes only models whose isLocal is true; SQL errors are printed and swallowed, so callers
     * get no sign of failure. It performs the same deleteById as delete.
     */
    public <T extends MKObject> void trash(MKObject model) {
        if (model.isLocal()) {
            Dao dao = null;
            try {
                dao = databaseHelper.getDao(model.getClass());
                dao.deleteById(model.getId());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public <D extends Dao<T, String>, T extends MKObject> D getDao(Class<T> type) {
        return databaseHelper.getModelDao(type);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Applies trash to each element in order; an exception other than SQLException stops the
     * remaining elements.
     */
    public <T extends MKObject> void trash(List<T> list) {
        for (T el : list) {
            trash(el);
        }
    }

    /**
     * Removes the element permanently from the database
     */
    public <T extends MKObject> void delete(T model) {
        if (model.isLocal()) {
            Dao dao = null;
            try {
                dao = databaseHelper.getDao(model.getClass());
                dao.deleteById(model.getId());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the elements permanently from the database
     */
    public <T extends MKObject> void delete(List<T> list) {
        for (T el : list) {
            delete(el);
        }
    }
}
