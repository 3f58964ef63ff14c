/*
 * Maps between MKObject subclasses and MKCollection field maps by reflection. extractMKObject
 * builds an object from a collection's JSON elements, converting each one to the field's Java
 * type, and extractCollection does the reverse by serializing each field with Gson under its
 * remote name. A field's remote name comes from its MKFieldAnnotation, then its SerializedName,
 * then its Java name. Field lists and annotation-derived field info are cached per class name in
 * concurrent maps that all callers of the singleton share.
 */
package eu.zentetix.mkbaas.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import eu.zentetix.mkbaas.MKGsonFactory;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class to manage operations on Collection
 *
 */
public class MKDriller {
    /**
     * Created on the first call to getInstance; the private constructor blocks other instances
     * from outside.
     */
    public static MKDriller instance;
    /**
     * Field lists keyed by class name, filled by getFields.
     */
    public final ConcurrentHashMap<String, ArrayList<Field>> classFieldsCache = new ConcurrentHashMap<>();
    /**
     * Per class name, the annotated fields keyed by Java field name, filled by getFieldInfo.
     */
    public final ConcurrentHashMap<String, HashMap<String, MKField>> fieldInfoCache = new ConcurrentHashMap<>();

    private MKDriller() {}

    /**
     * Get the name associated with this class (set by the annotation MKCollectionAnnotation).
     *
     * @param cls target class
     * @return the name associated with the class
     */
    public static String getCollectionName(Class<?> cls) {
        // Returns the annotation's collectionName, falling back to its value when that is null or
        // empty. A null class, or a class without the annotation, gives null.
        if (cls != null) {
            String collectionName = null;
            MKCollectionAnnotation annotation;
            annotation = cls.getAnnotation(MKCollectionAnnotation.class);
            if (annotation != null) {
                annotation.ignoreStaticFields();
            }
            if (annotation != null) {
                collectionName = annotation.collectionName();
                if (collectionName == null || collectionName.isEmpty())
                    collectionName = annotation.value();
            }
            return collectionName;
        }
        return null;
    }

    /**
     * Return the singleton instance of the class
     *
     * @return the singleton instance of the class
     */
    public static MKDriller getInstance() {
        if (MKDriller.instance == null) {
            MKDriller.instance = new MKDriller();
        }
        return MKDriller.instance;
    }

    /**
     * Returns the remote name and ignoreSaving flag for one field, or null when the field has no
     * MKFieldAnnotation. The first call for a class builds and caches the info for all of its
     * annotated fields at once, so later calls are a single map lookup.
     */
    public final MKField getFieldInfo(Class<?> cls, Field field) {
        if (fieldInfoCache.containsKey(cls.getName())) {
            HashMap<String, MKField> map = fieldInfoCache.get(cls.getName());
            if (map != null)
                return map.get(field.getName());
        }
        HashMap<String, MKField> map = new HashMap<>();
        for (Field f : getFields(cls)) {
            // Opens each field to reflective get and set for later use.
            f.setAccessible(true);

            // Keyed by the Java field name, which is what callers look up by.
            String key = f.getName();
            MKFieldAnnotation fieldAnnotation = f.getAnnotation(MKFieldAnnotation.class);
            if (fieldAnnotation != null) {
                String name = f.getAnnotation(MKFieldAnnotation.class).fieldName();
                // An empty fieldName falls back to the annotation's value.
                if (name == null || name.isEmpty())
                    name = f.getAnnotation(MKFieldAnnotation.class).value();

                boolean ignoreSaving = f.getAnnotation(MKFieldAnnotation.class).ignoreSaving();
                map.put(key, new MKField(name, ignoreSaving));
            }
        }
        fieldInfoCache.put(cls.getName(), map);
        return map.get(field.getName());
    }

    /**
     * Fill an object with the data from a collection
     *
     * @param cls        class of the object to return
     * @param collection source collection
     * @return the derived object () extends MKObject)
     */

