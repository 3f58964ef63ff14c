package functional;

import org.apache.commons.lang3.function.FailableObjIntConsumer;

public final class FailableObjIntConsumers<T, E extends Throwable> {

    /**
     * Gets a NOP FailableObjIntConsumer.
     *
     * @param <T> the first argument type.
     * @param <E> the type thrown by the function.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <T, E extends Throwable> FailableObjIntConsumer<T, E> nop() {
        // Returns the shared NOP constant, which ignores both arguments. The cast only retypes it.
        return FailableObjIntConsumer.NOP;
    }

}
