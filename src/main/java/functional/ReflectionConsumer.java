package functional;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;
import org.junit.platform.commons.JUnitException;
import org.junit.platform.commons.util.ReflectionUtils;

/**
 * A consumer whose action depends on the selected type.
 */
public final class ReflectionConsumer implements Consumer {

    public final Object target;
    public final int type;

    /**
     * constructor for this consumer
     * @param target a consumer, an annotation type or a map of class names to classes
     * @param type which action to perform
     */
    public ReflectionConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Performs this operation on the given argument.
     *
     * @param member the input argument
     */
    @Override
    public final void accept(final Object member) {
        // type selects both the action and what target must be: 0 a FailableConsumer, 1 a Class,
        // anything else a Map. A mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                // Failable.accept rethrows a checked throwable from the consumer as an unchecked
                // one.
                Failable.accept((FailableConsumer<Object, Throwable>) this.target, member);
                break;
            case 1:
                Class<?> clazz = (Class<?>) this.target;
                Method method = (Method) member;
                // Only static methods are rejected. Instance methods pass with no effect.
                if (ReflectionUtils.isStatic(method)) {
                    throw new JUnitException(String.format("@%s method '%s' must not be static.",
                            clazz.getSimpleName(), method.toGenericString()));
                }
                break;
            default:
                Map<String, Class<?>> classNamesToTypes = (Map<String, Class<?>>) this.target;
                Class<?> primitiveType = (Class<?>) member;
                // Each type goes in under two keys. For int.class both names are "int", but for
                // int[].class the keys are "[I" and "int[]".
                classNamesToTypes.put(primitiveType.getName(), primitiveType);
                classNamesToTypes.put(primitiveType.getCanonicalName(), primitiveType);
        }
    }

}
