package functional;

import org.apache.commons.lang3.function.FailableToIntFunction;

public final class FailableToIntFunctions<T, E extends Throwable> {

    /**
     * Gets a NOP FailableToIntFunction.
     *
     * @param <T> the type of the value consumed by the function.
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <T, E extends Throwable> FailableToIntFunction<T, E> nop() {
        // Returns the shared NOP constant, which returns 0 for any input.
        return FailableToIntFunction.NOP;
    }

}
