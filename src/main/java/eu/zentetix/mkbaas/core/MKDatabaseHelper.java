package eu.zentetix.mkbaas.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.exception.MKDatabaseTableException;
import eu.zentetix.mkbaas.database.MKDatabaseClassInfo;
import eu.zentetix.mkbaas.database.MKDatabaseSyncOptions;
import eu.zentetix.mkbaas.database.MKDatabaseUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * SQLite helper that creates and syncs the tables described by the sync options.
 *
 */
public class MKDatabaseHelper extends OrmLiteSqliteOpenHelper {

    public final MKDatabaseConfig config;
    public final MKDatabaseSyncOptions syncOptions;
    public final String databaseDir;
    /**
     * Inverted from what the name suggests: true means onCreate must build the tables itself,
     * false means a provided database was copied over and already holds them.
     */
    public boolean isNewDatabase = false;
    /**
     * Created lazily by getModelDao and keyed by the model's class name, so each model gets one
     * DAO per helper.
     */
    public HashMap<String, Dao> daoCache = null;


    public MKDatabaseHelper(Context context, MKDatabaseSyncOptions syncOptions, MKDatabaseConfig config) {
        // Schema version is fixed at 1, so onUpgrade is never reached; table changes are handled
        // by checkStructure comparing per-table versions instead.
        super(context, config.databaseName, null, 1);
        this.syncOptions = syncOptions;
        this.config = config;
        this.databaseDir = context.getApplicationInfo().dataDir + "/databases/";
        String pathToDatabase = databaseDir + config.databaseName;

        File fileDatabase = new File(pathToDatabase);
        // The copy happens only on the first run with a provided path; an existing file is never
        // overwritten, so changes to the asset do not reach installed databases.
        if (!fileDatabase.exists() && config.providedDatabasePath != null ){
            Log.i("COPIO DATABASE");
            this.isNewDatabase = false;
            copyDatabase(context);
        }
        else {
            this.isNewDatabase = true;
            Log.i("NON COPIO DATABASE");
        }

    }

    /**
     *
     * It creates all columns with the information based on the annotation.
     *
     * @param classToCheck Model
     * @return the field configs of the annotated fields
     */
    public static ArrayList getDatabaseFields(Class classToCheck) {

        // Fields without the annotation are skipped and get no column. Iteration order follows the
        // HashSet, so column order is not guaranteed between runs.
        ArrayList databaseFields = new ArrayList();

        HashSet<Field> fields = new HashSet<>(MKUtils.getAllFields(classToCheck));

        Iterator<Field> it = fields.iterator();


        while (it.hasNext() ) {
            Field field = it.next();

            MKDatabaseFieldAnnotation nameAnnotation = field.getAnnotation(MKDatabaseFieldAnnotation.class);
            if (nameAnnotation != null) {
                databaseFields.add( MKDatabaseUtils.fromDatabaseField(field, nameAnnotation) );
            }
        }

        return databaseFields;
    }

    /**
     *
     * Creates the table for a model and stores its version info
     *
     * @param classToCheck Model
     * @throws Exception
     */
    public final void createTable(Class classToCheck) throws Exception{

        //step-1
        //create metadata about the table, before create the table structure
        Log.i("DB::CREATE: " + classToCheck.getName());

        String tableName = MKDatabaseUtils.getTableNameFromAnnotation(classToCheck);
        int tableVersion = MKDatabaseUtils.getTableVersionFromAnnotation(classToCheck);

        // The class info table does not record itself, so it is never listed as a table to drop or
        // update during sync.
        Dao<MKDatabaseClassInfo, String> ormLiteInfo = getTableInfoDao();
        if(ormLiteInfo!=null && classToCheck!=MKDatabaseClassInfo.class)
            ormLiteInfo.createOrUpdate(new MKDatabaseClassInfo(tableName, tableVersion, 0L));

        //step-2
        //create table
        //note: ormLite automatically match annotations
        ArrayList databaseFields = getDatabaseFields(classToCheck);

        DatabaseTableConfig<?> databaseTableConfig = new DatabaseTableConfig(classToCheck, tableName, databaseFields);
        TableUtils.createTable(getConnectionSource(), databaseTableConfig);

    }

    /**
     *
     * It drop a table in the DB and removes its version info.
     *
     * @param tableName name of the table
     * @throws SQLException
     * @throws MKDatabaseTableException
     */
    public final void dropTable(String tableName) throws SQLException, MKDatabaseTableException {
        Log.i("DB::DROP: " + tableName);
        SQLiteDatabase db = getWritableDatabase();
        // Backticks let table names that clash with SQL keywords still work. The name is not
        // escaped, so it must not come from user input.
        db.execSQL("DROP TABLE IF EXISTS `"+tableName+"`");

        // Removing the info row keeps checkStructure from trying to drop the table again on the
        // next sync.
        getTableInfoDao().deleteById(tableName);
    }

