package functional;

import org.apache.commons.lang3.function.FailableToLongBiFunction;

public final class FailableToLongBiFunctions<T, U, E extends Throwable> {

    /**
     * Gets a NOP FailableToLongBiFunction.
     *
     * @param <T> the type of the input to the operation.
     * @param <U> the type of the input to the operation.
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <T, U, E extends Throwable> FailableToLongBiFunction<T, U, E> nop() {
        // Returns the shared NOP constant, which returns 0L for any two inputs.
        return FailableToLongBiFunction.NOP;
    }

}
