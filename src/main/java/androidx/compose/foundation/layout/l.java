/*
 * Exposes one shared NestedScrollConnection, a, whose four callbacks hold no logic of their own.
 * Each passes this instance and its unchanged arguments to the matching static method of a helper
 * in the nestedscroll package. The class keeps no state, so the single instance can serve any
 * number of scroll containers.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class l implements NestedScrollConnection {
    @NotNull
    public static final l a = new l();

    /**
     * Returns Object because the call may suspend through the passed Continuation instead of
     * producing its result at once.
     */
    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        return androidx.compose.ui.input.nestedscroll.a_2.a(this, consumed, available, continuation);
    }

    /**
     * Scroll callbacks return their long result directly, without a continuation.
     */
    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        return androidx.compose.ui.input.nestedscroll.a_2.b(this, consumed, available, source);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object onPreFling_QWom1Mo(long available, Continuation continuation) {
        return androidx.compose.ui.input.nestedscroll.a_2.c(this, available, continuation);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPreScroll_OzD1aCk(long available, int source) {
        return androidx.compose.ui.input.nestedscroll.a_2.d(this, available, source);
    }
}
