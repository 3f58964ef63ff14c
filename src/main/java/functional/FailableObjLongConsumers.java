package functional;

import org.apache.commons.lang3.function.FailableObjLongConsumer;

public final class FailableObjLongConsumers<T, E extends Throwable> {

    /**
     * Gets a NOP FailableObjLongConsumer.
     *
     * @param <T> the first argument type.
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <T, E extends Throwable> FailableObjLongConsumer<T, E> nop() {
        // Returns the shared NOP constant, which ignores both arguments. The cast only retypes it.
        return FailableObjLongConsumer.NOP;
    }

}
