package eu.zentetix.mkbaas.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Class annotation for {@link HashMap} conversion. The declared values are used automatically in {@link MKCollection#asDownloadCollection(Class, MKCallback)} and {@link MKCollection#toMap(Class)}.
 * </p>
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface MKCollectionAnnotation
{
    /**
     * Defines the name of the table for this {@link MKObject}. This is equivalent to {@link #value()}.
     *
     * @return The name of the table.
     */
    String collectionName() default "";

    /**
     * Especially private static attributes but also others are added implicitly if this is not set to false.
     *
     * @return True, to ignore static fields.
     */
    boolean ignoreStaticFields() default true;

    /**
     * Defines the name of the table for this {@link MKObject}. This might be overwritten by {@link #collectionName()}!
     *
     * @return The name of the table.
     */
    String value() default "";
}
