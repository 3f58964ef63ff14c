package functional;

import androidx.camera.core.impl.utils.e;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

import app.geofence.ChainedDoubleOperator;
import androidx.camera.camera2.internal.q0_2;

public final class FailableOperators<E extends Throwable> {

    /**
     * Chains the two given operators.
     *
     * @param left  the first operator
     * @param right the second operator
     * @return a chained operator
     */
    public static FailableDoubleUnaryOperator andThen(final FailableDoubleUnaryOperator left, final FailableDoubleUnaryOperator right) {
        // A null right fails here, when chaining, rather than at the first apply.
        Objects.requireNonNull(right);
        return new ChainedDoubleOperator(left, right);
    }

    /**
     * Composes the two given operators.
     *
     * @param left  the first operator
     * @param right the second operator
     * @return a composed operator
     */
    public static FailableDoubleUnaryOperator compose(final FailableDoubleUnaryOperator left, final FailableDoubleUnaryOperator right) {
        // A null right fails here, when composing, rather than at the first apply.
        Objects.requireNonNull(right);
        return new q0_2(left, right);
    }

    /**
     * Gets the identity function.
     *
     * @param <E> The kind of thrown throwable.
     * @return An operator that returns its input argument.
     */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> FailableDoubleUnaryOperator<E> identity() {
        // Unlike the shared NOP constant, this creates a new object on every call.
        return new e();
    }

    /**
     * Gets a NOP function.
     *
     * @param <E> The kind of thrown throwable.
     * @return NOP
     */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> FailableDoubleUnaryOperator<E> nop() {
        // NOP returns 0.0 for every input, unlike identity, which returns its input.
        return FailableDoubleUnaryOperator.NOP;
    }

}
