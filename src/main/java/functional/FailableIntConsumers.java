package functional;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableIntConsumer;

public final class FailableIntConsumers<E extends Throwable> {

    /**
     * Composes the two given consumers.
     *
     * @param left the current consumer.
     * @param right the consumer to compose with.
     *
     * @return a composed consumer.
     *
     * @throws NullPointerException if {@code right == null}
     */
    public static FailableIntConsumer andThen(final FailableIntConsumer left, final FailableIntConsumer right) {
        // A null right fails here, when composing, rather than at the first accept.
        Objects.requireNonNull(right);
        return new SearchCloseListener(left, right);
    }

    /**
     * Gets a NOP FailableIntConsumer.
     *
     * @param <E> the kind of thrown exception or error.
     * @return NOP.
     */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> FailableIntConsumer<E> nop() {
        // The shared NOP constant ignores its argument.
        return FailableIntConsumer.NOP;
    }

}
