package eu.zentetix.mkbaas.core;

import com.j256.ormlite.field.DatabaseField;

import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * Base class for readable/storable app-specific objects.<br>
 * All custom objects meant to be used by MBaaS must inherit this class.
 */
public abstract class MKObject implements Serializable {

    /**
     * The id is the primary key both for ORMLite and for the SDK field mapping, so it must be
     * unique per stored object.
     */
    @DatabaseField(columnName = "id", useGetSet = true, unique = true, id = true)
    @MKDatabaseFieldAnnotation(columnName = "id", useGetSet = true, unique = true, id=true)
    @MKFieldAnnotation(fieldName = "id")
    String id;

    @DatabaseField(columnName = "createdAt")
    @MKDatabaseFieldAnnotation(columnName = "createdAt")
    @MKFieldAnnotation(fieldName = "createdAt")
    long createdAt;

    @DatabaseField(columnName = "updatedAt")
    @MKDatabaseFieldAnnotation(columnName = "updatedAt")
    @MKFieldAnnotation(fieldName = "updatedAt")
    long updatedAt;

    @DatabaseField(columnName = "creatorId")
    @MKDatabaseFieldAnnotation(columnName = "creatorId")
    @MKFieldAnnotation(fieldName = "creatorId")
    String creatorId;

    @DatabaseField(columnName = "updaterId")
    @MKDatabaseFieldAnnotation(columnName = "updaterId")
    @MKFieldAnnotation(fieldName = "updaterId")
    String updaterId;

    @DatabaseField(columnName = "sync")
    @MKDatabaseFieldAnnotation(columnName = "sync")
    @MKFieldAnnotation(fieldName = "sync")
    int sync;

    @DatabaseField(columnName = "trash")
    @MKDatabaseFieldAnnotation(columnName = "trash")
    @MKFieldAnnotation(fieldName = "trash")
    int trash;

    /**
     * Values stored in the sync field.
     */
    public static final int SYNC__NONE = 0;
    public static final int SYNC__PUSH = 1;
    public static final int SYNC__DELETE = 2;

    /**
     * Ids starting with this prefix mark objects created locally that have not been given a server
     * id; isLocal depends on it.
     */
    private static final String LOCAL_OBJECT_ID_PREFIX = "LOCAL_";

    /**
     * Generate a random temporary id for a new local object <br>
     * Creates a new instance of a MKObject. The instance generated is choosen
     * based on the specified Class, passed as argument. Moreover, the generated
     * MKObject will have all the local fields to be valued:
     * <ul>
     * <li>
     * <strong>Id</strong>: it will be a Java UUID generated with some Prefix in
     * front, i.e. LOCAL_GENERATED_UUID</li>
     * <li>
     * <strong>createdAt</strong>: valued to current millis</li>
     * <li>
     * <strong>updatedAt</strong>: valued to current millis</li>
     * </ul>
     *
     * @param clazz
     *            of the new object to be created
     * @return a new temporary (isLocal() == true) object instance
     */
    public static <T extends MKObject> T newLocalInstance(Class<T> clazz){
        try {
            // Needs an accessible no-argument constructor; otherwise the error is printed and null
            // is returned.
            MKObject object = clazz.newInstance();
            object.id = LOCAL_OBJECT_ID_PREFIX + UUID.randomUUID().toString();
            // A single Date is used so that createdAt and updatedAt are exactly equal on a new
            // local object.
            Date now = new Date();
            object.createdAt = now.getTime();
            object.updatedAt = now.getTime();
            return (T) object;

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Return the MKObject id.
     * @return instance id as a String.
     */
    public String getId(){
        return id;
    }

    /**
     * Create and return the MKCollection associated to the MKObject instance.
     * @return MKCollection: the MKCollection holding all MKObject raw data
     */
    public MKCollection extractCollection(){
        return MKDriller.getInstance().extractCollection(this);
    }

    public void setId(String id){
        this.id = id;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdaterId() {
        return updaterId;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public int getTrash() {
        return trash;
    }

    public String getCollectionName(){
        // Null when the concrete subclass lacks MKCollectionAnnotation.
        MKCollectionAnnotation mkca = this.getClass().getAnnotation(MKCollectionAnnotation.class);
        if(mkca != null) {
            return mkca.collectionName();
        }else{
            return null;
        }
    }

    public boolean isLocal(){
        // A null id counts as not local.
        return this.id != null && this.id.startsWith(LOCAL_OBJECT_ID_PREFIX);
    }


}
