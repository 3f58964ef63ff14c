package functional;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableFunction;

public final class FailableFunctions<T, R, E extends Throwable> {

    public static FailableFunction andThen2(final FailableFunction v1, final FailableFunction r1) {
        // A null r1 fails here, when composing, rather than at the first apply.
        Objects.requireNonNull(r1);
        return new SearchCloseListener(v1, r1);
    }

    /**
     * Composes the two given functions: {@code f1} is applied first and {@code fn1}
     * to its result.
     *
     * @param fn1 The function applied second.
     * @param f1 The function applied first.
     * @return A composed function.
     */
    public static FailableFunction compose2(final FailableFunction fn1, final FailableFunction f1) {
        // fn1 is the outer and f1 the inner function. For example, compose2(x -> x + 1, x -> x *
        // 2) applied to 3 gives 7.
        Objects.requireNonNull(f1);
        return new ComposedFailableFunction(fn1, f1);
    }

    /**
     * Gets the identity function.
     *
     * @param <T> The type of input to the function.
     * @param <E> The kind of thrown throwable.
     * @return A function that returns its input argument.
     */
    @SuppressWarnings("unchecked")
    public static <T, E extends Throwable> FailableFunction<T, T, E> identity() {
        return new android.support.v4.media.s_2();
    }

    /**
     * Returns a NOP function.
     *
     * @param <T> The input type to the function
     * @param <R> The result type of the function.
     * @param <E> The kind of exception or error thrown
     *
     * @return the NOP function
     */
    @SuppressWarnings("unchecked")
    public static <T, R, E extends Throwable> FailableFunction<T, R, E> nop() {
        // The shared NOP constant returns null for every input.
        return FailableFunction.NOP;
    }

}
