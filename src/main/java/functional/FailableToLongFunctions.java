package functional;

import org.apache.commons.lang3.function.FailableToLongFunction;

public final class FailableToLongFunctions<T, E extends Throwable> {

    /**
     * Gets a NOP FailableToLongFunction.
     *
     * @param <T> the type of the value consumed by the function.
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <T, E extends Throwable> FailableToLongFunction<T, E> nop() {
        // Returns the shared NOP constant, which returns 0L for any input.
        return FailableToLongFunction.NOP;
    }

}
