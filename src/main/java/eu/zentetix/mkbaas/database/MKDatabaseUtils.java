package eu.zentetix.mkbaas.database;

import com.j256.ormlite.field.DatabaseFieldConfig;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.exception.MKDatabaseTableException;

import java.lang.reflect.Field;

/**
 * <p>
 * Utility class to get meta data from a class with annotations added to its attributes.
 * This is used to convert from a MKDatabaseFieldAnnotation to a DatabaseFieldConfig.
 * </p>
 */
public class MKDatabaseUtils
{
    /**
     * Returns null if the string is missing. Otherwise return str.
     */
    public static String nullIfEmpty(String str)
    {
        // Empty annotation strings become null so the config treats them as not set.
        return (str == null || str.length() == 0) ? null : str;
    }

    /**
     * Find the corresponding enum value if it exists, otherwise throw and ArgumentException.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Enum<?> findMatchingEnumVal(Field field, String enumName)
    {

        // An empty name means no fallback enum value, so null is returned instead of searching.
        if (enumName == null || enumName.length() == 0)
        {
            return null;
        }
        else
        {
            Class<?> fieldClass = field.getType();
            // getEnumConstants returns null for non-enum field types, which makes this loop throw
            // NullPointerException when a name is given for such a field.
            for (Enum<?> enumVal : ((Class<Enum<?>>) fieldClass).getEnumConstants())
            {
                // The match is exact and case-sensitive against the constant name.
                if (enumVal.name().equals(enumName))
                {
                    return enumVal;
                }
            }
            // A name that matches no constant fails the whole field config, rather than falling
            // back to null.
            throw new IllegalArgumentException("Unknwown enum unknown name " + enumName + " for field " + field);
        }
    }

    /**
     * Create a DatabaseFieldConfig using the field annotation.
     */
    public static DatabaseFieldConfig fromDatabaseField(Field field, MKDatabaseFieldAnnotation databaseField)
    {
        DatabaseFieldConfig config = new DatabaseFieldConfig();
        config.setFieldName(field.getName());
        config.setColumnName(nullIfEmpty(databaseField.columnName()));
        config.setDataType(databaseField.dataType());
        // The annotation default is a marker string, so an empty string still counts as a real
        // default value.
        String defaultValue = databaseField.defaultValue();
        // only set the default value if one was specified in the annotation
        if (!defaultValue.equals(MKDatabaseFieldAnnotation.DEFAULT_STRING))
        {
            config.setDefaultValue(defaultValue);
        }
        config.setWidth(databaseField.width());
        config.setCanBeNull(databaseField.canBeNull());
        config.setId(databaseField.id());
        config.setGeneratedId(databaseField.generatedId());
        config.setGeneratedIdSequence(nullIfEmpty(databaseField.generatedIdSequence()));
        config.setForeign(databaseField.foreign());
        config.setUseGetSet(databaseField.useGetSet());
        config.setUnknownEnumValue(findMatchingEnumVal(field, databaseField.unknownEnumName()));
        config.setThrowIfNull(databaseField.throwIfNull());
        config.setFormat(nullIfEmpty(databaseField.format()));
        config.setUnique(databaseField.unique());
        config.setUniqueCombo(databaseField.uniqueCombo());
        config.setIndex(databaseField.index());
        config.setIndexName(nullIfEmpty(databaseField.indexName()));
        config.setUniqueIndex(databaseField.uniqueIndex());
        config.setUniqueIndexName(nullIfEmpty(databaseField.uniqueIndexName()));
        config.setForeignAutoRefresh(databaseField.foreignAutoRefresh());

        // The annotation default of 2 is taken as not set when auto refresh is off, and is stored
        // as -1 instead. An explicit 2 without auto refresh is treated the same way.
        if (!config.isForeignAutoRefresh()
                && databaseField.maxForeignAutoRefreshLevel() == MKDatabaseFieldAnnotation.DEFAULT_MAX_FOREIGN_AUTO_REFRESH_LEVEL)
        {
            // see if we are using the new databaseField level or the default one
            config.setMaxForeignAutoRefreshLevel(DatabaseFieldConfig.NO_MAX_FOREIGN_AUTO_REFRESH_LEVEL_SPECIFIED);
        }
        else
        {
            config.setMaxForeignAutoRefreshLevel(databaseField.maxForeignAutoRefreshLevel());
        }

        config.setPersisterClass(databaseField.persisterClass());
        config.setAllowGeneratedIdInsert(databaseField.allowGeneratedIdInsert());
        config.setColumnDefinition(nullIfEmpty(databaseField.columnDefinition()));
        config.setForeignAutoCreate(databaseField.foreignAutoCreate());
        config.setVersion(databaseField.version());
        config.setForeignColumnName(nullIfEmpty(databaseField.foreignColumnName()));
        config.setReadOnly(databaseField.readOnly());

        return config;
    }

    /**
     * Returns the table name from the annotation.
     *
     * @param clazz the clazz annotated with {@link MKDatabaseTableAnnotation}
     * @return name of the table to be used
     * @throws MKDatabaseTableException if the annotation or its table name is missing.
     */
    public static String getTableNameFromAnnotation(Class clazz) throws MKDatabaseTableException
    {

        // standard table name
        MKDatabaseTableAnnotation mkDatabaseTableAnnotation = (MKDatabaseTableAnnotation) clazz.getAnnotation(MKDatabaseTableAnnotation.class);

        // An empty table name is rejected just like a missing annotation, so an unset name never
        // becomes a table key.
        if (mkDatabaseTableAnnotation != null && mkDatabaseTableAnnotation.tableName() != null && !mkDatabaseTableAnnotation.tableName().isEmpty())
        {
            return mkDatabaseTableAnnotation.tableName();
        }
        else
        {
            throw new MKDatabaseTableException("No table name annotated for class " + clazz.getName());
        }
    }

    /**
     * Returns the table version from the annotation or 0.
     *
     * @param clazz the clazz annotated with {@link MKDatabaseTableAnnotation}
     * @param <T>   the type of the clazz as sub class of {@link MKObject}
     * @return version of the table, or 0 if the annotation is missing
     */
    public static <T extends MKObject> int getTableVersionFromAnnotation(Class<T> clazz)
    {
        MKDatabaseTableAnnotation mkDatabaseTableAnnotation = clazz.getAnnotation(MKDatabaseTableAnnotation.class);

        // The annotation is inherited, so a subclass without its own annotation gets the parent's
        // version.
        if (mkDatabaseTableAnnotation != null)
            return mkDatabaseTableAnnotation.tableVersion();

        // A missing annotation gives 0, the same as the annotation default, so the two cases look
        // alike.
        return 0;
    }
}
