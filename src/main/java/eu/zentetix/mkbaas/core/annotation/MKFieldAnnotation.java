package eu.zentetix.mkbaas.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Field annotation for {@link HashMap} conversion. The declared values are used automatically in {@link MKCollection#asDownloadCollection(Class, MKCallback)} and {@link MKCollection#toMap(Class)}.
 * </p>
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface MKFieldAnnotation
{
    /**
     * Defines the name of the annotated field.
     *
     * @return The name of the field.
     */
    String fieldName() default "";

    /**
     * To be ignored field when getting an object.
     *
     * @return True, if this field is hidden when from get calls.
     */
    boolean ignoreGetting() default false;

    /**
     * To be ignored field when saving an object.
     *
     * @return True, if this field can not be update by this client.
     */
    boolean ignoreSaving() default false;

    /**
     * Defines the name of the annotated field as annotation value.
     *
     * @return The name of the field.
     */
    String value() default "";
}
