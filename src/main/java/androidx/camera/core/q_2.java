/*
 * Holds two values and works either as a CameraX future resolver or as a double predicate,
 * depending on the caller. As a resolver, a is CameraX and b is a Context. Initialization is
 * queued on CameraX's executor with the completer and a start time. As a predicate, a and b are
 * both predicates and test is their logical AND. The and, or and negate methods build composites
 * that include this object.
 */
package androidx.camera.core;

import android.content.Context;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import functional.FailableDoublePredicates;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class q_2 implements CallbackToFutureAdapter.Resolver, FailableDoublePredicate {
    public final Object a;
    public final Object b;

    public q_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraX cameraX = (CameraX) this.a;
        Context context = (Context) this.b;
        Executor executor = cameraX.d;
        // The time is read before the task is queued, so it marks the request and not when the
        // executor reaches the task.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        executor.execute(new s_2(cameraX, context, executor, completer, elapsedRealtime));
        return "CameraX initInternal";
    }

    @Override
    public final FailableDoublePredicate and(FailableDoublePredicate failableDoublePredicate) {
        // Delegates composition to the helper with this instance as the left operand, so this test
        // runs first.
        return FailableDoublePredicates.and(this, failableDoublePredicate);
    }

    @Override
    public final FailableDoublePredicate negate_2() {
        return FailableDoublePredicates.negate(this);
    }

    @Override
    public final FailableDoublePredicate or(FailableDoublePredicate failableDoublePredicate) {
        return FailableDoublePredicates.or(this, failableDoublePredicate);
    }

    @Override
    public final boolean test(double d) {
        // Short-circuits: b is never tested when a rejects the value.
        return ((FailableDoublePredicate) this.a).test(d) && ((FailableDoublePredicate) this.b).test(d);
    }
}
