/*
 * Groups unrelated stateless static helpers with two interface callbacks. The helpers do
 * string-length arithmetic, draw vector path segments with a PathBuilder, write inspector
 * properties, build a Firebase field descriptor and join strings. Among the path helpers, c alone
 * creates a builder; h and j append segments to a passed builder, and g and i also close the
 * subpath and return its node list. The instance methods forward JUnit invocations to an
 * interceptor or a pre-destroy callback.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzmk;
import com.google.firebase.encoders.FieldDescriptor;

import java.util.List;

import net.bytebuddy.description.method.MethodDescription;

import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;
import org.junit.jupiter.api.extension.TestInstancePreDestroyCallback;
import org.junit.jupiter.engine.descriptor.TestMethodTestDescriptor;
import org.junit.jupiter.engine.execution.ExecutableInvoker;
import org.junit.jupiter.params.provider.EnumSource;

public final class g_2 implements ExecutableInvoker.ReflectiveInterceptorCall, EnumSource.Mode.a_2, TestMethodTestDescriptor.b_2 {
    /**
     * String.valueOf maps a null text to "null", so a(null, 0) is 4; a("abc", 2) is 3 + 2 = 5.
     */
    public static int a(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    /**
     * Leaves the path open. For example, c(0, 0, 10, 5, -10) traces (0,0) to (0,10), then to
     * (5,10), then to (5,0).
     */
    public static PathBuilder c(float x, float y, float lineY, float dx, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineTo(lineY);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        return builder;
    }

    /**
     * Writes the flag under key into properties, then returns the property sequence held by
     * inspectorInfo, which need not be the object just written to.
     */
    public static ValueElementSequence d(boolean value, ValueElementSequence properties, String key, InspectorInfo inspectorInfo) {
        properties.set(key, value);
        return inspectorInfo.getProperties();
    }

    /**
     * Wraps the int in a zzmk property object and attaches it to builder. The builder is consumed
     * by build(), so the returned descriptor reflects every property added before this call.
     */
    public static FieldDescriptor e(int value, FieldDescriptor.Builder builder) {
        zzmk propertyBuilder = new zzmk();
        propertyBuilder.zza(value);
        return builder.withProperty(propertyBuilder.zzb()).build();
    }

    /**
     * A null baseDescription makes the StringBuilder constructor throw, while a null method is
     * appended as "null".
     */
    public static String f(String baseDescription, MethodDescription method) {
        return new StringBuilder(baseDescription).append(method).toString();
    }

    /**
     * Draws an absolute line to (x, y), then a relative line by (dx, dy), then closes back to the
     * subpath start before returning the builder's accumulated nodes.
     */
    public static List g(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.lineTo(x, y);
        builder.lineToRelative(dx, dy);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Alternates relative vertical moves with absolute horizontal ones and leaves the subpath open
     * for further segments.
     */
    public static void h(PathBuilder builder, float dy1, float x1, float dy2, float x2) {
        builder.verticalLineToRelative(dy1);
        builder.horizontalLineTo(x1);
        builder.verticalLineToRelative(dy2);
        builder.horizontalLineTo(x2);
    }

    /**
     * From (2,2), i(b, 3, 4, -3, 2) goes to (2,5), then (6,2), then stays at y 2, and closes.
     */
    public static List i(PathBuilder builder, float dy, float dx, float lineDy, float y) {
        builder.verticalLineToRelative(dy);
        builder.lineToRelative(dx, lineDy);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Closes after the final horizontal line, so the edge back to the subpath start is drawn
     * implicitly.
     */
    public static void j(PathBuilder builder, float y, float dx, float dy, float x) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.close();
    }

    /**
     * Lets the interceptor wrap construction of the test class instance.
     */
    @Override // org.junit.jupiter.engine.execution.ExecutableInvoker.ReflectiveInterceptorCall
    public Object apply(InvocationInterceptor invocationInterceptor, InvocationInterceptor.Invocation invocation, ReflectiveInvocationContext reflectiveInvocationContext, ExtensionContext testExecutionContext) throws Throwable {
        return invocationInterceptor.interceptTestClassConstructor(invocation, reflectiveInvocationContext, testExecutionContext);
    }

    /**
     * Any extension that is not a TestInstancePreDestroyCallback fails the cast with
     * ClassCastException.
     */
    @Override // org.junit.jupiter.engine.descriptor.TestMethodTestDescriptor.b_2
    public void b(Extension extension, ExtensionContext extensionContext) throws Exception {
        ((TestInstancePreDestroyCallback) extension).preDestroyTestInstance(extensionContext);
    }
}
