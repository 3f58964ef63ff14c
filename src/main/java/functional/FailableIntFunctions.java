package functional;

import org.apache.commons.lang3.function.FailableIntFunction;

public final class FailableIntFunctions<R, E extends Throwable> {

    /**
     * Gets a NOP FailableIntFunction.
     *
     * @param <R> the type of the result of the function.
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <R, E extends Throwable> FailableIntFunction<R, E> nop() {
        // Returns the shared NOP constant, which returns null for any int.
        return FailableIntFunction.NOP;
    }

}
