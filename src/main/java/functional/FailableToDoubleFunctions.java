package functional;

import org.apache.commons.lang3.function.FailableToDoubleFunction;

public final class FailableToDoubleFunctions<T, E extends Throwable> {

    /**
     * Gets a NOP FailableToDoubleFunction.
     *
     * @param <T> the type of the value consumed by the function.
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <T, E extends Throwable> FailableToDoubleFunction<T, E> nop() {
        // Returns the shared NOP constant, which returns 0.0 for any input.
        return FailableToDoubleFunction.NOP;
    }

}
