package functional;

import org.apache.commons.lang3.function.FailableDoubleToIntFunction;

public final class FailableDoubleToIntFunctions<E extends Throwable> {

    /**
     * Gets a NOP FailableDoubleToIntFunction.
     *
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> FailableDoubleToIntFunction<E> nop() {
        // Returns the shared NOP constant, which returns 0 for every input.
        return FailableDoubleToIntFunction.NOP;
    }

}