    public <T extends MKObject> T extractMKObject(Class<?> cls, MKCollection collection) {
        MKObject object;
        // The class needs an accessible no-argument constructor; if creation fails or the instance
        // is not an MKObject, the method returns null.
        try {
            //Get an object instance, from reflection
            object = (MKObject) cls.newInstance();
            // Without the annotation, static fields are skipped by default.
            MKCollectionAnnotation annotation = cls.getAnnotation(MKCollectionAnnotation.class);
            boolean ignoreStaticFields = true;
            if (annotation != null)
                ignoreStaticFields = annotation.ignoreStaticFields();

            //Fetch a list of field
            List<Field> fields = getFields(cls);
            //Allocate GSON object
            Gson gson = MKGsonFactory.newGsonInstance();
            // A failure on one field is logged and leaves that field at its default, and the
            // remaining fields are still filled.
            for (Field f : fields) {
                try {
                    //Ignore static fields
                    if (ignoreStaticFields && Modifier.isStatic(f.getModifiers()))
                        continue;

                    //Fetch our map info
                    MKField info = getFieldInfo(cls, f);
                    // Unannotated fields are read from their SerializedName value, else their Java name.
                    if (info == null) {
                        SerializedName serializedName = f.getAnnotation(SerializedName.class);
                        info = new MKField(serializedName != null ? serializedName.value() : f.getName(), false);
                    }

                    // Fields flagged ignoreSaving are never read from the collection.
                    boolean ignored = info.ignoreSaving;
                    String fieldName = info.fieldName;
                    if (!ignored) {
                        JsonElement jsonElement = collection.fields.get(fieldName);
                        // Missing and JSON-null elements leave the field at its default value.
                        if (jsonElement == null || jsonElement.isJsonNull())
                            continue;

                        // Example: the number 1500 is set as 1500L for a long field and as 1500.0
                        // for a double field.
                        if (jsonElement.isJsonPrimitive()) {
                            JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();

                            // A JSON string goes straight into a String field; for any other field
                            // type, Gson parses it into that type.
                            if (jsonPrimitive.isString()) {
                                if (f.getType().isAssignableFrom(String.class))
                                    f.set(object, jsonPrimitive.getAsString());
                                else
                                    f.set(object, gson.fromJson(jsonPrimitive, f.getType()));
                            } else if (jsonPrimitive.isNumber()) {
                                // Numbers are narrowed to the primitive or boxed field type; other
                                // numeric types are not matched and stay unset.
                                if (f.getType().equals(long.class) || f.getType().equals(Long.class))
                                    f.set(object, jsonPrimitive.getAsNumber().longValue());
                                else if (f.getType().equals(int.class) || f.getType().equals(Integer.class))
                                    f.set(object, jsonPrimitive.getAsNumber().intValue());
                                else if (f.getType().equals(byte.class) || f.getType().equals(Byte.class))
                                    f.set(object, jsonPrimitive.getAsNumber().byteValue());
                                else if (f.getType().equals(double.class) || f.getType().equals(Double.class))
                                    f.set(object, jsonPrimitive.getAsNumber().doubleValue());
                                else if (f.getType().equals(float.class) || f.getType().equals(Float.class))
                                    f.set(object, jsonPrimitive.getAsNumber().floatValue());
                                else if (f.getType().equals(short.class) || f.getType().equals(Short.class))
                                    f.set(object, jsonPrimitive.getAsNumber().shortValue());
                            } else if (jsonPrimitive.isBoolean()) {
                                f.set(object, jsonPrimitive.getAsBoolean());
                            } else if (jsonPrimitive.isJsonNull()) {
                                f.set(object, jsonPrimitive.getAsJsonNull());
                            }
                        } else {
                            // Arrays and objects are deserialized by Gson into the declared field
                            // type.
                            if (jsonElement.isJsonArray()) {
                                String inputJson = jsonElement.toString();
                                Object obj = gson.fromJson(inputJson, f.getType());
                                f.set(object, obj);
                            } else {
                                Object obj = gson.fromJson(jsonElement, f.getType());
                                f.set(object, obj);
                            }
                        }
                    } else {
                        Log.i("IGNORED FIELD: " + fieldName);
                    }
                } catch (Exception e) {
                    Log.i("EXTRACTION EXCEPTION " + cls.getName() + " ## " + f.getName());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        //noinspection unchecked
        return (T) object;
    }

    /**
     * Extracts the fields of an object to a Collection
     *
     * @param object the object
     * @return the derived collection
     */
    public MKCollection extractCollection(MKObject object) {
        // Every field from getFields is written under its remote name, except those whose
        // MKFieldAnnotation sets ignoreSaving. Gson turns a null field value into a JSON null, so
        // such fields are still present in the map.
        Gson gson = MKGsonFactory.newGsonInstance();
        HashMap<String, JsonElement> data = new HashMap<String, JsonElement>();
        List<Field> fields = getFields(object.getClass());
        for (Field field : fields) {
            try {
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                MKFieldAnnotation fieldAnnotation = field.getAnnotation(MKFieldAnnotation.class);
                // Name priority: MKFieldAnnotation fieldName, then its value as in getFieldInfo,
                // then SerializedName, then the Java field name.
                String fieldName = null;
                if (fieldAnnotation != null) {
                    if (fieldAnnotation.ignoreSaving()) {
                        continue;
                    } else
                        fieldName = fieldAnnotation.fieldName();
                    if (fieldName == null || fieldName.length() == 0)
                        fieldName = fieldAnnotation.value();
                }
                if ((fieldName == null || fieldName.length() == 0) && serializedName != null) {
                    fieldName = serializedName.value();
                }
                if (fieldName == null || fieldName.length() == 0) {
                    fieldName = field.getName();
                }

                // The fields come accessible from MKUtils.getAllFields.
                Object obj = field.get(object);
                JsonElement jsonTree = gson.toJsonTree(obj);
                data.put(fieldName, jsonTree);
            } catch (IllegalAccessException e) {
                // Only an access failure is caught; that field is left out and the rest are still
                // written.
                e.printStackTrace();
            }
        }
        // The collection is named by the object's getCollectionName.
        return new MKCollection(object.getCollectionName(), data);
    }

    /**
     * Method to return the fields of the class, cached by class name
     *
     * @param cls target class
     * @return a list of java.lang.reflect.Field objects
     */
    public final ArrayList<Field> getFields(Class<?> cls) {

        // Class name is the cache key. The cached list itself is handed to every caller, so a
        // change to it is seen by all later calls.
        if (classFieldsCache.containsKey(cls.getName())) {
            ArrayList<Field> list = classFieldsCache.get(cls.getName());
            if (list != null)
                return list;
        }

        ArrayList<Field> fields = MKUtils.getAllFields(cls);
        classFieldsCache.put(cls.getName(), fields);
        return fields;
    }

    /**
     * A field's remote name and whether extractMKObject skips it.
     */
    public static class MKField {
        public final boolean ignoreSaving;
        public final String fieldName;

        public MKField(String fieldName, boolean ignoreSaving) {
            this.fieldName = fieldName;
            this.ignoreSaving = ignoreSaving;

        }
    }
}
