package eu.zentetix.mkbaas.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * To be annotated class for {@link MKDatabaseEngine} use. If the annotation is missing {@link MKDatabaseEngine} does not work for the annotated class.
 * </p>
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface MKDatabaseTableAnnotation
{
    /**
     * Defines the class for the dao or {@code Void.class}.
     * @return the dao class or {@code Void.class} if not needed.
     */
    Class<?> daoClass() default Void.class;

    /**
     * Especially private static attributes but also others are added implicitly if this is not set to false.
     *
     * @return True, to ignore static fields.
     */
    boolean ignoreStaticFields() default true;

    /**
     * Defines the name of the table for this {@link MKObject}.
     *
     * @return The name of the table.
     */
    String tableName() default "";

    /**
     * Defines a database table version for this {@link MKObject}. Increment it to force delete old data. This is especially useful in development phases.
     *
     * @return The version of the table.
     */
    int tableVersion() default 0;
}
