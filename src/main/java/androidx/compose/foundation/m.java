/*
 * Supplies a shared MotionDurationScale whose scale factor is fixed at 1, so anything reading it
 * from a coroutine context sees durations unchanged. The coroutine context operations fold, get,
 * minusKey and plus go to the interface's default implementations, and getKey comes from a helper.
 * As a result, the object acts as a single context element that can be added to or removed from a
 * context like any other.
 */
package androidx.compose.foundation;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class m implements MotionDurationScale {
    /**
     * Single stateless instance, so it can be shared across coroutine contexts.
     */
    @NotNull
    public static final m a = new m();

    @Override // kotlin.coroutines.CoroutineContext
    public final <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return MotionDurationScale.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return androidx.compose.ui.h_2.a(this);
    }

    /**
     * Scaled durations equal the originals, so a 300 ms animation stays 300 ms.
     */
    @Override // androidx.compose.ui.MotionDurationScale
    public final float getScaleFactor() {
        return 1.0f;
    }

    @Override // kotlin.coroutines.CoroutineContext, kotlin.coroutines.CoroutineContext.Element
    @NotNull
    public final CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    /**
     * Combining with another context uses the default element rules, so this element can be added
     * alongside dispatchers or jobs.
     */
    @Override // kotlin.coroutines.CoroutineContext
    @NotNull
    public final CoroutineContext plus(@NotNull CoroutineContext coroutineContext) {
        return MotionDurationScale.DefaultImpls.plus(this, coroutineContext);
    }

    @Override // kotlin.coroutines.CoroutineContext, kotlin.coroutines.CoroutineContext.Element
    @Nullable
    public final <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }
}
