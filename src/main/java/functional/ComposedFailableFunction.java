package functional;

import org.apache.commons.lang3.function.FailableFunction;

/**
 * A composition of two {@link FailableFunction} instances: {@link #g1} is applied first and
 * {@link #f1} is applied to its result.
 */
public final class ComposedFailableFunction implements FailableFunction {
    public final FailableFunction f1;
    public final FailableFunction g1;

    /**
     * @param f1 the function applied second
     * @param g1 the function applied first
     */
    public ComposedFailableFunction(final FailableFunction f1, final FailableFunction g1) {
        this.f1 = f1;
        this.g1 = g1;
    }

    @Override
    public final FailableFunction andThen(FailableFunction v1) {
        return FailableFunctions.andThen2(this, v1);
    }

    @Override
    public final Object apply(Object object) throws Throwable {
        // g1 runs first. A throwable from it stops evaluation before f1 runs.
        return f1.apply(g1.apply(object));
    }

    @Override
    public final FailableFunction compose(FailableFunction v1) {
        // This instance becomes the outer function, so v1 runs before it.
        return FailableFunctions.compose2(this, v1);
    }
}
