package functional;

import org.apache.commons.lang3.function.FailableToIntBiFunction;

public final class FailableToIntBiFunctions<T, U, E extends Throwable> {

    /**
     * Gets a NOP FailableToIntBiFunction.
     *
     * @param <T> the type of the input to the operation.
     * @param <U> the type of the input to the operation.
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <T, U, E extends Throwable> FailableToIntBiFunction<T, U, E> nop() {
        // Returns the shared NOP constant, which returns 0 for any two inputs.
        return FailableToIntBiFunction.NOP;
    }

}
