package functional;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableSupplier;

/**
 * A supplier whose result depends on the selected kind.
 */
public final class ResultSupplier implements Supplier {
    /**
     * 0 to get the value of a {@link FailableSupplier}, otherwise a configuration error message
     */
    public final int direction;
    /**
     * The supplier or the method the message is about
     */
    public final Object element;

    /**
     * constructor
     *
     * @param element  the supplier or method
     * @param direction the kind of result
     */
    public ResultSupplier(Object element, int direction) {
        this.direction = direction;
        this.element = element;
    }

    /**
     * Gets a result.
     *
     * @return a result.
     */
    @Override
    public final Object get() {
        // Any direction other than 0 takes the message path, and element must then be a Method or
        // the cast throws.
        switch (direction) {
            case 0:
                // Failable.get rethrows a checked throwable from the supplier as an unchecked one.
                return Failable.get(((FailableSupplier) element));
            default:
                // %s uses Method.toString, so the message shows the full method signature.
                return String.format(
                        "Configuration error: @RepeatedTest on method [%s] must be declared with a positive 'value'.",
                        (Method) element);
        }
    }
}