    /**
     * PUBLIC METHOD: manual method, it check all table based on syncOptions
     * and it makes the changes (make tables and update table structure)
     *
     */
    public void checkStructure(final MKDatabaseExtension.MKDatabaseReadyListener readyListener, final MKDatabaseExtension.MKDatabaseReadyListener readyListener2){

        // Runs off the caller's thread, so the listeners fire on the pool thread, not the UI
        // thread.
        MKThreadPoolHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {

                try{
                    List<MKDatabaseClassInfo> mkDatabaseClassInfoList  ;
                    mkDatabaseClassInfoList = getTableInfoDao().queryForAll();

                    if(mkDatabaseClassInfoList != null) {

                        //****** STEP 1
                        ArrayList<Class> listOfClassToUpdate = new ArrayList();
                        ArrayList<Class> listOfClassToCreate = new ArrayList();
                        ArrayList<String> listOfTableToDelete = new ArrayList();

                        Iterator<MKDatabaseClassInfo> it = mkDatabaseClassInfoList.iterator();

                        while (it.hasNext()) {
                            MKDatabaseClassInfo classInfo = it.next();

                            //here we check if the current tables on the phone are in the config file
                            if(syncOptions.containsTable(classInfo.getTableName())) {
                                Class classToCheck = syncOptions.getDatabaseClass(classInfo.getTableName());
                                int savedVersion = classInfo.getCurrentTableVersion();
                                int tableVersion = MKDatabaseUtils.getTableVersionFromAnnotation(classToCheck);

                                // Any version difference, higher or lower, counts as a change.
                                // Updating drops the table, so all of its rows are lost.
                                if (savedVersion != tableVersion) {
                                    //if the two versions are different, i must update the table structure
                                    listOfClassToUpdate.add(classToCheck);
                                }
                            }
                            else{
                                //this means that the table is not on the config file, so i must delete it
                                //because it was removed from the project

                                listOfTableToDelete.add(classInfo.getTableName());
                            }
                        }

                        //***** STEP 2
                        //in this step i check if there are tables on the options, which are missing in the db
                        Set<String> keys = syncOptions.getTableSyncOptionsMap().keySet();
                        Iterator<String> it2 = keys.iterator();
                        while (it2.hasNext()){
                            String field = it2.next();

                            // Linear scan per configured table; with n options and m info rows
                            // this is n times m comparisons, fine for small schemas.
                            boolean trovato = false;
                            Iterator<MKDatabaseClassInfo> iterator = mkDatabaseClassInfoList.iterator();
                            while (iterator.hasNext()){
                                MKDatabaseClassInfo classInfo = iterator.next();
                                if(classInfo.getTableName().equals(field)){
                                    trovato = true;
                                }
                            }

                            if(!trovato){
                                //questa è una classe che non esiste: disastro
                                listOfClassToCreate.add(syncOptions.getTableSyncOptionsMap().get(field).getClassName());
                            }
                        }


                        //***** STEP 3
                        //i delete tables
                        Iterator<String> i = listOfTableToDelete.iterator();
                        // Drops run first so that a table removed from the config and a new one
                        // sharing its name cannot collide.
                        while (i.hasNext()){
                            String tableName = i.next();
                            Log.i("DB: sync structure - DELETE " + tableName);
                            dropTable(tableName);
                        }

                        //***** STEP 3
                        //i create tables
                        Iterator<Class> iterator = listOfClassToCreate.iterator();

                        while (iterator.hasNext()){
                            Class classToCreate = iterator.next();
                            Log.i("DB: sync structure - CREATE " + classToCreate.getName());
                            createTable(classToCreate);
                        }

                        //***** STEP 4
                        //i update the table structure
                        Iterator<Class> i3 = listOfClassToUpdate.iterator();

                        while (i3.hasNext()){
                                        Class classToCreate = i3.next();
                                        Log.i("DB: sync structure - UPDATE " + classToCreate.getName());

                                        //first drop table and then, i create it
                                        String tableName = MKDatabaseUtils.getTableNameFromAnnotation(classToCreate);
                                        // Drop then create, with no data migration; the new info
                                        // row carries the new version so the next sync sees no
                                        // change.
                                        dropTable(tableName);
                                        createTable(classToCreate);
                        }
                    }

                }
                catch (Exception e){
                    // Any failure stops the remaining steps but is only logged; the listeners
                    // below still fire, so "ready" does not mean the sync succeeded.
                    e.printStackTrace();
                }


                // Both listeners are called even when an exception occurred, so callers are never
                // left waiting.
                if(readyListener!=null)
                    readyListener.onDatabaseReady();

                if(readyListener2!=null)
                    readyListener2.onDatabaseReady();
            }
        });



    }

    /**
     *
     * [OVERRIDE]
     *
     *
     * It is called on first access to the DB.
     *
     * Unless the database was copied from the assets, it creates the
     * class info table and the tables from syncOptions.
     *
     * @param sqLiteDatabase
     * @param connectionSource
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

        Log.i("DB: on-create");

        if(isNewDatabase) {
            //CREATE the class info table as default
            try {
                // Created first because createTable writes into this table for every model that
                // follows.
                createTable(MKDatabaseClassInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //CREATE user defined tables
            Iterator<String> it = syncOptions.getTableSyncOptionsMap().keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Class classToCreate = syncOptions.getTableSyncOptionsMap().get(key).getClassName();
                // Each table is tried on its own, so one failing model does not stop the rest from
                // being created.
                try {
                    createTable(classToCreate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }

    /**
     *
     * [OVERRIDE]
     *
     * Left empty: no upgrade handling.
     *
     * @param sqLiteDatabase
     * @param connectionSource
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {}

    /**
     *
     * Copies the provided database from the assets into the databases folder.
     *
     * @param context
     */
    public void copyDatabase(Context context){
        byte[] buffer=new byte[1024];
        String out= databaseDir + config.databaseName;
        int length;

        try {
            File f=new File(databaseDir);

            // The empty file is made only when the folder was missing; otherwise FileOutputStream
            // below creates the file.
            if(!(f.exists())){
                f.mkdirs();
                f=new File(out);
                f.createNewFile();
            }
        }

        catch(FileNotFoundException e){
            e.printStackTrace();
        }

        catch(IOException e){
            e.printStackTrace();
        }

        try {
            InputStream fin=context.getAssets().open(config.providedDatabasePath);
            OutputStream fout=new FileOutputStream(out);
            // A read of 0 also ends the loop, which a stream returns only for a zero-length
            // buffer, so with 1024 bytes the loop ends at end of stream.
            while((length=fin.read(buffer))>0){
                fout.write(buffer,0,length);
                fout.flush();
            }

            // The streams are closed only on success; if a read or write throws, they stay open.
            fin.close();
            fout.close();
        }

        catch(FileNotFoundException e){
            e.printStackTrace();
            new File(out).delete();
            this.isNewDatabase = true;
        }

        catch(IOException e){
            e.printStackTrace();
            new File(out).delete();
            this.isNewDatabase = true;
        }
    }

    /**
     *
     * It provide the DAO for a model, cached by class name
     *
     * @param classToQuery Model
     * @return the DAO, or null if it could not be created
     */
    public final <D extends Dao<T, String>, T extends MKObject> D getModelDao(Class<T> classToQuery) {


        Dao dao = null;

        if(daoCache==null){
            daoCache = new HashMap<String, Dao>();
        }

        // On failure nothing is cached, so the next call tries to build the DAO again.
        dao = daoCache.get(classToQuery.getName());

        if (dao == null) {
            try {
                String tableName = MKDatabaseUtils.getTableNameFromAnnotation(classToQuery);
                ArrayList databaseFields = getDatabaseFields(classToQuery);

                DatabaseTableConfig<?> databaseTableConfig = new DatabaseTableConfig(classToQuery, tableName, databaseFields);

                dao = new MKGenericDao(getConnectionSource(), databaseTableConfig);
                daoCache.put(classToQuery.getName(), dao);
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (MKDatabaseTableException e) {
                e.printStackTrace();
            }
        }

        // Returns null when building the DAO failed. The cast is unchecked, so a wrong D type
        // fails only where the result is used.
        return (D)daoCache.get(classToQuery.getName());
    }


    /**
     *
     * It provide the DAO for MKDatabaseClassInfo table
     *
     * @throws MKDatabaseTableException
     * @throws SQLException
     */
    public Dao<MKDatabaseClassInfo, String> getTableInfoDao() throws MKDatabaseTableException, SQLException {

        String tableName = MKDatabaseUtils.getTableNameFromAnnotation(MKDatabaseClassInfo.class);
        ArrayList databaseFields = getDatabaseFields(MKDatabaseClassInfo.class);

        DatabaseTableConfig<?> databaseTableConfig = new DatabaseTableConfig(MKDatabaseClassInfo.class, tableName, databaseFields);
        // A new DAO is built on each call and never cached, unlike getModelDao, so every call pays
        // the setup cost again.
        return new MKDatabaseClassInfoDao(getConnectionSource(), databaseTableConfig);
    }



}
