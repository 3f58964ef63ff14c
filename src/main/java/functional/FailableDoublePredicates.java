package functional;

import androidx.camera.core.q_2;

import com.google.common.truth.d;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableDoublePredicate;

import androidx.camera.camera2.internal.w_2;

/**
 * The class type parameter E is unused. Each generic method declares its own.
 */
public final class FailableDoublePredicates<E extends Throwable> {

    /**
     * Returns a composed {@link FailableDoublePredicate} that represents the logical
     * AND of the two given predicates.
     *
     * @param left the current predicate.
     * @param right a predicate that will be logically-ANDed with the current
     *              predicate.
     * @return the composed predicate.
     * @throws NullPointerException if right is null.
     */
    public static FailableDoublePredicate and(final FailableDoublePredicate left, final FailableDoublePredicate right) {
        // A null right fails here, when composing, rather than at the first test. left is not
        // checked.
        Objects.requireNonNull(right);
        return new q_2(left, right);
    }

    /**
     * Returns a predicate that represents the logical negation of the given predicate.
     *
     * @param predicate predicate.
     *
     * @return the {@link FailableDoublePredicate} predicate.
     */
    public static FailableDoublePredicate negate(final FailableDoublePredicate predicate) {
        return new w_2(predicate);
    }

    /**
     * Returns a composed {@link FailableDoublePredicate} that represents the logical
     * OR of the two given predicates.
     *
     * @param left the current predicate.
     * @param right a predicate that will be logically-ORed with the current
     *              predicate.
     *
     * @return the composed predicate.
     * @throws NullPointerException if right is null.
     */
    public static FailableDoublePredicate or(final FailableDoublePredicate left, final FailableDoublePredicate right) {
        // A null right fails here, when composing, rather than at the first test. left is not
        // checked.
        Objects.requireNonNull(right);
        return new d(left, right);
    }

    /**
     * Gets a predicate that always returns {@code false}.
     *
     * @param <E>  the type of error thrown by the predicate.
     * @return a predicate that always returns {@code false}.
     */
    public static <E extends Throwable> FailableDoublePredicate<E> alwaysFalse() {
        // Both constants are shared instances. Every call returns the same object.
        return FailableDoublePredicate.FALSE;
    }

    /**
     * Gets a predicate that always returns {@code true}.
     *
     * @param <E>  the type of error thrown by the predicate.
     * @return a predicate that always returns {@code true}.
     */
    public static <E extends Throwable> FailableDoublePredicate<E> alwaysTrue() {
        return FailableDoublePredicate.TRUE;
    }

}
