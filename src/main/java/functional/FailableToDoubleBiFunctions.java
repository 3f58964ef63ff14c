package functional;

import org.apache.commons.lang3.function.FailableToDoubleBiFunction;

public final class FailableToDoubleBiFunctions<T, U, E extends Throwable> {

    /**
     * Gets a NOP FailableToDoubleBiFunction.
     *
     * @param <T> The type of the input to the operation.
     * @param <U> The type of the input to the operation.
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <T, U, E extends Throwable> FailableToDoubleBiFunction<T, U, E> nop() {
        // Returns the shared NOP constant, which returns 0.0 for any two inputs.
        return FailableToDoubleBiFunction.NOP;
    }

}
