package functional;

import org.apache.commons.lang3.function.FailableIntPredicate;

/**
 * A predicate that always returns {@code false}
 */
public final class FalseIntPredicate implements FailableIntPredicate {
    /**
     * Returns a composed predicate that represents the logical
     * AND of this predicate and another.
     *
     * @param other a predicate that will be logically-ANDed with this
     * predicate
     *
     * @return the composed predicate
     */
    @Override
    public final FailableIntPredicate and(FailableIntPredicate other) {
        // Composition is delegated to FailableIntPredicates, as for any other int predicate.
        return FailableIntPredicates.and(this, other);
    }

    /**
     * Returns a predicate that represents the logical negation of this
     * predicate.
     *
     * @return a predicate that represents the logical negation of this
     * predicate
     */
    @Override
    public final FailableIntPredicate negate() {
        return FailableIntPredicates.negate(this);
    }

    /**
     * Returns a composed predicate that represents the logical
     * OR of this predicate and another.
     *
     * @param other a predicate that will be logically-ORed with this
     * predicate
     *
     * @return the composed predicate
     */
    @Override
    public final FailableIntPredicate or(FailableIntPredicate other) {
        return FailableIntPredicates.or(this, other);
    }

    /**
     * Tests the predicate.
     *
     * @param t The value to test
     * @return always {@code false}
     */
    @Override
    public final boolean test(final int t) {
        // Ignores t and never throws, despite the interface's throws clause.
        return false;
    }
}
