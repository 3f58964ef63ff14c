package functional;

import org.apache.commons.lang3.function.FailableDoubleToLongFunction;

public final class FailableDoubleToLongFunctions<E extends Throwable> {

    /**
     * Gets a NOP FailableDoubleToLongFunction.
     *
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> FailableDoubleToLongFunction<E> nop() {
        // Returns the shared NOP constant, which returns 0L for every input.
        return FailableDoubleToLongFunction.NOP;
    }

}
