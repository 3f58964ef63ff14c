package functional;

import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableRunnable;

/**
 * Holds two values. As a predicate it is the logical AND of two {@link FailablePredicate}s;
 * as a runnable it passes the second value to the first, a {@link FailableConsumer}.
 */
public final class ComposedFailablePredicate implements FailableRunnable, FailablePredicate {
    /**
     * Both fields are untyped. Each method casts them to the role it needs, so a mismatched object
     * fails with ClassCastException only when that method runs.
     */
    public final Object f1;
    public final Object f2;

    public ComposedFailablePredicate(Object left, Object right) {
        this.f1 = left;
        this.f2 = right;
    }

    @Override
    public final FailablePredicate and(FailablePredicate predicate) {
        return FailablePredicates.and(this, predicate);
    }

    @Override
    public final FailablePredicate negate() {
        return FailablePredicates.negate(this);
    }

    @Override
    public final FailablePredicate or(FailablePredicate predicate) {
        return FailablePredicates.or(this, predicate);
    }

    /**
     * As a runnable, f2 is the argument passed to f1.
     */
    @Override
    public final void run() throws Throwable {
        ((FailableConsumer) f1).accept(f2);
    }

    @Override
    public final boolean test(Object object) throws Throwable {
        // && short-circuits: f2 is never tested when f1 returns false.
        return ((FailablePredicate) f1).test(object) && ((FailablePredicate) f2).test(object);
    }
}
