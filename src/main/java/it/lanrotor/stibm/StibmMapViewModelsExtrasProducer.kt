/*
 * Supplies CreationExtras when a view model is created lazily. It is meant to be passed wherever a
 * zero-argument producer of extras is expected.
 */
package it.lanrotor.stibm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the given extras if any, else the owner's default extras, else empty extras.
public class StibmMapViewModelsExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override final fun invoke(): CreationExtras {
        // The lazy owner is resolved only when the explicit producer is missing or returns null.
        val extras: CreationExtras? = if ((this.extrasProducer != null)) this.extrasProducer.invoke() else null
        if (extras != null) {
            return extras
        } else {
            val owner: Any? = ownerDelegate.value
            // An owner without a default factory gets CreationExtras.Empty.
            val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
            val defaultExtras: CreationExtras? = if ((factory != null)) factory.defaultViewModelCreationExtras else null
            return defaultExtras ?: CreationExtras.Empty
        }
    }

}
