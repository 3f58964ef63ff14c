/*
 * Turns an untyped owner producer into a ViewModelStoreOwner supplier.
 */
package it.lanrotor.stibm

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Resolves the owner produced by the given producer.
public class StibmMapViewModelsOwnerResolver(
    private val ownerProducer: Function0<Any?>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override final fun invoke(): ViewModelStoreOwner {
        // The cast fails with an exception if the producer returns null or a non-owner.
        return (ownerProducer() as ViewModelStoreOwner)
    }

}
