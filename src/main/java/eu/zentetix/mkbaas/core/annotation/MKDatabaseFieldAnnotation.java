package eu.zentetix.mkbaas.core.annotation;

import com.j256.ormlite.field.DataPersister;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.types.VoidType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Field annotation for the SDK database: marks a field of a {@link eu.zentetix.mkbaas.core.MKObject} as a column of
 * its table. {@link eu.zentetix.mkbaas.database.MKDatabaseUtils#fromDatabaseField} turns it into an ORMLite
 * {@code DatabaseFieldConfig}; fields without it get no column. Its attributes and defaults are those of the
 * ORMLite field configuration they are copied into.
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface MKDatabaseFieldAnnotation
{
    /**
     * Marker default of {@link #defaultValue()}: no default value was given.
     */
    String DEFAULT_STRING = "__ormlite__ no default value string was specified";

    /**
     * Default of {@link #maxForeignAutoRefreshLevel()}: taken as not set unless foreign auto refresh is on.
     */
    int DEFAULT_MAX_FOREIGN_AUTO_REFRESH_LEVEL = 2;

    /**
     * @return name of the column; empty means the field name.
     */
    String columnName() default "";

    /**
     * @return type used to store the field; {@link DataType#UNKNOWN} lets ORMLite pick it from the field's class.
     */
    DataType dataType() default DataType.UNKNOWN;

    /**
     * @return default value of the column, or {@link #DEFAULT_STRING} when none.
     */
    String defaultValue() default DEFAULT_STRING;

    /**
     * @return width of the column, 0 for the database default.
     */
    int width() default 0;

    boolean canBeNull() default true;

    /**
     * @return true if the field is the table's id (primary key).
     */
    boolean id() default false;

    // The database assigns the id on insert, and the field is then the table's id.
    boolean generatedId() default false;

    // Sequence name, for databases that generate ids from sequences.
    String generatedIdSequence() default "";

    // The field holds another object, stored in this column by its id.
    boolean foreign() default false;

    /**
     * @return true to read and write the field through its get/set methods.
     */
    boolean useGetSet() default false;

    /**
     * @return name of the enum constant used for unknown stored values; empty for none.
     */
    String unknownEnumName() default "";

    // Reading a null column into the field throws instead of leaving the field's default.
    boolean throwIfNull() default false;

    String format() default "";

    boolean unique() default false;

    // All fields marked uniqueCombo are unique together, not each on its own.
    boolean uniqueCombo() default false;

    boolean index() default false;

    boolean uniqueIndex() default false;

    String indexName() default "";

    String uniqueIndexName() default "";

    boolean foreignAutoRefresh() default false;

    int maxForeignAutoRefreshLevel() default DEFAULT_MAX_FOREIGN_AUTO_REFRESH_LEVEL;

    Class<? extends DataPersister> persisterClass() default VoidType.class;

    // With generatedId, an insert keeps an id already set instead of generating one.
    boolean allowGeneratedIdInsert() default false;

    String columnDefinition() default "";

    boolean foreignAutoCreate() default false;

    boolean version() default false;

    String foreignColumnName() default "";

    // The column is read by queries but never written by insert or update.
    boolean readOnly() default false;
}
