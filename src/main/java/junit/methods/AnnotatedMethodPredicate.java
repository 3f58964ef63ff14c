/*
 * Filters reflected methods, accepting only non-static, non-private, non-abstract ones whose
 * void-ness matches the flag and that carry the configured annotation. Each check returns false at
 * its first failure, and the annotation lookup runs last. Subclasses fix the annotation type and
 * the expected return kind.
 */
package junit.methods;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.junit.platform.commons.util.AnnotationUtils;
import org.junit.platform.commons.util.ReflectionUtils;

public abstract class AnnotatedMethodPredicate implements Predicate<Method> {

    public final Class<? extends Annotation> annotationType;
    public final boolean voidReturn;

    public AnnotatedMethodPredicate(final Class<? extends Annotation> annotationType,
                                    final boolean expectVoidReturn) {
        this.annotationType = annotationType;
        this.voidReturn = expectVoidReturn;
    }


    @Override
    public boolean test(Method method) {
        if (ReflectionUtils.isStatic(method)) {
            return false;
        }

        if (ReflectionUtils.isPrivate(method)) {
            return false;
        }

        if (ReflectionUtils.isAbstract(method)) {
            return false;
        }

        // A method fails when its void-ness differs from the flag: with voidReturn true an
        // int-returning method is rejected, and with it false a void method is.
        if (ReflectionUtils.returnsVoid(method) != voidReturn) {
            return false;
        }

        // Per JUnit's AnnotationUtils, the annotation may be present directly or as a
        // meta-annotation.
        return AnnotationUtils.isAnnotated(method, annotationType);
    }
}
