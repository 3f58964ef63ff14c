/*
 * Collects unrelated helpers: static methods that close Compose composer groups, chain Firebase
 * field descriptors, join strings and append fixed runs of line commands to a PathBuilder, plus
 * instance methods for several callback interfaces that each forward to one library call, return a
 * constant or do nothing. No state is kept, so one instance can serve every interface.
 */
package androidx.camera.core.impl.utils;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.gms.internal.mlkit_common.zzbe;
import com.google.firebase.encoders.FieldDescriptor;

import functions.FailableOperators;

import it.obsanix.vts.sdk.utils.ciphers.KeyCipher;
import it.obsanix.vts.sdk.utils.ciphers.StorageCipher;
import it.obsanix.vts.sdk.utils.ciphers.StorageCipher18Implementation;
import it.obsanix.vts.sdk.utils.ciphers.StorageCipherFactory;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;
import org.apache.commons.lang3.function.FailableIntToLongFunction;
import org.apache.commons.lang3.function.FailableObjIntConsumer;
import org.junit.jupiter.api.extension.BeforeTestExecutionCallback;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;
import org.junit.jupiter.engine.descriptor.TestMethodTestDescriptor;
import org.junit.jupiter.engine.execution.ExecutableInvoker;
import org.junit.jupiter.params.provider.EnumSource;
import org.junit.platform.engine.support.hierarchical.OpenTest4JAwareThrowableCollector;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

/** Shared implementation of several small callbacks plus static path, string and descriptor helpers. */
public final class e implements FailableObjIntConsumer, StorageCipherFactory, FailableDoubleUnaryOperator,
        EnumSource.Mode.a_2, ThrowableCollector.Factory, Functions.FailableConsumer, FailableIntToLongFunction,
        ExecutableInvoker.ReflectiveInterceptorCall.VoidMethodInterceptorCall, TestMethodTestDescriptor.b_2 {
    /**
     * Builds a new cipher on every call; nothing is cached.
     */
    @Override
    public StorageCipher createStorageCipher(Context context, KeyCipher keyCipher) throws Exception {
        return new StorageCipher18Implementation(context, keyCipher);
    }

    /**
     * Ends a replaceable group, a node, then two more replaceable groups, so the caller must have
     * opened them in reverse order for the composer's groups to balance.
     */
    public static boolean i(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Builds the current descriptor with the tag property made by zza then zzb, then returns a
     * fresh builder for name, which callers chain on.
     */
    public static FieldDescriptor.Builder c(int tag, FieldDescriptor.Builder builder, String name) {
        zzbe propertyBuilder = new zzbe();
        propertyBuilder.zza(tag);
        builder.withProperty(propertyBuilder.zzb()).build();
        return FieldDescriptor.builder(name);
    }

    /**
     * For ("id", 7) this gives "id7".
     */
    public static String d(String base, int value) {
        return new StringBuilder(base).append(value).toString();
    }

    /**
     * A null class appends "null".
     */
    public static String e(String base, Class clazz) {
        return new StringBuilder(base).append(clazz).toString();
    }

    /**
     * Closes the subpath, then starts a new one at (x, y): (2, 3, 10) draws from (2, 3) to (10,
     * 3).
     */
    public static void j(PathBuilder pathBuilder, float x, float y, float endX) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(endX);
    }

    /**
     * Mixes absolute vertical and relative horizontal moves: from (0, 0), (5, 2, 1, 3) visits (0,
     * 5), (2, 5), (2, 1) and (5, 1).
     */
    public static void k(PathBuilder pathBuilder, float y, float dx, float y2, float dx2) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    /**
     * A null part becomes "null".
     */
    public static String f(String str, String a, String a1) {
        return str + a + a1;
    }

    /**
     * From (1, 1), (4, 6, 0) visits (1, 5), (6, 5) and (6, 0), then closes back to the subpath
     * start.
     */
    public static void l(PathBuilder pathBuilder, float dy, float x, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
    }

    /**
     * From (0, 0), (5, 2, -3) visits (0, 5), (2, 5) and (2, 2).
     */
    public static void g(PathBuilder pathBuilder, float y, float dx, float dy) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * (1, 2, 3, 8) closes the subpath, then draws (1, 2) to (1, 5) to (8, 5).
     */
    public static void h(PathBuilder pathBuilder, float x, float y, float dy, float endX) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(endX);
    }

    @Override
    public void accept(Object throwable) {
        // A non-Throwable argument fails the cast with ClassCastException.
        Functions.rethrow((Throwable) throwable);
    }

    @Override
    public FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator after) {
        return FailableOperators.andThen(this, after);
    }

    @Override
    public void apply(InvocationInterceptor invocationInterceptor, InvocationInterceptor.Invocation invocation, ReflectiveInvocationContext reflectiveInvocationContext, ExtensionContext extensionContext) throws Throwable {
        // Forwards to the before-each hook, so this instance is the call used for before-each
        // methods.
        invocationInterceptor.interceptBeforeEachMethod(invocation, reflectiveInvocationContext, extensionContext);
    }

    @Override
    public double applyAsDouble(double operand) {
        return operand;
    }

    @Override
    public long applyAsLong(int value) {
        // Every int maps to 0.
        return 0;
    }

    @Override
    public void b(Extension extension, ExtensionContext extensionContext) throws Exception {
        // Any extension that does not implement BeforeTestExecutionCallback fails the cast below
        // with ClassCastException.
        String s = TestMethodTestDescriptor.SEGMENT_TYPE;
        ((BeforeTestExecutionCallback) extension).beforeTestExecution(extensionContext);
    }

    @Override
    public FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator before) {
        return FailableOperators.compose(this, before);
    }

    @Override
    public ThrowableCollector create() {
        // A new collector per call, so gathered throwables are not shared between callers.
        return new OpenTest4JAwareThrowableCollector();
    }

    @Override
    public void accept(Object ignored, int v) {

    }
}
