package functional;

import org.apache.commons.lang3.function.FailableIntPredicate;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.LifecycleMethodExecutionExceptionHandler;
import org.junit.jupiter.engine.descriptor.JupiterTestDescriptor;
import org.junit.jupiter.engine.descriptor.TestMethodTestDescriptor;
import org.junit.jupiter.engine.execution.AfterEachMethodAdapter;
import org.junit.jupiter.engine.extension.ExtensionRegistry;

/**
 * Runs an extension's after-each methods and passes failures to the registered exception
 * handlers; as a predicate, the logical AND of two int predicates.
 */
public final class AfterEachExecutor implements FailableIntPredicate, TestMethodTestDescriptor.b_2 {

    /**
     * The test descriptor, or the first predicate.
     */
    public final Object testDescriptor;
    /**
     * The extension registry, or the second predicate.
     */
    public final Object registry;

    /**
     * @param testDescriptor the test descriptor or first predicate
     * @param registry the extension registry or second predicate
     */
    public AfterEachExecutor(final Object testDescriptor, final Object registry) {
        // Each field plays one of two roles. Only the methods matching the role they were built
        // for will work, since the others cast the fields to another type.
        this.testDescriptor = testDescriptor;
        this.registry = registry;
    }

    @Override
    public final FailableIntPredicate and(final FailableIntPredicate predicate) {
        return FailableIntPredicates.and(this, predicate);
    }

    /**
     * Invokes the after-each methods of the extension; failures go to the
     * {@link LifecycleMethodExecutionExceptionHandler}s in reverse order.
     *
     * @param extension an instance
     * @param extensionContext an instance
     */
    @Override
    public final void b(
            final Extension extension,
            final ExtensionContext extensionContext) {
        // These casts hold only in the after-each role. Built as a predicate, this method throws
        // ClassCastException.
        final ExtensionRegistry extensionRegistry = (ExtensionRegistry) registry;
        final AfterEachMethodAdapter adapter = (AfterEachMethodAdapter) extension;
        try {
            // A throwable from the after-each methods is not rethrown here. It goes to the
            // exception handlers, taken from getReversedExtensions.
            adapter.invokeAfterEachMethod(
                    extensionContext,
                    extensionRegistry);
        } catch (Throwable ex) {
            androidx.camera.core.d0_2 handler =
                    new androidx.camera.core.d0_2(extensionContext);
            JupiterTestDescriptor.c(
                    extensionRegistry.getReversedExtensions(
                            LifecycleMethodExecutionExceptionHandler.class),
                    ex, handler);
        }
    }

    @Override
    public final FailableIntPredicate negate() {
        return FailableIntPredicates.negate(this);
    }

    @Override
    public final FailableIntPredicate or(final FailableIntPredicate predicate) {
        return FailableIntPredicates.or(this, predicate);
    }

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value the input argument
     *
     * @return if both predicates are met
     */
    @Override
    public final boolean test(final int value) throws Throwable {
        // && short-circuits: the registry predicate is skipped when the first returns false.
        return ((FailableIntPredicate) testDescriptor).test(value)
                && ((FailableIntPredicate) registry).test(value);
    }

}
