package functional;

import org.apache.commons.lang3.function.FailableDoubleFunction;

public final class FailableDoubleFunctions<R, E extends Throwable> {

    /**
     * Gets a NOP FailableDoubleFunction.
     *
     * @param <R> the type of the result of the function.
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <R, E extends Throwable> FailableDoubleFunction<R, E> nop() {
        // Returns the shared NOP constant, which returns null. The unchecked cast only retypes it.
        return FailableDoubleFunction.NOP;
    }

}
